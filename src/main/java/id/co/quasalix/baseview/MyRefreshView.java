/*
 * Sets the spinner colour in each constructor, so layouts and code get the same look with no
 * further setup.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.quasalix.R;

/**
 * Pull-to-refresh container of the app's lists, with the app's accent colour.
 */
public class MyRefreshView extends SwipeRefreshLayout {

    public MyRefreshView(Context context) {
        super(context);
        init();
    }

    public MyRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A single colour resource, so the spinner keeps one colour.
        setColorSchemeResources(R.color.colorAccent);
    }
}
