/*
 * A full-screen form of ListDialog with its own dialog and row layouts, a progress indicator and
 * extra title-bar settings: bar colour, close and back icons, title and subtitle colours, and a
 * canUp flag. Each setter stores its value in a field and pushes it into the data binding only
 * when the binding exists. The show listener then replays every stored value once the dialog is
 * shown, so settings made before showing still take effect.
 */
package id.co.quasalix.baseview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import id.co.quasalix.R;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class FullScreenListDialog<T> extends ListDialog<T> {

    private Drawable backDrawable;
    private Drawable closeDrawable;
    protected HCustomProgressbar hcpView;
    private int backgroundResource;
    private int titleColor;
    private int subTitleColor;
    private boolean canUp;

    public FullScreenListDialog(Context context, int themeResId) {
        super(context, themeResId);
        _init();
    }

    private void _init() {
        // The progress view is looked up here, on show, and starts hidden. So showProgress and
        // hideProgress do nothing before the dialog has been shown.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setCanUp(canUp);
                setTitle(title);
                setTitleBackgroundResource(FullScreenListDialog.this.backgroundResource);
                setCloseDrawable(FullScreenListDialog.this.closeDrawable);
                setBackDrawable(FullScreenListDialog.this.backDrawable);
                setTitleColor(FullScreenListDialog.this.titleColor);
                setSubtitleColor(FullScreenListDialog.this.subTitleColor);
                hcpView = findViewById(R.id.hcpView);
                hcpView.hideAnimation();
            }
        });
    }

    public void setTitleBackgroundResource(int resource) {
        backgroundResource = resource;
        if (viewDataBinding == null) {
            return;
        }
        // Zero means no resource, and the binding keeps its current value. Any other value is
        // resolved as a colour resource, not a drawable.
        if (resource == 0) {
            return;
        }
        viewDataBinding.setVariable(2, ContextCompat.getColor(getContext(), resource));
    }

    public void showProgress() {
        if (hcpView == null) {
            return;
        }
        hcpView.showAnimation();
    }

    public void hideProgress() {
        if (hcpView == null) {
            return;
        }
        hcpView.hideAnimation();
    }

    /**
     * Overridden as an empty method, so the list is not capped to part of the screen height as it
     * is in ListDialog.
     */
    @Override
    protected void resize() {
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_full_screen_list;
    }

    public void setCanUp(boolean canUp) {
        this.canUp = canUp;
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.setVariable(17, canUp);

    }

    public void setCloseDrawable(Drawable closeDrawable) {
        this.closeDrawable = closeDrawable;
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.setVariable(4, closeDrawable);
    }

    public void setBackDrawable(Drawable backDrawable) {
        this.backDrawable = backDrawable;
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.setVariable(1, backDrawable);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.setVariable(23, titleColor);
    }
    public void setSubtitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.setVariable(20, subTitleColor);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_dialog_full_screen_list;
    }
}
