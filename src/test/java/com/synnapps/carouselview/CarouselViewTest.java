package com.synnapps.carouselview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarouselViewTest {

    @Test
    public void showsAPageAndADotPerImageAndReportsTapsByPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarouselView carousel = new CarouselView(activity);
        List<Integer> filled = new ArrayList<>();
        int[] tapped = {-1};
        carousel.setImageListener((position, imageView) -> filled.add(position));
        carousel.setImageClickListener(position -> tapped[0] = position);
        carousel.setPageCount(3);
        activity.setContentView(carousel);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) carousel.getChildAt(0);
        assertEquals(3, ((ViewGroup) carousel.getChildAt(1)).getChildCount());
        assertTrue(filled.contains(0));

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(filled.contains(2));
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        assertEquals(2, tapped[0]);
    }
}
