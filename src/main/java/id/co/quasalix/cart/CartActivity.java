/*
 * Shopping-cart screen reached through open, which checks the cached member login and otherwise
 * sends the user to login with a cart referrer. Once the screen is open, init builds a vertical
 * list whose adapter starts with a cart header. The app-indexing URL comes from the preloaded
 * links when they are present.
 */
package id.co.quasalix.cart;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.preload.cache.Preload;

public class CartActivity extends TitleActionBarMainActivity {

    public static void open(Context ctx) {
        // Same as opening with no email extra.
        open(ctx, null);
    }

    public static void open(Context ctx, String email) {
        MemberInfo memberInfo = AppData.getInstance(ctx).getMemberInfo();
        // Only a logged-in member reaches the cart; a missing member record counts as logged out.
        if (memberInfo != null && memberInfo.isLogged()) {
            Intent intent = new Intent(ctx, CartActivity.class);
            // Reorder-to-front brings an existing cart screen forward instead of stacking another
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The email extra is added only when one is given, so readers must allow for its
            // absence.
            if (email != null)
                intent.putExtra("email", email);
            ctx.startActivity(intent);
        } else
            LoginActivity.open(ctx, LoginReferrer.CART);
    }

    @Override
    protected void init() {
        super.init();

        addContentView(R.layout.activity_cart);
        setTitle(getName());
        floatingButtonActionView.hide();

        CartHeaderView header = new CartHeaderView(this);
        CartAdapter adapter = new CartAdapter(this);
        // The header is registered before the adapter is attached, so the list first appears with
        // it already in place.
        adapter.addHeader(header);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected String getName() {
        return "Keranjang Belanja";
    }

    @Override
    protected String getAppIndexingTitle() {
        return getName();
    }

    @Override
    protected String getAppIndexingUrl() {
        Preload preload = AppData.getInstance(this).getPreload();
        // Each link level is checked for null; if any is missing, the fixed secure-domain cart
        // list path is used.
        return preload != null && preload.link != null
                && preload.link.cart != null ? preload.link.cart
                : APIResManager.SECURE_API_QUASALIX_DOMAIN
                + "/cart/cartList.do";
    }
}
