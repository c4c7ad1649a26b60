/*
 * Shows the seller of a product on the product detail page: name, logo, star rating, credit grade,
 * a favourite-seller button and a horizontal strip of the seller's products. loadData keeps the
 * ProductDetailData and starts two requests, StoreInfoApi and StoreProductApi. Their callbacks
 * ignore the response object and read the shared SellerStoreData from AppData, filling views only
 * when that cached data is confirmed to belong to the requested seller. The favourite button
 * either sends a logged-out user to login, leaving isAddFav set so a later addFavorite call can
 * finish the add, or calls doAddFavorite directly. productCategoryResult acts as a gate: loadData
 * works only while it is null, and clear resets it.
 */
package id.co.quasalix.pdp.detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.mainpage.home.HomeProductListView;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productuser.lastorder.LastOrderApi;
import id.co.quasalix.productuser.sellerfav.FavSellerAddApi;
import id.co.quasalix.productuser.sellerfav.FavSellerApi;
import id.co.quasalix.sellerstore.FloatingImageView;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.sellerstore.SellerStoreData;
import id.co.quasalix.sellerstore.info.StoreInfoApi;
import id.co.quasalix.sellerstore.product.StoreProductApi;
import id.co.quasalix.util.ConvertUtil;

public class SellerInfoView extends FrameLayout {

    private ImageView ivIconSellerFav;
    private TextView tvSellerFav;
    private TextView tvSellerInfo;
    private View llSellerStoreFav;
    private View progressBarSellerFav;

    private LoadDataErrorView loadDataErrorView;
    private ProductCategoryResult productCategoryResult;
    private GlideImageView ivSellerIcon;
    private HomeProductListView productListHorizontalScrollView;
    private TextView tvSellerName;
    private TextView tvSellerRatePercent;
    private ImageView ivSellerRate;
    private ImageView ivSellerGrade;
    private TextView tvSellerGrade;
    private OnClickListener onClickListener;
    private View flProgressBar;
    private View llData;
    /**
     * Marks an add-favourite tap that has not been carried out yet. addFavorite acts only while it
     * is true, and doAddFavorite and loadData both clear it, so a pending add runs at most once.
     */
    private boolean isAddFav;
    /**
     * The last data accepted by loadData. It supplies selMnbdNo for the favourite request and the
     * return-policy text for the info dialog, and the error view's reload reuses it.
     */
    private ProductDetailData productDetailData;

    /**
     * Passed to the product strip's setData together with the product list.
     */
    private final int MaxData = 6;

    public SellerInfoView(Context context) {
        super(context);
        init();
    }

