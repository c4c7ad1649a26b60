/*
 * Screen that hosts RecommendFragment and hands it either a product or a selected string taken
 * from the launching intent. A product travels in the intent as Gson JSON and is parsed back. Each
 * intent, including one delivered to an instance that is already running, is passed to the
 * fragment, which is then shown.
 */
package id.co.quasalix.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;

public class RecommendActivity extends TitleActionBarMainActivity {
  private RecommendFragment recommendFragment;

  public static void open(Context c, Product product, String selected) {
    Intent i = new Intent(c, RecommendActivity.class);
    // Reorder-to-front brings an existing instance forward, so later launches arrive through
    // onNewIntent instead of onCreate.
    i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    if (product != null) {
      i.putExtra("product", new Gson().toJson(product));
    }
    if (selected != null) {
      i.putExtra("selected", selected);
    }
    c.startActivity(i);
  }

  public static void open(Context c, Product product) {
    open(c, product, null);
  }

  public static void open(Context c) {
    open(c, null, null);
  }

  @Override protected String getAppIndexingTitle() {
    return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/recommend";
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addContentView(R.layout.activity_recommend);
    setTitle("Recommend");
    // The fragment is declared in the layout, so this lookup must follow addContentView.
    this.recommendFragment = (RecommendFragment) getSupportFragmentManager().findFragmentById(R.id.recommendFragment);
    processIntent(getIntent());
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    processIntent(intent);
  }

  private void processIntent(final Intent i) {
    // Posted to the body view so it runs later on the UI thread rather than inside onCreate or
    // onNewIntent. A product takes precedence over selected, and with neither the fragment
    // receives null.
    mBodyView.post(() -> {
      Object obj = null;
      if (i != null && i.hasExtra("product") && i.getStringExtra("product") != null) {
        obj = new Gson().fromJson(i.getStringExtra("product"), new TypeToken<Product>(){}.getType());
      } else if (i != null && i.hasExtra("selected") && i.getStringExtra("selected") != null) {
        obj = i.getStringExtra("selected");
      }
      recommendFragment.setParams(obj);
      recommendFragment.show();
    });
  }

  protected String getAppIndexingUrl() {
    return "Recommend";
  }

  @Override protected String getName() {
    return "Recommend";
  }
}
