/*
 * Shows the seller card on a product detail page and lets the user favorite that seller. setData
 * fires a store-info request, reads the resulting store from the AppData cache by the seller's
 * member number, then fills the views; the card stays hidden until a store is found. A favorite
 * tap either posts the favorite at once for a logged-in member or opens login. In that case the
 * tapped product and store are kept in fields and isAddFav stays set, so a later addFavorite call
 * can refresh member info and finish the request.
 */
package id.co.quasalix.pdp.seller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.productuser.sellerfav.FavSellerAddApi;
import id.co.quasalix.productuser.sellerfav.FavSellerApi;
import id.co.quasalix.sellerstore.FloatingImageView;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.sellerstore.SellerStoreData;
import id.co.quasalix.sellerstore.info.StoreInfoApi;
import id.co.quasalix.util.ConvertUtil;

public class SellerInfoView extends FrameLayout {
	private FloatingImageView ivSellerIcon;
    private TextView tvSellerName;
    private View llFavorite;
    private TextView tvFavorite;
    private ImageView ivSellerGrade;
    private TextView tvSuccessPct;
    private TextView tvLastTransaction1;
    private TextView tvLastTransaction2;
    private TextView tvPocessTime1;
    private TextView tvPocessTime2;
    private View tvSellerStore;
    private View llGrade;
    private TextView tvSellerGrade;
    private FloatingImageView ivBestSeller;
    
    /**
     * Set true by a favorite tap and cleared when doAddFavorite runs or addFavorite picks it up,
     * so addFavorite acts only after a tap from this view.
     */
    private boolean isAddFav;
    private ISellerInfoCallback callback;
    /**
     * Saved at tap time, together with sellerStoreData, so addFavorite can still add the favorite
     * after the login screen returns.
     */
    private ProductDetailData productDetailData;
    private SellerStoreData sellerStoreData;
	private View logoNameContainer;
	private View ivOfficialStore;

    public SellerInfoView(Context context) {
        super(context);
        init();
    }

    public SellerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SellerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        View view = inflate(getContext(), R.layout.view_pdp_seller_info, this);

        // In the layout editor preview, stop after inflating: no view lookups or visibility
        // changes run, and the fields stay null.
        if(isInEditMode()) return;

        isAddFav = false;
        // The card starts hidden and is shown only when setData finds a store.
        setVisibility(GONE);
        
