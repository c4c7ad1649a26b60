/*
 * Header bar view that inflates its layout into itself and exposes a back button, search and cart
 * badges, and an optional overflow menu. Every constructor runs init, which inflates getLayout
 * and, outside the layout editor, calls initExt, so subclasses can swap the layout and look up
 * extra views. setListener sends all clicks to one listener, and reload refreshes the cart badge
 * from the stored session, requesting a new count only for a logged-in member.
 */
package id.co.quasalix.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.gnb.badge.BadgeCartWhiteView;
import id.co.quasalix.base.gnb.badge.BadgeSearchWhiteView;
import id.co.quasalix.base.gnb.cart.CartCountApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.memberinfo.MemberInfo;

public class WebHeaderView extends FrameLayout {

    protected View view;

    private BadgeSearchWhiteView searchBadge;
    private BadgeCartWhiteView cartBadge;
    private View ivBack;
    private View ivOverflowMenu;


    public WebHeaderView(@NonNull Context context) {
        super(context);

        init();
    }

    public WebHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public WebHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public WebHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * getLayout and initExt run inside this class's constructor, before a subclass's own field
     * initializers, so overrides must not rely on subclass fields.
     */
    protected int getLayout() {
        return R.layout.view_web_header;
    }



    protected void initExt() {
        // Stays null when the layout has no ivOverflowMenu, which setListener allows for.
        ivOverflowMenu = view.findViewById(R.id.ivOverflowMenu);
    }

    private void init() {
        // Inflating with this as root attaches the layout and returns this view, so view and this
        // search the same tree.
        view = inflate(getContext(), getLayout(), this);

        // prevent render view when at design mode
        if (isInEditMode()) {
            // In the layout editor only inflation runs, so the badge and button fields stay null.
            return;
        }

        ivBack = findViewById(R.id.ivBack);

        searchBadge = view.findViewById(R.id.searchBadge);
        cartBadge = view.findViewById(R.id.cartBadge);
        cartBadge.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorCategoryFilterRecommendation, null));

        initExt();
    }


    public void setListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        searchBadge.setOnClickListener(listener);
        cartBadge.setOnClickListener(listener);
        if (ivOverflowMenu != null) {
            ivOverflowMenu.setOnClickListener(listener);
        }
    }

    public void reload() {
        getCart();
    }

    protected void getCart() {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            // All three callbacks end in apiListenerOnCached, so success, cached data and errors
            // alike show the count held in the session, with a fresh Session used when none is
            // stored.
            new CartCountApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnResponse(BaseApi caller, ApiResponse response) {
                    apiListenerOnCached(caller);
                }

                @Override
                public void apiListenerOnCached(BaseApi caller) {
                    Session session = AppData.getInstance(getContext()).getSession();
                    if (session == null) {
                        session = new Session();
                    }

                    setCartCount(session.cart);
                }

                @Override
                public void apiListenerOnError(BaseApi caller, String message) {
                    apiListenerOnCached(caller);
                }
            }).execute();
        } else {
            // Members who are missing or not logged in see a count of zero and no request is made.
            setCartCount(0);
        }
    }

    protected void setCartCount(int cnt) {
        if (this.cartBadge == null) {
            return;
        }

        this.cartBadge.setCount(cnt);
    }
}
