/*
 * A variant of the category MetaNavigationView that differs only by returning false from
 * isShowMeta. Its four constructors forward unchanged to the matching parent constructors.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;
import android.util.AttributeSet;

public class FullMetaNavigationView extends id.co.quasalix.mainpage.category.MetaNavigationView {
    public FullMetaNavigationView(Context context) {
        super(context);
    }

    public FullMetaNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullMetaNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullMetaNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean isShowMeta() {
        return false;
    }
}
