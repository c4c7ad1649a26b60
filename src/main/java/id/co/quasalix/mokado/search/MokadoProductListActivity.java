/*
 * Search results screen for Mokado products, filtered by keyword and an optional category. open
 * starts it with a keyword and a sort extra. processIntent resets the keyword and category, then
 * loads. createApi turns the current keyword and category into request parameters. setResponseData
 * hands the parsed MokadoSearch to setData, which appends rows and hides the empty view. The
 * search box and the category dialog change keyword or mokadoMenu and call loadData(true) again.
 */
package id.co.quasalix.mokado.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.gnb.search.GnbSearchListener;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.edittext.MyEditTextListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mokado.MokadoActivity;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.productlist.base.ProductListBaseActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.sellerstore.SearchEditTextSellerStore;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MokadoProductListActivity extends ProductListBaseActivity {
    /**
     * Search term sent as kwd. It is set from the intent and replaced whenever the user submits
     * non-blank text.
     */
    private String keyword;

    /**
     * Selected category. Null or categoryId 0 means no category filter and disables options.
     */
    private MokadoMenu mokadoMenu;

    private SearchEditTextSellerStore etKeyword;
    /**
     * Category choices for the dialog, with the synthetic "All" entry always at index 0.
     */
    private List<MokadoMenu> mokadoMenus;

    /**
     * The keys and values extras are parallel arrays, here carrying the single pair sort = "SS".
     * The reorder flag brings an existing instance forward instead of stacking a new one.
     */
    public static void open(Context context, String _keyword) {
        Intent intent = new Intent(context, MokadoProductListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("keyword", _keyword);
        intent.putExtra("keys", new String[]{"sort"});
        intent.putExtra("values", new String[]{"SS"});
        context.startActivity(intent);
    }

    /**
     * Read from the AppData cache. It may be null, which initLayout tolerates.
     */
    protected List<MokadoMenu> getMokadoMenus() {
        return AppData.getInstance(this).getMokadoMenu();
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_mokado;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mokado_product_list;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_search_mokado;
    }

    @Override
    protected void initLayout() {
        // Cached entries with categoryId 0 are dropped, and a new "All" entry is put first. For
        // example, cached [X(0), Food(5), Spa(7)] becomes [All, Food, Spa].
        mokadoMenus = new LinkedList<>();
        gnbView.setLogoClick(v -> MokadoActivity.open(MokadoProductListActivity.this));
        List<MokadoMenu> list = getMokadoMenus();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MokadoMenu menu = list.get(i);
                if (menu.categoryId != 0)
                    mokadoMenus.add(menu);
            }
        }
        MokadoMenu menu = new MokadoMenu();
        menu.categoryNm = "All";
        mokadoMenus.add(0, menu);

        etKeyword = gnbView.findViewById(R.id.etKeyword);
        // The keyword editor is wired only if the GNB layout contains etKeyword.
        if (etKeyword != null) {
            etKeyword.setLabel("Mokado");
            gnbView.getEditor().setListener(new MyEditTextListener() {
                @Override
                public void MyViewListener_onDone(String s) {
                    // The trimmed text is written back and selected. Blank input stops here,
                    // leaving the previous keyword and results in place.
                    s = s.trim();
                    gnbView.getEditor().setText(s);
                    gnbView.getEditor().getEditText().selectAll();
                    gnbView.getEditor().getEditText().clearFocus();

                    if (s.length() == 0) {
                        return;
                    }
                    keyword = s;
                    loadData(true);
                }

                @Override
                public void MyViewListener_afterTextChanged(Editable editable) {
                }

                @Override
                public void MyViewListener_onEnterFocus(View view) {

                }

                @Override
                public void MyViewListener_onLostFocus(View view) {

                }
            });

            // Tapping the keyword label opens the search overlay instead of editing in place.
            etKeyword.setListener(v -> openSearch());
        }
    }

    /**
     * Shows the search toolbar, pre-fills the popup with the current keyword text, and sends an
     * analytics event whose value is the current time in milliseconds.
     */
    @Override
    protected void openSearch(String GACategory) {
        showSearchToolbar();

        if (gnbSearchPopUpView != null) {
            if (etKeyword != null) {
                gnbSearchPopUpView.setKeyword(etKeyword.getText().toString());
            }
        }

        HGoogleAnalyticWrapperSingleton
                .getInstance(this)
                .send(
                        GACategory,
                        "Cari Btn",
                        "Cari",
                        System.currentTimeMillis());
    }

    @Override
    protected String getViewTypePreference() {
        return "ViewType_SearchMokado";
    }

    @Override
    protected String getInitialSortCode() {
        return null;
    }

    @Override
    protected boolean isFilterVisible() {
        return false;
    }

    @Override
    protected boolean isLocationVisible() {
        return false;
    }

    @Override
    protected String getName() {
        return "Mokado Search";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getSortKey() {
        return "sort";
    }

    @Override
    protected String getPageKey() {
        return "page";
    }

    @Override
    protected String getLimitKey() {
        return "pageSize";
    }

    @Override
    protected int getLimit() {
        // Page size requested per load.
        return 60;
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Mokado Search - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/mokado/search";
    }

    /**
     * Each incoming intent clears any chosen category and sets the keyword from the extra, or to
     * "" if the extra is absent, before loading.
     */
    @Override
    protected void processIntent(Intent intent) {
        keyword = "";
        mokadoMenu = null;
        if (intent.hasExtra("keyword")) {
            keyword = intent.getStringExtra("keyword");
        }
        if (etKeyword != null)
            etKeyword.setText(keyword);

        loadData(false);
    }

    @Override
    protected boolean setResponseData(BaseApi api, ApiResponse baseResponse) {
        // Assumes the response docs were parsed as MokadoSearch.
        MokadoSearch mokadoSearch = (MokadoSearch) baseResponse.docs;
        setData(mokadoSearch);
        return true;
    }

    protected void setData(MokadoSearch mokadoSearch) {
        addDataSearch(mokadoSearch.mokadoList);
        setTotalRecords(mokadoSearch.mokadoListCnt);

        // Any arriving response hides the empty view, whichever class it turns out to be.
        View view = findViewById(R.id.productListFilterEmptyView);
        if (view instanceof MokadoProductListFilterEmptyView) {
            MokadoProductListFilterEmptyView filterEmptyView = (MokadoProductListFilterEmptyView) view;
            filterEmptyView.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFilterChanged(String categoryNo, String brandcode, String priceMin, String priceMax, String sellerScore,
                                   String whereFrom, String isFreeShipCharge, String freeShipCharge, Map<String, String> deliveryMethodNos) {
    }

    /**
     * Nothing happens before initLayout has built mokadoMenus.
     */
    @Override
    protected void onChooseCategory() {
        if (mokadoMenus == null)
            return;
        FullScreenListDialog dialog = new FullScreenListDialog<MokadoMenu>(this, R.style.Theme_MokadoFullDialog);
        dialog.setTitleBackgroundResource(R.color.colorGNBMokado);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object item, int pos, RecyclerView.ViewHolder holder) {
                // The dialog closes on every tap. Tapping the already-selected row then returns
                // without reloading.
                dialog.dismiss();
                MokadoMenu menu = (MokadoMenu) item;
                if (pos == dialog.getSelectedIndex())
                    return;
                mokadoMenu = menu;
                loadData(true);
            }

            @Override
            public void onLast(int restLeft) {

            }
        });
        dialog.setList(mokadoMenus);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Kategori");

        // Preselects by case-insensitive category name and falls back to index 0 ("All"). For
        // example, a current category "Spa" at position 2 preselects row 2.
        int selectedMenuIndex = 0;
        if (mokadoMenu != null) {
            for (int i = 0; i < mokadoMenus.size(); i++) {
                if (mokadoMenus.get(i).categoryNm.equalsIgnoreCase(mokadoMenu.categoryNm)) {
                    selectedMenuIndex = i;
                    break;
                }
            }
        }
        dialog.setSelectedIndex(selectedMenuIndex);
        dialog.show();
    }

    @Override
    protected boolean isOptionsEnabled() {
        // Options are available only when a real category (non-zero id) is selected.
        if (mokadoMenu == null || (mokadoMenu != null && mokadoMenu.categoryId == 0)) {
            return false;
        }
        return true;
    }

    @Override
    protected BaseApi createApi(ApiListener listener) {
        MokadoSearchApi api = new MokadoSearchApi(this, listener);
        // Category parameters are sent only for a real category. kwd is always sent, even when it
        // is "".
        if (mokadoMenu != null && mokadoMenu.categoryId != 0) {
            api.addParam("ctgrNo", Long.toString(mokadoMenu.categoryId));
            api.addParam("ctgrNm", mokadoMenu.shortNm);
        }
        api.addParam("kwd", keyword);

        return api;
    }

    /**
     * After the base empty handling, the Mokado empty view loads cached recommendations.
     */
    @Override
    protected void setEmptyResult() {
        super.setEmptyResult();
        View view = findViewById(R.id.productListFilterEmptyView);
        if (view instanceof MokadoProductListFilterEmptyView) {
            MokadoProductListFilterEmptyView filterEmptyView = (MokadoProductListFilterEmptyView) view;
            filterEmptyView.load();
        }
    }

    @Override
    protected String getActionBarColor() {
        return "#ee2b2e";
    }

    @Override
    protected void setCacheData(BaseApi api) {

    }

    /**
     * The popup attaches to viewBody. Its search and suggestion callbacks do nothing; only the
     * expand callback acts, re-showing the label tag when the search field is not focused.
     */
    @Override
    protected GnbSearchPopUpView createGnbSearchPopUpView() {
        GnbSearchPopUpView popUpView = new GnbSearchPopUpView(this, (ViewGroup) findViewById(R.id.viewBody));
        popUpView.setListener(new GnbSearchListener() {
            @Override
            public void gnb_doSearch(AutoCompleteResultItem health) {
            }

            @Override
            public void gnb_onBurgerClick() {
            }

            @Override
            public void gnb_onSuggestion(String keyword) {
            }

            @Override
            public void gnb_onFocusChange(boolean hasFocus) {
            }

            @Override
            public void onMenuItemActionExpand(boolean isSearchFocused) {
                if (!isSearchFocused) {
                    etKeyword.showTag();
                }
            }
        });
        return popUpView;
    }
}
