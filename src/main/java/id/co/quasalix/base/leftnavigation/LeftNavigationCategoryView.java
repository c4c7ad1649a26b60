/*
 * Drawer section with a Category header that expands or collapses the meta category list below it.
 * The list is drawn from the meta categories cached in AppData. At construction a filled cache is
 * used directly; otherwise MetaCategoryApi is called, and load lets the parent run that call
 * again. Every API outcome redraws from AppData, and when the call fails with an empty cache the
 * bundled meta.json asset is read first.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.preload.api.MetaCategoryApi;

public class LeftNavigationCategoryView extends FrameLayout implements View.OnClickListener {

    private LeftNavigationMetaCategoryView leftNavigationMetaCategoryView;

    public LeftNavigationCategoryView (Context context) {
        super (context);
        init ();
    }

    public LeftNavigationCategoryView (Context context, AttributeSet attrs) {
        super (context, attrs);
        init ();
    }

    public LeftNavigationCategoryView (Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        init ();
    }

    public LeftNavigationCategoryView (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super (context, attrs, defStyleAttr, defStyleRes);
        init ();
    }

    private void init () {
        final View view = inflate (getContext (), R.layout.view_left_navigation_category, this);
        if (isInEditMode ())
            return;

        LeftNavigationMenuItemView categoryView = view.findViewById (R.id.tvCategory);
        categoryView.setTitle (R.string.main_title_category);
        categoryView.setIcon (R.drawable.category_grey);
        categoryView.canExpand (true);
        categoryView.setOnClickListener (this);

        leftNavigationMetaCategoryView = view.findViewById (R.id.leftNavigationMetaCategoryView);
        // An empty cache starts a non-refreshing fetch; a filled cache renders at once with
        // refreshing false, passing the list view itself as the second argument together with the
        // meta category item layout.
        if (AppData.getInstance (getContext ()).isMetaCategoryEmpty ()) {
            getMetaCategory (false);
        } else
            leftNavigationMetaCategoryView.setData (AppData.getInstance (getContext ()).getMetaCategory (),
                    leftNavigationMetaCategoryView, true, R.layout.view_left_navigation_meta_category_item, false);

    }

    public void load (boolean refreshing) {
        getMetaCategory (refreshing);
    }

    private void getMetaCategory (final boolean refreshing) {
        new MetaCategoryApi (getContext(), new ApiListener () {
            // Renders from AppData rather than from the api object, so cached, fresh and fallback
            // results all share one path; the refreshing flag given to execute is passed on to
            // setData.
            @Override
            public void apiListenerOnCached (BaseApi api) {
                leftNavigationMetaCategoryView.setData (AppData.getInstance (getContext ()).getMetaCategory (),
                        leftNavigationMetaCategoryView, true, R.layout.view_left_navigation_meta_category_item, refreshing);
            }

            @Override
            public void apiListenerOnResponse (BaseApi api, ApiResponse response) {
                apiListenerOnCached (api);
            }

            @Override
            public void apiListenerOnError (BaseApi api, String s) {
                // The bundled asset is read only when nothing is cached; the redraw runs either
                // way.
                if (AppData.getInstance (getContext ()).isMetaCategoryEmpty ())
                    api.readAsset ("meta.json");
                apiListenerOnCached (api);
            }
        }).execute (refreshing);
    }

    @Override
    public void onClick (View v) {
        if (v.getId () == R.id.tvCategory) {
            categoryClick (v);
            HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(LeftNavigationContentView.GA_CLICK_ACTION_NAME, "All Category");
        }
    }

    private void categoryClick (View view) {
        // Toggles the header's selected state and shows the list only while it is selected: the
        // first tap goes from false to true and expands the list, the second collapses it. The GA
        // event follows each toggle.
        view.setSelected (!view.isSelected ());
        leftNavigationMetaCategoryView.show (view.isSelected ());
    }
}
