/*
 * Runs the account management screen: after confirming that a member is logged in, it shows the
 * name and email and a two-page pager with a matching tab bar. Taps on the tab bar and swipes on
 * the pager keep each other in sync, hand the shared refresh view to the selected page's fragment
 * and call its show. The add-address button is visible only on page 0. A child result equal to
 * RESULT_UPDATE reloads whichever page is current.
 */
package id.co.quasalix.myelevenia.manageaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.AccountInfoFragment;
import id.co.quasalix.myelevenia.manageaccount.address.AddressFragment;
import id.co.quasalix.myelevenia.manageaccount.address.ChangeAddressActivity;

public class ManageAccountActivity extends TitleActionBarMainActivity {

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance in the task to the front instead
     * of stacking a second copy.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ManageAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    private ManageAccountTabView manageTabView;
    private MyViewPager viewPager;
    private ManageAccountPagerAdapter pagerAdapter;
    private View llAddAddress;
    private MyRefreshView myRefreshView;
    /**
     * Result code that child screens return to request a reload of the current page;
     * onActivityResult compares only the result code, not the request code.
     */
    public static final int RESULT_UPDATE = 1351;

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_manage_account;
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Ubah Akun - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is added before the login check, so a logged-out user is redirected and
        // the activity finishes before any view lookup or pager setup runs.
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_manage_account);
        setTitle("Ubah Akun");
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()){
            LoginActivity.open(this, LoginReferrer.MY_QUASALIX);
            finish();
            return;
        }
        myRefreshView = findViewById(R.id.myRefreshView);
        llAddAddress = findViewById(R.id.llAddAddress);
        llAddAddress.setOnClickListener(view->{
            // Passing null opens the address editor without an existing address, for adding a new
            // one.
            ChangeAddressActivity.open(this, null);
        });
        ((TextView)findViewById(R.id.tvAccountName)).setText(memberInfo.memberInfo.name);
        ((TextView)findViewById(R.id.tvEmail)).setText(memberInfo.memberInfo.email);
        manageTabView = findViewById(R.id.manageTabView);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new ManageAccountPagerAdapter(getSupportFragmentManager());
        // Page 0 is assumed to be an AddressFragment; the cast throws if the adapter ever puts
        // another fragment first.
        BaseFragment item = pagerAdapter.getItem(0);
        ((AddressFragment)item).setRefreshView(myRefreshView);
        // The add-address button is given to the address fragment through setParams.
        item.setParams(llAddAddress);
        manageTabView.setSelection(0);
        viewPager.setAdapter(pagerAdapter);
        // Only onPageSelected does work, and it repeats the tab listener's visibility rule so
        // swipes and tab taps end in the same state.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int positionViewPager, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int positionViewPager) {
                if (positionViewPager == 0){
                    llAddAddress.setVisibility(View.VISIBLE);
                } else {
                    llAddAddress.setVisibility(View.GONE);
                }
                manageTabView.setSelection(positionViewPager);
                // Before show is called, the refresh view is handed to the newly selected
                // fragment; fragments of any other type are shown without one.
                BaseFragment item = pagerAdapter.getItem(positionViewPager);
                if (item instanceof AddressFragment){
                    ((AddressFragment)item).setRefreshView(myRefreshView);
                } else if (item instanceof AccountInfoFragment){
                    ((AccountInfoFragment)item).setRefreshView(myRefreshView);
                }
                item.show();
            }
        });
        manageTabView.setListener(view -> {
            // Each tab view carries its page index as an Integer tag; a tab without a tag would
            // fail this unboxing cast.
            int position = (int) view.getTag();
            if (position == 0){
                llAddAddress.setVisibility(View.VISIBLE);
            } else {
                llAddAddress.setVisibility(View.GONE);
            }
            manageTabView.setSelection(position);
            // Switches without animation; when the index actually changes, the pager's
            // onPageSelected then hands over the refresh view and shows the page.
            viewPager.setCurrentItem(position, false);
        });
        // The pager does not report onPageSelected for its starting page, so page 0 is shown by
        // this call, posted 100 ms later rather than run during onCreate.
        viewPager.postDelayed(() -> pagerAdapter.getItem(0).show(), 100);
    }

    @Override
    protected String getName() {
        return "Ubah Akun";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the fragment for the pager's current index, so an update made from either page
        // refreshes only the page now on screen.
        if (resultCode == RESULT_UPDATE){
            pagerAdapter.getItem(viewPager.getCurrentItem()).reload();
        }
    }
}
