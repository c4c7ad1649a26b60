/*
 * Feeds the Top100 presenter logic with recommendation data. Categories come from the cached
 * Top100 category data, the limit comes from the preloaded settings, and requests go through
 * RecommendApi.
 */
package id.co.quasalix.recommend;

import android.content.Context;

import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.mainpage.top100.ITop100Contract;
import id.co.quasalix.mainpage.top100.Top100Api;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mainpage.top100.Top100CategoryData;
import id.co.quasalix.mainpage.top100.Top100Presenter;

import java.util.List;

public class RecommendPresenter extends Top100Presenter {

  public RecommendPresenter(ITop100Contract.ITop100View view, Context context) {
    super(view, context);
  }

  /**
   * Null when the category data or its recommended list is not cached yet.
   */
  @Override protected List<Top100Category> getList() {
    Top100CategoryData top100CategoryData = AppData.getInstance(context).getTop100Category();
    if (top100CategoryData != null && top100CategoryData.recommended != null) {
      return top100CategoryData.recommended;
    } else {
      return null;
    }
  }

  /**
   * Falls back to 0 here, while RecommendApi sends 30 in the same case.
   */
  @Override protected int getLimit() {
    Preload preload = AppData.getInstance(context).getPreload();
    return preload != null && preload.setting != null && preload.setting.limit != null ? preload.setting.limit.recommend : 0;
  }

  @Override protected Top100Api getApi() {
    // Passing this presenter as the listener routes API results back into it.
    return new RecommendApi(context, this);
  }

}
