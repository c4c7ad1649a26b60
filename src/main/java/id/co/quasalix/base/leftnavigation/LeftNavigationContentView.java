/*
 * Root content of the left navigation drawer, inflated on the first reload rather than in the
 * constructors. reload hands off to setData, which refreshes the recent-items, category,
 * member-link and login sections and then requests member info. Pull-to-refresh forces both the
 * member-info and category fetches. Every member-info outcome stops the spinner and redraws the
 * two member views. isMyViewScroll lets a caller test whether a touch point lies inside the
 * recent-items block.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.leftnavigation.myview.MyViewView;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.MemberInfoApi;

public class LeftNavigationContentView extends FrameLayout {

    private LeftNavigationCategoryView leftNavigationCategoryView;
    private MyViewView recentView;
    private MyRefreshView myRefreshView;
    private LeftNavigationMemberInfoLinkView leftNavigationMemberInfoLinkView;
    private LeftNavigationLoginInfoView leftNavigationLoginInfoView;
    private MyScrollView myScrollView;

    /**
     * Inflated root; once it is non-null init returns at once, so setup runs a single time.
     */
    private View view;

    /**
     * GA action name shared with the other drawer views for their click events.
     */
    public final static String GA_CLICK_ACTION_NAME = "Click_LeftMenu";

    public LeftNavigationContentView (Context context) {
        super (context);
    }

    public LeftNavigationContentView (Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public LeftNavigationContentView (Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
    }

    public LeftNavigationContentView (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super (context, attrs, defStyleAttr, defStyleRes);
    }

    public void init () {
        if (view != null)
            return;

        view = inflate (getContext (), R.layout.view_left_navigation_content, this);
        if (isInEditMode ())
            return;

        leftNavigationCategoryView = view.findViewById (R.id.leftNavigationCategoryView);

        myScrollView = view.findViewById (R.id.myScrollView);
        myScrollView.setListener (new MyScrollListener () {
            @Override
            public void scroll (int dy) {
                // Each scroll callback tells the recent-items view to reload its images; the other
                // callbacks do nothing.
                recentView.reloadImage ();
            }

            @Override
            public void move (float f) {
            }

            @Override
            public void idle () {
            }

            @Override
            public void flingTop (int dy) {
            }
        });

        myRefreshView = view.findViewById (R.id.myRefreshView);
        // Pull-to-refresh forces both fetches with refreshing true; only the member-info callbacks
        // stop the spinner.
        myRefreshView.setOnRefreshListener (() -> {
            getMemberInfo ( true);
            leftNavigationCategoryView.load (true);
        });
        myScrollView.setRefreshView (myRefreshView);

        leftNavigationMemberInfoLinkView = view.findViewById (R.id.leftNavigationMemberInfoLinkView);
        recentView = view.findViewById (R.id.recentView);

        leftNavigationLoginInfoView = view.findViewById (R.id.leftNavigationLoginInfoView);
    }

    public void reload () {
        // On the first call init inflates the views and setData is posted to the view's queue
        // instead of running inline; later calls run setData at once.
        if (view == null) {
            init ();
            view.post (this::setData);
        } else setData ();
    }

    public void setData () {
        recentView.reload ();

        // Passes true only when no meta categories are cached, so a filled cache is loaded with
        // refreshing false.
        leftNavigationCategoryView.load (AppData.getInstance (getContext ()).isMetaCategoryEmpty ());

        leftNavigationMemberInfoLinkView.reload ();
        boolean isLoggedIn = leftNavigationLoginInfoView.reload ();

        MemberInfo memberInfo = AppData.getInstance (getContext ()).getMemberInfo ();
        // Member info is forced when the cache lacks it, when it is not logged in, or when the
        // login view's reload returned false; for example, a cached logged-in member with the
        // login view returning true passes false.
        getMemberInfo ( memberInfo == null || !memberInfo.isLogged () || !isLoggedIn);
    }

    /**
     * Cached, fresh and error results all run the same redraw, so the refresh spinner stops on
     * every outcome.
     */
    private void getMemberInfo ( boolean refreshing) {
        new MemberInfoApi (getContext (), new ApiListener () {
            @Override
            public void apiListenerOnCached (BaseApi api) {
                myRefreshView.setRefreshing (false);
                leftNavigationMemberInfoLinkView.reload ();
                leftNavigationLoginInfoView.reload ();
            }

            @Override
            public void apiListenerOnResponse (BaseApi api, ApiResponse response) {
                apiListenerOnCached (api);
            }

            @Override
            public void apiListenerOnError (BaseApi api, String s) {
                apiListenerOnCached (api);
            }
        }).execute (refreshing);
    }

    /**
     * Hit-tests the recent-items block shifted by the scroll position, with its title excluded.
     * Example: top 400, scrollY 150 and title 60 give a top of 310, so y 320 is inside and y 305
     * is not; x and y are truncated to int first.
     */
    public boolean isMyViewScroll (float x, float y) {
        Rect rect = new Rect ();
        recentView.getHitRect (rect);
        rect.top = rect.top - myScrollView.getScrollY () + recentView.getTitleHeight ();
        return rect.contains ((int) x, (int) y);
    }
}
