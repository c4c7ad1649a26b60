/*
 * Shows Efair products for one category, chosen by its index, on top of the Mokado category
 * screen. open passes the category and a sort key/value pair, and createApi sends the category as
 * the idx parameter. setCacheData reads the Efair Mokado object from AppData. If it is absent, it
 * falls back to loading. Otherwise setData takes the product list stored under that idx. The "all"
 * action returns to EfairActivity, and tabs with a URL go to deep links.
 */
package id.co.quasalix.efair;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.mokado.category.MokadoCategoryActivity;
import id.co.quasalix.mokado.search.MokadoProductListFilterEmptyView;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.List;

public class EfairCategoryActivity extends MokadoCategoryActivity {
    public EfairCategoryActivity() {
    }

    public static void open(Context context, String ctgrNo) {
        Intent intent = new Intent(context, EfairCategoryActivity.class);
        intent.setFlags(4325376);
        intent.putExtra("category", ctgrNo);
        // keys and values are parallel arrays. Index 0 pairs "sort" with "NP".
        String[] key = new String[] {"sort"};
        intent.putExtra("keys", key);
        String[] value = new String[] {"NP"};
        intent.putExtra("values", value);
        context.startActivity(intent);
    }

    @Override
    protected BaseApi createApi(ApiListener apiListener) {
        EfairApi api = new EfairApi(this, apiListener);
        // A null or empty category adds no idx parameter, so the request is made without one.
        if (category != null && category.length() > 0)
            api.addParam("idx", category);
        return api;
    }

    @Override
    protected void setCacheData(BaseApi api) {
        Mokado mokado = AppData.getInstance(this).getEfair();

        if(mokado == null) {
            // With no cached Efair data there is nothing to show, so it loads and returns before
            // setData can dereference null.
            loadData(true);
            return;
        }
        setData(mokado, api);
    }

    @Override
    protected boolean setResponseData(BaseApi api, ApiResponse result) {
        // The parent still processes the result, but this method reports true whatever the parent
        // returned.
        super.setResponseData(api, result);
        return true;
    }

    private void setData(Mokado mokado, BaseApi api){
        // Products are looked up by the idx parameter as a string. A null list is passed to
        // addData as is and counted as zero records on the next line.
        List<Product> productList = mokado.products.get(ConvertUtil.toString(api.getParam("idx")));
        addData(productList);
        setTotalRecords(productList == null ? 0 : productList.size());

        // After cached products are set, the filter empty view is hidden. Both branches set it to
        // GONE.
        View emptyView = findViewById(R.id.productListFilterEmptyView);
        if (emptyView instanceof MokadoProductListFilterEmptyView) {
            ((MokadoProductListFilterEmptyView) emptyView).setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<MokadoMenu> getMokadoMenus() {
        Mokado mokado = AppData.getInstance(this).getEfair();
        return mokado == null ? null : mokado.menuTab;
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
    protected boolean nonTabClicked(Top100Category category) {
        // An empty URL returns false, so the base class handles the click as a normal tab. A
        // non-empty URL is routed as a deep link and the click counts as handled.
        if (category.url.length() == 0) {
            return false;
        }
        DeepLinkingActivity.routeUrl(this, category.url, false);
        return true;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_efair;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_efair_category_list;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getName() {
        return "Efair Category";
    }

    @Override
    protected String getViewTypePreference() {
        return "ViewType_CategoryEfaie";
    }
}
