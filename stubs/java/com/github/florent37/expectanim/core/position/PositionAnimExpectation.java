/*
 * Part of the ExpectAnim replacement (see ..ExpectAnim): a view's top aligned to another view's top,
 * or its bottom to the other's bottom, moved inwards by a margin in pixels.
 */
package com.github.florent37.expectanim.core.position;

import android.content.Context;
import android.view.View;

public class PositionAnimExpectation {
    private final View otherView;
    private final boolean alignTop;
    private float margin;

    public PositionAnimExpectation(View otherView, boolean alignTop) {
        this.otherView = otherView;
        this.alignTop = alignTop;
    }

    public PositionAnimExpectation withMargin(float margin) {
        this.margin = margin;
        return this;
    }

    /** The translationY that puts the view where it is expected. */
    public float getTranslationY(View view) {
        int[] at = new int[2];
        int[] other = new int[2];
        view.getLocationInWindow(at);
        otherView.getLocationInWindow(other);
        float target = alignTop ? other[1] + margin
                : other[1] + otherView.getHeight() - margin - view.getHeight();
        return view.getTranslationY() + target - at[1];
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
