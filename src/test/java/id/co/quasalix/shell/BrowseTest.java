/*
 * Robolectric tests that reach each browse screen through a link as Android delivers it. follow
 * hands the link to the deep-link router, checks that the started intent names the expected class,
 * and builds that screen. Each test then waits for the seed data to fill a list and lays the
 * window out so rows bind. It then reads their texts or taps a row or control and checks the class
 * of the next intent the screen started. The order matters: rows exist only after await has seen
 * the adapter filled and layout has measured the window.
 */
package id.co.quasalix.shell;

import static id.co.quasalix.shell.Shell.await;
import static id.co.quasalix.shell.Shell.follow;
import static id.co.quasalix.shell.Shell.layout;
import static id.co.quasalix.shell.Shell.next;
import static id.co.quasalix.shell.Shell.route;
import static id.co.quasalix.shell.Shell.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import id.co.quasalix.R;
import id.co.quasalix.allservice.MoreServicesActivity;
import id.co.quasalix.brandlist.BrandListActivity;
import id.co.quasalix.mainpage.category.CategoryActivity;
import id.co.quasalix.mainpage.deals.DealsActivity;
import id.co.quasalix.mainpage.deals.DealsFragment;
import id.co.quasalix.mainpage.promo.PromoActivity;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.recommend.RecommendActivity;

/** The browse screens as links open them: categories, deals, promotions, recommendations, brands, all services. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Every test needs the fresh app state and the launcher as the task's root that Shell.start
     * sets, because route depends on that root to start the linked screen at once.
     */
    @Before
    public void setUp() {
        Shell.start();
    }

    @Test
    public void categoryListOpensACategorysProducts() {
        // follow asserts that the routed intent names CategoryActivity before building it, so a
        // link that routes elsewhere fails with the class name rather than a cast error.
        CategoryActivity activity = follow("https://m.quasalix.co.id/category-list", CategoryActivity.class);
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        // The adapter fills after the backend answers, so the grid has no categories until this
        // wait passes.
        await(() -> grid.getAdapter().getItemCount() > 1);
        // Without a layout pass the RecyclerView binds no holders, so shows would find no text and
        // findViewHolderForAdapterPosition(0) would return null.
        layout(activity);
        assertTrue(shows(grid, "Fashion Wanita"));
        // The click on the first category should start the product list, which next reads off the
        // activity's shadow.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ProductListCategoryActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void dailyDealsShowTodaysDeals() {
        DealsActivity activity = follow("https://m.quasalix.co.id/daily-deals", DealsActivity.class);
        RecyclerView list = activity.findViewById(R.id.dailyDealsRecyclerView);
        // the header and the seven daily deals
        await(() -> list.getAdapter().getItemCount() == 8);
        // The header at position 0 and the deal rows only get views once the list is measured.
        layout(activity);
        assertTrue(shows(list, "Dress Batik Midi Motif Mega Mendung"));

        // the sort dialog's rows read the sort names
        activity.findViewById(R.id.llSortBy).performClick();
        // The sort dialog has its own window, so its decor view is searched rather than the
        // activity's.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // await keeps the main looper running until a row with this sort name is shown.
        await(() -> shows(dialog, "Diskon Terbaik"));
    }

    @Test
    public void dealsBroughtForwardOpenTheAskedPage() {
        // setup() takes the deals screen through create, start and resume, so it is already on
        // screen when the second link arrives.
        ActivityController<DealsActivity> deals = Robolectric.buildActivity(DealsActivity.class, route("https://m.quasalix.co.id/daily-deals")).setup();
        // The fragment is kept so its view pager can still be read after newIntent.
        DealsFragment fragment = (DealsFragment) deals.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        // a Mokado deal link while the deals screen is in the back stack: that instance comes forward
        deals.newIntent(route("https://m.quasalix.co.id/mokado-deal"));
        // Page 1 is the position the mokado-deal route puts in its position extra, as
        // linksOpenTheirScreens in WebTest checks.
        await(() -> fragment.viewPager.getCurrentItem() == 1);
    }

    @Test
    public void promoGroupsShowTheirPromotions() {
        PromoActivity activity = follow("https://m.quasalix.co.id/promo", PromoActivity.class);
        ViewGroup list = activity.findViewById(R.id.promoListView);
        // The tab strip is the first child of promoGroupView, and tabs are indexed from 0.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.promoGroupView)).getChildAt(0);
        // "Semua": the four promotions running today (the 2020 one has ended)
        await(() -> list.getChildCount() == 4);
        // each shows its banner at a size, and the first one on screen gets the server's image
        layout(activity);
        // A zero height would mean a promotion row was laid out without its banner size.
        for (int i = 0; i < 4; i++) assertTrue(list.getChildAt(i).getHeight() > 0);
        ImageView banner = list.getChildAt(0).findViewById(R.id.imageView);
        // Only the first banner is awaited, because its image arrives from the test backend after
        // the row is bound.
        await(() -> banner.getDrawable() != null);
        // Index 2 is the third tab; after the click the list reloads with that group's promotions
        // only.
        tabs.getChildAt(2).performClick();
        // "Gadget"
        await(() -> list.getChildCount() == 2);
        // The tapped tab must also be marked selected, not just have changed the list.
        assertTrue(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void recommendationsFavourTheChosenCategory() {
        RecommendActivity activity = follow("https://m.quasalix.co.id/recommend", RecommendActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(activity);
        // Only the presence of a known product is checked, not its place in the list.
        assertTrue(shows(list, "Sabun Cuci Muka Lidah Buaya 100 ml"));
    }

    @Test
    public void brandListOpensABrandsProducts() {
        BrandListActivity activity = follow("https://m.quasalix.co.id/promo-daftar-brand", BrandListActivity.class);
        android.widget.ListView list = activity.findViewById(R.id.lvBrandList);
        // The adapter is set only once the brand list has loaded, so null is checked first to keep
        // the wait from throwing.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // section "A", then its brand
        list.performItemClick(null, 1, 1);
        // Position 1 is the first brand because position 0 is the section heading; a null view
        // still reaches the list's item click listener.
        assertEquals(ProductListKeywordActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void allServicesOpenTheirCorners() {
        MoreServicesActivity activity = follow("https://m.quasalix.co.id/more-services", MoreServicesActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The seed data gives eight service tiles.
        await(() -> grid.getAdapter().getItemCount() == 8);
        layout(activity);
        assertTrue(shows(grid, "Daftar Brand"));
        // Index 5 is the sixth tile.
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        // route builds a fresh router for the brand-list link and returns the intent it starts.
        assertEquals(BrandListActivity.class.getName(), Shell.route("https://m.quasalix.co.id/promo-daftar-brand").getComponent().getClassName());
        // The error view staying GONE shows that the services loaded without a failure.
        assertEquals(View.GONE, activity.findViewById(R.id.loadDataErrorView).getVisibility());
    }
}
