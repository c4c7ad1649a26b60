/*
 * Sets up the shared promo pager for the product category header. It gives a promo width of 480
 * and height of 190, turns on automatic flipping, and supplies the all-promo dialog title and the
 * event and action names that the base class reports.
 */
package id.co.quasalix.productlist.header;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.promo.PromoPagerView;

public class ProductCategoryPromoView extends PromoPagerView {
    @Override
    protected int getPromoHeight() {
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
    protected String getGAEventName() {
        return "Click_Product_Category";
    }

    @Override
    protected String getGAActionName() {
        return "SeeAllPromo";
    }

    @Override
    protected boolean isAutoFlip() {
        return true;
    }

    /**
     * Both arrow getters return 0, which Android never assigns as a resource id, so no previous or
     * next image resource is supplied.
     */
    @Override
    protected int getPrevImageResId() {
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
