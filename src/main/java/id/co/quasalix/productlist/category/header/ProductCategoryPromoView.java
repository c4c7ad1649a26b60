/*
 * Configures the shared promo pager for the category header by overriding PromoPagerView's hooks
 * with fixed values. These set the promo size, the dialog title and three analytics label strings,
 * turn automatic flipping on and supply no previous or next image resources. The constructors only
 * forward to the parent.
 */
package id.co.quasalix.productlist.category.header;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.promo.PromoPagerView;

public class ProductCategoryPromoView extends PromoPagerView {
    @Override
    protected int getPromoHeight() {
        // Pairs with the 480 from getPromoWidth, giving a 190:480 height-to-width proportion.
        return 190;
    }

    @Override
    protected int getPromoWidth() {
        return 480;
    }

    @Override
    protected String getDialogTitle() {
        return "All Promo Kategori";
    }

    @Override
    protected String getGACategoryName() {
        return "Category Billboard Mobile";
    }

    @Override
    protected String getGAActionName() {
        return "Billboard All Icon";
    }

    @Override
    protected String getGALabelName() {
        return "Billboard All";
    }

    @Override
    protected boolean isAutoFlip() {
        return true;
    }

    @Override
    protected int getPrevImageResId() {
        // 0 is never a valid Android resource ID, so neither this method nor getNextImageResId
        // supplies an arrow image.
        return 0;
    }

    @Override
    protected int getNextImageResId() {
        return 0;
    }

    public ProductCategoryPromoView(Context context) {
        super(context);
    }

    public ProductCategoryPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductCategoryPromoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductCategoryPromoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
