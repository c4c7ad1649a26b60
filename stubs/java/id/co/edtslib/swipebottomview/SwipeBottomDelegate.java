/* Part of the SwipeBottomView replacement (see SwipeBottomView): told how the sheet moves. */
package id.co.edtslib.swipebottomview;

import android.view.View;

public interface SwipeBottomDelegate {
    void onStartSwiping();

    /** fraction: 1 when the sheet is fully open, 0 when closed. */
    void onSwiping(View view, float fraction);

    void onCollapsed();

    void onExpanded();
}
