/*
 * Reuses the Top100 adapter behaviour for recommendations and swaps in only the recommend item
 * layout.
 */
package id.co.quasalix.recommend;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.top100.Top100Adapter;

public class RecommendAdapter extends Top100Adapter {
  public RecommendAdapter(Context c) {
    super(c);
  }

  @Override protected int getLayout() {
    return R.layout.adapter_recommend;
  }

}
