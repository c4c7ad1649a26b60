/*
 * Hosts the My Quasalix member page: a header, order and Mokado counters, shortcut tiles and a
 * recently viewed products section, all driven by MyQuasalixPresenter through the IMyQuasalixView
 * callbacks. onCreate wires the tiles, asks the presenter to draw the member data it already
 * holds, and then schedules a fresh load. onResume reloads the member data, refreshes the recently
 * viewed list, and closes the screen if the member is no longer logged in. The presenter reports
 * back through drawData, onLoadingData, onLoadDataFailed, onOpenWeb and onUpdateMyView.
 */
package id.co.quasalix.myelevenia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchListener;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.base.leftnavigation.myview.MyViewEmptyView;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitleId;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductSectionView;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.myelevenia.benefit.point.refund.RefundPoinActivity;
import id.co.quasalix.myelevenia.header.MyQuasalixHeaderView;
import id.co.quasalix.myelevenia.home.TabPosition;
import id.co.quasalix.myelevenia.qna.MyQNAActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.productuser.myviews.cache.MyViewList;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

public class MyQuasalixActivity extends TitleActionBarMainActivity implements IMyQuasalixContract.IMyQuasalixView {

    private MyRefreshView myRefreshView;
    private HCustomProgressbar hcpView;

    private MyQuasalixHeaderView myQuasalixHeaderView;

    private MyQuasalixBigCategoryView orderMenuView;
    private MyQuasalixBigCategoryView mokadoMenuView;

    private HomeProductSectionView myView;

    private MyViewEmptyView recentEmptyView;

    /**
     * Set in processIntent from whether the launching intent has an email extra.
     */
    private boolean logging;

    public static void open(Context context) {
        open(context, null);
    }

