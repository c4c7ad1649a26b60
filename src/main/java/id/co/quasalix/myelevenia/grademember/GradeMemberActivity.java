/*
 * Shows the member's purchase grade, purchase totals and progress toward the next grade, plus
 * benefit pages switched by a tab strip. onCreate wires the views, tabs, pager, a collapsible info
 * panel and pull-to-refresh, then calls reload. reload refreshes the header view and fetches grade
 * data through GradeMemberApi. Every callback path ends in apiListenerOnCached, which hides the
 * loaders and calls setDataHistory to render from the GradeMember cached in AppData. Rendering
 * ends by asking the current benefit page to show itself, and a logged-out member closes the
 * screen.
 */
package id.co.quasalix.myelevenia.grademember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.grademember.api.GradeMember;
import id.co.quasalix.myelevenia.grademember.api.GradeMemberApi;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class GradeMemberActivity extends TitleActionBarMainActivity {
    protected GradeMemberHeaderView gradeMemberHeaderView;
    protected LinearLayout llHistorGrade;
    protected HCustomProgressbar hcpView;
    protected MyRefreshView myRefreshView;
    private BenefitPagerAdapter pagerAdapter;
    private ImageView ivHistoryLevel;
    private MyViewPager viewPager;
    private BenefitGradeTabView tabView;
    private View llContainer;
    private ImageView ivOpenClose;
    /**
     * Tracks the info panel state; it starts true to match ivOpenClose being selected in onCreate.
     */
    private boolean isExpanded;
    private TextView tvNextGrade;
    private TextView tvBuyCount;
    private TextView tvGrade;
    private TextView tvTotalBuy;
    private TextView tvInfo;
    private View llNextGrade;

    /**
     * REORDER_TO_FRONT moves an existing instance of this activity in the task to the front
     * instead of stacking a new one.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, GradeMemberActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_grade_member);
        setTitle("Peringkat Pembelian");

        gradeMemberHeaderView = (GradeMemberHeaderView) findViewById(R.id.myQuasalixHeaderView);
        llHistorGrade = (LinearLayout) findViewById(R.id.llHistorGrade);
        viewPager = (MyViewPager) findViewById(R.id.viewPager);

        pagerAdapter = new BenefitPagerAdapter(getSupportFragmentManager());

        tabView = (BenefitGradeTabView) findViewById(R.id.tabView);
        // The tag set by BenefitGradeTabView maps to a page by ordinal; for example, TOP has
        // ordinal 3 and opens the fourth page, without smooth scrolling. Views without such a tag
        // are ignored.
        tabView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null && view.getTag() instanceof BenefitTabPosition){
                    BenefitTabPosition tabPosition = (BenefitTabPosition) view.getTag();
                    viewPager.setCurrentItem(tabPosition.ordinal(),false);
                }
            }
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Keeps the tab highlight in step with swipes as well as tab taps, and tells the
                // newly selected page to show itself.
                tabView.setSelection(pos);
                BaseFragment baseFragment = pagerAdapter.getItem(pos);
                baseFragment.show();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        llContainer = findViewById(R.id.llContainer);
        ivOpenClose = (ImageView) findViewById(R.id.ivOpenClose);
        ivOpenClose.setSelected(true);
        isExpanded = true;
        findViewById(R.id.flKeterangan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is flipped first because the animation choice and the end handler both
                // read the new value.
                isExpanded = !isExpanded;
                ivOpenClose.setSelected(isExpanded);
                // Made visible before animating so the slide-out can be seen too; GONE is applied
                // only when the animation ends.
                llContainer.setVisibility(View.VISIBLE);
                Animation a = AnimationUtils.loadAnimation(GradeMemberActivity.this, isExpanded ? R.anim.slide_in_top : R.anim.slide_out_top);
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // isExpanded is read when the animation ends, so a second tap during the
                        // animation decides the final visibility.
                        llContainer.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                llContainer.startAnimation(a);
            }
        });
        tvNextGrade = (TextView) findViewById(R.id.tvNextGrade);
        tvBuyCount = (TextView) findViewById(R.id.tvBuyCount);
        tvGrade = (TextView) findViewById(R.id.tvGrade);
        tvTotalBuy = (TextView) findViewById(R.id.tvTotalBuy);
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        llNextGrade = findViewById(R.id.llNextGrade);
        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        ivHistoryLevel = (ImageView) findViewById(R.id.ivHistoryLevel);
        myRefreshView = (MyRefreshView) findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes true and the first load at the end of onCreate passes
                // false; the flag goes to both the header reload and GradeMemberApi.execute.
                reload(true);
            }
        });
        floatingButtonActionView.hide();
        // Runs after all views are bound and before the first load, so overriding code can use the
        // fields.
        initEx();
        reload(false);
    }

    protected void initEx() {

    }

    /**
     * Renders from cached data rather than from an API response, so it behaves the same after a
     * success, an error or a cache hit.
     */
    protected void setDataHistory() {
        final MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            final GradeMember gradeMember = AppData.getInstance(this).getGradeMember();

            // With no cached grade at all, for example when the first load failed, the screen is
            // left as is and a dialog asks for a pull refresh.
            if (gradeMember == null) {
                SimpleAlertDialog.show(this, "Grade Member", getString(R.string.error_api) + " Silahkan coba lagi dengan pull refresh.");
            } else {
                ivHistoryLevel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-read at click time so the dialog gets the latest cached data after a
                        // refresh.
                        GradeMember gradeMember = AppData.getInstance(GradeMemberActivity.this).getGradeMember();
                        HistoryGradeDialog dialog = new HistoryGradeDialog(GradeMemberActivity.this, gradeMember);
                        dialog.show();
                    }
                });
                // Shows the month name and the grade name, with the grade in red through HTML.
                tvGrade.setText(ViewUtil.fromHtml("Peringkat Anda untuk " + gradeMember.monthJalanName + " adalah <font color='#FF0000'>'" + gradeMember.buyGradeBo.buyGrdCdNm + "'</font>"));
                tvBuyCount.setText(gradeMember.totPurchThreeMonthToNow);
                // The money string is parsed to a double and then formatted back into money text.
                tvTotalBuy.setText(ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(gradeMember.totPurchThreeMonthToNowDec)));
                setNextGrade(gradeMember);
                BaseFragment baseFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                baseFragment.show();
            }
        } else {
            // Missing or logged-out member info closes the screen.
            finish();
        }
    }

    /**
     * VVIP is treated as the top grade, so both the next-grade row and the hint text are hidden.
     * Otherwise the hint picks one of three messages from the remaining purchase count and amount.
     */
    protected void setNextGrade(GradeMember gradeMember) {
        tvNextGrade.setText(gradeMember.nextGrdNm);

        llNextGrade.setVisibility(!"VVIP".equalsIgnoreCase(gradeMember.buyGradeBo.buyGrdCdNm) ? View.VISIBLE : View.GONE);
        boolean isGone = gradeMember.buyGradeBo == null || "VVIP".equalsIgnoreCase(gradeMember.buyGradeBo.buyGrdCdNm);
        tvInfo.setVisibility(isGone ? View.GONE : View.VISIBLE);

        // Stays empty when the count parses to 0; otherwise the count is truncated to a long
        // before formatting.
        String nextBuyCount = "";
        if(ConvertUtil.toDouble(gradeMember.buyGradeBo.nextBuyCnt) != 0) {
            nextBuyCount = ConvertUtil.longFormat((long) ConvertUtil.toDouble(gradeMember.buyGradeBo.nextBuyCnt));
        }
        if (!isGone) {
            double nextBuyAmt = ConvertUtil.moneytoDouble(gradeMember.buyGradeBo.nextBuyAmt);
            // For example, count 0 with amount 500000 gives the amount-only text, count 3 with
            // amount 0 gives the count-only text, and count 3 with amount 500000 names both.
            if (ConvertUtil.toInt(gradeMember.buyGradeBo.nextBuyCnt) <= 0){
                tvInfo.setText("Lakukan pembelian dengan total " + ConvertUtil.doubleToMoney(nextBuyAmt) + " untuk naik ke peringkat " + gradeMember.nextGrdNm);
            }else {
                if (nextBuyAmt <= 0){
                    tvInfo.setText("Lakukan " +nextBuyCount + " pembelian untuk naik ke peringkat " + gradeMember.nextGrdNm);
                }else {
                    tvInfo.setText("Lakukan " + nextBuyCount + " pembelian dengan total " + ConvertUtil.doubleToMoney(nextBuyAmt) + " untuk naik ke peringkat " + gradeMember.nextGrdNm);
                }
            }
        }
    }

    protected void reload(boolean isStrict) {
        // The large progress bar shows only when the swipe spinner isn't already running, so a
        // pull refresh doesn't show two loaders.
        if (!myRefreshView.isRefreshing()) {
            hcpView.showAnimation();
        }
        gradeMemberHeaderView.reload(isStrict);
        loadGradeMember(isStrict);
    }

    protected void loadGradeMember(boolean isStrict) {
        GradeMemberApi gradeMemberApi = new GradeMemberApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMsg) {
                // On failure, a notice appears only if older cached data exists to fall back on.
                // Either way the screen re-renders from cache, where a missing grade brings up the
                // pull-refresh dialog.
                myRefreshView.setRefreshing(false);
                GradeMember gradeMember=AppData.getInstance(GradeMemberActivity.this).getGradeMember();
                if(gradeMember!=null) {
                    showMessageErrorView(R.string.update_failed);
                }
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                hcpView.hideAnimation();
                myRefreshView.setRefreshing(false);
                setDataHistory();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                myRefreshView.setRefreshing(false);
                // A fresh response takes the same path as a cache hit and renders whatever AppData
                // now holds.
                apiListenerOnCached(api);
            }
        });
        gradeMemberApi.execute(isStrict);
    }

    @Override
    protected String getName() {
        return "Peringkat Pembelian";
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Peringkat Pembelian - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        // The indexing URL is the grade page on the secure domain.
        String schema = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getGrade";
        return schema;
    }
}
