/*
 * Subclasses PromoListView without adding behavior: each of its four constructors forwards the
 * context, attributes and style arguments to the matching superclass constructor, which lets
 * layouts declare this type by its own name.
 */
package id.co.quasalix.mainpage.floorcorner;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.promo.PromoListView;

public class FloorBannerListView extends PromoListView {
    public FloorBannerListView(Context context) {
        super(context);
    }

    public FloorBannerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloorBannerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloorBannerListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
