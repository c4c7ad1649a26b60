/*
 * Hosts the member benefit pages in a view pager with a tab view kept in step with it. Both swipes
 * and tab clicks select the tab and show the page's fragment. Opening is limited to logged-in
 * members; others are sent to login. The "tab" extra picks the page, both on create and when a new
 * intent reaches a running instance. Token-change and point-refund result codes reload the visible
 * fragment.
 */
package id.co.quasalix.myelevenia.benefit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.preload.cache.Preload;

public class BenefitActivity extends TitleActionBarMainActivity {

    /**
     * Flag for successfully requesting a new token
     */
    public static final int CHANGE_TOKEN_SUCCESS_RESULT = 3520;

    /**
     * Flag for successfully refunding point
     */
    public static final int REFUND_POINT_SUCCESS_RESULT = 3521;

    private BenefitTabView benefitTabView;

    private BenefitPagerAdapter pagerAdapter;

    private MyViewPager viewPager;

    public static void open(Context context, int tab) {
        open(context, tab, null);
    }

    /**
     * Without cached member info, or when not logged in, login opens with the benefit referrer and
     * this screen is never started.
     */
    public static void open(Context context, int tab, String email) {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(context, LoginReferrer.NEW_MEMBER_BENEFIT);
            return;
        }
        Intent intent = new Intent(context, BenefitActivity.class);
        // setFlags replaces every flag on the intent with this one value rather than adding to it.
        intent.setFlags(4325376);
        intent.putExtra("tab", tab);
        if (email != null) {
            intent.putExtra("email", email);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_benefit);

        setTitle("Keuntungan");

        benefitTabView = findViewById(R.id.benefitTabView);

        pagerAdapter = new BenefitPagerAdapter(getSupportFragmentManager());
        viewPager = (MyViewPager) findViewById(R.id.viewPager);
        // Keeps every page alive: with four pages the limit is three, so no fragment is torn down
        // while switching tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                benefitTabView.setSelection(position);
                BaseFragment fragment = pagerAdapter.getItem(position);
                fragment.show();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        benefitTabView.setListener(view -> {
            // Each tab view carries its page index as its tag.
            int pageIndex = (int) view.getTag();

            // item 2 denotes new token item
            if (pageIndex == 2) {
                Preload preload = AppData.getInstance(BenefitActivity.this).getPreload();
                if (preload != null && preload.setting != null && preload.setting.nativePage != null) {
                    int disabled = preload.setting.nativePage.androidTokenDisabled;
                    if (disabled == 1) {
                        SimpleAlertDialog.show(BenefitActivity.this, "Halo...", "Ngga sabar pingin dapat token lagi?\nTunggu ya, sesuatu yang lebih seru sedang kami siapkan untukmu.", (dialog, which) -> dialog.dismiss());
                        return;
                    }
                }
            }

            benefitTabView.setSelection(pageIndex);
            // Jumps without animation; if the page changes, onPageSelected above also fires and
            // calls show before the scroll to top.
            viewPager.setCurrentItem(pageIndex, false);
            BaseFragment fragment = pagerAdapter.getItem(pageIndex);
            fragment.scrollToTop();
        });

        processIntent(getIntent());
    }

    @Override
    protected String getName() {
        // Null until onCreate has set up the pager and adapter.
        return viewPager != null && pagerAdapter != null ? pagerAdapter.getItem(viewPager.getCurrentItem()).getTitle() : null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a running instance switch page from a fresh "tab" extra.
        processIntent(intent);
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    private void processIntent(Intent intent) {
        if (intent == null) return;
        // A missing extra means the first page.
        final int tab = intent.getIntExtra("tab", 0);
        final int currentItem = viewPager.getCurrentItem();
        final boolean same;
        // setCurrentItem to the page already shown fires no page-selected event, so that case
        // selects the tab and shows the fragment by hand. Example: tab 0 on first create while
        // current is 0 takes the by-hand branch; tab 1 with current 0 moves the pager and lets the
        // listener do the rest.
        if (tab == currentItem) {
            same = true;
        } else {
            same = false;
        }
        // Posted so it runs after the pager has handled its pending layout work.
        viewPager.post(() -> {
            BaseFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            if (same) {
                benefitTabView.setSelection(currentItem);
                fragment.show();
            } else {
                viewPager.setCurrentItem(tab, false);
            }
        });
    }

    /**
     * Process new token is available or point refunded
     *
     * @param requestCode request code, ignored
     * @param resultCode  result code
     * @param data        intent data, ignored
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the visible fragment reloads; other pages keep their data.
        if (resultCode == CHANGE_TOKEN_SUCCESS_RESULT || resultCode == REFUND_POINT_SUCCESS_RESULT) {
            BaseFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            fragment.reload();
        }
    }
}