    public SellerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SellerInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflates the layout straight into this frame, so findViewById on this or on the returned
     * view finds the same children. In the layout editor it returns right after inflating and
     * leaves every field null. The progress, grade, data and error views start hidden until
     * loadData and the info callback reveal them.
     */
    private void init() {
        isAddFav=false;
        View view = inflate(getContext(), R.layout.view_product_detail_page_seller_info, this);
        if (isInEditMode()) {
            return;
        }

        progressBarSellerFav = view.findViewById(R.id.progressBarSellerFav);
        progressBarSellerFav.setVisibility(View.GONE);

        ivSellerIcon = (GlideImageView) view.findViewById(R.id.ivSellerIcon);

        tvSellerName = (TextView) view.findViewById(R.id.tvSellerName);
        tvSellerName.setText("");

        ivSellerRate = (ImageView) view.findViewById(R.id.ivSellerRate);

        tvSellerRatePercent = (TextView) view.findViewById(R.id.tvSellerRatePercent);

        ivSellerGrade = (ImageView) view.findViewById(R.id.ivSellerGrade);
        ivSellerGrade.setVisibility(View.GONE);

        tvSellerGrade = (TextView) view.findViewById(R.id.tvSellerGrade);
        tvSellerGrade.setVisibility(View.GONE);


        llSellerStoreFav = view.findViewById(R.id.llSellerStoreFav);
        ivIconSellerFav = (ImageView) view.findViewById(R.id.ivIconSellerFav);
        tvSellerInfo = (TextView) view.findViewById(R.id.tvSellerInfo);
        tvSellerFav = (TextView) view.findViewById(R.id.tvSellerFav);
        llSellerStoreFav.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending flag is set before the login check, so if the user is sent to login,
                // a later addFavorite call still knows an add was requested.
                isAddFav=true;
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                if (memberInfo == null || !memberInfo.isLogged()) {
                    LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_ADD_FAV);
                } else {
                    doAddFavorite();
                }
            }
        });

        productListHorizontalScrollView = (HomeProductListView) view.findViewById(R.id.productListHorizontalScrollView);

        flProgressBar = findViewById(R.id.flProgressBar);
        flProgressBar.setVisibility(View.GONE);

        llData = findViewById(R.id.llData);
        llData.setVisibility(View.GONE);

        loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                // Retries with the last accepted data; this only does work while that data is
                // non-null and productCategoryResult is still null.
                loadData(productDetailData);
            }
        });
    }

    /**
     * Resetting the gate lets the next loadData call run again. It also empties the product strip.
     */
    public void clear() {
        productCategoryResult = null;
        productListHorizontalScrollView.setData(null);
    }

    /**
     * Completes an add that was interrupted by login. It refreshes member info with execute(true)
     * and adds the favourite only if the refreshed info reports a logged-in member. isAddFav is
     * cleared first, so repeated calls after one tap do nothing.
     */
    public void addFavorite(){

        if(isAddFav) {
            isAddFav=false;
            MemberInfoApi memberInfoApi = new MemberInfoApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String errorMessage) {
                    // On failure a disconnection alert is shown, and the add is dropped because
                    // the pending flag was already cleared.
                    SimpleAlertDialog.show(getContext(), "", getResources().getString(R.string.txt_disconnection));
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {
                    MemberInfo memberInfo  = AppData.getInstance(getContext()).getMemberInfo();
                    if(memberInfo != null && memberInfo.isLogged()){
                        doAddFavorite();
                    }
                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    // Fresh and cached results take the same path, and both read member info from
                    // AppData.
                    apiListenerOnCached(api);
                }
            });

            memberInfoApi.execute(true);
        }
    }

    /**
     * A selected label marks a seller that is already a favourite, so no request is sent in that
     * case. While the request runs, the button is made INVISIBLE behind the progress bar, so it
     * receives no further taps until the callback restores it.
     */
    public void doAddFavorite(){
        isAddFav=false;
        if(tvSellerFav.isSelected()==false) {
            progressBarSellerFav.setVisibility(View.VISIBLE);
            llSellerStoreFav.setVisibility(View.INVISIBLE);

            FavSellerAddApi favSellerAddApi = new FavSellerAddApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String errorMessage) {
                    // The server's message is shown under the favourite-item title, and the button
                    // comes back so the user can retry.
                    SimpleAlertDialog.show(getContext(), getContext().getString(R.string.popup_my_favorite_item),errorMessage );
                    progressBarSellerFav.setVisibility(View.GONE);
                    llSellerStoreFav.setVisibility(View.VISIBLE);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {

                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    // On success the label and icon switch to the selected (favourite) state and
                    // keep it, which blocks further add requests.
                    progressBarSellerFav.setVisibility(View.GONE);
                    llSellerStoreFav.setVisibility(View.VISIBLE);
                    tvSellerFav.setSelected(true);
                    tvSellerFav.setText("Seller Store Favorit");
                    ivIconSellerFav.setSelected(true);

                    SellerStoreData sellerStoreData = AppData.getInstance(getContext()).getSellerStoreData();
                    // The cached store info is updated only if it belongs to this product's
                    // seller, so later reads of the cache show the store as a favourite without a
                    // new request.
                    if (sellerStoreData != null && sellerStoreData.storeInfo != null && sellerStoreData.isValidStore(productDetailData.selMnbdNo)) {
                        sellerStoreData.storeInfo.isFavorite = true;
                        AppData.getInstance(getContext()).setSellerStoreInfo(sellerStoreData.storeInfo);
                    }

                    // Clearing these time caches makes the favourite-seller and last-order lists
                    // fetch fresh data the next time they load.
                    FavSellerApi.clearTimeCache(getContext());
                    LastOrderApi.clearTimeCache(getContext());
                }
            });

            favSellerAddApi.addParam("seller_mem_no", productDetailData.selMnbdNo);
            favSellerAddApi.execute();
        }
    }

    /**
     * Ignores null data, and does nothing once productCategoryResult is set. Otherwise it fills
     * the rating percent and grade straight away and starts the info and product requests
     * together. The progress overlay stays up until the info callback hides it.
     */
    public void loadData(ProductDetailData data){
        isAddFav=false;
        if(data!=null && productCategoryResult == null) {

            productDetailData=data;

            // psmScor is converted to a long and wrapped, so a score of 97 shows as (97%).
            tvSellerRatePercent.setText("("+ ConvertUtil.toLong(data.psmScor)+"%)");

            int selScor = ConvertUtil.toInt(data.sellCrdtScor);
            ivSellerGrade.setVisibility(View.VISIBLE);
            tvSellerGrade.setVisibility(View.VISIBLE);
            // Grade thresholds on the credit score: 100 gives Platinum, 75 gives Gold and 49 hides
            // both grade views. Both views are made visible first, so only the else branch needs
            // to hide them again.
            if (selScor > 99) {
                ivSellerGrade.setImageResource(R.drawable.platinum);
                tvSellerGrade.setText("Platinum");
            } else if (selScor > 49) {
                ivSellerGrade.setImageResource(R.drawable.gold);
                tvSellerGrade.setText("Gold");
            } else {
                ivSellerGrade.setVisibility(View.GONE);
                tvSellerGrade.setVisibility(View.GONE);
            }

            flProgressBar.setVisibility(View.VISIBLE);
            loadDataErrorView.setVisibility(View.GONE);

            final String memNo = data.selMnbdNo;
            getnfo(memNo);
            getProducts(memNo, productDetailData.sellerHomeNo);
        }
    }

    /**
     * Requests the store info for memNo. Every callback checks isValidStore(memNo) before using
     * the cached SellerStoreData, so data cached for a different seller is not shown.
     */
    private void getnfo(final String memNo){
        StoreInfoApi sellerStoreApi = new StoreInfoApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // On error the view falls back to the cache if it still holds this seller's store.
                // Otherwise it shows the error view, whose reload calls loadData again.
                flProgressBar.setVisibility(View.GONE);
                llData.setVisibility(View.GONE);

                SellerStoreData sellerStoreData = AppData.getInstance(getContext()).getSellerStoreData();
                if (sellerStoreData != null && sellerStoreData.isValidStore(memNo)) {
                    apiListenerOnCached(api);
                } else {
                    loadDataErrorView.setMessage("Gagal mengambil informasi penjual");
                    loadDataErrorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                flProgressBar.setVisibility(View.GONE);
                // The data section becomes visible before the cache check.
                llData.setVisibility(View.VISIBLE);

                final SellerStoreData sellerStoreData = AppData.getInstance(getContext()).getSellerStoreData();
                if (sellerStoreData != null && sellerStoreData.isValidStore(memNo)) {
                    tvSellerName.setText(sellerStoreData.storeInfo.storeName);

                    tvSellerFav.setSelected(sellerStoreData.storeInfo.isFavorite);
                    ivIconSellerFav.setSelected(sellerStoreData.storeInfo.isFavorite);

                    // Ratings 1 to 5 select their matching drawable; any other value, including 0
                    // or 6, keeps rating_0.
                    int res = R.drawable.rating_0;
                    switch (sellerStoreData.storeInfo.rating) {
                        case 1:
                            res = R.drawable.rating_1;
                            break;
                        case 2:
                            res = R.drawable.rating_2;
                            break;
                        case 3:
                            res = R.drawable.rating_3;
                            break;
                        case 4:
                            res = R.drawable.rating_4;
                            break;
                        case 5:
                            res = R.drawable.rating_5;
                            break;
                    }
                    ivSellerRate.setImageResource(res);

                    // The logo loads asynchronously into a Glide target. A null or empty URL skips
                    // the load and leaves whatever icon is already set.
                    if (sellerStoreData.storeInfo.logoImg != null && sellerStoreData.storeInfo.logoImg.length() > 0) {
                        GlideImageView.loadImageUrl(getContext(), sellerStoreData.storeInfo.logoImg, new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                ivSellerIcon.setImageBitmap(resource);
                            }
                        });
                    }

                    // Both click handlers capture this SellerStoreData instance, so they open the
                    // store as it was when this callback ran.
                    findViewById(R.id.llSellerStore).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SellerStoreActivity.open(getContext(), sellerStoreData);
                        }
                    });

                    tvSellerInfo.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInfo(sellerStoreData);
                        }
                    });
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                apiListenerOnCached(api);
            }
        });
        sellerStoreApi.addParam("storeId", memNo);
        sellerStoreApi.execute();
    }

    /**
     * Loads page 1 of the seller's products with sort code NP. Errors are ignored and leave the
     * strip unchanged. The cache is used only when isValidStoreProduct matches both the seller
     * number and the seller home page number.
     */
    private void getProducts(final String memNo, final String sellerHomePageNo) {
        StoreProductApi storeProductApi = new StoreProductApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                final SellerStoreData sellerStoreData = AppData.getInstance(getContext()).getSellerStoreData();
                if (sellerStoreData != null && sellerStoreData.isValidStoreProduct(memNo, sellerHomePageNo)) {
                    // Taps on a product are forwarded to the listener given through setListener,
                    // or dropped if none was set.
                    productListHorizontalScrollView.setListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClickListener != null) {
                                onClickListener.onClick(v);
                            }
                        }
                    });
                    productListHorizontalScrollView.setData(sellerStoreData.storeProduct.productData.products, null, MaxData);
                    // Image loading is triggered separately after setData, here with true; reload
                    // calls the no-argument form.
                    productListHorizontalScrollView.loadImage(true);
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                apiListenerOnCached(api);
            }
        });
        storeProductApi.addParam("memNo", memNo);
        storeProductApi.addParam("sellerHomePageNo", sellerHomePageNo);
        storeProductApi.addParam("pageNum", "1");
        storeProductApi.addParam("sortCd", "NP");
        storeProductApi.execute();
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Builds a dialog from its own layout showing the store name, the warehouse and return
     * addresses (a dash when null) and the product's return-exchange policy. A fixed default text
     * is used when there is no product data or the policy is null.
     */
    private void showInfo(SellerStoreData sellerStoreData){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = inflate(getContext(), R.layout.alert_pdp_seller_store_info, null);

        TextView tvSellerName = (TextView)view.findViewById(R.id.tvSellerName);
        tvSellerName.setText(sellerStoreData.storeInfo.storeName);

        TextView tvSellerAddress = (TextView)view.findViewById(R.id.tvSellerAddress);
        tvSellerAddress.setText((sellerStoreData.storeInfo.wHouseAddr!=null)?sellerStoreData.storeInfo.wHouseAddr:"-");

        TextView tvSellerRetour = (TextView)view.findViewById(R.id.tvSellerRetour);
        tvSellerRetour.setText((sellerStoreData.storeInfo.returnAddr!=null)?sellerStoreData.storeInfo.returnAddr:"-");

        TextView tvPolicy = (TextView)view.findViewById(R.id.tvPolicy);
        String policy="Tidak ada kebijakan penukaran/pengembalian barang.";
        if(productDetailData!=null && productDetailData.rtngdExch!=null){
            policy = productDetailData.rtngdExch;
        }
        tvPolicy.setText(policy);

        View flClose = view.findViewById(R.id.flClose);

        // The logo is loaded into the dialog's own FloatingImageView, not the panel's icon. A
        // missing or empty URL leaves that view as the layout defines it.
        if (sellerStoreData.storeInfo.logoImg != null && sellerStoreData.storeInfo.logoImg.length() > 0) {
            final FloatingImageView ivSellerIcon = (FloatingImageView) view.findViewById(R.id.ivSellerIcon);

            if (sellerStoreData.storeInfo.logoImg != null && sellerStoreData.storeInfo.logoImg.length() > 0) {
                GlideImageView.loadImageUrl(getContext(), sellerStoreData.storeInfo.logoImg, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        ivSellerIcon.setImageBitmap(resource);
                    }
                });
            }
        }

        builder.setView(view);
        final Dialog dialog = builder.create();
        // Touching outside the dialog closes it, in addition to the close control wired below.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The close handler only needs the dialog reference, which exists as soon as create
        // returns, so attaching it after show still works.
        flClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the product strip to load its images again. The null check covers a view whose init
     * stopped early in edit mode.
     */
    public void reload(){
        if (productListHorizontalScrollView != null) {
            productListHorizontalScrollView.loadImage();
        }
    }

}
