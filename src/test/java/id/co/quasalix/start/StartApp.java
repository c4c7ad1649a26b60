package id.co.quasalix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import id.co.quasalix.R;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.StartScreen;

/**
 * The program's start, not a test: starts the replacement server, then the launcher activity as
 * Android starts it (or, with -Dlink=URL, the activity that takes the link's VIEW intent), follows
 * the activities it opens, waits for their loads and prints the texts on screen to
 * target/start/screen.txt. On first start the main page shows its walkthrough and intro banner;
 * the runner prints them, leaves them as a user would, and saves the screen it ends on as
 * target/start/screen.png. As Android does at the app's start, it first creates the manifest's
 * content providers (the Facebook SDK starts in its own). Frames wait for the looper's clock, as
 * they wait for the display's next refresh on a device, so a screen that animates without end (a
 * title too long for its bar marquees) still settles. Its name is outside surefire's test
 * patterns, so only -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        String server = Backend.url();
        StartScreen.install();
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        ShadowChoreographer.setPaused(true);
        String link = System.getProperty("link");
        Intent intent = link == null || link.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                        .setPackage(app.getPackageName());
        File dir = new File("target/start");
        dir.mkdirs();
        try (PrintStream out = new PrintStream(new FileOutputStream(new File(dir, "screen.txt")), true, "UTF-8")) {
            out.println("server " + server + (link == null ? "" : ", link " + link));
            Activity activity = null;
            // Each activity may open the next one (a link's router, the main page's pending link).
            for (int i = 0; i < 5 && intent != null; i++) {
                Class<? extends Activity> type = Class.forName(intent.resolveActivity(app.getPackageManager())
                        .getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
                StartScreen.settle(activity.getWindow().getDecorView(), 20000);
                intent = shadowOf(app).getNextStartedActivity();
            }
            print(out, activity);
            // Leave what covers the screen: dialogs, then the main page's intro banner.
            for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) dialog.dismiss();
            View close = activity.findViewById(R.id.ivIntroBannerClose);
            if (close != null && close.isShown()) close.performClick();
            StartScreen.settle(activity.getWindow().getDecorView(), 5000);
            print(out, activity);
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            out.println("screenshot " + new File(dir, "screen.png").getAbsolutePath());
        }
    }

    private static void print(PrintStream out, Activity activity) {
        out.println("== " + activity.getClass().getName());
        List<String> texts = StartScreen.texts(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) texts.addAll(StartScreen.texts(dialog.getWindow().getDecorView()));
        }
        for (String text : texts) out.println(text);
    }
}