    /**
     * Starts the screen without the login check that open performs, and clears any activities
     * above an existing instance so that it comes back to the front.
     */
    public static void openClearTop(Context context) {
        Intent intent = new Intent(context, MyQuasalixActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Without a logged-in member the login screen opens instead, with MY_QUASALIX as referrer. A
     * non-null email is passed as an extra, which turns on the logging flag.
     */
    public static void open(Context context, String email) {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(context, LoginReferrer.MY_QUASALIX);
        } else {
            Intent intent = new Intent(context, MyQuasalixActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (email != null) {
                intent.putExtra("email", email);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected GnbSearchPopUpView createGnbSearchPopUpView() {
        // The popup places its results in flResultView, and the listener reacts to none of the
        // search callbacks.
        GnbSearchPopUpView gnbSearchPopUpView = new GnbSearchPopUpView(this,
                (ViewGroup) findViewById(R.id.flResultView));
        gnbSearchPopUpView.setListener(new GnbSearchListener() {
            @Override
            public void gnb_onFocusChange(boolean hasFocus) {

            }

            @Override
            public void gnb_onSuggestion(String suggestion) {

            }

            @Override
            public void gnb_doSearch(AutoCompleteResultItem keyword) {

            }

            @Override
            public void gnb_onBurgerClick() {

            }

            @Override
            public void onMenuItemActionExpand(boolean isExpand) {

            }
        });
        return gnbSearchPopUpView;
    }

    @Override
    protected int getMenu() {
        return super.getMenu();
    }

    /**
     * The casts to MyQuasalixPresenter throughout this class rely on this return type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new MyQuasalixPresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content layout must be added before the findViewById calls below, because every view
        // this activity holds comes from it.
        addContentView(R.layout.activity_my_quasalix);
        setTitle("My Quasalix");
        setHamburger();

        myQuasalixHeaderView = findViewById(R.id.myQuasalixHeaderView);

        hcpView = findViewById(R.id.hcpView);
        // The progress bar starts hidden; onLoadingData shows it and drawData hides it again.
        hcpView.hideAnimation();

        myRefreshView = findViewById(R.id.myRefreshView);
        // Pull-to-refresh loads with true, while onCreate and onResume pass false. drawData stops
        // the refresh spinner, and onLoadingData keeps the progress bar hidden while the spinner
        // is showing.
        myRefreshView.setOnRefreshListener(() -> {
            MyQuasalixPresenter presenter = (MyQuasalixPresenter) MyQuasalixActivity.this.presenter;
            presenter.loadData(true);
        });

        orderMenuView = findViewById(R.id.orderMenuView);
        orderMenuView.setText("Pesanan");
        orderMenuView.setImageResource(R.drawable.icon_pesanan_copy);
        orderMenuView.setOnClickListener(v -> {
            MyQuasalixPresenter presenter = (MyQuasalixPresenter) MyQuasalixActivity.this.presenter;
            // The menu title is the key handed to the presenter, and setTab reuses the same
            // string, so the two must stay identical.
            presenter.doOpenWeb("Pesanan");
        });

        MyQuasalixSmallCategoryView airlinesMenuView = findViewById(R.id.airlinesMenuView);
        airlinesMenuView.setText("Airlines");
        airlinesMenuView.setImageResource(R.drawable.icon_airlines_myelevenia);
        airlinesMenuView.setOnClickListener(v -> {
            MyQuasalixPresenter presenter = (MyQuasalixPresenter) MyQuasalixActivity.this.presenter;
            presenter.doOpenWeb("Airlines");
        });

        MyQuasalixSmallCategoryView eCouponMenuView = findViewById(R.id.eCouponMenuView);
        eCouponMenuView.setText("e-Coupon");
        eCouponMenuView.setImageResource(R.drawable.icon_ecoupon_myelevenia);
        eCouponMenuView.setOnClickListener(v -> {
            MyQuasalixPresenter presenter = (MyQuasalixPresenter) MyQuasalixActivity.this.presenter;
            presenter.doOpenWeb("e-Coupon");
        });

        mokadoMenuView = findViewById(R.id.mokadoMenuView);
        mokadoMenuView.setText("Mokado");
        mokadoMenuView.setImageResource(R.drawable.icon_mokado_myelevenia);
        mokadoMenuView.setOnClickListener(v -> {
            MyQuasalixPresenter presenter = (MyQuasalixPresenter) MyQuasalixActivity.this.presenter;
            // The tile's label is Mokado, but the presenter receives Lihat Mokado.
            presenter.doOpenWeb("Lihat Mokado");
        });

        MyQuasalixSmallCategoryView getPointMenuView = findViewById(R.id.getPointMenuView);
        getPointMenuView.setText("Penarikan Poin");
        getPointMenuView.setImageResource(R.drawable.icon_penarikan_poin_my_elevia);
        getPointMenuView.setOnClickListener(v -> {
            RefundPoinActivity.open(this, null);
        });

        MyQuasalixSmallCategoryView benefitMenuView = findViewById(R.id.benefitMenuView);
        benefitMenuView.setText("Keuntungan");
        benefitMenuView.setImageResource(R.drawable.icon_keuntungan_my_quasalix);
        benefitMenuView.setOnClickListener(v -> {
            BenefitActivity.open(this, 0);
        });

        MyQuasalixSmallCategoryView favouriteMenuView = findViewById(R.id.favouriteMenuView);
        favouriteMenuView.setText("Favorit");
        favouriteMenuView.setImageResource(R.drawable.icon_favorit_my_quasalix);
        favouriteMenuView.setOnClickListener(v -> {
            ProductUserActivity.openFavSeller(this, null, false);
        });

        MyQuasalixSmallCategoryView qnaMenuView = findViewById(R.id.qnaMenuView);
        qnaMenuView.setText("QnA / Ulasan");
        qnaMenuView.setImageResource(R.drawable.icon_qna_my_quasalix);
        qnaMenuView.setOnClickListener(v -> {
            MyQNAActivity.open(this);
        });

        myView = findViewById(R.id.myView);
        myView.setTitle("My Views");
        myView.setSubTitle("Produk terakhir dilihat");
        myView.setShowMoreLink(false);
        // The recently viewed section gets its own presenter, while this activity fills it
        // directly through onUpdateMyView.
        myView.setPresenter(new HomeProductListTitlePresenter(this, HomeProductListTitleId.MY_ELEVENI_MY_VIEWS));

        MyScrollView myScrollView = findViewById(R.id.myScrollView);
        myScrollView.setListener(new MyScrollListener() {
            @Override
            public void scroll(int scrollY) {
                // Every scroll step calls reloadImage on the section; the other scroll callbacks
                // are ignored.
                myView.reloadImage();
            }

            @Override
            public void move(float x) {

            }

            @Override
            public void flingTop(int velocityY) {

            }

            @Override
            public void idle() {

            }
        });

        recentEmptyView = findViewById(R.id.recentEmptyView);
        MyQuasalixPresenter presenter = (MyQuasalixPresenter) this.presenter;
        // Draws the cached member info first, so the page has content before the delayed load that
        // processIntent schedules.
        presenter.doDrawData();

        processIntent(getIntent());
    }

    @Override
    protected int getMessageMargin() {
        return -messageErrorView.getHeight();
    }

    private void processIntent(Intent intent) {
        // Only the presence of the extra matters, not its value.
        logging = intent.hasExtra("email");

        // The load is posted on the header view with a delay, so it runs after onCreate has
        // returned rather than inline.
        myQuasalixHeaderView.postDelayed(() -> {
            MyQuasalixPresenter presenter = (MyQuasalixPresenter) this.presenter;
            presenter.loadData(false);
        }, 100);
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getMyQuasalixMain.do";
    }

    @Override
    protected String getAppIndexingTitle() {
        return "My Quasalix";
    }

    @Override
    protected String getName() {
        return "My Quasalix";
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_title;
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_my_quasalix;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so on first start loadData(false) is requested
        // here as well as from the delayed post in processIntent.
        MyQuasalixPresenter presenter = (MyQuasalixPresenter) this.presenter;
        presenter.loadData(false);

        myView.postDelayed(() -> {
            presenter.doUpdateMyView();
        }, 100);

        // While logging is true the member check below never runs, so the screen stays open even
        // without a logged-in member.
        if (logging) {
            return;
        }

        logging = false;
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            finish();
        }
    }

    @Override
    public void drawData(MemberInfo data, boolean isEmptyData, int curPage, int totalPageCnt) {
        // Ends both loading indicators, whichever one this load started.
        hcpView.hideAnimation();
        myRefreshView.setRefreshing(false);

        // Requires data.memberInfo to be non-null. The order count is widened to long, and
        // setCount shows it only when it is positive.
        orderMenuView.setCount((long) data.memberInfo.order);
        // Passing -1 keeps the Mokado badge empty, because setCount hides any count that is not
        // positive.
        mokadoMenuView.setCount(-1);

        myQuasalixHeaderView.setData(data);
    }

    @Override
    public void onLoadDataFailed(String message) {
        showMessageErrorView(message);
    }

    @Override
    public void onLoadingData() {
        // During a pull-to-refresh the refresh spinner is already visible, so the progress bar is
        // shown only for other loads.
        if (!myRefreshView.isRefreshing()) {
            hcpView.showAnimation();
        }
    }

    @Override
    public void onOpenWeb(String url, String title) {
        DeepLinkingActivity.routeUrlWithTitle(this, url, title);
    }

    @Override
    public void onUpdateMyView(boolean isEmptyData, MyViewList productList) {
        // The section is always made visible and the empty view is toggled below it, so an empty
        // list still shows the plain title above the empty view.
        myView.setVisibility(View.VISIBLE);
        recentEmptyView.setVisibility(isEmptyData ? View.VISIBLE : View.GONE);

        if (!isEmptyData) {
            myView.setData(productList.list, null, 10);
            // The title shows the full list size, for example My Views (12) for twelve entries.
            myView.setTitle("My Views (" + productList.list.size() + ")");
        } else {
            myView.setTitle("My Views");
        }
    }

    /**
     * Redraws the header and the counts from the cached member info.
     */
    public void updateHeader() {
        ((MyQuasalixPresenter) presenter).doDrawData();
    }

    /**
     * Shows the page of a TabPosition ordinal: the orders, the benefits, the wishlist or the
     * questions. Home is this screen.
     */
    public void setTab(int index) {
        // Indexes are compared with TabPosition ordinals, so reordering that enum changes which
        // page each index opens. An index that matches none of these opens nothing.
        if (index == TabPosition.Order.ordinal()) {
            ((MyQuasalixPresenter) presenter).doOpenWeb("Pesanan");
        } else if (index == TabPosition.Benefit.ordinal()) {
            BenefitActivity.open(this, 0);
        } else if (index == TabPosition.Favorite.ordinal()) {
            // Unlike the Favorit tile, which opens favourite sellers, this opens the wish list.
            ProductUserActivity.openWishList(this, null, false);
        } else if (index == TabPosition.QA.ordinal()) {
            MyQNAActivity.open(this);
        }
    }

    @Override
    public void onAttachView() {
        super.onAttachView();
        // The header view is attached and detached together with this view, after the base class
        // has handled its own part.
        myQuasalixHeaderView.onAttachView();
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
        myQuasalixHeaderView.onDetachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code sent back when the point tab of the benefit screen should be shown
        if (resultCode == 3521) {
            // Opens the benefit screen with 1, where the Keuntungan tile passes 0.
            BenefitActivity.open(this, 1);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
