/*
 * Configures the shared promo pager for the hot-promo slot. It supplies fixed promo height and
 * width values and the title of the see-all dialog. It also gives the event and action names
 * handed to the base class, turns off automatic flipping, and sets the arrow drawables for
 * previous and next.
 */
package id.co.quasalix.mainpage.home;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;

public class HotPromoPagerView extends PromoPagerView {
    public HotPromoPagerView(Context context) {
        super(context);
    }

    public HotPromoPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotPromoPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HotPromoPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getPromoHeight() {
        // The height and width values are plain numbers, and PromoPagerView decides how to apply
        // them.
        return 190;
    }

    @Override
    protected int getPromoWidth() {
        return 480;
    }

    @Override
    protected String getDialogTitle() {
        return "All Hot Promo";
    }

    @Override
    protected String getGAEventName() {
        // The event and action names are separate strings, and only the action name matches the
        // dialog title.
        return "SeeAllHotPromo";
    }

    @Override
    protected String getGAActionName() {
        return "All Hot Promo";
    }

    @Override
    protected boolean isAutoFlip() {
        // Returning false turns off the base class's automatic page flipping for this pager.
        return false;
    }

    @Override
    protected int getPrevImageResId() {
        return R.drawable.icon_prev_slide;
    }

    @Override
    protected int getNextImageResId() {
        return R.drawable.icon_next_slide;
    }
}
