/*
 * The shocking deals variant of the category MetaNavigationView, sharing its simple name, which is
 * why the parent is written fully qualified. It differs only by returning false from
 * isShowMetaFull, and its constructors forward to the parent.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;
import android.util.AttributeSet;

public class MetaNavigationView extends id.co.quasalix.mainpage.category.MetaNavigationView {
    public MetaNavigationView(Context context) {
        super(context);
    }

    public MetaNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MetaNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean isShowMetaFull() {
        return false;
    }
}
