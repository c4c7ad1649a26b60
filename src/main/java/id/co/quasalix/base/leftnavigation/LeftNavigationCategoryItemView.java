/*
 * Wraps a menu item view and a child container inflated from a layout resource the caller chooses,
 * exposing both so a parent can set up the item and add views to the child group.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import id.co.quasalix.R;

public class LeftNavigationCategoryItemView extends FrameLayout  {

    private LeftNavigationMenuItemView leftNavigationMenuItemView;
    private ViewGroup flChild;
    /**
     * Layout resource that init inflates; only the (Context, int) constructor assigns it, and it
     * must be set before init runs.
     */
    private int layout;

    public LeftNavigationCategoryItemView (Context context) {
        super (context);
        init ();
    }

    public LeftNavigationCategoryItemView(Context context, int resource) {
        super (context);
        this.layout = resource;
        init ();
    }

    public LeftNavigationCategoryItemView (Context context, AttributeSet attrs) {
        super (context, attrs);
        init ();
    }

    public LeftNavigationCategoryItemView (Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        init ();
    }

    private void init () {
        final View view = inflate (getContext (), layout, this);
        if (isInEditMode ())
            return;
        leftNavigationMenuItemView = view.findViewById (R.id.leftNavigationMenuItemView);
        flChild = view.findViewById (R.id.flChild);
    }

    /**
     * Both getters return null for a view built in edit mode, because init returns before the
     * lookups.
     */
    public LeftNavigationMenuItemView getView () {
        return leftNavigationMenuItemView;
    }

    public ViewGroup getChild () {
        return flChild;
    }
}
