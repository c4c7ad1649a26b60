/*
 * Shows a horizontal strip of related products on a product detail page. It starts hidden and
 * requests related items by product number through ProductRelatedApi. It becomes visible only when
 * the reply holds at least one item. Each ProductRelated result is copied into a Product and
 * handed to SellerProductListHorizontalScrollView, which draws the strip, and reload and clear
 * forward to that same scroll view.
 */
package id.co.quasalix.pdp.related;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.Product;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.seller.SellerProductListHorizontalScrollView;

import java.util.LinkedList;
import java.util.List;

public class EmarsysProductView extends FrameLayout {

    private SellerProductListHorizontalScrollView productListHorizontalScrollView;

    public EmarsysProductView(Context context) {
        super(context);
        init();
    }

    public EmarsysProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmarsysProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_emarsys_product, this);
        // In the layout editor the method stops here, so the scroll view field stays null and the
        // view is not hidden; reload and clear check for that null.
        if(isInEditMode()) return;
        productListHorizontalScrollView = view.findViewById(R.id.productListHorizontalScrollView);
        setVisibility(GONE);
    }

    public void setData(final ProductDetailData productDetailData, boolean reload) {
        ProductRelatedApi api = new ProductRelatedApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi base) {

            }

            @Override
            public void apiListenerOnError(BaseApi base, String message) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi base, ApiResponse response) {
                // Docs arrive as the list type declared by ProductRelatedApi.getGsonType. An error
                // reply changes nothing, so the view stays hidden as init left it.
                List<ProductRelated> list = (List) response.docs;

                boolean h = list == null || list.size() == 0;
                setVisibility(h ? GONE : VISIBLE);
                if(h) {
                    return;
                }

                List<Product> products = new LinkedList<>();

                for(ProductRelated p : list) {
                    Product product = new Product();
                    // Product.copy turns each related item into the type the scroll view accepts.
                    product.copy(p);
                    products.add(product);
                }

                if(!h) {
                    productListHorizontalScrollView.setData(products);
                }
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.execute();
    }

    public void reload() {
        if(productListHorizontalScrollView == null) return;
        productListHorizontalScrollView.loadImage();
    }

    public void clear() {
        if(productListHorizontalScrollView == null) return;
        productListHorizontalScrollView.setData(null);
    }
}
