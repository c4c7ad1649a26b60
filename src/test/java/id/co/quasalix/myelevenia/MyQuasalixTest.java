package id.co.quasalix.myelevenia;

import static id.co.quasalix.myelevenia.MyPage.click;
import static id.co.quasalix.myelevenia.MyPage.text;
import static id.co.quasalix.myelevenia.MyPage.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;

/** Y1: the member hub with the member's counts, opened from its link, and its menus. */
@RunWith(RobolectricTestRunner.class)
public class MyQuasalixTest {

    @Before
    public void login() {
        MyPage.login();
    }

    @Test
    public void hubShowsTheCountsOfTheMemberAndOpensItsMenus() {
        MyQuasalixActivity hub = MyPage.link("/myelevenia/getMyQuasalixMain.do", MyQuasalixActivity.class);
        waitFor(() -> "125.000".equals(text(hub, R.id.tvPoint)), "the member's points");
        assertEquals("Budi Santoso", text(hub, R.id.tvName));
        assertEquals("2", text(hub, R.id.tvVoucher));
        assertEquals("120", text(hub, R.id.tvToken));
        assertEquals("3", text(hub.findViewById(R.id.orderMenuView).findViewById(R.id.tvCount)));

        click(hub.findViewById(R.id.llVoucher));
        assertEquals(0, MyPage.next().getIntExtra("tab", -1));
    }
}
