/*
 * Hosts a deals list fragment under a category menu header and a swipe overlay. The static open
 * methods launch the screen and can pass a product number as an extra, which onCreate hands to the
 * fragment before showing it. The menu header and the overlay drive each other: expanding the menu
 * shows the overlay, and swipes on the overlay are passed back to the menu. A menu choice with the
 * empty id returns to the main screen, and other choices open a category screen.
 */
package id.co.quasalix.mokado.deals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.baseview.MySwipeListener;
import id.co.quasalix.baseview.MySwipeView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;
import id.co.quasalix.mainpage.top100.MetaNavigationListener;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mokado.GnbSearchMokadoView;
import id.co.quasalix.mokado.MokadoActivity;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.mokado.category.MokadoCategoryActivity;
import id.co.quasalix.mokado.header.MokadoMenuView;

import java.util.List;

public class MokadoDealsActivity extends TitleActionBarMainActivity {

    /**
     * Static fragment declared in the layout and looked up in onCreate. Its setParams and show
     * calls are deferred to a post.
     */
    private MokadoDealsFragment fragment;

    private MokadoMenuView mokadoMenuView;
    /**
     * Overlay that is visible only while the menu is expanded. It captures touch moves and
     * releases and relays them to the menu view.
     */
    private MySwipeView viewOpacity;

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/mokado-deals";
    }

    public static void open(Context context) {
        open(context, null);
    }

    /**
     * Both flags bring an existing instance of this screen forward in the task instead of stacking
     * a new one. When that happens onCreate does not run again, so the product number extra is
     * read only when the activity is first created.
     */
    public static void open(Context context, DealProduct dealProduct) {
        Intent intent = new Intent(context, MokadoDealsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if(dealProduct != null) {
            intent.putExtra("productNumber", dealProduct.productNumber);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the main screen and finishes this one so it is not left underneath.
     */
    protected void allClicked() {
        MokadoActivity.open(this);
        finish();
    }

    protected void tabClicked(Top100Category top100Category) {
        // A category id of "0" opens nothing. Any other id opens the category screen for that id.
        if (!"0".equalsIgnoreCase(top100Category.catId)) {

            MokadoCategoryActivity.open(this, top100Category.catId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_mokado_deals);

        gnbView.setLogoClick(view -> finish());

        fragment = (MokadoDealsFragment) getSupportFragmentManager().findFragmentById(R.id.mokadoFragment);

        // Deferred to the body view's message queue so it runs after onCreate returns. The product
        // number, when present, is set before show so that the first load sees it.
        mBodyView.post(() -> {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("productNumber")) {
                fragment.setParams(intent.getStringExtra("productNumber"));
            }
            fragment.show();
        });

        mokadoMenuView = findViewById(R.id.mokadoMenuView);
        mokadoMenuView.setFocusWhenFullClick(false);
        mokadoMenuView.setListener(new MetaNavigationListener() {

            @Override
            public void onExpand(boolean expand) {
                viewOpacity.setVisibility(expand ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSelected(Top100Category top100Category) {
                // An empty id goes to allClicked. Every other id, including "0", goes through
                // tabClicked, which ignores "0".
                if ("".equalsIgnoreCase(top100Category.catId)) {
                    allClicked();
                } else {
                    tabClicked(top100Category);
                }
            }
        });

        viewOpacity = findViewById(R.id.viewOpacity);
        viewOpacity.setVisibility(View.GONE);
        viewOpacity.setListener(new MySwipeListener() {
            @Override
            public void onMouseMove(float x, float y) {
                if (mokadoMenuView == null) {
                    return;
                }
                mokadoMenuView.swipe(x, y);
            }

            @Override
            public void onMouseUp(float x, float y, long time) {
                if (mokadoMenuView == null) {
                    return;
                }
                // A release under 150 ms with y zero or negative calls back(). For example, time
                // 100 with y -20 calls back(), while time 200 or y 5 calls up().
                if (time < 150 && y <= 0) {
                    mokadoMenuView.back();
                } else {
                    mokadoMenuView.up();
                }
            }
        });

        // Posted so the menu view is attached before it gets data. The menus are built from the
        // menu cached in AppData.
        mokadoMenuView.post(() -> {
            List<Top100Category> menus = getMenus();
            boolean changed = mokadoMenuView.setData(menus, false);
            if(changed) {
                // Only when setData reports a change is the last entry highlighted, on a further
                // post. With five entries, index 4 is used.
                mokadoMenuView.post(() -> {
                    if (menus != null) {
                        Top100Category top100Category = menus.get(menus.size() - 1);
                        mokadoMenuView.setMetaHighlightUrl(top100Category, true);
                        mokadoMenuView.setFullMetaHighlightUrl(top100Category);
                    }
                });
            }
        });
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_mokado;
    }

    @Override
    protected String getName() {
        return "Mokado Deals";
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_sub_main;
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Mokado Deals - shopora";
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_mokado;
    }

    @Override
    protected GnbSearchPopUpView createGnbSearchPopUpView() {
        return new GnbSearchMokadoView(MokadoDealsActivity.this, (ViewGroup) findViewById(R.id.viewBody));
    }

    protected List<Top100Category> getMenus() {
        return MokadoMenu.top100CategoryList(AppData.getInstance(this).getMokadoMenu());
    }

    @Override
    protected String getActionBarColor() {
        return "#ee2b2e";
    }

}
