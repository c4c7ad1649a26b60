/*
 * Fetches keyword suggestions for the current query and lists them, with the query's length worth
 * of characters at the start of each highlighted. update debounces by 300 ms: each call cancels
 * any pending load or scroll, then schedules loadData. loadData records the query and the request
 * it sends. Only the response to that latest request fills the list, and a scroll to the top is
 * then scheduled. Tapping a suggestion saves it to the recent searches in UserData, puts its text
 * in the search field and opens the keyword product list.
 */
package id.co.quasalix.productsearch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.productsearch.api.Keyword;
import id.co.quasalix.productsearch.api.KeywordApi;
import id.co.quasalix.productsearch.api.KeywordItem;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;

public class RecommendFragment extends BaseFragment implements ApiListener, AdapterView.OnItemClickListener {
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragmen_recommendation_search;
    }

    private ListView listView;
    private ArrayAdapter<KeywordItem> adapter;
    /**
     * Both runnables are kept so the next update or response can remove them from the list's queue
     * before posting new ones.
     */
    private Runnable topRunnable;
    private Runnable loadDataRunnable;
    static class ViewHolder {
        TextView textView;
    }
    /**
     * This is the query of the last request sent. getView uses it for the highlight, so it may not
     * match the list shown until that request answers.
     */
    private String q;
    /**
     * This is the only request whose response is accepted. Older requests that finish later are
     * ignored.
     */
    private BaseApi lastApi;
    @Override
    protected void init(LayoutInflater inflater, ViewGroup root) {
        listView = (ListView) root.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        adapter = new ArrayAdapter<KeywordItem>(getContext(), R.layout.adapter_recommendation_search) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.adapter_recommendation_search, null);
                    ViewHolder holder = new ViewHolder();
                    holder.textView = (TextView) convertView.findViewById(R.id.textView);
                    convertView.setTag(holder);
                }
                KeywordItem item = getItem(position);
                ViewHolder holder = (ViewHolder) convertView.getTag();
                StringBuilder builder = new StringBuilder();
                // The item text is HTML-escaped before markup is added, so characters such as < in
                // a keyword show as text.
                builder.append(TextUtils.htmlEncode(item.c));
                if (q != null) {
                    // The highlight covers the first q.length() characters, capped at the item's
                    // length. It is not a text match. The closing tag goes in first, after those
                    // characters as escaped. For q "sep" and item "sepatu", the result is the
                    // opening tag, "sep", the closing tag, then "atu".
                    int len = Math.min(q.length(), item.c.length());
                    builder.insert(TextUtils.htmlEncode(item.c.substring(0, len)).length(), "</b></font>");
                    builder.insert(0, "<font color='#ff7d1d'><b>");
                }
                holder.textView.setText(ViewUtil.fromHtml(builder.toString()));
                return convertView;
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void update(final String q) {
        // Calls made before init has found the list are dropped.
        if (listView != null) {
            if (topRunnable != null) {
                listView.removeCallbacks(topRunnable);
            }
            if (loadDataRunnable != null) {
                listView.removeCallbacks(loadDataRunnable);
            }
            loadDataRunnable = new Runnable() {
                @Override
                public void run() {
                    loadData(q);
                }
            };
            // Typing quickly keeps pushing this back. A request goes out only after 300 ms without
            // a new update.
            listView.postDelayed(loadDataRunnable, 300);
        }
    }

    private void loadData(final String q) {
        // The query is stored when the request is sent, not when it answers. This is what lets the
        // highlight follow the newest query.
        this.q = q;
        KeywordApi api = new KeywordApi(getContext(), this);
        lastApi = api;
        api.addParam("Q", ConvertUtil.toString(q));
        api.execute();
    }

    @Override
    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
        // A response replaces the whole list. The scroll to the top is rescheduled, and any
        // earlier one is dropped. Only the most recently sent request is applied.
        if (api != lastApi) {
            return;
        }
        // The response is assumed to hold a Keyword object, and its r items replace the list.
        Keyword keyword = (Keyword) response.response;
        adapter.clear();
        adapter.addAll(keyword.r);
        adapter.notifyDataSetChanged();
        if (topRunnable != null) {
            listView.removeCallbacks(topRunnable);
        }
        topRunnable = new Runnable() {
            @Override
            public void run() {
                listView.setSelection(0);
            }
        };
        listView.postDelayed(topRunnable, 300);
    }

    /**
     * Errors and cache notices are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void apiListenerOnError(BaseApi api, String error) {

    }

    @Override
    public void apiListenerOnCached(BaseApi api) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeywordItem keywordItem = adapter.getItem(position);
        if (keywordItem != null) {
            UserData userData = AppData.getInstance(getContext()).getUserData();
            // If no user data is cached yet, a new UserData is created. This means the first
            // tapped suggestion is still saved.
            if (userData == null) {
                userData = new UserData();
            }
            userData.addSearchRecent(AutoCompleteResultItem.create(keywordItem.c));
            AppData.getInstance(getContext()).setUserData(userData);
            setText(keywordItem.c);
            ProductListKeywordActivity.open(getContext(), keywordItem.c);
        }
    }
}
