package id.co.quasalix.shell;

import static id.co.quasalix.shell.Shell.await;
import static id.co.quasalix.shell.Shell.follow;
import static id.co.quasalix.shell.Shell.layout;
import static id.co.quasalix.shell.Shell.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.MainPageActivity;

/** The launcher's tabs and what runs around them. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @Before
    public void setUp() {
        Shell.start();
    }

    @Test
    public void top100LinkShowsTheCategorysBestSellers() {
        MainPageActivity activity = follow("https://m.quasalix.co.id/top100/fashion", MainPageActivity.class);
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> {
            layout(activity);
            return shows(list, "Kemeja Batik Pria Lengan Panjang Motif Parang");
        });
        // fashion's best seller first, no beauty product
        assertTrue(!shows(list, "Sabun Cuci Muka Lidah Buaya 100 ml"));
    }
}
