/*
 * Banner pager that reuses HotPromoPagerView with its own promo size of 450 wide by 190 high. It
 * turns off the counter and the show-all option and gives no previous or next image resources. All
 * four constructors only pass their arguments to the superclass.
 */
package id.co.quasalix.isipulsa;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.home.HotPromoPagerView;

public class PulsaBannerPagerView extends HotPromoPagerView {

    protected int getPromoHeight() {
        return 190;
    }

    protected int getPromoWidth() {
        return 450;
    }

    public PulsaBannerPagerView(Context context) {
        super(context);
    }

    public PulsaBannerPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PulsaBannerPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PulsaBannerPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean showCounter() {
        return false;
    }

    @Override
    protected int getPrevImageResId() {
        // Returns 0 for both arrow images, which is never a valid Android resource id.
        return 0;
    }

    @Override
    protected int getNextImageResId() {
        return 0;
    }

    @Override
    protected boolean isShowAll() {
        return false;
    }

}
