/*
 * Shows a product detail screen. open() either hands the product to a web view, when a preload
 * setting turns the native page off, or starts this activity with the product as JSON and an
 * optional shared-element transition. onCreate wires the views and listeners, then processIntent
 * parses the product and shows its fields. After a short delay, loadProductDetailData fetches the
 * full details, drawData renders them, and loadProductOptions follows with the options request. A
 * purchase starts in the buy dialog listener and runs through buy(), which builds a BuyPostData
 * and then either calls buyNow or sends the user to login, after which onResume resumes it; the
 * fields product, productDetailData, buyPostData and action carry state between these callbacks.
 */
package id.co.quasalix.pdp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.MyAppBarLayout;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchListener;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.promo.PromoImageView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.LogHelper;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.pdp.api.ProductCartApi;
import id.co.quasalix.pdp.api.ProductDetailApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.buy.Action;
import id.co.quasalix.pdp.buy.BuyListener;
import id.co.quasalix.pdp.buy.BuyViewDialog;
import id.co.quasalix.pdp.buy.gojekagree.GojekAgreementActivity;
import id.co.quasalix.pdp.buy.options.api.ProductOption;
import id.co.quasalix.pdp.buy.options.api.ProductOptionsApi;
import id.co.quasalix.pdp.imagepager.ProductDetailPageImagePager;
import id.co.quasalix.pdp.toolbar.ToolbarListener;
import id.co.quasalix.pdp.toolbar.ToolbarView;
import id.co.quasalix.pdp.topsection.PriceInfoView;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.productuser.myviews.MyViewAddApi;
import id.co.quasalix.productuser.myviews.cache.MyViewList;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.webview.WebViewActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProductDetailPageActivity extends TitleActionBarMainActivity {
	/**
	 * Both result codes are compared in onActivityResult against resultCode, not requestCode, so
	 * the activities started for agreement must finish with these values to be recognised.
	 */
	public static final int GROSIR_AGREEMENT_RESULT_CODE = 13520;
	public static final int GOJEK_AGREEMENT_RESULT_CODE = 13521;
	
	public static void open(Context context, final Product product, final String base_url, View v) {
		open(context, product, base_url, v, null);
	}

	/**
	 * The uri, when given, becomes the intent data, and the product travels as a Gson JSON string
	 * that processIntent parses back. When v is non-null on Lollipop or later, context is cast to
	 * Activity for the scene transition, so it must be one.
	 */
	public static void open(Context context, final Product product, final String base_url, View v, Uri uri) {
		LogHelper.time("open start");
		Preload preload = AppData.getInstance(context).getPreload();
		// Only an explicit androidPdpEnabled of 0 diverts to the web view; a missing preload,
		// setting or nativePage keeps the native screen.
		if (preload != null && preload.setting != null && preload.setting.nativePage != null && preload.setting.nativePage.androidPdpEnabled == 0) {
			WebViewActivity.open(context, product.link,  product.productName);
			return;
		}
		Intent i = new Intent(context, ProductDetailPageActivity.class);
		if (uri != null){
			i.setData(uri);
		}

		if (base_url != null) {
			i.putExtra("baseUrl", base_url);
		}
		i.putExtra("product", new Gson().toJson(product));
		LogHelper.time("open gson");
		if (v != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// The "transition" extra tells onCreate whether to postpone the enter transition
				// until the image pager draws its first frame.
				i.putExtra("transition", true);
				context.startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, v, v.getTransitionName()).toBundle());
			} else {
				// Without a shared element there is nothing to wait for, so false keeps onCreate
				// from postponing the enter transition.
				i.putExtra("transition", false);
				context.startActivity(i);
			}
		} else {
			i.putExtra("transition", false);
			context.startActivity(i);
		}
		LogHelper.time("open lineend");
	}
	
	/**
	 * Counts image taps within one 400 ms window in onImagePagerClicked; the delayed runnable
	 * resets it to 0.
	 */
	private int clickImagePager;
	private ProductDetailData productDetailData;

	private ProductDetailPageImagePager imagePager;
	private TextView tvBuyNow;
	private PriceInfoView priceInfoView;
	private View llProgressBar;
	private ProductDetailPageAdditionalInfoView productDetailPageAdditionalInfoView;
	
	public MyScrollView myScrollView;
	/**
	 * True while the app bar is scrolled past its collapse threshold; set by the offset listener
	 * in onCreate and read by the search popup listener.
	 */
	private boolean hideCollapse;
	/**
	 * Last title applied by setProductDetailTitle, used to skip setTitle calls that would not
	 * change anything.
	 */
	private String prevTitle;
	private ProductOptionsApi productOptionsApi;
	private MyRefreshView refreshView;
	private Product product;
	/**
	 * Pending purchase payload, set by buy() and cleared after buyNow; a non-null value also tells
	 * onResume to resume the purchase after login.
	 */
	private BuyPostData buyPostData;
	/**
	 * Action.COMBINE is stored here as a marker when login is needed before combining delivery, so
	 * onResume knows to continue.
	 */
	private Action action;
	/**
	 * Set by onBackPressed so a late loadProductOptions call does nothing; processIntent resets
	 * it.
	 */
	private boolean cancelled;
	/**
	 * Set by onActivityResult so the onResume that follows skips the pending-purchase check once.
	 */
	private boolean skipResume;
	private ToolbarView toolbarView;
	
	/**
	 * Last intent given to processIntent; pull-to-refresh reprocesses it.
	 */
	private Intent intent;

	/**
	 * Set when the shared-element enter transition ends, so the 1 s fallback in onCreate does not
	 * load the first image a second time.
	 */
	private boolean hasLoadImagePager;
	
	@Override
	protected GnbSearchPopUpView createGnbSearchPopUpView() {
		// Of the search listener callbacks only onMenuItemActionExpand acts: it locks app bar
		// scrolling while search is expanded.
		GnbSearchPopUpView popUp = new GnbSearchPopUpView(this, (ViewGroup) this.findViewById(R.id.flResultView));
		popUp.setListener(new GnbSearchListener() {
			@Override
			public void gnb_onBurgerClick() {
			}

			@Override
			public void gnb_onFocusChange(boolean hasFocus) {
			}

			@Override
			public void gnb_onSuggestion(String keyword) {
			}

			@Override
			public void gnb_doSearch(AutoCompleteResultItem item) {
			}

			@Override
			public void onMenuItemActionExpand(boolean expand) {
				// While the bar is collapsed the scroll flag is left unchanged.
				if (hideCollapse) return;
				((MyAppBarLayout) appBarLayout).setCanScroll(!expand);
			}
		});
		return popUp;
	}

	@Override
	protected void setNavigationBack() {
		onBackPressed();
	}

	@Override
	protected int getAppBarLayout() {
		return R.layout.app_bar_pdp_collapsing;
	}

	@Override
	protected int getDrawerLayout() {
		return R.layout.activity_base_collapsing_transparent;
	}

	@Override
	protected int getGNBLayout() {
		return R.layout.view_gnb_title_transparent;
	}

	protected int getLayout() {
		return R.layout.activity_product_detail_page;
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected boolean back() {
		return false;
	}
	
	private CollapsingToolbarLayout toolbar_layout;

	@Override
	protected String getActionBarColor() {
		// Fully transparent ARGB, so the product image shows under the action bar.
		return "#00000000";
	}

	@Override
	protected String getAppIndexingTitle() {
		// Prefers the fetched detail name and falls back to the product from the intent before
		// details arrive.
		if (productDetailData != null && productDetailData.prdNm != null) {
			return productDetailData.prdNm + " - Product Detail - examplemart";
		} else if (product != null && product.productName != null) {
			return product.productName + " - Product Detail - examplemart";
		}
		return null;
	}

	@Override
	protected String getAppIndexingUrl() {
		// Same fallback as the title: detail prdNo first, then the intent product's productNumber.
		if (productDetailData != null && productDetailData.prdNo != null) {
			return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDetail.do?prdNo=" + productDetailData.prdNo;
		} else if (product != null && product.productNumber != null) {
			return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDetail.do?prdNo=" + product.productNumber;
		}
		return null;
	}

	/**
	 * Called from onCreate, onNewIntent and pull-to-refresh. The product must be parsed before
	 * setTitle and priceInfoView.setData use it, and reload is passed through to the detail
	 * request and the image reload.
	 */
	private void processIntent(Intent intent, final boolean reload) {
		if (!intent.hasExtra("product")) {
			finish();
			return;
		}
		cancelled = false;
		this.intent = intent;
		// Without a baseUrl the pager is reset to an empty list; drawData later sets the click
		// listener and adds the fetched images.
		if (intent.hasExtra("baseUrl")) {
			imagePager.setListener((View.OnClickListener) v -> onImagePagerClicked(v));
            imagePager.setBaseUrl(intent.getStringExtra("baseUrl"));
        } else {
			imagePager.resize(new LinkedList<BannerItem>());
		}

		String json = intent.getStringExtra("product");
		// Each call replaces the product field, and the listeners read the field, so they always
		// act on the latest product.
		product = new Gson().fromJson(json, new TypeToken<Product>() {}.getType());

		priceInfoView.setListener(new ToolbarListener() {
			@Override
			public void onAddWishlist() {
				addMyView();
			}

			@Override
			public void onRemoveWishlist() {
				// Resets the wishlist count on the shared product before recording it again with
				// addMyView.
				if (product != null) {
					product.alreadySubmitWishListCount = "0";
					addMyView();
				}
			}

			@Override
			public void onAddingWishlist() {
				toolbarView.doTapAnimation();
			}
		});
		setTitle(product.productName);
		priceInfoView.setData(product);
		
		productDetailPageAdditionalInfoView.clear();

		imagePager.setPrdNo(product.productNumber);
		// Posted so imagePager has been laid out and getWidth is non-zero. The app bar height is
		// the pager width plus the toolbar height; for example, 1080 + 168 gives 1248.
		imagePager.post(() -> {
			final AppBarLayout appBarLayout = (AppBarLayout) flAppBar.findViewById(R.id.appBarLayout);
			CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
			params.height = imagePager.getWidth() + toolbarView.getProductDetailToolbarHeight();
			appBarLayout.setLayoutParams(params);
		});
		
		// The detail request is deferred 100 ms, after the cached product fields are on screen.
		productDetailPageAdditionalInfoView.postDelayed(() -> loadProductDetailData(reload), 100);

		// Only a refresh reloads the first original image here; on first open the transition
		// callbacks in onCreate do it.
		if (reload) {
			imagePager.postDelayed(() -> {
				imagePager.loadOriginalImage(0);
			}, 500);
		}
	}

	/**
	 * Both the fresh and the cached callbacks set productDetailData and call drawData. On error, a
	 * product with no cached details gets a dialog that leaves the screen, while one with cached
	 * details keeps them and shows an error view.
	 */
	private void loadProductDetailData(final boolean reload) {
		llProgressBar.setVisibility(View.VISIBLE);
		ProductDetailApi productDetailApi = new ProductDetailApi(this, new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi api, String message) {
				refreshView.setRefreshing(false);
				if (AppData.getInstance(ProductDetailPageActivity.this).getProductDetailData(product.productNumber) == null) {
					SimpleAlertDialog.show(ProductDetailPageActivity.this, message, (di, i) -> {
						ProductDetailPageActivity.this.onBackPressed();
						di.dismiss();
					});
				} else {
					showMessageErrorView("Gagal mengupdate informasi produk");
				}
			}
	
			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				productDetailData = (ProductDetailData) response.response;

				drawData(reload);
			}
	
			@Override
			public void apiListenerOnCached(BaseApi api) {
				// The cached path reads the details from AppData by productNumber instead of from
				// the response.
				productDetailData = AppData.getInstance(ProductDetailPageActivity.this).getProductDetailData(product.productNumber);

				drawData(reload);
			}
		});
		productDetailApi.setId(product.productNumber);
		productDetailApi.execute(reload);
	}

	/**
	 * Hides the progress bar, shows the buy button and renders the details. A dispMode or sold-out
	 * dialog does not return early, so the rest of the screen is still filled in behind it.
	 */
	private void drawData(boolean reload) {
		llProgressBar.setVisibility(View.GONE);
		refreshView.setRefreshing(false);
		tvBuyNow.setVisibility(View.VISIBLE);

		// fail
		if (productDetailData == null) {
			SimpleAlertDialog.show(ProductDetailPageActivity.this, "Product Detail", getString(R.string.error_api), (di, i) -> {
				ProductDetailPageActivity.this.onBackPressed();
				di.dismiss();
			});
			return;
		}

		// White-listed items have their cache entry cleared, so the next open fetches them again.
		if (productDetailData.isWhiteList) {
			BaseApi.clearCache(ProductDetailPageActivity.this, "ProductDetailApi_" + productDetailData.prdNo);
		}

		// product receives the fetched details before priceInfoView.setData(product) below, and
		// options loading starts with buy false, so no purchase is triggered.
		product.copy(productDetailData);
		loadProductOptions(productDetailData, false);

		// For example, prdNo "123" and prdNm "Shoes" give "Product Detail Page 123-Shoes".
		final String screen_name = "Product Detail Page " + ConvertUtil.toString(productDetailData.prdNo) + "-" + ConvertUtil.toString(productDetailData.prdNm);
		HGoogleAnalyticWrapperSingleton.getInstance(ProductDetailPageActivity.this).startActivity(screen_name);

		// Any dispMode other than "00", null included because equalsIgnoreCase(null) is false,
		// clears the cache and shows a blocking message.
		if (!"00".equalsIgnoreCase(productDetailData.dispMode)) {
			BaseApi.clearCache(ProductDetailPageActivity.this, "ProductDetailApi_" + productDetailData.prdNo);

			String message;
			// "01" selects dispMsg1, "03" selects dispMsg3, and every other value, null included,
			// selects dispMsg2.
			if ("01".equalsIgnoreCase(productDetailData.dispMode)) {
				message = ConvertUtil.toString(productDetailData.dispMsg1);
			} else if ("03".equalsIgnoreCase(productDetailData.dispMode)) {
				message = ConvertUtil.toString(productDetailData.dispMsg3);
			} else {
				message = ConvertUtil.toString(productDetailData.dispMsg2);
			}
			// Confirming always finishes the activity. For "03" with no logged-in member, the
			// product is first saved as UserData.whiteList and login opens with the white-list
			// referrer.
			SimpleAlertDialog.show(this, getString(R.string.product_detail), message, (dialog, which) -> {
				if ("03".equalsIgnoreCase(productDetailData.dispMode)) {
					MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
					if (memberInfo == null || !memberInfo.isLogged()) {
						finish();
						UserData data = AppData.getInstance(ProductDetailPageActivity.this).getUserData();
						if (data == null) data = new UserData();
						data.whiteList = product;
						AppData.getInstance(ProductDetailPageActivity.this).setUserData(data);
						LoginActivity.open(this, LoginReferrer.PRODUCT_DETAIL_WHITE_LIST);
						return;
					}
				}
				finish();
			}, false, false);
		} else if ("104".equalsIgnoreCase(productDetailData.selStatCd) || "105".equalsIgnoreCase(productDetailData.selStatCd) || "106".equalsIgnoreCase(productDetailData.selStatCd) || "107".equalsIgnoreCase(productDetailData.selStatCd) || "108".equalsIgnoreCase(productDetailData.selStatCd)) {
			// Any selStatCd from "104" to "108" shows the sold-out dialog. Confirming finishes the
			// screen and opens the category list for mdispCtgrNo when AppData finds that category.
			SimpleAlertDialog.show(ProductDetailPageActivity.this, R.string.product_detail, R.string.product_is_sold_out, (dialog, which) -> {
				finish();
				MetaCategory category = AppData.getInstance(ProductDetailPageActivity.this).findCategoryById(ConvertUtil.toLong(productDetailData.mdispCtgrNo));
				if (category != null) {
					ProductListCategoryActivity.open(this, category);
				}
			}, false);
		}
		
		// Clears the collapsed title; the offset listener sets the product name again once the bar
		// collapses.
		setProductDetailTitle("");
		// Seller data produced by the additional info view is forwarded into priceInfoView.
		productDetailPageAdditionalInfoView.setData(productDetailData, reload, data -> {
			priceInfoView.setSellerData(data);
		});

		productDetailPageAdditionalInfoView.setLocationListener(() -> myScrollView.scrollTo(0, productDetailPageAdditionalInfoView.getSellerInfoTop()));

		// The intent product is applied first and the detail object second, so fields set from the
		// details are applied last.
		priceInfoView.setData(product);
		priceInfoView.setData(productDetailData);
		imagePager.setListener((View.OnClickListener) v -> onImagePagerClicked(v));

		List<BannerItem> list = productDetailData.toBannerItemList(this);
		imagePager.add(list);

		// Recording the view in addMyView waits 1 s after drawing.
		imagePager.postDelayed(() -> addMyView(), 1000);
	}

	/**
	 * With details not yet loaded, only a toast is shown. When bcktExYn is anything but "N", null
	 * included, each tap opens the image viewer at the index in the view tag. Otherwise taps are
	 * counted in a 400 ms window that each tap restarts.
	 */
	private void onImagePagerClicked(final View v) {
		if (productDetailData == null) {
			Toast.makeText(this, "Sedang mengambil informasi produk.", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!"N".equalsIgnoreCase(productDetailData.bcktExYn)) {
			ProductImageActivity.open(this, productDetailData, ConvertUtil.toInt(v.getTag()));
			return;
		}

		clickImagePager++;

		// A second tap likes the product, or only animates if it is already liked; later even taps
		// (4, 6, ...) only animate. For example, taps at 0 ms and 200 ms give a count of 2 and a
		// like, and the runnable at 600 ms resets the count without opening the viewer.
		if (clickImagePager % 2 == 0) {
			if (clickImagePager == 2) {
				if (priceInfoView.ivLikeSelected()) {
					toolbarView.doTapAnimation();
				} else {
					priceInfoView.doLike();
				}
			} else {
				toolbarView.doTapAnimation();
			}
		}

		if (clickImagePagerRunnable != null) {
			imagePager.removeCallbacks(clickImagePagerRunnable);
			clickImagePagerRunnable = null;
		}
		// Only a lone tap, with the count still 1 when the window ends, opens the viewer at the
		// tapped item's dispObjNo. Any other count just resets.
		clickImagePagerRunnable = () -> {
			if (clickImagePagerRunnable != null) {
				if (clickImagePager == 1) {
					BannerItem data = ((PromoImageView)v).getData();
					ProductImageActivity.open(ProductDetailPageActivity.this, productDetailData, (int)data.dispObjNo);
				}
			}

			clickImagePager = 0;
			clickImagePagerRunnable = null;
		};
		imagePager.postDelayed(clickImagePagerRunnable, 400);
	}

	/**
	 * buy is true only on the retry from onProductOptionFailed: a successful retry clicks the buy
	 * button again, and a failed one shows a dialog that leaves. A null options document always
	 * leaves the screen.
	 */
	private void loadProductOptions(ProductDetailData productDetailData, final boolean buy) {
		if (cancelled) return;
		productOptionsApi = new ProductOptionsApi(ProductDetailPageActivity.this, new ApiListener() {
	
			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				final ProductOption option = (ProductOption) response.docs;
				if(option == null) {
					SimpleAlertDialog.show(ProductDetailPageActivity.this, "Detail Produk", "Gagal mengambil informasi produk", (dialog, which) -> onBackPressed());
					return;
				}
				productDetailPageAdditionalInfoView.setData(option);
				productDetailPageAdditionalInfoView.buyOptionSuccess(option);
				if (buy) {
					// performClick runs the tvBuyNow listener, which opens the buy dialog now that
					// options exist.
					tvBuyNow.performClick();
				}
			}
	
			@Override
			public void apiListenerOnError(BaseApi api, String message) {
				if (buy) {
					SimpleAlertDialog.show(ProductDetailPageActivity.this, "Detail Produk", "Gagal mengambil informasi produk", (dialog, which) -> onBackPressed());
				}
				if (productDetailPageAdditionalInfoView != null) {
					productDetailPageAdditionalInfoView.buyOptionError();
				}
			}
	
			@Override
			public void apiListenerOnCached(BaseApi api) {
			}
		});
		productOptionsApi.addParam("prdNo", productDetailData.prdNo);
		productOptionsApi.execute();
	}

	/**
	 * add reports through hasSync whether the list changed. When it did, the list is marked
	 * unsynced, and it is saved either way. A member who is not logged in stops after the local
	 * save, and an OutOfMemoryError here is swallowed, with execution continuing to the sync step.
	 */
	private void addMyView() {
		MyViewList myViews = AppData.getInstance(this).getMyViewList();
		if (myViews == null) myViews = new MyViewList();
		final boolean hasSync = myViews.add(product);
		try {
			MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
			boolean logged = memberInfo != null && memberInfo.isLogged();
			if (hasSync) {
				myViews.setHasSync(false);
			}
			AppData.getInstance(this).setMyViewList(myViews);
			if (!logged) return;
		} catch (OutOfMemoryError error) {
		}

		if (!hasSync) return;

		// A null query means there is nothing to send. The request has no listener, so its result
		// is not observed.
		final String ids = myViews.getQuery();
		if (ids == null) return;

		MyViewAddApi myViewAddApi = new MyViewAddApi(this, null);
		myViewAddApi.addParam("interestPrdNo", ids);
		myViewAddApi.execute();
	}

	/**
	 * The views must be found before processIntent at the end, because it uses imagePager,
	 * priceInfoView, toolbarView and productDetailPageAdditionalInfoView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogHelper.time("onCreate start");
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (getIntent() != null && getIntent().getBooleanExtra("transition", false)) {
				// The postponed transition resumes in the imagePager pre-draw listener below;
				// without that call the screen would wait on the postponed transition.
				postponeEnterTransition();
			}
			getWindow().setTransitionBackgroundFadeDuration(500);
			getWindow().setReenterTransition(null);
			getWindow().setSharedElementReenterTransition(null);
			getWindow().setAllowReturnTransitionOverlap(false);
			// When the shared element has settled, the first full-size image loads and
			// hasLoadImagePager stops the 1 s fallback from repeating it.
			getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
				@Override
				public void onTransitionStart(Transition transition) {
				}

				@Override
				public void onTransitionEnd(Transition transition) {
					hasLoadImagePager = true;
					imagePager.setImageFocus();
					imagePager.loadOriginalImage(0);
				}

				@Override
				public void onTransitionCancel(Transition transition) {
				}

				@Override
				public void onTransitionPause(Transition transition) {

				}

				@Override
				public void onTransitionResume(Transition transition) {

				}
			});
		}
		LogHelper.time("onCreate postponeentertransition");
		addContentView(getLayout()); // load xml

		LogHelper.time("onCreate addcontentlayout");
		llProgressBar = findViewById(R.id.llProgressBar);
		llProgressBar.setVisibility(View.GONE);

		productDetailPageAdditionalInfoView = (ProductDetailPageAdditionalInfoView)findViewById(R.id.productDetailPageAdditionalInfoView);
		// Both total listeners write the new counts back into productDetailData and refresh the
		// matching totals on priceInfoView.
		productDetailPageAdditionalInfoView.setQAChangeTotalListener(total -> {
			productDetailData.prdQnaCnt = ConvertUtil.toInt(total);
			priceInfoView.setQATotal(total);
		});
		productDetailPageAdditionalInfoView.setReviewChangeTotalListener(total -> {
			productDetailData.prdSemiCnt = total;
			priceInfoView.setReviewTotal(productDetailData);
		});

		productDetailPageAdditionalInfoView.setBuyListener(new BuyListener() {

			@Override
			public void onSubmit(BuyViewDialog buyViewDialog, Action action, boolean grosir) {
				productDetailPageAdditionalInfoView.setDeliveryItem(buyViewDialog.getDeliveryItem());

				ProductDetailPageActivity.this.action = action;
				buyViewDialog.showProgress();
				// The purchase goes straight to buy() for grosir, cart, or when isValid rejects
				// the dialog's option. Otherwise delivery is combined: a member who is not logged
				// in is sent to login with action COMBINE, which onResume then finishes through
				// buyNow.
				if (grosir || action == Action.CART || !productDetailPageAdditionalInfoView.isValid(buyViewDialog.getProductOption())) {
					buy(action);
				} else {
					final MemberInfo memberInfo = AppData.getInstance(ProductDetailPageActivity.this).getMemberInfo();
					if (memberInfo == null || !memberInfo.isLogged()) {
						ProductDetailPageActivity.this.action = Action.COMBINE;
						LoginActivity.open(ProductDetailPageActivity.this, LoginReferrer.PRODUCT_DETAIL_BUY);
					} else {
						buyViewDialog.combineDelivery(productDetailPageAdditionalInfoView.getProductDetailDeliveryItem());
					}
				}
			}

			@Override
			public void onSubmit(BuyViewDialog buyViewDialog, Action action, boolean grosir, List<String> bcktNo) {
				productDetailPageAdditionalInfoView.setDeliveryItem(buyViewDialog.getDeliveryItem());

				// A null bcktNo falls back to the three-argument overload, so both paths share the
				// delivery item update.
				if (bcktNo == null) {
					onSubmit(buyViewDialog, action, grosir);
					return;
				}

				ProductDetailPageActivity.this.action = action;
				buyViewDialog.showProgress();

				buy(action, bcktNo);
			}

			@Override
			public void onProductOptionFailed() {
				// Before details arrive, the toolbar is collapsed and the page scrolled to the
				// bottom; afterwards options are fetched again with buy true.
				if (productDetailData == null) {
					expandToolbar(false);
					myScrollView.post(() -> myScrollView.fullScroll(View.FOCUS_DOWN));
				} else {
					loadProductOptions(productDetailData, true);
				}
			}

			@Override
			public boolean canOpen() {
				return productDetailPageAdditionalInfoView.isValidGlobalSeller();
			}
		});

		imagePager = (ProductDetailPageImagePager) findViewById(R.id.imagePager);

		if(getIntent() != null && getIntent().getBooleanExtra("transition", false)) {
			// The listener removes itself on the first pre-draw, so the postponed transition is
			// started only once.
			imagePager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					imagePager.getViewTreeObserver().removeOnPreDrawListener(this);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						try {
							startPostponedEnterTransition();
						} catch (OutOfMemoryError error) {
							// If the transition runs out of memory, the screen is reopened from
							// the same product JSON without a shared element, and this instance
							// finishes.
							Intent intent = getIntent();
							String json = intent.getStringExtra("product");
							if(json == null || json.length() == 0) {
								Toast.makeText(ProductDetailPageActivity.this, "Memori Anda tidak cukup. Silahkan bersihkan dan ulangi lagi", Toast.LENGTH_SHORT).show();
								ProductDetailPageActivity.this.finish();
							}
							Product newProduct = new Gson().fromJson(json, new TypeToken<Product>() {}.getType());
							Toast.makeText(ProductDetailPageActivity.this, "Produt Detail Page direload kembali untuk penghematan penggunaan memori", Toast.LENGTH_SHORT).show();
							open(ProductDetailPageActivity.this, newProduct, intent.getStringExtra("baseUrl"), null);
							ProductDetailPageActivity.this.finish();
						}
					}
					return true;
				}
			});
		}
		LogHelper.time("onCreate imagepager");
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Fallback for when the transition end callback has not fired within 1 s: the first
			// image is focused and loaded anyway.
			imagePager.postDelayed(() -> {
				if (hasLoadImagePager) {
					return;
				}
				imagePager.setImageFocus();
				imagePager.loadOriginalImage(0);
			}, 1000);
		}

		// Created here because processIntent and the listeners above call toolbarView.
		toolbarView = new ToolbarView(this);

		myScrollView = (MyScrollView) findViewById(R.id.myScrollView);
		myScrollView.setListener(new MyScrollListener() {
			@Override
			public void scroll(int scrollRange) {
				// Every scroll asks the info view to load any images it still needs.
				productDetailPageAdditionalInfoView.loadImage();
			}

			@Override
			public void move(float offset) {
			}

			@Override
			public void idle() {
			}

			@Override
			public void flingTop(int height) {
			}
		});
		LogHelper.time("onCreate scrollview");

		LogHelper.time("onCreate productinfotabview");

		priceInfoView = (PriceInfoView) findViewById(R.id.priceInfoView);
		LogHelper.time("onCreate priceinfoView");

		AppBarLayout appBarLayout = (AppBarLayout) flAppBar.findViewById(R.id.appBarLayout);
		// The collapse threshold is the bar height minus the toolbar and status bar heights. For
		// example, 1248 - (168 + 72) = 1008, so an offset of -1008 or lower counts as collapsed,
		// with accent scrims, the title and refresh disabled. Otherwise the scrims are transparent
		// and refresh works only at offset 0.
		appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, offset) -> {
			toolbar_layout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
			if (toolbar_layout == null)
				return;
			int collapse = appBarLayout1.getHeight() - (toolbar.getHeight() + ViewUtil.getStatusBarHeight(this));
			int off = Math.abs(offset);
			hideCollapse = off >= collapse;
			if (hideCollapse) {
				setProductDetailTitle(product.productName != null ? product.productName : "");
				toolbar_layout.setStatusBarScrimColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
				toolbar_layout.setContentScrimColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));

				refreshView.setEnabled(false);
			} else {
				setProductDetailTitle("");
				toolbar_layout.setContentScrimColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
				toolbar_layout.setStatusBarScrimColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));

				refreshView.setEnabled(offset == 0);
			}
		});
		appBarLayout.setExpanded(true);
		myScrollView.scrollTo(0, 0);

		refreshView = (MyRefreshView) findViewById(R.id.refreshView);
		// Pull-to-refresh runs the last processed intent again with reload true, falling back to
		// the launch intent.
		refreshView.setOnRefreshListener(() -> {
			Intent intent = ProductDetailPageActivity.this.intent;
			if (intent == null) intent = getIntent();
			processIntent(intent, true);
		});
		tvBuyNow = (TextView)findViewById(R.id.tvBuyNow);
		// Stays hidden until drawData has details to sell.
		tvBuyNow.setVisibility(View.GONE);
		tvBuyNow.setOnClickListener(v -> productDetailPageAdditionalInfoView.showBuyDialog());

		processIntent(getIntent(), false);

		// Devices below API 21 get no transition callbacks, so the first original image loads on a
		// plain 500 ms timer.
		if(Build.VERSION.SDK_INT < 21) {
			imagePager.postDelayed(() -> imagePager.loadOriginalImage(0), 500);
		}

		LogHelper.time("onCreate done");
	}
	
	/**
	 * Pending title update; replaced on each setProductDetailTitle call.
	 */
	private Runnable titleRunnable;
	/**
	 * Pending single-tap action for the image pager; non-null only inside the tap window.
	 */
	private Runnable clickImagePagerRunnable;

	/**
	 * Debounces title changes by 100 ms, so only the last call in a burst, such as rapid offset
	 * callbacks, takes effect. setTitle runs only when the title actually changes.
	 */
	private void setProductDetailTitle(final String title) {
		if (titleRunnable != null) {
			myScrollView.removeCallbacks(titleRunnable);
			titleRunnable = null;
		}
		titleRunnable = () -> {
			if (!title.equals(prevTitle)) {
				setTitle(title);
			}
			prevTitle = title;
			titleRunnable = null;
		};
		myScrollView.postDelayed(titleRunnable, 100);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		LogHelper.time("onNewIntent");
		// When no refresh is running, the page returns to the top and the toolbar expands 100 ms
		// later, before the new product is processed.
		if (!refreshView.isRefreshing()) {
			myScrollView.scrollTo(0, 0);

			myScrollView.postDelayed(() -> {
				expandToolbar();
			}, 100);
		}

		processIntent(intent, false);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Returning from an activity result skips this pass once, so the purchase is not resumed
		// twice.
		if (skipResume) {
			skipResume = false;
			return;
		}

		// A pending payload or the COMBINE marker means the user may have just logged in. Member
		// info is reloaded and the fresh and cached callbacks share one check, which calls buyNow
		// only when logged in and otherwise drops the pending purchase.
		if (buyPostData != null || action == Action.COMBINE) {
			new MemberInfoApi(this, new ApiListener() {
				@Override
				public void apiListenerOnError(BaseApi api, String message) {
					SimpleAlertDialog.show(ProductDetailPageActivity.this, "", getResources().getString(R.string.txt_disconnection));
					productDetailPageAdditionalInfoView.buyFinished();

					buyPostData = null;
				}

				@Override
				public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
					apiListenerOnCached(api);
				}

				@Override
				public void apiListenerOnCached(BaseApi api) {
					MemberInfo memberInfo = AppData.getInstance(ProductDetailPageActivity.this).getMemberInfo();
					if (memberInfo != null && memberInfo.isLogged()) {
						buyNow(action);
					} else {
						productDetailPageAdditionalInfoView.buyFinished();

						buyPostData = null;
					}
				}
			}).execute(true);
		} else {
			productDetailPageAdditionalInfoView.addSellerInfoFavorite();
		}
	}
	
	/**
	 * For COMBINE, the marker is cleared and delivery is combined with no payload needed. All
	 * other actions send the stored payload to the cart, the agreement screen or checkout, and the
	 * payload is then cleared one frame later.
	 */
	private void buyNow(Action action) {
		if (action == Action.COMBINE) {
			this.action = null;
			productDetailPageAdditionalInfoView.combineDelivery(productDetailPageAdditionalInfoView.getProductDetailDeliveryItem());
			productDetailPageAdditionalInfoView.buyFinished();
			productDetailPageAdditionalInfoView.post(() -> buyPostData = null);
			return;
		}
		
		final String af_content_id = productDetailData.prdNo;
		final String af_quantity = ConvertUtil.toString(productDetailPageAdditionalInfoView.getQtyStock());
		final String af_price = ConvertUtil.toString(productDetailPageAdditionalInfoView.getTotalPrice());
		
		// A local copy is used because the field is cleared by a posted runnable at the end; the
		// method returns when no purchase is pending.
		final BuyPostData buyPostData = this.buyPostData;
		if (buyPostData == null) return;
		final String post = buyPostData.toString();

		Log.d("buy", post);

		// A cart success reloads the navigation bar, reports af_add_to_cart with price, product id
		// and quantity, and offers to open the cart link from preload or keep shopping.
		if(action == Action.CART) {
			ProductCartApi cartApi = new ProductCartApi(this, new ApiListener() {
				@Override
				public void apiListenerOnError(BaseApi api, String message) {
					SimpleAlertDialog.show(ProductDetailPageActivity.this, "Cart", getResources().getString(R.string.txt_disconnection));
					productDetailPageAdditionalInfoView.buyFinished();
				}

				@Override
				public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
					productDetailPageAdditionalInfoView.buyFinished();
					gnbView.reload(true);

					Map<String, Object> map = new HashMap<>();
					map.put("af_price", af_price);
					map.put("af_content_id", af_content_id);
					map.put("af_quantity", af_quantity);
					tracker("af_add_to_cart", map);
					
					productDetailPageAdditionalInfoView.buyFinished();
					SimpleAlertDialog.show(ProductDetailPageActivity.this, "", "Produk telah ditambahkan ke dalam Cart Anda.", R.string.continue_cart, (dialog, which) -> {
						Preload preload = AppData.getInstance(ProductDetailPageActivity.this).getPreload();
						if (preload != null && preload.link != null && preload.link.cart != null) {
							WebViewActivity.open(ProductDetailPageActivity.this, preload.link.cart);
						}
					}, R.string.continue_shopping, (dialog, which) -> dialog.dismiss());
				}

				@Override
				public void apiListenerOnCached(BaseApi api) {
				}
			});
			cartApi.setPostData(buyPostData);
			cartApi.execute();
		} else {
			ProductDetailDeliveryItem productDetailDeliveryItem = productDetailPageAdditionalInfoView.getProductDetailDeliveryItem();
			// A non-empty dlvTnc sends the payload to the agreement screen first; its result with
			// a "post" extra then reaches checkout through onActivityResult.
			if (productDetailDeliveryItem != null && productDetailDeliveryItem.dlvTnc != null && productDetailDeliveryItem.dlvTnc.length() > 0) {
				GojekAgreementActivity.open(this, post, productDetailDeliveryItem.dlvTnc, productDetailDeliveryItem.dlvTncTitle, productDetailDeliveryItem.dlvTncAgreement);
			} else {
				checkout(post);
			}
		}
		productDetailPageAdditionalInfoView.buyFinished();
		productDetailPageAdditionalInfoView.post(() -> ProductDetailPageActivity.this.buyPostData = null);
	}

	private void buy(Action action) {
		buy(action, null);
	}
	
	/**
	 * A non-null bcktNo sets the "08" incommingCode parameters, otherwise "01". Parameters come
	 * from the option state: per-option ones when OPTCNT is above 0, add-product ones when
	 * ADDPRODUCT is not empty, and then the common ones. Without a login, buyPostData stays set so
	 * onResume can finish the purchase.
	 */
	private void buy(Action action, List<String> bcktNo) {
		buyPostData = new BuyPostData();
		if (bcktNo != null) {
			buyPostData.add("incommingCode", "08");
			buyPostData.add("isDeliMultiAddr", "getOrderInfo");
			buyPostData.add("method", "N");
			buyPostData.add("bcktNo", bcktNo);
		} else {
			buyPostData.add("incommingCode", "01");
			buyPostData.add("isDeliMultiAddr", "");
		}

		buyPostData.setData(productDetailData, productDetailPageAdditionalInfoView.getProductOption());

		final ProductOption productOption = productDetailPageAdditionalInfoView.getProductOption();
		if (productOption.OPTCNT > 0) {
			productDetailPageAdditionalInfoView.buildOptionsParam(buyPostData);
		} else {
			productDetailPageAdditionalInfoView.buildNoOptionParam(buyPostData);
		}
		if (productOption.ADDPRODUCT != null && productOption.ADDPRODUCT.size() > 0) {
			productDetailPageAdditionalInfoView.buildAddProductParam(buyPostData);
		}

		productDetailPageAdditionalInfoView.buildParams(buyPostData);
		
		final MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
		if (memberInfo == null || !memberInfo.isLogged()) {
			LoginActivity.open(this, LoginReferrer.NONE);
		} else {
			buyNow(action);
		}
	}

	/**
	 * Opens the order sheet in a web view with the payload as its body, then clears the wishlist,
	 * last order and favourite seller caches so they are fetched again.
	 */
	private void checkout(String post) {
		WebViewActivity.open(this, APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetDlvStep.do", "", post);
		reloadProductInfo();
	}
	
	private void reloadProductInfo() {
		BaseApi.clearCache(this, "WishlistApi");
		BaseApi.clearCache(this, "LastOrderApi");
		BaseApi.clearCache(this, "FavSellerApi");
	}

	@Override
	public void onBackPressed() {
		// An open search popup takes the back press first.
		if (gnbSearchPopUpView.back()) return;

		// Pending option and info requests are cancelled, and the pager returns to page 0 without
		// animation before the shared-element return. super and finishAfterTransition run 50 ms
		// later, with IllegalStateException swallowed.
		cancelled = true;
		if (productOptionsApi != null) {
			productOptionsApi.cancel();
		}
		productDetailPageAdditionalInfoView.cancel();
		imagePager.setCurrentItem(0, false);
		imagePager.postDelayed(() -> {
			try {
				ProductDetailPageActivity.super.onBackPressed();
				supportFinishAfterTransition();
			} catch (IllegalStateException e) {
				// ignore
			}
		}, 50);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// For request code 13522, location loads only when at least one result came back and the
		// first permission was granted.
		if (requestCode == 13522) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				productDetailPageAdditionalInfoView.loadLocation();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result sets skipResume, so the onResume that follows does not re-run the pending
		// purchase check.
		skipResume = true;
		if (resultCode == GROSIR_AGREEMENT_RESULT_CODE) {
			productDetailPageAdditionalInfoView.submit();
			// gojek agreement
		} else if (resultCode == GOJEK_AGREEMENT_RESULT_CODE) {
			if (data.hasExtra("post")) {
				checkout(data.getStringExtra("post"));
			}
		} else {
			// Any other result ends the buy progress and goes to the superclass.
			productDetailPageAdditionalInfoView.buyFinished();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
