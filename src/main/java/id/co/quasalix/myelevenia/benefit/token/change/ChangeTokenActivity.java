/*
 * Runs the token exchange screen: a tab strip above a pager of fragments from
 * ChangeTokenPagerAdapter. Swiping the pager moves the tab selection, and clicking a tab scrolls
 * the pager, so both stay on the same index. A fragment is told to show itself when its page is
 * selected. The first page is shown separately after a 200 ms delay.
 */
package id.co.quasalix.myelevenia.benefit.token.change;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.BaseFragment;

public class ChangeTokenActivity extends TitleActionBarMainActivity {

    private ChangeTokenTabView changeTokenTabView;
    private MyViewPager viewPager;
    private ChangeTokenPagerAdapter pagerAdapter;

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ChangeTokenActivity.class);
        intent.setFlags(4325376);
        // Request code 0; the launching activity receives any result under that code.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_change_token);
        setTitle("Penukaran Token");
        // The floating action button comes from the base activity and has no use on this screen.
        floatingButtonActionView.hide();

        changeTokenTabView = (ChangeTokenTabView) findViewById(R.id.changeTokenTabView);
        viewPager = (MyViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new ChangeTokenPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Setup ViewPager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTokenTabView.setSelection(position);
                // Each selection calls show() again, so a revisited fragment is shown once per
                // visit.
                BaseFragment fragment = pagerAdapter.getItem(position);
                fragment.show();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        changeTokenTabView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab view must carry its Integer position as its tag; a missing tag throws
                // on unboxing.
                int position = (Integer) v.getTag();
                changeTokenTabView.setSelection(position);
                viewPager.setCurrentItem(position, true);
            }
        });

        // Setting the adapter raises no page-selected event for page 0, so the first fragment is
        // shown from here instead.
        processIntent();
    }

    @Override
    protected String getName() {
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    private void processIntent() {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseFragment fragment = pagerAdapter.getItem(0);
                fragment.show();
            }
        }, 200);
    }
}
