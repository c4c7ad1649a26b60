/*
 * Menu item view with a title and a GlideImageView. Its image switches between a normal and a
 * highlighted icon URL as the view's selected state changes. setImage stores both URLs together
 * with shortNm, and each setSelected call reloads the matching image. Subclasses can supply
 * another layout through getLayout, and that layout must contain tvNavTitle and imageView.
 */
package id.co.quasalix.isipulsa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;

public class NavigationMenuView extends FrameLayout {
    private TextView tvNavTitle;

    protected GlideImageView imageView;
    protected String iconNormal;
    protected String iconHighlight;
    protected String shortNm;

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

    public NavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        // getLayout is called from the constructor, so an override runs before the subclass's own
        // field initializers and must not depend on them. In the layout editor the lookups are
        // skipped, and both fields stay null.
        View v = inflate(getContext(), getLayout(), this);
        if (isInEditMode())
            return;

        tvNavTitle = (TextView) v.findViewById(R.id.tvNavTitle);
        imageView = (GlideImageView) v.findViewById(R.id.imageView);
    }

    public void setText(String text){
        tvNavTitle.setText(text);
    }

    public void setImage(String iconNormal, String iconHighlight, String shortNm) {
        this.iconNormal = iconNormal;
        this.iconHighlight = iconHighlight;
        this.shortNm = shortNm;
        // Posting to the image view defers the first image load to its message queue. The item
        // starts in the unselected state.
        imageView.post(() -> setSelected(false));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setImage(selected);
    }

    protected void setImage(boolean selected) {
        // The second argument is built from shortNm, with a highlight prefix only when selected.
        // For shortNm "x" it is mokado_meta_highlight_x when selected and mokado_meta_x otherwise.
        imageView.setImageUrlIfExist(selected ? iconHighlight : iconNormal,
                selected ? "mokado_meta_highlight_" + shortNm : "mokado_meta_" + shortNm);
    }

    protected int getLayout(){
        return R.layout.view_navigation_menu;
    }
}
