/*
 * Robolectric tests that open the keyword and category product list screens through the app's link
 * router, then check what the lists show after sorting, filtering, switching the view type,
 * choosing categories and searching without hits. Each test starts from a fresh app state with
 * call counting on. It opens a screen with search or route, then waits with settle until every
 * counted call has reached the screen before asserting on the visible rows. Steps driven by
 * dialogs go through dialog and filter, which wait for the newest shown dialog before rows in it
 * are tapped.
 */
package id.co.quasalix.search;

import static id.co.quasalix.search.SearchScreens.route;
import static id.co.quasalix.search.SearchScreens.row;
import static id.co.quasalix.search.SearchScreens.settle;
import static id.co.quasalix.search.SearchScreens.tapRow;
import static id.co.quasalix.search.SearchScreens.texts;
import static id.co.quasalix.search.SearchScreens.titles;
import static id.co.quasalix.search.SearchScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.Consumer;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.edittext.MyEditText;
import id.co.quasalix.mainpage.category.CategoryApi;
import id.co.quasalix.productlist.base.ProductListAdapter;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.testsupport.AppState;

/** S1 search products by keyword, S2 browse a category's products. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    /**
     * Screen and list from the latest search; search replaces both, so a second search in one test
     * reads the new screen.
     */
    private ProductListKeywordActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Clears what the app kept from an earlier test, so results do not depend on test order.
        AppState.fresh();
        // Counting must start before any screen opens, because settle only waits for calls counted
        // from here on.
        SearchScreens.countCalls();
    }

    /**
     * Builds the search link with spaces as plus signs, so "kemeja ungu" becomes q=kemeja+ungu. It
     * fails early unless the router chose the keyword list screen, then builds that screen from
     * the routed intent so it gets the router's extras.
     */
    private void search(String keyword) {
        Intent screen = route("https://m.quasalix.co.id/search?q=" + keyword.replace(' ', '+'));
        assertEquals(ProductListKeywordActivity.class.getName(), screen.getComponent().getClassName());
        activity = Robolectric.buildActivity(ProductListKeywordActivity.class, screen).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // Returns only after the results have been handed to the list, so callers can read rows
        // right away.
        settle();
    }

    /**
     * The list's adapter; tests read its product count and current view type from it.
     */
    private ProductListAdapter adapter() {
        return (ProductListAdapter) list.getAdapter();
    }

    /**
     * Waits for the newest dialog to be showing, then idles the main looper so its list has laid
     * out rows before callers look them up.
     */
    private static Dialog dialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void linkSearchListsTheMatchingProductsThenSortsAndFilters() {
        search("kemeja");
        assertEquals(Arrays.asList("Kemeja Batik Pria Lengan Panjang Motif Parang", "Kemeja Flanel Kotak Pria"), titles(list));
        // The total line and both prices are read from every shown text in the list, not only the
        // product rows.
        assertTrue(texts(list).containsAll(Arrays.asList("2 produk", "Rp 148.000", "Rp 111.200")));

        // The sort, filter and view controls sit inside the list, so they are found from list
        // rather than the activity.
        list.findViewById(R.id.llSortBy).performClick();
        tapRow(dialog().findViewById(R.id.recyclerView), "Harga Terendah");
        settle();
        // Choosing the lowest price sort swaps the two rows.
        assertEquals(Arrays.asList("Kemeja Flanel Kotak Pria", "Kemeja Batik Pria Lengan Panjang Motif Parang"), titles(list));

        // A minimum above the maximum must show the range error and keep the dialog open. The
        // fields are then cleared, so only the brand choice is applied.
        filter(filter -> {
            // a price range the wrong way round is refused and the dialog stays
            ((MyEditText) filter.findViewById(R.id.etPriceMin)).setText("Rp 150.000");
            ((MyEditText) filter.findViewById(R.id.etPriceMax)).setText("Rp 100.000");
            filter.findViewById(R.id.tvSearch).performClick();
            assertEquals(View.VISIBLE, filter.findViewById(R.id.tvRangePriceError).getVisibility());
            ((MyEditText) filter.findViewById(R.id.etPriceMin)).setText("");
            ((MyEditText) filter.findViewById(R.id.etPriceMax)).setText("");
            filter.findViewById(R.id.cpBrand).performClick();
            // dialog() finds the brand dialog here only because filter reset the latest dialog
            // before calling choose.
            tapRow(dialog().findViewById(R.id.recyclerView), "Nusa Mode");
        });
        // Only the flannel shirt is left after the brand filter.
        assertEquals(Arrays.asList("Kemeja Flanel Kotak Pria"), titles(list));
    }

    /** Opens the list's filter dialog, sets it as choose does and applies it. */
    private void filter(Consumer<Dialog> choose) {
        // The filter control is part of the list, like the sort control.
        list.findViewById(R.id.llFilter).performClick();
        Dialog filter = dialog();
        // Forgets the filter dialog as the latest one. Without this, a dialog() call inside choose
        // would return the filter dialog at once instead of waiting for the sub-dialog it opens.
        ShadowDialog.reset();
        choose.accept(filter);
        // Applies the choices only after choose has set them, then waits for the filtered results.
        filter.findViewById(R.id.tvSearch).performClick();
        settle();
    }

    @Test
    public void sellerLocationShippingAndDeliveryMethodNarrowTheList() {
        search("wanita");
        // Four products before any filter, so the later counts show real narrowing.
        assertEquals(4, adapter().getItemListCount());
        filter(filter -> {
            filter.findViewById(R.id.cpSellerLocation).performClick();
            tapRow(dialog().findViewById(R.id.recyclerView), "DKI Jakarta");
            // Free shipping is a plain toggle in the filter dialog, not a sub-dialog.
            filter.findViewById(R.id.filterShippingFree).performClick();
        });
        assertEquals(Arrays.asList("Tas Selempang Kulit Wanita"), titles(list));

        // the seller of that product doesn't offer collection at its store
        filter(filter -> {
            // Delivery options are rows of their own view; the checkbox inside the row is what
            // toggles the option.
            row(filter.findViewById(R.id.productListFilterDeliveryView), "Ambil di Toko").findViewById(R.id.cbCheck).performClick();
        });
        assertEquals(0, adapter().getItemListCount());
        // With no match the list shows its filter-empty view instead of rows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.productListFilterEmptyView).getVisibility());
    }

    @Test
    public void viewTypeCyclesAndIsKept() {
        search("kemeja");
        // A new search starts in the thumbnail view type.
        assertEquals(ViewTypeEnum.THUMBNAIL, adapter().getViewType());
        list.findViewById(R.id.llView).performClick();
        // The tap switches the adapter's type; settle lets the rebound rows show the single-view
        // layout.
        settle();
        assertEquals(ViewTypeEnum.SINGLE, adapter().getViewType());
        assertEquals(View.VISIBLE, list.findViewById(R.id.productViewTypeSingleView).getVisibility());

        // A fresh screen for the same search still uses the single view, so the choice outlives
        // the activity that made it.
        search("kemeja");
        assertEquals(ViewTypeEnum.SINGLE, adapter().getViewType());
    }

    @Test
    public void categoriesNarrowTheSearchLevelByLevel() {
        search("pria");
        list.findViewById(R.id.tvChooseCategory).performClick();
        // All three levels are tapped in this one recycler, which shows the next level's rows
        // after each tap.
        RecyclerView rows = dialog().findViewById(R.id.recyclerView);
        tapRow(rows, "Fashion Pria");
        tapRow(rows, "Sepatu Pria");
        tapRow(rows, "Sneakers");
        settle();
        assertEquals(Arrays.asList("Sneakers Kanvas Pria Putih"), titles(list));
        // The screen's top bar names the deepest chosen category.
        assertTrue(texts(activity.findViewById(R.id.gnbView)).contains("Sneakers"));
    }

    @Test
    public void keywordWithoutHitsSuggestsRelatedKeywords() {
        search("kemeja ungu");
        // No product matches both words, yet the two shirts are listed, with "kemeja" offered as
        // the related keyword.
        assertEquals(Arrays.asList("Kemeja Batik Pria Lengan Panjang Motif Parang", "Kemeja Flanel Kotak Pria"), titles(list));
        View related = list.findViewById(R.id.llButtonTerkait);
        assertEquals(Arrays.asList("kemeja"), texts(related));

        ((android.view.ViewGroup) related).getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("kemeja", next.getStringExtra("keyword"));
    }

    @Test
    public void searchWithoutResultIsReported() {
        search("zzzz");
        // The empty-result view belongs to the activity, not to the list.
        View empty = activity.findViewById(R.id.productListEmptyResultView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty view prefills the report form with the searched keyword.
        assertEquals("zzzz", ((EditText) empty.findViewById(R.id.etKeyword)).getText().toString());

        ((EditText) empty.findViewById(R.id.etEmail)).setText("budi@example");
        // A domain without a dot is refused with the invalid_email error shown on the field's
        // layout, and nothing is sent.
        empty.findViewById(R.id.btSend).performClick();
        assertEquals(activity.getString(R.string.invalid_email), ((TextInputLayout) empty.findViewById(R.id.etEmailLayout)).getError().toString());

        ((EditText) empty.findViewById(R.id.etEmail)).setText("budi@example.com");
        empty.findViewById(R.id.btSend).performClick();
        // The valid address is sent, and the answer comes back as an alert whose message repeats
        // the keyword.
        waitFor("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(answer).getMessage().toString().contains("zzzz"));
        // Confirming the answer closes the screen; idling the looper lets the click's work run
        // before the check.
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryListShowsItsHeaderAndProducts() {
        // the category tree, which the app loads at its start and its category links are looked up in
        Object[] done = new Object[1];
        new CategoryApi(RuntimeEnvironment.getApplication(), new ApiListener() {
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) { done[0] = response; }
            public void apiListenerOnCached(BaseApi api) { done[0] = api; }
            public void apiListenerOnError(BaseApi api, String message) { done[0] = message; }
        }).execute(true);
        waitFor("the category tree", () -> done[0] != null);

        // The category link routes to the category list screen, which looks the number up in the
        // tree loaded above.
        Intent screen = route("https://m.quasalix.co.id/ctg-handphone-tablet-5000");
        ProductListCategoryActivity category = Robolectric.buildActivity(ProductListCategoryActivity.class, screen).setup().get();
        list = category.findViewById(R.id.recyclerView);
        settle();
        assertTrue(texts(category.findViewById(R.id.gnbView)).contains("Handphone & Tablet"));
        assertEquals(3, adapter().getItemListCount());
        // The header with the category's top products shows at the top of the list, alongside its
        // child categories.
        View header = list.findViewById(R.id.productCategoryTop100View);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertTrue(texts(header).containsAll(Arrays.asList(category.getString(R.string.main_tab_menu_title_top), "Smartphone Sinyal A5 4/64 GB")));
        assertTrue(texts(list.findViewById(R.id.productListChildCategoryView)).containsAll(Arrays.asList("Smartphone", "Tablet")));
    }
}
