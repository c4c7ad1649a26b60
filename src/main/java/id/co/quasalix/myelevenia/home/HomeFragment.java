/*
 * Builds the home tab of the member area: a recent-order section, a quick-menu grid and a recently
 * viewed products section, inside a scrollable, swipe-to-refresh layout. init looks up the views
 * and wires their listeners. start then reloads the order and quick-menu sections, both sharing
 * one progress bar and refresh view, and fills the viewed-products section from the AppData cache
 * after a short delay. Menu items either switch tabs of the host MyQuasalixActivity through goTab
 * and TabPosition ordinals, or open WebViewActivity pages. Those pages prefer Preload links and
 * fall back to fixed paths on the secure API domain.
 */
package id.co.quasalix.myelevenia.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductSectionView;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.myelevenia.MyQuasalixListener;
import id.co.quasalix.myelevenia.home.quickmenu.QuickMenuView;
import id.co.quasalix.myelevenia.home.recentorder.RecentOrderView;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.productuser.myviews.cache.MyViewList;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

public class HomeFragment extends BaseFragment {

    /**
     * Assigned in init. scrollToTop checks it for null, so it can be called before the layout has
     * been built.
     */
    private MyScrollView myScrollView;
    private MyRefreshView myRefreshView;
    private QuickMenuView quickMenuView;
    private RecentOrderView orderRecentView;
    private HomeProductSectionView myView;

