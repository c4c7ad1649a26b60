/*
 * Category header block that pairs a top-100 title row with a horizontal product strip, both found
 * in the layout that getLayout returns. Callers push products with setData, start image loading
 * with loadImage and set the title's more-button listener with setMoreClickListener. Each of these
 * forwards to a child found at init.
 */
package id.co.quasalix.productlist.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductListHorizontalScrollView;
import id.co.quasalix.cache.Product;

import java.util.List;

public class ProductCategoryTop100View extends FrameLayout {

    private ProductCategoryTop100TitleView productCategoryTop100TitleView;
    private ProductListHorizontalScrollView productCategoryTop100ListView;

    public ProductCategoryTop100View(Context context) {
        super(context);
        init();
    }

    public ProductCategoryTop100View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductCategoryTop100View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductCategoryTop100View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The layout must contain both ids with exactly these view types, or the casts fail. In edit
     * mode both fields stay null, so every public method works only outside the layout editor.
     */
    private void init() {
        View v = inflate(getContext(), getLayout(), this);
        if (!isInEditMode()) {
            productCategoryTop100TitleView = (ProductCategoryTop100TitleView) v.findViewById(R.id.productCategoryTop100TitleView);
            productCategoryTop100ListView = (ProductListHorizontalScrollView) v.findViewById(R.id.productCategoryTop100ListView);
        }
    }

    /**
     * A subclass can override this to supply another layout, which must keep the same two ids. It
     * is called from the constructor, before subclass fields exist.
     */
    protected int getLayout() {
        return R.layout.view_product_category_top100;
    }

    /**
     * After the items are replaced, fullScroll(FOCUS_LEFT) moves the strip back to its start so a
     * new list is not shown at the old scroll offset.
     */
    public void setData(List<Product> list) {
        productCategoryTop100ListView.setData(list);
        productCategoryTop100ListView.fullScroll(FOCUS_LEFT);
    }

    public void loadImage() {
        productCategoryTop100ListView.loadImage();
    }

    public void setMoreClickListener(OnClickListener onClickListener){
        productCategoryTop100TitleView.setMoreClickListener(onClickListener);
    }

}
