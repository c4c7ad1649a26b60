/*
 * A Top100Api variant for a single category. Its name includes the catId parameter, so each
 * category's request has its own name. Its response handler stores the returned documents in
 * AppData under that catId, where HomeFavoriteView reads them back.
 */
package id.co.quasalix.mainpage.home.top100favorite;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.top100.Top100Api;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class Top100FavoriteApi extends Top100Api {
    public Top100FavoriteApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getName() {
        String name = "Top100FavoriteApiMap";
        // Before any parameters are set, the bare base name is returned.
        if (params == null) {
            return name;
        }
        String catId = ConvertUtil.toString(params.get("catId"));
        // For example, catId "12" gives the name "Top100FavoriteApiMap12".
        name += catId;
        return name;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // The documents are cast to a product list without a check, then stored under the catId
        // the request was sent with.
        List<Product> products = (List<Product>) response.docs;
        String catId = ConvertUtil.toString(params.get("catId"));
        AppData.getInstance(context).setHomeTop100Favorite(catId, products);
    }
}
