/*
 * Shows the seller registration screen, with three buttons for individual, business and global
 * sellers and a promo banner pager. Each button opens its web registration page in
 * WebViewActivity. start calls loadPromo, which runs PromoApi: fresh or cached banners are drawn
 * into the pager through drawData, and on error the pager is hidden only when AppData holds no
 * stored banners. The scroll listener animates the toolbar only when scrolling goes idle.
 */
package id.co.quasalix.registration.seller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.registration.RegistrationBaseFragment;
import id.co.quasalix.registration.seller.api.Banners;
import id.co.quasalix.registration.seller.api.PromoApi;
import id.co.quasalix.webview.WebViewActivity;

public class FragmentSeller extends RegistrationBaseFragment implements View.OnClickListener {


    private PromoPagerView registrationPromoPagerView;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup view) {

        // Of the four scroll callbacks, only idle reacts; scroll, fling and move are left empty.
        MyScrollView scrollView = (MyScrollView) view.findViewById(R.id.scrollView);
        scrollView.setListener(new MyScrollListener() {
            @Override
            public void idle() {
                animateToolbar();
            }

            @Override
            public void scroll(int dx) {

            }

            @Override
            public void flingTop(int velocityY) {

            }

            @Override
            public void move(float diffY) {

            }
        });

        // Kept as a field because the loadPromo callbacks and drawData show or hide it after init
        // has returned.
        registrationPromoPagerView = (PromoPagerView) view.findViewById(R.id.registrationPromoPagerView);


        SellerButtonView individualButtonView = (SellerButtonView) view.findViewById(R.id.individualButtonView);
        individualButtonView.setTitle("Penjual Perorangan");
        individualButtonView.setSubTitle("Individual Seller");
        individualButtonView.setIcon(R.drawable.icon_seller_individual);
        // All three buttons share this fragment as their listener, and onClick tells them apart by
        // view id, so the ids checked there must match the ids in the layout.
        individualButtonView.setOnClickListener(this);

        SellerButtonView corporateButtonView = (SellerButtonView) view.findViewById(R.id.corporateButtonView);
        corporateButtonView.setTitle("Penjual Badan Usaha");
        corporateButtonView.setSubTitle("Business Seller");
        corporateButtonView.setIcon(R.drawable.icon_seller_business);
        corporateButtonView.setOnClickListener(this);

        SellerButtonView globalButtonView = (SellerButtonView) view.findViewById(R.id.globalButtonView);
        globalButtonView.setTitle("Penjual Global");
        globalButtonView.setSubTitle("Global Seller");
        globalButtonView.setIcon(R.drawable.icon_seller_global);

        globalButtonView.setOnClickListener(this);


    }

    @Override
    public void scrollToTop() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_registration_seller;
    }

    @Override
    public String getTitle() {
        return "Register Seller";
    }


    @Override
    public void start() {
        loadPromo();
    }

    @Override
    public void reload() {

    }

    private void loadPromo() {
        // Without an attached context, neither PromoApi nor AppData can be built, so the request
        // is skipped.
        if (getContext() == null) {
            return;
        }
        PromoApi promoContentListApi = new PromoApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                // On error, the banners PromoApi stored earlier decide the outcome: the pager is
                // hidden only when none exist, and otherwise it is left untouched without a
                // redraw.
                Banners banners = AppData.getInstance(getContext()).getSellerRegPromo();
                boolean isInvalid = banners == null || banners.banner == null || banners.banner.size() <= 0;

                if (isInvalid) {
                    registrationPromoPagerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
                // The cached path reads the copy that PromoApi.onResponse stored in AppData, not
                // the response.
                Banners banners = AppData.getInstance(getContext()).getSellerRegPromo();
                drawData(banners);
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                // The cast expects docs to hold a Banners object, matching the type PromoApi gives
                // Gson.
                Banners banners = (Banners) apiResponse.docs;
                drawData(banners);
            }
        });
        promoContentListApi.execute();
    }

    private void drawData(Banners banners) {
        // An empty list counts as invalid, so zero banners hide the pager just as null does.
        boolean isInvalid = banners == null || banners.banner == null || banners.banner.size() <= 0;

        if (isInvalid) {
            registrationPromoPagerView.setVisibility(View.GONE);
            return;
        }
        // Visibility is set explicitly because an earlier draw or error may have hidden the pager.
        registrationPromoPagerView.setVisibility(View.VISIBLE);

        registrationPromoPagerView.resize(banners.banner);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each id maps to its own registration path and title, for example the corporate button
        // opens /registration/seller/business.do titled "Penjual Badan Usaha"; a click on any
        // other id does nothing.
        if(id == R.id.corporateButtonView){
            openWeb(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/registration/seller/business.do", "Penjual Badan Usaha");
        }
        else if(id== R.id.globalButtonView){
            openWeb(APIResManager.SECURE_API_QUASALIX_DOMAIN+"/registration/seller/global.do", "Penjual Global");
        }else if(id== R.id.individualButtonView){
            openWeb(APIResManager.SECURE_API_QUASALIX_DOMAIN+"/registration/seller/individual.do", "Penjual Perorangan");
        }
    }

    @Override
    public boolean back() {
        return false;
    }
    private void openWeb(String url, String title) {
        WebViewActivity.open(getContext(), url, title);
    }

    @Override
    protected String getAppIndexingTitle() {
        // No app indexing title or URL is given for this screen.
        return null;
    }
    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
