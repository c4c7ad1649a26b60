/*
 * Shows a horizontal strip of up to six products from the seller of the product being viewed.
 * setData requests the seller's store products with StoreProductApi. Both the cached and the
 * fresh-response callbacks read the seller's store data back from AppData rather than from the
 * response, and show the strip only when that data passes isValidStoreProduct. The view starts
 * hidden, and a failed request leaves its visibility as it was.
 */
package id.co.quasalix.pdp.seller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.sellerstore.SellerStoreData;
import id.co.quasalix.sellerstore.product.StoreProductApi;

public class RelatedProductView extends FrameLayout {
    private final int MaxData = 6;

    private SellerProductListHorizontalScrollView productListHorizontalScrollView;

    public RelatedProductView(Context context) {
        super(context);
        init();
    }

    public RelatedProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RelatedProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_seller_related_product, this);

        // In the layout editor the view stays visible and the list lookup is skipped, which leaves
        // productListHorizontalScrollView null.
        if (isInEditMode())
            return;

        setVisibility(GONE);

        productListHorizontalScrollView = (SellerProductListHorizontalScrollView) findViewById(R.id.productListHorizontalScrollView);
    }

    public void setData(final ProductDetailData productDetailData, boolean reload) {
        StoreProductApi api = new StoreProductApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                // Looked up by the seller member number; the check below also passes the seller
                // home number, and the strip is hidden when no data exists or isValidStoreProduct
                // rejects the pair.
                SellerStoreData sellerStoreData = AppData.getInstance(getContext()).getSellerStoreData(productDetailData.selMnbdNo);

                if (sellerStoreData == null || !sellerStoreData.isValidStoreProduct(productDetailData.selMnbdNo, productDetailData.sellerHomeNo)) {
                    setVisibility(GONE);
                    return;
                }
                setVisibility(VISIBLE);

                // MaxData caps the strip at six products.
                productListHorizontalScrollView.setData(sellerStoreData.storeProduct.productData.products, null, MaxData);
                productListHorizontalScrollView.loadImage();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                // Drawing reads from AppData, so a fresh response follows the same path as a cache
                // hit.
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                //NOP
            }
        });
        api.addParam("memNo", productDetailData.selMnbdNo);
        api.addParam("sellerHomePageNo", productDetailData.sellerHomeNo);
        api.addParam("pageNum", "1");
        api.addParam("sortCd", "NP");

        // The reload flag is passed on unchanged to execute.
        api.execute(reload);
    }

    public void clear() {
        // Empties the strip but leaves the view's visibility as it is.
        productListHorizontalScrollView.setData(null);
    }

    public void reload() {
        // The list is null when init returned early in edit mode, and this guard keeps loadImage
        // from being called then.
        if (null == productListHorizontalScrollView)
            return;

        productListHorizontalScrollView.loadImage();
    }
}
