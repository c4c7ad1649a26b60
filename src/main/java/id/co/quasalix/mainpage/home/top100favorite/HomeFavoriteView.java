/*
 * A home section that shows the top-100 products for the user's chosen favorite category. The
 * chosen category name lives in UserData.top100FavoriteMeta, and lastTop100FavoriteMeta records
 * which choice the list is already showing. reload maps the name to a catId through the home
 * cache's top100 list and fires Top100FavoriteApi. The response, cache and error-rollback paths
 * all end in apiListenerOnCached, which reads the stored products for that catId back from
 * AppData. Picking a category goes through MetaCategoryDialog, and on dismiss a changed choice
 * triggers reload.
 */
package id.co.quasalix.mainpage.home.top100favorite;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.mainpage.cache.HomeCache;
import id.co.quasalix.mainpage.home.HomeProductListView;
import id.co.quasalix.mainpage.home.HomeProductSectionView;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class HomeFavoriteView extends HomeProductSectionView implements ApiListener {

    private Top100FavoriteEmptyView top100FavoriteEmptyView;
    /**
     * This is looked up by the same id the parent uses, so it is the same view, typed here as
     * HomeProductListView.
     */
    private HomeProductListView productListHorizontalScrollView;
    private View flProgressBar;

    public HomeFavoriteView(Context context) {
        super(context);
        init();
    }

    public HomeFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeFavoriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeFavoriteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs after the parent constructor has inflated root through the overridden getLayout, so the
     * favorite-specific views already exist.
     */
    private void init() {
        top100FavoriteEmptyView = (Top100FavoriteEmptyView) root.findViewById(R.id.top100FavoriteEmptyView);
        top100FavoriteEmptyView.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMetaCategory();
            }
        });
        productListHorizontalScrollView = (HomeProductListView) root.findViewById(R.id.productListHorizontalScrollView);
        flProgressBar = root.findViewById(R.id.flProgressBar);
        flProgressBar.setVisibility(GONE);

        final UserData userData = AppData.getInstance(getContext()).getUserData();
        if (userData != null) {
            // Clearing the last-shown marker means the early return in reload cannot fire on the
            // first load, so a fetch always happens.
            userData.lastTop100FavoriteMeta = "";
            AppData.getInstance(getContext()).setUserData(userData);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_home_favorite_section;
    }

    public void reload() {
        setVisibility(VISIBLE);
        HomeCache homeCache = AppData.getInstance(getContext()).getHomeCache();
        // Without the home cache's category list no name can be mapped to a catId, so the empty
        // view is shown to invite a choice.
        if (homeCache == null || homeCache.resources == null || homeCache.resources.top100 == null) {
            productListHorizontalScrollView.setVisibility(GONE);
            top100FavoriteEmptyView.setVisibility(VISIBLE);
            flProgressBar.setVisibility(GONE);
            return;
        }
        UserData userData = AppData.getInstance(getContext()).getUserData();
        if (userData == null || userData.top100FavoriteMeta == null) {
            productListHorizontalScrollView.setVisibility(GONE);
            top100FavoriteEmptyView.setVisibility(VISIBLE);
            flProgressBar.setVisibility(GONE);
            return;
        }
        // Skips the fetch when the same choice is already on screen and the list has items; a null
        // lastTop100FavoriteMeta simply fails the equalsIgnoreCase check.
        if (userData.top100FavoriteMeta.equalsIgnoreCase(userData.lastTop100FavoriteMeta) && productListHorizontalScrollView.getCount() > 0) {
            return;
        }
        productListHorizontalScrollView.setVisibility(GONE);
        top100FavoriteEmptyView.setVisibility(GONE);
        flProgressBar.setVisibility(VISIBLE);
        String catId = "";
        // The loop does not break and uses contains, not equals, so the last category whose name
        // appears inside the stored text wins; for example, a stored "Audio Video" matches both
        // "Audio" and "Audio Video", and whichever comes later is used.
        for (int i = 0; i < homeCache.resources.top100.size(); i++) {
            Top100Category t = homeCache.resources.top100.get(i);
            if (userData.top100FavoriteMeta.contains(t.catName)) {
                catId = t.catId;
            }
        }
        // No category matched, so the list stays hidden and the empty view offers another choice.
        if (catId.length() == 0) {
            top100FavoriteEmptyView.setVisibility(VISIBLE);
            flProgressBar.setVisibility(GONE);
            return;
        }
        Top100FavoriteApi top100FavoriteApi = new Top100FavoriteApi(getContext(), this);
        top100FavoriteApi.addParam("catId", catId);
        top100FavoriteApi.addParam("page", "1");
        // Requests only the first page of eight products; the result comes back through the
        // listener methods below.
        top100FavoriteApi.addParam("limit", "8");
        top100FavoriteApi.execute();
    }

    public void chooseMetaCategory() {
        UserData userData = AppData.getInstance(getContext()).getUserData();
        if (userData == null) {
            userData = new UserData();
        }
        // This snapshot of the choice made before the dialog opens is compared on dismiss to
        // detect a change.
        final String top100FavoriteMeta = ConvertUtil.toString(userData.top100FavoriteMeta);
        MetaCategoryDialog metaCategoryDialog = new MetaCategoryDialog(getContext(), R.style.Theme_FullDialogWithOpacity);
        metaCategoryDialog.setCancelable(true);
        metaCategoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserData userData = AppData.getInstance(getContext()).getUserData();
                if (userData == null) {
                    userData = new UserData();
                }
                String setting = ConvertUtil.toString(userData.top100FavoriteMeta);
                // Only a changed choice is saved and reloaded; reload is posted 10 ms later
                // instead of being called inside onDismiss.
                if (!setting.equalsIgnoreCase(top100FavoriteMeta)) {
                    AppData.getInstance(getContext()).setUserData(userData);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reload();
                        }
                    }, 10);
                }
            }
        });
        metaCategoryDialog.show();
    }

    @Override
    public void apiListenerOnError(BaseApi api, String errorMessage) {
        // On failure this rolls the choice back to the last one shown and redisplays it, or shows
        // the empty view if nothing was shown before.
        flProgressBar.setVisibility(GONE);
        Toast.makeText(getContext(), "Gagal mengupdate data. Silahkan pilih kategori kembali", Toast.LENGTH_SHORT).show();
        // Harusnya udah ada cache nya
        final UserData userData = AppData.getInstance(getContext()).getUserData();
        if (userData == null || userData.top100FavoriteMeta == null) {
            return;
        }
        if (userData.lastTop100FavoriteMeta == null || userData.lastTop100FavoriteMeta.length() == 0) {
            top100FavoriteEmptyView.setVisibility(VISIBLE);
        } else {
            userData.top100FavoriteMeta = userData.lastTop100FavoriteMeta;
            AppData.getInstance(getContext()).setUserData(userData);
            // After the rollback both meta fields are equal, so apiListenerOnCached only makes the
            // list visible and keeps its existing items.
            apiListenerOnCached(api);
        }
    }

    @Override
    public void apiListenerOnCached(BaseApi api) {
        // The response, cache and error-rollback paths all end here.
        flProgressBar.setVisibility(GONE);
        UserData userData = AppData.getInstance(getContext()).getUserData();
        if (userData == null || userData.top100FavoriteMeta == null) {
            top100FavoriteEmptyView.setVisibility(VISIBLE);
            return;
        }
        productListHorizontalScrollView.setVisibility(VISIBLE);
        // The choice is already marked as shown, so the items currently in the list are kept.
        if (userData.lastTop100FavoriteMeta != null
                && userData.lastTop100FavoriteMeta.equalsIgnoreCase(userData.top100FavoriteMeta)) {
            return;
        }

        // Uses the catId that was sent with the request, which is the key Top100FavoriteApi stored
        // the products under.
        List<Product> products = AppData.getInstance(getContext()).getHomeTop100Favorite(api.getParam("catId"));
        setData(products);
        setMoreTitle("Pilih Kategori");
        setMoreClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMetaCategory();
            }
        });
        // Marks this choice as shown, so later reloads return early while the list has items.
        userData.lastTop100FavoriteMeta = userData.top100FavoriteMeta;
        AppData.getInstance(getContext()).setUserData(userData);
    }

    @Override
    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
        // Products are read back from AppData rather than from the response object.
        apiListenerOnCached(api);
    }

}
