/*
 * Deals screen for Efair, built on the Mokado deals screen. Its menu tabs come from the cached
 * Efair data in AppData, or are null when nothing is cached. Every navigation choice closes this
 * screen after starting the next one.
 */
package id.co.quasalix.efair;

import android.content.Context;
import android.content.Intent;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.mokado.deals.MokadoDealsActivity;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.List;

public class EfairDealsActivity extends MokadoDealsActivity {
    public EfairDealsActivity() {
    }

    public static void open(Context context) {
        open(context, null);
    }

    public static void open(Context context, DealProduct dealProduct) {
        Intent intent = new Intent(context, EfairDealsActivity.class);
        intent.setFlags(4325376);

        // productNumber is put in the intent only when a deal is given. open(context) passes null,
        // so no extra is added.
        if (dealProduct != null) {
            intent.putExtra("productNumber", dealProduct.productNumber);
        }

        context.startActivity(intent);
    }

    @Override
    protected List<Top100Category> getMenus() {
        Mokado mokado = AppData.getInstance(this).getEfair();
        return mokado == null ? null : MokadoMenu.top100CategoryListWithoutAll(mokado.menuTab);
    }

    @Override
    protected void allClicked() {
        EfairActivity.open(this);
        finish();
    }

    @Override
    protected void tabClicked(Top100Category category) {
        // A non-empty URL is routed as a deep link. An empty URL opens the category list for the
        // index, for example index 3 opens category "3".
        if (category.url == null || category.url.length() != 0) {
            DeepLinkingActivity.routeUrl(this, category.url, false);
            finish();
            return;
        }
        EfairCategoryActivity.open(this, Integer.toString(category.index));
        finish();
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_efair;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getName() {
        return "Efair Deals";
    }
}
