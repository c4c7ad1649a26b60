/*
 * Requests the recommended-products list through the Top100 API flow, changing only the endpoint
 * and adding a limit parameter.
 */
package id.co.quasalix.recommend;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.mainpage.top100.Top100Api;

public class RecommendApi extends Top100Api {
  public RecommendApi(Context c, ApiListener l) {
    super(c, l);
    final Preload preload = AppData.getInstance(c).getPreload();
    // The limit comes from the preloaded settings' recommend value and falls back to 30 when any
    // link of that chain is null.
    addParam("limit", Integer.toString(preload != null && preload.setting != null && preload.setting.limit != null ? preload.setting.limit.recommend : 30));
  }

  @Override protected String getUrl() {
    return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/recommended";
  }

}
