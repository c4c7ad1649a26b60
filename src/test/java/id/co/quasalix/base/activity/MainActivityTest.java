package id.co.quasalix.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import id.co.quasalix.R;
import id.co.quasalix.setting.AboutUsActivity;

/**
 * A screen starts inside MainActivity's shell: drawer, app bar with the toolbar as action bar, the
 * GNB with the screen's title, the screen's content in the body, the left menu and the floating
 * menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void screenStartsInsideTheShell() {
        ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class).setup();
        AboutUsActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertSame(drawer, activity.drawer);
        assertNotNull(drawer.findViewById(R.id.leftNavigationContentView));
        // A titled screen locks the left menu; its navigation button goes back instead.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        assertSame(activity.toolbar, activity.findViewById(R.id.toolbar));
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getString(R.string.about_us), activity.getGNBView().getTitle());
        assertSame(activity.getGNBView(), activity.findViewById(R.id.gnbView));

        View content = activity.getBodyView().findViewById(R.id.llWhatIsQuasalix);
        assertNotNull(content);
        assertTrue(content.isShown());
        assertNotNull(activity.getFloatingButtonActionView());
        // A popup has no toolbar menu.
        assertEquals(0, activity.menu.size());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
