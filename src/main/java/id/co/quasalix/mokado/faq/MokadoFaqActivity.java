/*
 * Shows the FAQ pages in a view pager that is kept in step with a custom tab strip. A tab click
 * reads the page position from the tapped view's tag, selects that tab and moves the pager. A page
 * change, whether it comes from a swipe or from that call, reselects the tab and shows the
 * fragment at that position. A back label finishes the screen.
 */
package id.co.quasalix.mokado.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPagerWrapContent;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mokado.GnbSearchMokadoView;

public class MokadoFaqActivity extends TitleActionBarMainActivity {

    private MokadoFaqTabView mokadoFaqTabView;
    private MyViewPagerWrapContent viewPager;
    /**
     * Built over the support fragment manager. The pager takes its pages from it, and
     * onPageSelected also calls getItem on it to reach the fragment to show.
     */
    private MokadoFaqPagerAdapter pagerAdapter;

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/mokado-faq";
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, MokadoFaqActivity.class);
        // Same flags as the deals screen: an existing instance is brought forward instead of a new
        // one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_mokado_faq);

        pagerAdapter = new MokadoFaqPagerAdapter(getSupportFragmentManager());

        mokadoFaqTabView = findViewById(R.id.mokadoFaqTabView);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);

        findViewById(R.id.tvMokadoBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem alike, so the tab strip follows either
                // way. The result of getItem is cast to BaseFragment, so every page the adapter
                // returns must extend it.
                mokadoFaqTabView.setSelection(position);
                ((BaseFragment)pagerAdapter.getItem(position)).show();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mokadoFaqTabView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab view must carry its Integer page index as its tag. A missing tag or a
                // tag of another type throws here.
                int position = (Integer) v.getTag();
                mokadoFaqTabView.setSelection(position);
                // When the position differs from the current page, this also fires onPageSelected
                // above.
                viewPager.setCurrentItem(position);
            }
        });

    }

    @Override
    protected GnbSearchPopUpView createGnbSearchPopUpView() {
        return new GnbSearchMokadoView(MokadoFaqActivity.this, (ViewGroup) findViewById(R.id.viewBody));
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_mokado;
    }

    @Override
    protected String getName() {
        return "Mokado FAQ";
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_sub_main;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_mokado;
    }

    @Override
    protected String getActionBarColor() {
        return "#ee2b2e";
    }

}
