/*
 * Wishlist tap animation and a toolbar height measurement for an Activity. The constructor looks
 * up the animated wishlist icon once, and both methods then work on views in that Activity.
 */
package id.co.quasalix.pdp.toolbar;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import id.co.quasalix.R;

public class ToolbarView {
    private Activity activity;
    private ImageView ivWishListAnim;
    private Runnable animRunnable;

    public ToolbarView(Activity activity) {
        this.activity = activity;
        ivWishListAnim = activity.findViewById(R.id.ivWishListAnim);
    }

    /**
     * Grows the icon to 2x over 150 ms and makes it visible. A runnable posted 300 ms later
     * shrinks it to 1.5x over 300 ms and then hides it.
     */
    public void doTapAnimation() {
        ivWishListAnim.animate().scaleX(2).scaleY(2)
                .setDuration(150).setInterpolator(new AccelerateInterpolator())
                .start();
        ivWishListAnim.setVisibility(View.VISIBLE);
        // Cancels a shrink still pending from an earlier tap, so quick repeated taps restart the
        // 300 ms delay instead of hiding the icon mid-grow.
        if (animRunnable != null) {
            ivWishListAnim.removeCallbacks(animRunnable);
            animRunnable = null;
        }
        // This runs 300 ms after the 150 ms grow. It starts a 1.5x scale and sets the icon to GONE
        // once that scale ends.
        animRunnable = () -> {
            ivWishListAnim.animate().scaleX(1.5f).scaleY(1.5f)
                    .setDuration(300).setInterpolator(new DecelerateInterpolator())
                    .withEndAction(() -> ivWishListAnim.setVisibility(View.GONE))
                    .start();
        };
        ivWishListAnim.postDelayed(animRunnable, 300);
    }

    /**
     * Returns half the current height of tvDetailProduct, for example 96 px gives 48. It returns 0
     * when the activity or the view is missing, or before layout has given the view a height.
     */
    public int getProductDetailToolbarHeight() {
        if (activity == null) return 0;
        View tvDetailProduct = activity.findViewById(R.id.tvDetailProduct);
        if (tvDetailProduct == null) return 0;
        return tvDetailProduct.getHeight() / 2;
    }

}
