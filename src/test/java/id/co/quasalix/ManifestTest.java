/*
 * Runs under Robolectric against the app's merged manifest and queries the package manager with
 * intents limited to the app's own package.
 */
package id.co.quasalix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The manifest that the build links: the launcher and the link entry resolve as Android resolves them. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    private List<ResolveInfo> resolve(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        // Restricting the intent to this package keeps activities of any other package out of the
        // counts.
        intent.setPackage(context.getPackageName());
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    @Test
    public void launcherAndLinksResolveToTheirActivities() {
        List<ResolveInfo> launcher = resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(1, launcher.size());
        assertEquals("id.co.quasalix.mainpage.MainPageActivity", launcher.get(0).activityInfo.name);

        // An https link on the app's mobile host must reach only the deep-link activity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.quasalix.co.id/promo"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> links = resolve(link);
        assertEquals(1, links.size());
        assertEquals("id.co.quasalix.webview.deeplink.DeepLinkingActivity", links.get(0).activityInfo.name);

        // A link on another host must match no activity, so the link filter is bound to the app's
        // host.
        assertEquals(0, resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/promo"))
                .addCategory(Intent.CATEGORY_BROWSABLE)).size());
    }
}
