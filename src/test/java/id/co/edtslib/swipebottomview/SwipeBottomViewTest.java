package id.co.edtslib.swipebottomview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeBottomViewTest {

    @Test
    public void opensOnExpandAndClosesWhenSwipedDownTellingItsDelegate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeBottomView sheetView = new SwipeBottomView(activity);
        View sheet = new View(activity);
        sheetView.addView(sheet, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200));
        List<String> told = new ArrayList<>();
        sheetView.setDelegate(new SwipeBottomDelegate() {
            @Override public void onStartSwiping() {
                told.add("start");
            }

            @Override public void onSwiping(View view, float fraction) {
                if (!told.contains("swiping")) told.add("swiping");
            }

            @Override public void onCollapsed() {
                told.add("collapsed");
            }

            @Override public void onExpanded() {
                told.add("expanded");
            }
        });
        activity.setContentView(sheetView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sheet, sheetView.getSlideView());
        assertEquals(200f, sheet.getTranslationY(), 0.5f);

        sheetView.expand();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, sheet.getTranslationY(), 0.5f);

        float y = sheetView.getHeight() - 150;
        long t = SystemClock.uptimeMillis();
        sheetView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        sheetView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y + 100, 0));
        sheetView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y + 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(200f, sheet.getTranslationY(), 0.5f);
        assertEquals(List.of("expanded", "start", "swiping", "collapsed"), told);
    }
}
