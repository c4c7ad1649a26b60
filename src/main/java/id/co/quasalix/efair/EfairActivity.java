/*
 * Adapts the Mokado main screen for Efair by supplying its API client, product adapter, cached
 * data source, layouts, menu and names. Data is the Efair entry in AppData, which EfairApi writes.
 * The product list and menu tabs are both read from that cached Mokado object. A menu click goes
 * to a deep link when the category has a URL, and otherwise opens EfairCategoryActivity for the
 * category index.
 */
package id.co.quasalix.efair;

import android.content.Context;
import android.content.Intent;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mokado.MokadoActivity;
import id.co.quasalix.mokado.MokadoProductAdapter;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.MokadoApi;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.List;

public class EfairActivity extends MokadoActivity {
    public EfairActivity() {
    }

    /**
     * Starts this screen from any context. It uses the same fixed flag value as the other Efair
     * screens' open methods.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, EfairActivity.class);
        intent.setFlags(4325376);
        context.startActivity(intent);
    }

    @Override
    protected String getAppIndexingUrl() {
        // The app indexing URL is the secure domain with "/efair" appended.
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/efair";
    }

    @Override
    protected MokadoApi createApi() {
        return new EfairApi(this, apiListener);
    }

    @Override
    protected MokadoProductAdapter createAdapter() {
        return new EfairProductAdapter(this);
    }

    @Override
    protected Mokado getMokadoData() {
        return AppData.getInstance(this).getEfair();
    }

    @Override
    protected List<Product> getProductList(Mokado mokado) {
        return mokado.catProdList;
    }

    @Override
    protected void loadMokadMenu(boolean cache, String tabNo, final List<Product> sponsoredProductCartList) {
        // tabNo is ignored. The menu is always drawn from the cached Efair data's menuTab list,
        // not fetched per tab.
        Mokado mokado = getMokadoData();
        drawMenuData(mokado.menuTab, cache, sponsoredProductCartList);
    }

    @Override
    protected List<Top100Category> getMenus(List<MokadoMenu> menus) {
        return MokadoMenu.top100CategoryListWithoutAll(menus);
    }

    @Override
    protected void onMenuClick(Top100Category category) {
        // An empty URL means the category has no link. For example, url "" with index 7 opens
        // EfairCategoryActivity with category "7". url must be non-null here, because length() is
        // called on it.
        if (category.url.length() > 0) {
            DeepLinkingActivity.routeUrl(this, category.url, false);
        } else {
            EfairCategoryActivity.open(this, Integer.toString(category.index));
        }
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Efair - quasalix";
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_efair;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_efair;
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_main_page;
    }

    @Override
    protected String getName() {
        return "Efair";
    }
}