    /**
     * Handed to both section reloads in start, together with myRefreshView.
     */
    private HCustomProgressbar hcpView;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_quasalix_home;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup viewGroup) {

        hcpView = (HCustomProgressbar) viewGroup.findViewById(R.id.hcpMyQuasalixHomeView);

        orderRecentView = (RecentOrderView) viewGroup.findViewById(R.id.orderRecentView);
        // Each recent-order row carries its Product as the view tag. Clicks on views without such
        // a tag do nothing.
        orderRecentView.setProductClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Object tag = v.getTag();
            if(tag != null && tag instanceof Product) {
                Product p = (Product) tag;
                // The order number comes from prdHint. For example, prdHint 123 produces
                // ...myOrderDetail.do?ordNo=123&isSSL=N&selIdx=7&pageNumber=1.
                String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myOrderDetail.do?ordNo=" + p.prdHint + "&isSSL=N&selIdx=7&pageNumber=1";
                WebViewActivity.open(getContext(), url, "Order Detail");
            }
            }
        });

        orderRecentView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preload is read at click time rather than in init, so a link loaded later is
                // still used. With no preload, no link block or no myOrderList, the click is
                // ignored.
                Preload preload = AppData.getInstance(getContext()).getPreload();
                if(preload != null && preload.link != null && preload.link.myOrderList != null) {
                    WebViewActivity.open(getContext(), preload.link.myOrderList, "Order List");
                }
            }
        });

        orderRecentView.setTitle("Rincian Pesanan Terbaru");



        myView = (HomeProductSectionView) viewGroup.findViewById(R.id.myView);
        myView.setTitle("My Views");
        myView.setSubTitle("Produk terakhir dilihat");
        // This section has no more link, on purpose.
        myView.setShowMoreLink(false);

        quickMenuView = (QuickMenuView) viewGroup.findViewById(R.id.quickMenuView);
        quickMenuView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order, QA and Wishlist switch tabs inside MyQuasalixActivity. The other items
                // open web pages, or the favourite seller screen for Favorite. Unlisted ids are
                // ignored.
                switch (v.getId()) {
                    case R.id.menuOrder:
                        goTab(TabPosition.Order.ordinal());
                        break;

                    case R.id.menuDelivery:
                        openDelivery();
                        break;
                    case R.id.menuConfirmation:
                        openConfirmation();
                        break;
                    case R.id.menuMokado:
                        openMokado();
                        break;
                    case R.id.menuECoupon:
                        opeECoupon();
                        break;
                    case R.id.menuAirlines:
                        openAirlines();
                        break;
                    case R.id.menuFund:
                        openRefund();
                        break;
                    case R.id.menuQA:
                        goTab(TabPosition.QA.ordinal());
                        break;

                    case R.id.menuFavorite:
                        ProductUserActivity.openFavSeller(getContext(), null, false);
                        break;
                    case R.id.menuWishlist:
                        // The Wishlist item maps to the Favorite tab (ordinal 3); there is no
                        // separate wishlist tab.
                        goTab(TabPosition.Favorite.ordinal());
                        break;


                }


            }
        });

        // On success it refreshes the activity header, but only when the host is a
        // MyQuasalixActivity. On error it shows update_failed.
        quickMenuView.setListener(new MyQuasalixListener(){
            @Override
            public void onResponse(){
                if(getActivity() != null && getActivity() instanceof MyQuasalixActivity){
                    MyQuasalixActivity myactivity = (MyQuasalixActivity)getActivity();
                    myactivity.updateHeader();
                }
            }
            @Override
            public void onError(){
                showMessageErrorView(R.string.update_failed);
            }
        });
        myScrollView = (MyScrollView) viewGroup.findViewById(R.id.myScrollView);
        // Every scroll step asks both image-bearing sections to reload their images. Idle, fling
        // and move events are deliberately left empty.
        myScrollView.setListener(new MyScrollListener() {

            @Override
            public void scroll(int oldTop) {
                orderRecentView.reloadImage();
                myView.reloadImage();
            }

            @Override
            public void idle() {

            }

            @Override
            public void flingTop(int i) {

            }

            @Override
            public void move(float y) {

            }
        });

        myRefreshView = (MyRefreshView) viewGroup.findViewById(R.id.myRefreshView);
        // A pull-to-refresh reruns start, so both remote sections reload and the viewed-products
        // cache is read again.
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start();
            }
        });
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    public void start() {

        // The order and quick-menu sections load through their own reload calls. The
        // viewed-products section reads only the local AppData cache, 100 ms later, and is hidden
        // when that cache holds nothing.
        orderRecentView.reload(hcpView, myRefreshView);
        quickMenuView.reload(hcpView, myRefreshView);

        myView.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyViewList myViewList = AppData.getInstance(getContext()).getMyViewList();
                // A null holder, a null list and a list of size zero all count as empty. The
                // section is then set to GONE, which removes it from the layout instead of leaving
                // a blank area.
                boolean isEmpty = (myViewList == null || myViewList.list == null || myViewList.list.size() == 0);
                myView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if(!isEmpty) {
                    // Each price arrives as display text and is parsed with
                    // ConvertUtil.moneytoDouble. The parsed values are written back onto the
                    // cached Product objects before the list is passed to setData.
                    for (int i = 0; i < myViewList.list.size(); i++) {
                        Product p = myViewList.list.get(i);
                        p.priceFinal = ConvertUtil.moneytoDouble(p.priceFinalText);
                        p.priceSell = ConvertUtil.moneytoDouble(p.priceSellText);
                    }
                    myView.setData(myViewList.list, null, 0);
                }
            }
        }, 100);
    }

    /**
     * Left empty. Refreshing goes through start, which the swipe listener calls.
     */
    @Override
    public void reload() {

    }

    @Override
    public void scrollToTop() {
        // Before init has run, this is null, and neither the scroll nor showToolbar happens.
        if(myScrollView != null) {
            myScrollView.scrollTo(0, 0);
            showToolbar();
        }
    }

    @Override
    public boolean back() {
        // Always returns false, so this fragment does no back handling of its own.
        return false;
    }


    /**
     * Assumes the host activity is a MyQuasalixActivity; any other activity makes the cast throw.
     * The index is a TabPosition ordinal.
     */
    private void goTab(int index){
        // With no attached activity, the tab switch is skipped silently.
        if(getActivity() != null){
            MyQuasalixActivity activity = (MyQuasalixActivity)getActivity();
            activity.setTab(index);
        }
    }

    private void openDelivery() {
        // Differs from openConfirmation only in the shOrdprdStat filter value; there the filter
        // lists two values.
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myOrderList.do?shOrdprdStat=401";
        WebViewActivity.open(getContext(), url, "Dalam Pengiriman");
    }

    private void openConfirmation() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myOrderList.do?shOrdprdStat=401,501";
        WebViewActivity.open(getContext(), url, "Konfirmasi Pembelian");
    }

    private void openMokado() {
        String url;
        Preload preload =  AppData.getInstance(getContext()).getPreload();
        // Uses the server-provided Mokado link when it is present and non-empty. A null preload, a
        // null link block, or a null or empty string all fall back to the fixed mokadoList path.
        if(preload != null && preload.link != null
                && preload.link.myMokadoList != null
                && preload.link.myMokadoList.length() > 0) {
            url = preload.link.myMokadoList;
        }else{
            url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myMokado/mokadoList";

        }
        WebViewActivity.open(getContext(), url, "Lihat Mokado");
    }

    private void opeECoupon() {
        String url;
        Preload preload =  AppData.getInstance(getContext()).getPreload();
        // Follows the same fallback rule as openMokado, using the myEcoupon link and the fixed
        // myecoupon list path.
        if(preload != null && preload.link != null
                && preload.link.myEcoupon != null
                && preload.link.myEcoupon.length() > 0) {
            url = preload.link.myEcoupon;
        }else{
            url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myecoupon/list";

        }
        WebViewActivity.open(getContext(), url, "e-Coupon");
    }

    private void openAirlines() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myAirTiket/list.do";
        WebViewActivity.open(getContext(), url, "Airlines");
    }

    private void openRefund() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getPointRefund.do";
        WebViewActivity.open(getContext(), url, "Penarikan Poin");
    }
}
