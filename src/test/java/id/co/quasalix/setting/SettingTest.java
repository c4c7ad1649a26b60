package id.co.quasalix.setting;

import static id.co.quasalix.login.Ui.get;
import static id.co.quasalix.login.Ui.started;
import static id.co.quasalix.login.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.login.Ui;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.WebViewActivity;

/** E1: the settings of a logged-in member; E2: about us. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        Ui.start();
        Login.as("budi@example.com", "rahasia123");
    }

    @Test
    public void orderNotificationSwitchIsKeptForTheMember() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton order = activity.findViewById(R.id.sbOrder);
        waitFor(() -> order.isEnabled() && order.isChecked());

        order.setChecked(false);
        waitFor(() -> get("/api/v3/app/menu/left").contains("\"orderNoti\":\"N\""));
        assertTrue(get("/api/v3/app/menu/left").contains("\"qnaNoti\":\"Y\""));
    }

    @Test
    public void logoutEndsTheSession() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tvLogout).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.tvLogout).performClick();
        waitFor(() -> activity.findViewById(R.id.llLogin).getVisibility() == View.VISIBLE);
        assertNull(AppData.getInstance(activity).getMemberInfo());
        assertTrue(get("/api/v3/app/menu/left").contains("\"name\":\"\""));
    }

    @Test
    public void aboutUsOpensTheTerms() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.findViewById(R.id.llPrivacyPolicy).performClick();

        Intent next = started();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/document/termsDocIn1.do"));
    }
}
