/*
 * Binds ten labelled, iconed menu entries once at construction, then refreshes their counts each
 * time reload runs. reload starts a MyQuasalixApi request and routes every outcome (error, cached
 * or fresh response) into apiListenerOnCached. That method stops both loading indicators, fills
 * the counts, then tells the MyQuasalixListener. On error the listener gets onError followed by
 * onResponse. The two setListener overloads are told apart by parameter type: one takes the reload
 * callback, the other the click handler shared by all entries.
 */
package id.co.quasalix.myelevenia.home.quickmenu;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.myelevenia.MyQuasalixListener;
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * Quick-menu grid of ten entries on the My Quasalix home. The counts come from cached member info,
 * not from the API response itself.
 */
public class QuickMenuView extends FrameLayout
{
    /**
     * Assigned only in init and only outside edit mode, so in a layout preview they stay null.
     * setData and setListener(OnClickListener) depend on them being set.
     */
    private MenuItemView menuOrder;
    private MenuItemView menuDelivery;
    private MenuItemView menuConfirmation;
    private MenuItemView menuMokado;
    private MenuItemView menuECoupon;
    private MenuItemView menuAirlines;
    private MenuItemView menuFund;
    private MenuItemView menuQA;
    private MenuItemView menuFavorite;
    private MenuItemView menuWishlist;

    /**
     * Optional reload callback; it may be null, so each call to it is guarded.
     */
    private MyQuasalixListener listener;

    public QuickMenuView(Context context)
    {
        super(context);
        init();
    }

    public QuickMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public QuickMenuView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public QuickMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init()
    {
        // With this view as the root, the layout is attached here and the returned view is this
        // FrameLayout, so the lookups below search its children.
        View view = inflate(getContext(), R.layout.view_my_quasalix_quick_menu, this);

        // In a layout preview the inflated layout is shown as it is, without binding entries or
        // setting text and icons.
        if (!isInEditMode())
        {
            menuOrder = (MenuItemView) view.findViewById(R.id.menuOrder);
            menuOrder.setText("Pesanan");
            menuOrder.setIcon(R.drawable.icon_order);

            menuDelivery = (MenuItemView) view.findViewById(R.id.menuDelivery);
            menuDelivery.setText("Dalam pengiriman");
            menuDelivery.setIcon(R.drawable.icon_on_delivery);

            menuConfirmation = (MenuItemView) view.findViewById(R.id.menuConfirmation);
            menuConfirmation.setText("Konfirmasi Pembelian");
            menuConfirmation.setIcon(R.drawable.icon_on_confirmation_order);

            menuMokado = (MenuItemView) view.findViewById(R.id.menuMokado);
            menuMokado.setText("Lihat Mokado");
            menuMokado.setIcon(R.drawable.lihat_mokado_grey);

            menuECoupon = (MenuItemView) view.findViewById(R.id.menuECoupon);
            menuECoupon.setText("Lihat e-Coupon");
            menuECoupon.setIcon(R.drawable.icon_ecoupon);

            menuAirlines = (MenuItemView) view.findViewById(R.id.menuAirlines);
            menuAirlines.setText("Lihat Airlines");
            menuAirlines.setIcon(R.drawable.icon_airlines);

            menuFund = (MenuItemView) view.findViewById(R.id.menuFund);
            menuFund.setText("Penarikan Poin");
            menuFund.setIcon(R.drawable.icon_refund);

            menuQA = (MenuItemView) view.findViewById(R.id.menuQA);
            menuQA.setText("Riwayat Q&A");
            menuQA.setIcon(R.drawable.icon_qa_history);

            menuFavorite = (MenuItemView) view.findViewById(R.id.menuFavorite);
            menuFavorite.setText("Toko Favorit");
            menuFavorite.setIcon(R.drawable.icon_seller_fav);

            menuWishlist = (MenuItemView) view.findViewById(R.id.menuWishlist);
            menuWishlist.setText("Wishlist");
            menuWishlist.setIcon(R.drawable.icon_wishlist);
        }
    }

    public void setListener(MyQuasalixListener listener)
    {
        this.listener = listener;
    }

    /**
     * Both views must be non-null. The progress animation starts only when a pull-to-refresh is
     * not already running, so two loading indicators never show at once.
     */
    public void reload(final HCustomProgressbar hcpView, final MyRefreshView myRefreshView)
    {
        if (!myRefreshView.isRefreshing())
            hcpView.showAnimation();

        MyQuasalixApi api = new MyQuasalixApi(getContext(), new ApiListener()
        {
            @Override
            public void apiListenerOnError(BaseApi api, String msg)
            {
                // On failure the listener gets onError here and then onResponse through the shared
                // path below, and the counts are still redrawn from whatever member info is
                // cached.
                if (listener != null)
                    listener.onError();

                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnCached(BaseApi api)
            {
                // Shared end of all three outcomes: indicators stop before the counts are drawn.
                hcpView.hideAnimation();
                myRefreshView.setRefreshing(false);

                setData();

                if (listener != null)
                    listener.onResponse();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse)
            {
                // The response body is not read here; setData takes its counts from the cached
                // member info instead.
                apiListenerOnCached(api);
            }
        });
        // Passes whether a pull-to-refresh is active, so the API can treat a user refresh
        // differently from an ordinary load.
        api.execute(myRefreshView.isRefreshing());
    }

    private void setData()
    {
        // With no cached member info or no logged-in member, the entries keep whatever counts they
        // had before; nothing is cleared.
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged())
        {
            menuOrder.setCount(memberInfo.memberInfo.order);
            menuDelivery.setCount(memberInfo.memberInfo.onDelivery);
            menuConfirmation.setCount(memberInfo.memberInfo.confirmOrd);
            menuECoupon.setCount(memberInfo.memberInfo.eCoupon);
            // Airlines and Fund always get -1 instead of a member count, and the Mokado entry is
            // never given a count here.
            menuAirlines.setCount(-1L);
            menuFund.setCount(-1L);
            menuQA.setCount(memberInfo.memberInfo.qaHistory);
            menuFavorite.setCount(memberInfo.memberInfo.favStore);
            menuWishlist.setCount(memberInfo.memberInfo.wishlist);
        }
    }

    /**
     * One listener serves all ten entries, so it must tell them apart by the clicked view, for
     * example by its id. Call this only after init has bound the entries.
     */
    public void setListener(OnClickListener listener)
    {
        menuOrder.setOnClickListener(listener);
        menuDelivery.setOnClickListener(listener);
        menuConfirmation.setOnClickListener(listener);
        menuMokado.setOnClickListener(listener);
        menuECoupon.setOnClickListener(listener);
        menuAirlines.setOnClickListener(listener);
        menuFund.setOnClickListener(listener);
        menuQA.setOnClickListener(listener);
        menuFavorite.setOnClickListener(listener);
        menuWishlist.setOnClickListener(listener);
    }
}
