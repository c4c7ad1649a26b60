/*
 * A FrameLayout that shows a title and an icon and switches the icon between a normal and a
 * highlighted URL as its selection changes. setImage stores both URLs and a short name, then posts
 * setSelected(false) so the normal icon is loaded once the image view is ready. The same selection
 * flag picks the key passed along with the URL to setImageUrlIfExist.
 */
package id.co.quasalix.mainpage.category;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;

public class NavigationMenuView extends FrameLayout {
    private TextView tvNavTitle;
    private GlideImageView imageView;

    private String iconNormal;
    private String iconHighlight;
    private String shortNm;

    public NavigationMenuView(Context context) {
        super(context);
        init();
    }

    public NavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * A subclass may return another layout, but it must still contain tvNavTitle and imageView for
     * setText and setImage to work.
     */
    protected int getLayout(){
        return R.layout.view_navigation_menu;
    }

    private void init(){
        View view = inflate(getContext(), getLayout(), this);
        // In the layout editor the children are not looked up, so setText and setImage would find
        // null fields there.
        if( ! isInEditMode()) {
            tvNavTitle = (TextView) view.findViewById(R.id.tvNavTitle);
            imageView = (GlideImageView) view.findViewById(R.id.imageView);
        }
    }
    public void setText(String title){
        tvNavTitle.setText(title);
    }
    public void setImage(String iconNormal, String iconHighlight, String shortNm){
        this.iconNormal     = iconNormal;
        this.iconHighlight  = iconHighlight;
        this.shortNm        = shortNm;

        // The posted reset also clears any earlier selection, so the view shows the normal icon
        // after each setImage.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                setSelected(false);
            }
        });
    }

    @Override
    public void setSelected(boolean b){
        super.setSelected(b);
        imageView.setImageUrlIfExist(b ? iconHighlight    : iconNormal,
                                     b ? "mokado_meta_highlight_" + shortNm : "mokado_meta_" + shortNm);
    }
}
