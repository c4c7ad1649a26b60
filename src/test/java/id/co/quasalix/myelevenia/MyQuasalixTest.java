package id.co.quasalix.myelevenia;

import static id.co.quasalix.myelevenia.MyPage.click;
import static id.co.quasalix.myelevenia.MyPage.find;
import static id.co.quasalix.myelevenia.MyPage.text;
import static id.co.quasalix.myelevenia.MyPage.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.myelevenia.benefit.token.change.ChangeTokenActivity;
import id.co.quasalix.pdp.ProductDetailPageActivity;

/** Y1: the member hub with the member's counts, opened from its link, its menus and the My Views row. */
@RunWith(RobolectricTestRunner.class)
public class MyQuasalixTest {

    @Before
    public void login() {
        MyPage.login();
    }

    @Test
    public void hubShowsTheCountsOfTheMemberTheProductsSeenAndOpensItsMenus() {
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        Product product = new Product();
        product.productNumber = "5001";
        product.productName = "Smartphone Sinyal S9 6/128 GB";
        ProductDetailPageActivity.open(tile, product, null, null);
        ProductDetailPageActivity page = MyPage.start(ProductDetailPageActivity.class);
        waitFor(() -> AppData.getInstance(page).getMyViewList().list != null && !AppData.getInstance(page).getMyViewList().list.isEmpty(), "the product among those seen");

        MyQuasalixActivity hub = MyPage.link("/myelevenia/getMyQuasalixMain.do", MyQuasalixActivity.class);
        waitFor(() -> "125.000".equals(text(hub, R.id.tvPoint)), "the member's points");
        assertEquals("Budi Santoso", text(hub, R.id.tvName));
        assertEquals("2", text(hub, R.id.tvVoucher));
        assertEquals("120", text(hub, R.id.tvToken));
        assertEquals("3", text(hub.findViewById(R.id.orderMenuView).findViewById(R.id.tvCount)));
        find(hub, "My Views (1)");
        find(hub, "Smartphone Sinyal S9 6/128 GB");

        click(hub.findViewById(R.id.llVoucher));
        assertEquals(0, MyPage.next().getIntExtra("tab", -1));
    }

    @Test
    public void tokenExchangeShowsTheMembersTokensBeforeAnyAreKept() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChangeTokenActivity.open(from);
        ChangeTokenActivity exchange = MyPage.start(ChangeTokenActivity.class);
        find(exchange.findViewById(R.id.productTokenRecyclerView), "120 Token");
    }
}
