/*
 * Shows every brand grouped under index keys, with a letter side bar for jumping and a header that
 * follows the first visible group. Data comes from BrandListApi, and the response, cache and error
 * callbacks all end in drawData. drawData flattens the map into header rows followed by brand
 * rows, then hands one adapter to both the list and the side bar. The side bar is built only after
 * the first layout pass, when its height is known. An optional alphabet extra from the launching
 * intent makes drawData jump to that letter.
 */
package id.co.quasalix.brandlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchListener;
import id.co.quasalix.baseview.MyListView;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BrandListActivity extends TitleActionBarMainActivity implements AdapterView.OnItemClickListener, ApiListener {
    private ArrayAdapter<BrandItem> adapter;
    private MyListView lvBrandList;
    private TextView tvHint, tvHeader;
    private AlphabetLinearLayout llAlphabet;
    /**
     * viewHeight is the shared letter row height chosen in createAlphabet. height is the side
     * bar's measured height.
     */
    private int viewHeight, height;
    private float textSize;
    /**
     * Set once the letter rows had to shrink to fit, which switches them from weighted to fixed
     * heights.
     */
    private boolean isResize = false;
    private HCustomProgressbar hcp_loader;
    private LoadDataErrorView loadDataErrorView;
    private MyRefreshView refreshView;
    /**
     * Letter to jump to after the next data draw, taken from the intent. Refresh and reload clear
     * it so they do not jump again.
     */
    private String initAlphabet;

    public static void open(Context context) {
        open(context, null);
    }

    public static void open(Context context, String alphabet) {
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.setFlags(4325376);
        if(alphabet != null){
            intent.putExtra("alphabet", alphabet);
        }

        context.startActivity(intent);
    }

    /**
     * Header rows have a null alphabet and are ignored. Brand rows open a keyword search with the
     * brand name.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BrandItem item = adapter.getItem(position);
        if(item != null && item.alphabet != null) {
            ProductListKeywordActivity.open(this, item.name);
        }
    }

    @Override
    protected String getAppIndexingTitle() {
        return getResources().getString(R.string.brand_list);
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/promo-daftar-brand-491940";
    }

    /**
     * With no cached brands, the error view shows the message. With a cache, a failure notice is
     * shown and the cached data is drawn through the cache path.
     */
    @Override
    public void apiListenerOnError(BaseApi api, String message) {
        hcp_loader.hideAnimation();
        refreshView.setRefreshing(false);

        Brand brand = AppData.getInstance(this).getBrand();
        if(brand == null){
            loadDataErrorView.setMessage(message);
            loadDataErrorView.setVisibility(View.VISIBLE);
        } else {
            showMessageErrorView(R.string.update_failed);

            apiListenerOnCached(api);
        }
    }

    @Override
    public void apiListenerOnCached(BaseApi api) {
        Brand brand = AppData.getInstance(this).getBrand();
        drawData(brand);
    }

    /**
     * The Gson type declared in BrandListApi makes docs a Brand here.
     */
    @Override
    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
        Brand brand = (Brand) response.docs;
        drawData(brand);
    }

    static class ViewHolder {
        TextView tvBrand;
    }

    /**
     * One list row. A header has a null alphabet and its name set to the index key. A brand row
     * has alphabet set to its key and name set to the brand.
     */
    class BrandItem {
        public String alphabet;
        public String name;
    }

    /**
     * The loader and refresh spinner are stopped first, so they stop even when there is nothing to
     * draw.
     */
    private void drawData(Brand brand) {
        hcp_loader.hideAnimation();
        refreshView.setRefreshing(false);

        if (brand == null) {
            return;
        }

        List<String> keys = new LinkedList<>();
        for (Map.Entry<String, List<String>> pair : brand.brand.entrySet()) {
            keys.add(pair.getKey());
        }

        // A key of "#" always sorts last; all other comparisons ignore
        // case.
        Collections.sort(keys, new Comparator<String>() {
            // For example, keys b, #, A sort to A, b, #. Two # keys compare equal because
            // Boolean.compare of true and true is 0.
            @Override
            public int compare(String o1, String o2) {
                if(o1.equalsIgnoreCase("#") || o2.equalsIgnoreCase("#"))
                    return Boolean.compare(o1.equalsIgnoreCase("#"), o2.equalsIgnoreCase("#"));
                else
                    return o1.compareToIgnoreCase(o2);
            }
        });

        // Flattens the sorted keys. {A: [Apex, Axe]} becomes a header A followed by Apex and Axe,
        // each tagged with A.
        List<BrandItem> all = new LinkedList<>();
        for (int i = 0; i < keys.size(); i++) {
            String alphabet = keys.get(i);

            BrandItem item = new BrandItem();
            item.alphabet = null;
            item.name = alphabet;
            all.add(item);

            List<String> values = brand.brand.get(alphabet);
            for (int j = 0; j < values.size(); j++) {
                item = new BrandItem();
                item.alphabet = alphabet;
                item.name = values.get(j);
                all.add(item);
            }
        }

        adapter = new ArrayAdapter<BrandItem>(this, R.layout.adapter_brand_list, all) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Row views are inflated once and then reused. The ViewHolder kept in the tag
                // avoids repeating the view lookup.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.adapter_brand_list, null);
                    ViewHolder vh = new ViewHolder();
                    vh.tvBrand = (TextView) convertView.findViewById(R.id.text1);
                    convertView.setTag(vh);
                }

                BrandItem entry = getItem(position);
                ViewHolder vh = (ViewHolder) convertView.getTag();
                vh.tvBrand.setText(entry == null ? "" : entry.name);
                // Brand rows and header rows get different bottom borders. Padding is reapplied on
                // every bind.
                if(entry != null && entry.alphabet != null) {
                    vh.tvBrand.setBackgroundResource(R.drawable.border_bottom_sidemenu);
                } else {
                    vh.tvBrand.setBackgroundResource(R.drawable.border_bottom_e6e6e6);
                }

                int padding = getResources().getDimensionPixelSize(R.dimen.spacer_24px);
                vh.tvBrand.setPadding(padding, padding, padding, padding);

                return convertView;
            }
        };

        // The sticky header starts with the first row's name, which after sorting is the first
        // header.
        if(adapter.getCount() > 0) {
            BrandItem entry = (adapter.getItem(0));
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(entry == null ? "" : entry.name);
        }

        lvBrandList.setAdapter(adapter);
        lvBrandList.setOnItemClickListener(this);
        // The side bar searches this same adapter, so its positions match the list.
        llAlphabet.setAdapter(adapter);

        if(initAlphabet == null)
            return;

        //handle intent
        llAlphabet.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(initAlphabet);
                tvHint.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llAlphabet.hideHint();
                    }
                }, 1200);

                llAlphabet.refreshAdapter(initAlphabet);
            }
        }, 100);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_brand_list);

        // The search popup callbacks are left empty on this screen.
        gnbSearchPopUpView.setListener(new GnbSearchListener() {
            @Override
            public void gnb_doSearch(AutoCompleteResultItem keyword) {

            }

            @Override
            public void gnb_onBurgerClick() {
            }

            @Override
            public void gnb_onSuggestion(String text) {

            }

            @Override
            public void onMenuItemActionExpand(boolean expand) {

            }

            @Override
            public void gnb_onFocusChange(boolean hasFocus) {

            }
        });

        tvHeader = (TextView) findViewById(R.id.tvHeader);
        tvHeader.setVisibility(View.GONE);

        //error view
        loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                initAlphabet = null;
                loadData(true);
            }
        });

        //refresh view
        refreshView = (MyRefreshView) findViewById(R.id.refreshView);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initAlphabet = null;
                loadData(true);
            }
        });

        setTitle(getResources().getString(R.string.brand_list));
        tvHint = (TextView) findViewById(R.id.tvHint);
        lvBrandList = (MyListView) findViewById(R.id.lvBrandList);
        // When list scrolling settles the toolbar is animated. The other scroll callbacks are
        // unused.
        lvBrandList.setListener(new MyScrollListener() {
            @Override
            public void flingTop(int oldt) {

            }

            @Override
            public void idle() {
                animateToolbar();
            }

            @Override
            public void move(float dy) {

            }

            @Override
            public void scroll(int dy) {

            }
        });
        lvBrandList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Keeps the header on the current group. A header row shows its own name and a brand
            // row shows its key, so both show the same letter.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (adapter == null || (firstVisibleItem < 0 || firstVisibleItem >= adapter.getCount())) {
                    return;
                }

                BrandItem entry = adapter.getItem(firstVisibleItem);
                if(entry != null) {
                    if(entry.alphabet == null)
                        tvHeader.setText(entry.name);
                    else
                        tvHeader.setText(entry.alphabet);
                }
            }
        });
        llAlphabet = (AlphabetLinearLayout) findViewById(R.id.llAlphabet);
        llAlphabet.setHintView(tvHint);
        llAlphabet.setListView(lvBrandList);

        // Posted so the side bar's height is read after layout. createAlphabet needs that height
        // to decide whether the letters must shrink.
        llAlphabet.post(new Runnable() {
            @Override
            public void run() {
                height = llAlphabet.getHeight();
                createAlphabetList();
            }
        });

        hcp_loader = (HCustomProgressbar) findViewById(R.id.hcp_loader);
        processIntent(getIntent());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        processIntent(intent);
    }

    /**
     * The extra replaces initAlphabet only when present, so an intent without it keeps any pending
     * letter. Data is then loaded without forcing a request.
     */
    private void processIntent(Intent intent) {
        if(intent.hasExtra("alphabet")){
            initAlphabet = intent.getStringExtra("alphabet");
        }

        loadData(false);
    }

    /**
     * forceRequest is true only for pull-to-refresh and reload. The centre loader is skipped while
     * the swipe spinner is already showing, so only one indicator appears.
     */
    private void loadData(boolean forceRequest){
        //request data
        if(!refreshView.isRefreshing())
            hcp_loader.showAnimation();

        loadDataErrorView.setVisibility(View.GONE);
        BrandListApi api = new BrandListApi(this, this);
        api.execute(forceRequest);
    }

    private void createAlphabetList() {
        // Codes 65 to 90 are A to Z. Together with #, these are the 27 entries the shrink loop
        // counts.
        for (int i = 65; i <= 90; i++) {
            createAlphabet((char) i);
        }

        createAlphabet('#');
    }

    private void createAlphabet(char alphabet) {
        // The TextView's tag holds the letter that AlphabetLinearLayout reads on touch.
        final View v = getLayoutInflater().inflate(R.layout.view_alphabet, null);
        v.setTag(Character.toString(alphabet));
        final TextView tvAlphabet = (TextView) v.findViewById(R.id.tvAlphabet);
        tvAlphabet.setText(Character.toString(alphabet));
        tvAlphabet.setTag(Character.toString(alphabet));
        llAlphabet.addView(v);
        // Runs after layout, so the sizes are real. Only the first run that finds viewHeight at 0
        // measures, and every entry then reuses that size.
        v.post(new Runnable() {
            @Override
            public void run() {
                if (viewHeight == 0) {
                    viewHeight = tvAlphabet.getHeight();
                    textSize = tvAlphabet.getTextSize();
                    // shrink until all 27 entries fit the alphabet bar
                    while (viewHeight*27 >= height) {
                        isResize = true;
                        viewHeight--;
                        textSize--;
                    }
                }

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                // Shrunk rows get fixed heights with weight 0. Otherwise rows take height 0 and
                // weight 1, so the bar splits its height evenly.
                if (isResize) {
                    lp.height = viewHeight;
                    lp.weight = 0.0f;
                    tvAlphabet.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                } else {
                    lp.height = 0;
                    lp.weight = 1;
                }
                v.setLayoutParams(lp);
            }
        });
    }

    @Override
    protected String getName() {
        return "Brand List";
    }
}
