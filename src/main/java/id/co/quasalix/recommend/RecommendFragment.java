/*
 * Top100 list screen specialised for recommendations. It wires in RecommendPresenter and
 * RecommendAdapter and supplies a recommend-specific indexing title and URL, while setup and
 * display stay in the base fragment.
 */
package id.co.quasalix.recommend;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.top100.Top100Adapter;
import id.co.quasalix.mainpage.top100.Top100Fragment;

public class RecommendFragment extends Top100Fragment {
  /**
   * A chosen category is prefixed to the title, e.g. "Shoes - Recommend - quasalix".
   */
  @Override protected String getAppIndexingTitle() {
    if (category == null) {
      return "Recommend - quasalix";
    } else {
      return category.catName + " - Recommend - quasalix";
    }
  }

  @Override protected void init(LayoutInflater inflater, ViewGroup container) {
    super.init(inflater, container);
  }

  @Override protected String getAppIndexingUrl() {
    return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/recommend";
  }

  /**
   * Each call creates a new presenter bound to this view.
   */
  @Override protected BasePresenter createPresenter() {
    return new RecommendPresenter(this, getContext());
  }

  /**
   * A new adapter is created on every call.
   */
  @Override protected Top100Adapter getAdapter() {
    return new RecommendAdapter(getContext());
  }

}