        ivOfficialStore = view.findViewById(R.id.ivOfficialStore);
        ivSellerIcon = view.findViewById(R.id.ivSellerIcon);
        ivBestSeller = view.findViewById(R.id.ivBestSeller);
        ivBestSeller.setVisibility(View.GONE);
        tvSellerName = view.findViewById(R.id.tvSellerName);
        llFavorite = view.findViewById(R.id.llFavorite);
        tvFavorite = view.findViewById(R.id.tvFavorite);
        llGrade = view.findViewById(R.id.llGrade);
        // INVISIBLE rather than GONE keeps the grade block's space in the layout while no grade is
        // known.
        llGrade.setVisibility(View.INVISIBLE);
        tvSellerGrade = view.findViewById(R.id.tvSellerGrade);
        ivSellerGrade = view.findViewById(R.id.ivSellerGrade);
        tvSuccessPct = view.findViewById(R.id.tvSuccessPct);
        tvLastTransaction1 = view.findViewById(R.id.tvLastTransaction1);
        tvLastTransaction2 = view.findViewById(R.id.tvLastTransaction2);
        tvPocessTime1 = view.findViewById(R.id.tvPocessTime1);
        tvPocessTime2 = view.findViewById(R.id.tvPocessTime2);
        tvSellerStore = view.findViewById(R.id.tvSellerStore);
        logoNameContainer = view.findViewById(R.id.logoNameContainer);
    }

    public void setData(final ProductDetailData productDetailData, boolean needReload, final ISellerInfoCallback callback){
        // All three listener outcomes go through apiListenerOnCached, which reads the store from
        // AppData, so even a failed request can still show a store cached earlier.
        StoreInfoApi api = new StoreInfoApi(getContext(), new ApiListener() {
			
			@Override
			public void apiListenerOnResponse(BaseApi baseApi, ApiResponse r) {
				apiListenerOnCached(baseApi);
			}
			
			@Override
			public void apiListenerOnError(BaseApi baseApi, String message) {
				apiListenerOnCached(baseApi);
			}
			
			@Override
			public void apiListenerOnCached(BaseApi baseApi) {
		        SellerStoreData seller = AppData.getInstance(getContext()).getSellerStoreData(productDetailData.selMnbdNo);
		        // A missing store or missing storeInfo hides the whole card, and the callback is
		        // not called.
		        if(seller == null || seller.storeInfo == null){
		            setVisibility(GONE);
		        }else{
		        	setData(productDetailData, seller, callback);
		        }
			}
		});
        api.addParam("storeId", productDetailData.selMnbdNo);
        // needReload is passed straight to execute.
        api.execute(needReload);
    }

    private void setData(final ProductDetailData productDetailData, final SellerStoreData seller, final ISellerInfoCallback callback) {
        // The callback gets the store before any view is filled; on the public setData path the
        // store is never null here, because null was already caught above.
        callback.onLoaded(seller);
        boolean isEmpty = (seller == null);
        setVisibility(isEmpty ? GONE : VISIBLE);
        if(isEmpty) return;
        
        if(ivOfficialStore != null) {
        	ivOfficialStore.setVisibility(seller.storeInfo != null && seller.storeInfo.isOfficialStore ? VISIBLE : GONE);
        }
        
        tvSellerStore.setOnClickListener(v -> SellerStoreActivity.open(getContext(), seller, ivSellerIcon));

        // The tap keeps its product and store in fields before the login check, so the login
        // branch can be completed later through addFavorite.
        llFavorite.setOnClickListener(v -> {
			isAddFav = true;

			SellerInfoView.this.productDetailData = productDetailData;
			SellerInfoView.this.sellerStoreData = seller;

			MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
			if(memberInfo != null && memberInfo.isLogged()){
				doAddFavorite(productDetailData, seller);
			}else{
				LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_ADD_FAV);
			}
		});
        
        // Taps on the logo or the name are forwarded to the store link, so both open the same
        // store screen.
        logoNameContainer.setOnClickListener(v -> {
        	tvSellerStore.performClick();
        });

        // A null or empty logo URL becomes "", leaving icon_default_store, which is passed to the
        // loader, as the image to use.
        String url = seller.storeInfo.logoImg != null && seller.storeInfo.logoImg.length() > 0 ? seller.storeInfo.logoImg : "";
        GlideImageView.loadImageUrl(getContext(), url, R.drawable.icon_default_store, ivSellerIcon);
		ivBestSeller.setVisibility(productDetailData.isBestSeller ? View.VISIBLE : View.GONE);
        tvSellerName.setText(seller.storeInfo.storeName);

        // Selected state and label follow the cached favorite flag: a favorited store shows the
        // follow text, otherwise the favorite text.
        llFavorite.setSelected(seller.storeInfo.isFavorite);
        tvFavorite.setText(seller.storeInfo.isFavorite ? R.string.follow : R.string.favorite);

        boolean isEmptyGrade = (seller.storeInfo.gradeName == null || seller.storeInfo.gradeName.length() == 0);
        llGrade.setVisibility(isEmptyGrade ? INVISIBLE : VISIBLE);
        if(!isEmptyGrade){
            tvSellerGrade.setText(seller.storeInfo.gradeName);
            ivSellerGrade.setVisibility(VISIBLE);
            try {
				// Grade codes 1 to 4 map to platinum, gold, silver and bronze; any other code, for
				// example 0 or 7, gets the basic icon.
				switch (seller.storeInfo.gradeCd) {
				case 1:
				    ivSellerGrade.setImageResource(R.drawable.platinum);
				    break;
				case 2:
				    ivSellerGrade.setImageResource(R.drawable.gold);
				    break;
				case 3:
				    ivSellerGrade.setImageResource(R.drawable.silver);
				    break;
				case 4:
				    ivSellerGrade.setImageResource(R.drawable.bronze);
				    break;
				default:
					ivSellerGrade.setImageResource(R.drawable.basic);
				    break;
				}
			} catch (OutOfMemoryError e) {
				// If loading the grade image runs out of memory, only the icon is hidden and the
				// grade name stays.
				ivSellerGrade.setVisibility(View.GONE);
			}
        }
        
        tvSuccessPct.setText(ConvertUtil.toString(seller.storeInfo.successTrans));

        // The text is split at its first space only; for example "2 hari yang lalu" gives "2" and
        // "hari yang lalu", which becomes "hari\nlalu" once "yang " is removed and the remaining
        // spaces become line breaks.
        String[] tranLast = ConvertUtil.toString(seller.storeInfo.lastOnline).split(" ", 2);
        tvLastTransaction1.setText(tranLast[0]);
        // With no space in the text, only the first part is shown and the second line is hidden.
        tvLastTransaction2.setVisibility(tranLast.length > 1 ? VISIBLE : GONE);
        if(tranLast.length > 1){
        	String formatted = tranLast[1].replace("yang ", "").replace(" ", "\n");
            tvLastTransaction2.setText(formatted);
        }

        // Same split without rewriting: "1 hari" shows "1" and "hari", and a text with no space
        // hides the second line.
        String[] processTime = ConvertUtil.toString(seller.storeInfo.processTime).split(" ", 2);
        tvPocessTime1.setText(processTime[0]);
        tvPocessTime2.setVisibility(processTime.length > 1 ? VISIBLE : GONE);
        if(processTime.length > 1) tvPocessTime2.setText(processTime[1]);
	}
    
    /**
     * A stored "storeFavoriteAdded" preference is used up once: it is deleted and the label is
     * marked selected with no request. Otherwise a pending tap refreshes member info with
     * execute(true) and adds the favorite only if the member is now logged in.
     */
    public void addFavorite(){
        if(Preference.getInstance(getContext()).getBoolean("storeFavoriteAdded")){
            Preference.getInstance(getContext()).delete("storeFavoriteAdded");
            tvFavorite.setSelected(true);
        }else if(isAddFav){
            isAddFav = false;
            new MemberInfoApi(getContext(), new ApiListener() {
				@Override
				public void apiListenerOnResponse(BaseApi baseApi, ApiResponse r) {
					apiListenerOnCached(baseApi);
				}
				
				@Override
				public void apiListenerOnError(BaseApi baseApi, String message) {
	                // The failure dialog has an empty title and the disconnection text; isAddFav
	                // is already false, so a further call does nothing until the next tap.
	                String title = "";
	                String desc = getResources().getString(R.string.txt_disconnection);
	                SimpleAlertDialog.show(getContext(), title, desc);
				}
				
				@Override
				public void apiListenerOnCached(BaseApi baseApi) {
	                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
	                if(memberInfo != null && memberInfo.isLogged()){
	                    doAddFavorite(productDetailData, sellerStoreData);
	                }
				}
			}).execute(true);
        }
    }

    /**
     * Clears the pending flag first. It does nothing if the button is already selected or there is
     * no product. The button is marked favorited before the request is sent, and the error handler
     * turns it back.
     */
    private void doAddFavorite(final ProductDetailData productDetailData, final SellerStoreData seller) {
		isAddFav = false;
		if(!llFavorite.isSelected() && productDetailData != null){
		    llFavorite.setSelected(true);
		    tvFavorite.setText(R.string.follow);
		    FavSellerAddApi api = new FavSellerAddApi(getContext(), new ApiListener() {
				@Override
				public void apiListenerOnResponse(BaseApi baseApi, ApiResponse r) {
					// The seller number comes from the product, or failing that from the
					// seller_mem_no parameter sent with the request.
					String memberNo = productDetailData != null ? productDetailData.selMnbdNo : baseApi.getParam("seller_mem_no");
					if(memberNo == null) return;
		            SellerStoreData seller = AppData.getInstance(getContext()).getSellerStoreData(memberNo);
		            if(seller != null && seller.storeInfo != null){
		                seller.storeInfo.isFavorite = true;
		                // Writes the favorite flag back into the cached store info, so later reads
		                // from AppData see it. The favorite list's time cache is then cleared.
		                AppData.getInstance(getContext()).setSellerStoreInfo(productDetailData.selMnbdNo, seller.storeInfo);
		            }
		            FavSellerApi.clearTimeCache(getContext());
				}
				
				@Override
				public void apiListenerOnError(BaseApi baseApi, String message) {
					// The request's message is shown in a dialog, and the button, label and
					// passed-in store object are all turned back to not favorited.
					SimpleAlertDialog.show(getContext(), getContext().getString(R.string.popup_my_favorite_item), message);
		            tvFavorite.setText(R.string.favorite);
		            tvFavorite.setSelected(false);
		            llFavorite.setSelected(false);
		            seller.storeInfo.isFavorite = false;
				}
				
				@Override
				public void apiListenerOnCached(BaseApi baseApi) {
				}
			});
		    api.addParam("seller_mem_no", productDetailData.selMnbdNo);
		    api.execute();
		}
	}
}
