/*
 * Navigation menu item for Efair whose icon changes with the highlight state.
 */
package id.co.quasalix.efair;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.isipulsa.NavigationMenuView;

public class EfairNavigationMenuView extends NavigationMenuView {
    public EfairNavigationMenuView(Context context) {
        super(context);
    }

    public EfairNavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EfairNavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setImage(boolean highlight) {
        GlideImageView imageView = this.imageView;
        // The URL and the key both depend on highlight. With shortNm "abc", it uses iconHighlight
        // with "efair_meta_highlight_abc", or iconNormal with "efair_meta_abc".
        imageView.setImageUrlIfExist(highlight ? iconHighlight : iconNormal, highlight ? "efair_meta_highlight_" + shortNm : "efair_meta_" + shortNm);
    }
}
