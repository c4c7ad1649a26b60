package com.github.florent37.expectanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.github.florent37.expectanim.core.Expectations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExpectAnimTest {

    @Test
    public void movesTheViewToTheExpectedEdgeThenTellsItsEndListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View finder = new View(activity);
        FrameLayout.LayoutParams finderParams = new FrameLayout.LayoutParams(100, 300);
        finderParams.topMargin = 50;
        root.addView(finder, finderParams);
        View indicator = new View(activity);
        root.addView(indicator, new FrameLayout.LayoutParams(100, 10));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        boolean[] ended = {false};
        ExpectAnim anim = new ExpectAnim().expect(indicator)
                .toBe(Expectations.alignBottom(finder).withMargin(16)).toAnimation()
                .setDuration(300).addEndListener(a -> ended[0] = true);
        anim.start();
        assertTrue(anim.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertFalse(anim.isPlaying());
        assertTrue(ended[0]);
        assertEquals(50 + 300 - 16 - 10, indicator.getTop() + indicator.getTranslationY(), 0.5f);
    }
}
