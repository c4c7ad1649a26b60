/*
 * Shows the member's shortcut rows (orders, order confirmations, favourite stores, wish list and
 * the Mokado list) with count badges. It also routes each tap either to a web page or to a native
 * list screen. init sets up the rows with a count of zero, and reload later fills in counts from
 * the cached member info. Badge visibility follows the login state each time a count is set. Web
 * destinations go through openWeb, which sends logged-out users to the login screen with the
 * target URL instead of the web view.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.cache.memberinfo.MemberInfoItem;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.webview.WebViewActivity;

public class LeftNavigationMemberInfoLinkView extends FrameLayout implements View.OnClickListener {
    /**
     * Only the rows that show a count are kept as fields; the Mokado row is configured in init and
     * never updated, so its count badge keeps the hidden state from the row's own init.
     */
    private LeftNavigationMenuItemView tvWishList;
    private LeftNavigationMenuItemView tvOrder;
    private LeftNavigationMenuItemView tvOrderConfirm;
    private LeftNavigationMenuItemView tvSeller;

    public LeftNavigationMemberInfoLinkView(Context context) {
        super(context);
        init();
    }

    public LeftNavigationMemberInfoLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftNavigationMemberInfoLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LeftNavigationMemberInfoLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_left_navigation_member_info_link, this);
        if (isInEditMode()) return;
        tvOrder = view.findViewById(R.id.tvOrder);
        tvOrder.setOnClickListener(this);
        tvOrder.setIcon(R.drawable.order_grey);
        tvOrder.setTitle(R.string.order);
        // Setting zero here makes the badge visible for a logged-in member right away, before
        // reload has any counts to show.
        setCount(tvOrder, 0);

        LeftNavigationMenuItemView tvLihatMokado = view.findViewById(R.id.tvLihatMokado);
        tvLihatMokado.setOnClickListener(this);
        tvLihatMokado.setIcon(R.drawable.lihat_mokado_grey);
        tvLihatMokado.setTitle(R.string.see_mokado);

        tvOrderConfirm = view.findViewById(R.id.tvOrderConfirm);
        tvOrderConfirm.setOnClickListener(this);
        tvOrderConfirm.setIcon(R.drawable.order_confirm_grey);
        tvOrderConfirm.setTitle(R.string.order_confirm);
        setCount(tvOrderConfirm, 0);

        tvSeller = view.findViewById(R.id.tvSeller);
        tvSeller.setOnClickListener(this);
        tvSeller.setIcon(R.drawable.store_grey);
        tvSeller.setTitle(R.string.store_fav);
        setCount(tvSeller, 0);

        tvWishList = view.findViewById(R.id.tvWishList);
        tvWishList.setOnClickListener(this);
        tvWishList.setIcon(R.drawable.wishlist_grey);
        tvWishList.setTitle(R.string.popup_my_favorite_item);
        setCount(tvWishList, 0);
    }

    /**
     * Call this after the member info cache changes. Missing member info or a missing inner item
     * falls back to a fresh default object, so every count is still set and no field is read
     * through null.
     */
    public void reload() {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo == null)
            memberInfo = new MemberInfo();

        if (memberInfo.memberInfo == null)
            memberInfo.memberInfo = new MemberInfoItem();

        // Each count is narrowed with an int cast before it is shown.
        setCount(tvOrder, (int) memberInfo.memberInfo.order);
        setCount(tvOrderConfirm, (int) memberInfo.memberInfo.confirmOrd);
        setCount(tvSeller, (int) memberInfo.memberInfo.favStore);
        setCount(tvWishList, (int) memberInfo.memberInfo.wishlist);
    }

    /**
     * The badge becomes INVISIBLE rather than GONE when logged out, so it keeps its space and the
     * row layout does not shift between states.
     */
    private void setCount(LeftNavigationMenuItemView leftNavigationMenuItemView, int count) {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        leftNavigationMenuItemView.setCount(count);
        leftNavigationMenuItemView.getContView().setVisibility(memberInfo != null && memberInfo.isLogged() ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        Preload preload = AppData.getInstance(getContext()).getPreload();
        switch (v.getId()) {
            case R.id.tvLihatMokado:
                // The Mokado row has a built-in default URL and uses the preload link only when it
                // is non-empty. The order rows below accept any non-null link, including an empty
                // one.
                String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myMokado/mokadoList";
                if (preload != null && preload.link != null && preload.link.myMokadoList != null && preload.link.myMokadoList.length() > 0)
                    url = preload.link.myMokadoList;
                openWeb(url, getResources().getString(R.string.see_mokado));
                break;

            case R.id.tvOrder:
                String myOrderList = "";
                if (preload != null && preload.link != null && preload.link.myOrderList != null)
                    myOrderList = preload.link.myOrderList;
                openWeb(myOrderList, getResources().getString(R.string.order));
                break;

            case R.id.tvOrderConfirm:
                String myOrderConfirm = "";
                if (preload != null && preload.link != null && preload.link.myOrderConfirm != null)
                    myOrderConfirm = preload.link.myOrderConfirm;
                openWeb(myOrderConfirm, getResources().getString(R.string.order_confirm));
                break;

            case R.id.tvSeller:
                // The store and wish list rows open native screens directly, with no login check
                // in this view.
                ProductUserActivity.openFavSeller(getContext(), "", false);
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", "Toko Favorit");
                break;

            case R.id.tvWishList:
                ProductUserActivity.openWishList(getContext(), "", false);
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", "Wish List");
                break;
        }
    }

    /**
     * The click event is logged before the login check, so taps are counted whether or not the
     * user ends up on the web page.
     */
    private void openWeb(String string, String title) {
        HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", title);
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged())
            WebViewActivity.open(getContext(), string, title);
        else
            LoginActivity.open(getContext(), string);
    }
}
