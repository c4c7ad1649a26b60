/*
 * A title bar view whose text, colours, icons, back flag and presenter are all held in a data
 * binding inflated into this FrameLayout. Each setter passes its value straight to a generated
 * binding setter. init applies defaults: a bar colour resource, a close icon, white title and
 * subtitle text, and a back icon.
 */
package id.co.quasalix.baseview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import id.co.quasalix.R;
import id.co.quasalix.databinding.ViewDialogTitleBinding;

public class TitleDialog extends FrameLayout {
    private ViewDialogTitleBinding viewDataBinding;

    public TitleDialog(Context context) {
        super(context);
        init();
    }

    public TitleDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TitleDialog(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The final true attaches the inflated layout to this view, so no separate addView is
        // needed.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_dialog_title, this, true);
        // In the layout editor the default resources are skipped, so the preview shows the
        // layout's own values.
        if (isInEditMode()) {
            return;
        }
        setBarColor(ContextCompat.getColor(getContext(), R.color.orange_text));
        setCloseDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dialog_list_close));
        setTitleColor(Color.parseColor("#ffffff"));
        setSubtitleColor(Color.parseColor("#ffffff"));
        setBackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_white));
    }

    public void setBarColor(int barColor) {
        // Zero is treated as no colour and leaves the current bar colour. This also ignores a
        // fully transparent black, whose int value is 0.
        if (barColor ==0) {
            return;
        }
        viewDataBinding.setBarColor(barColor);
    }

    public void setCanBack(boolean canBack) {
        viewDataBinding.setCanBack(canBack);
    }

    public void setPresenter(PresenterDialog presenter) {
        viewDataBinding.setPresenter(presenter);
    }

    public void setSubTitle(String subtitle) {
        viewDataBinding.setSubTitle(subtitle);
    }

    public void setTitle(String title) {
        viewDataBinding.setTitle(title);
    }

    public void setCloseDrawable(Drawable drawable) {
        viewDataBinding.setCloseDrawable(drawable);
    }

    public void setTitleColor(int color) {
        viewDataBinding.setTitleColor(color);
    }

    public void setSubtitleColor(int color) {
        viewDataBinding.setSubTitleColor(color);
    }

    public void setBackDrawable(Drawable drawable) {
        viewDataBinding.setBackDrawable(drawable);
    }
}
