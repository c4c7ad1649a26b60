/*
 * Hosts three pages in a pager under a custom tab strip, where each page index equals a
 * TabPosition ordinal and the adapter returns a WishListFragment for each index. The static
 * openers pass the tab as an intent extra, and processIntent applies it both on create and on new
 * intents. Changing pages closes edit mode, syncs the tab strip, and then, after a post, sets the
 * title, shows the fragment and toggles the filter button. Edit mode shows a bottom bar with a
 * delete count and swaps the Edit menu item for Delete-all. Back leaves edit mode through the
 * finish button.
 */
package id.co.quasalix.productuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.productuser.sellerfav.FavSellerApi;
import id.co.quasalix.productuser.wishlist.WishListFragment;
import id.co.quasalix.productuser.wishlist.WishlistApi;

public class ProductUserActivity extends TitleActionBarMainActivity {

    private View llEditing;
    private View tvFinish;
    private View llFilter;
    private MyViewPager viewPager;
    private PagerAdapater pagerAdapter;
    private ProductUserTabView productUserTabView;
    private View llDelete;
    TextView tvDelete;
    /**
     * True from onCreate until the first onResume, so the page loaded on creation is not reloaded
     * at once; every later resume reloads the current page.
     */
    private boolean first;

    public static void openMyViews(Context context, String email) {
        open(context, TabPosition.MY_VIEWS.ordinal(), LoginReferrer.MY_VIEW, email);
    }

    public static void openWishList(Context context, String email, boolean reload) {
        if(reload){
            // With reload true, the wish list API's time cache is cleared before the screen opens.
            WishlistApi.clearTimeCache(context);
        }
        open(context, TabPosition.WISH_LIST.ordinal(), LoginReferrer.WISH_LIST, email);
    }

    public static void openFavSeller(Context context, String email, boolean reload) {
        if(reload){
            FavSellerApi.clearTimeCache(context);
        }
        open(context, TabPosition.SELLER_FAVORITE.ordinal(), LoginReferrer.SELLER_FAV, email);
    }

    /**
     * An empty or null email means the member's own lists, which needs a login. For example, a
     * null email with a logged-out member opens LoginActivity with the referrer and returns
     * without starting this screen. A non-empty email skips the login check.
     */
    private static void open(Context context, int tab, LoginReferrer loginReferrer, String email) {

        if(email == null || email.length() == 0) {
            MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
            if (memberInfo == null || !memberInfo.isLogged()) {
                LoginActivity.open(context, loginReferrer);
                return;
            }
        }

        Intent intent = new Intent(context, ProductUserActivity.class);
        // REORDER_TO_FRONT moves an existing instance to the front instead of stacking a new one,
        // and the tab then arrives through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("tab", tab);
        if(email != null && email.length() > 0){
            intent.putExtra("email", email);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_product_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_product_user);
        // Marks the coming first onResume to be skipped for reloading.
        first = true;

        llEditing = findViewById(R.id.llEditing);
        // Edit bar starts hidden; startEditing shows it.
        llEditing.setVisibility(View.GONE);

        tvDelete = (TextView)findViewById(R.id.tvDelete);

        tvFinish = findViewById(R.id.tvFinish);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the current fragment's edit state, then restores the activity's bars and
                // menu items.
                WishListFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                fragment.finishEdit();
                finishEdit(fragment);
            }
        });

        llFilter = findViewById(R.id.llFilter);
        // Filter button stays hidden until a page that can filter is shown.
        llFilter.setVisibility(View.GONE);
        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WishListFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                fragment.showFilterDialog();
            }
        });

        llDelete = findViewById(R.id.llDelete);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setDelete selects this button only when at least one item is selected, so taps
                // with nothing selected are ignored.
                if(!view.isSelected()){
                    return;
                }
                WishListFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                fragment.remove();
            }
        });

        viewPager = (MyViewPager) findViewById(R.id.viewPager);

        productUserTabView = (ProductUserTabView) findViewById(R.id.productUserTabView);
        productUserTabView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the tab views carry a TabPosition tag, and its ordinal is the target page
                // index; the switch happens without a smooth scroll.
                if (view.getTag() == null || !(view.getTag() instanceof TabPosition)) {
                    return;
                }

                TabPosition tabPosition = (TabPosition) view.getTag();
                viewPager.setCurrentItem(tabPosition.ordinal(), false);
            }
        });

        // Adapter whose getItem gives the WishListFragment for a page index, used by every handler
        // here to reach the current page.
        pagerAdapter = new PagerAdapater(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int i) {

                final WishListFragment baseFragment = pagerAdapter.getItem(i);
                // Entering any page closes the edit bar and restores the Edit menu item for that
                // page.
                finishEdit(baseFragment);
                // Page index maps to an enum ordinal, so page 2 selects SELLER_FAVORITE.
                productUserTabView.setSelection(TabPosition.values()[i]);
                // Title, show and filter visibility are deferred to a later pass of the message
                // loop rather than run inside the page-change callback.
                productUserTabView.post(new Runnable() {
                    @Override
                    public void run() {
                        setTitle(baseFragment.getTitle());
                        baseFragment.show();
                        llFilter.setVisibility(baseFragment.canFilter() ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        processIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already opened the page.
        if(first){
            first = false;
        } else {
            // Later resumes, for example returning from another screen, reload the page that is
            // showing.
            WishListFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            fragment.reload();
        }
    }

    public void setFilter(boolean filter) {
        llFilter.setVisibility(filter ? View.VISIBLE : View.GONE);
    }

    /**
     * Restores the normal state: edit bar hidden, filter shown if the fragment allows it, Edit
     * visible and Delete-all hidden. The menu is checked for null because this can run before the
     * options menu exists.
     */
    public void finishEdit(WishListFragment fragment) {
        llEditing.setVisibility(View.GONE);
        llFilter.setVisibility(fragment.canFilter() ? View.VISIBLE : View.GONE);

        if (menu != null) {
            menu.findItem(R.id.menuEdit).setVisible(true);
            menu.findItem(R.id.menuDeleteAll).setVisible(false);
        }
    }

    /**
     * Reached only from the Edit and Check-all menu items, after the fragment has entered edit
     * mode.
     */
    private void startEditing(final WishListFragment fragment) {
        llEditing.setVisibility(View.VISIBLE);
        llFilter.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        llEditing.startAnimation(animation);

        menu.findItem(R.id.menuEdit).setVisible(false);
        menu.findItem(R.id.menuDeleteAll).setVisible(true);
        // The delete count is read on a later loop pass, after edit or checkAll has updated the
        // fragment's selection.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setDelete(fragment);
            }
        });
    }

    public void setDelete(final WishListFragment fragment) {

        // Three selected items give the label "Hapus (3)" and an enabled delete button; zero gives
        // "Hapus" and a disabled one.
        int selectedCount = fragment.getSelectedCount();
        llDelete.setSelected(selectedCount > 0);
        tvDelete.setText(selectedCount == 0 ? "Hapus" : "Hapus (" + selectedCount + ")");
    }

    @Override
    protected String getName() {
        return "Product User Activity";
    }

    @Override
    protected String getAppIndexingUrl(){ return null; }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_product_user;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.menuEdit).setVisible(true);
        menu.findItem(R.id.menuDeleteAll).setVisible(false);
        return true;
    }

    private void processIntent(Intent intent) {

        if (intent == null) {
            return;
        }

        // A missing extra falls back to page 0, WISH_LIST.
        final int tab = intent.getIntExtra("tab", 0);
        // ViewPager gives no page-selected callback when the requested page is already current, so
        // in that case the posted runnable syncs the tab strip and shows the fragment itself.
        final boolean reload = tab == viewPager.getCurrentItem();
        viewPager.setCurrentItem(tab);
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                WishListFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                setTitle(fragment.getTitle());
                if (reload) {
                    productUserTabView.setSelection(TabPosition.values()[tab]);
                    fragment.show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        WishListFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        switch (item.getItemId()) {

            case R.id.menuEdit:

                // If edit or checkAll returns false, an alert with the fragment's title and its
                // empty-selection text appears and edit mode is not entered.
                if (fragment.edit()) {
                    startEditing(fragment);
                } else {
                    SimpleAlertDialog.show(this, fragment.getTitle(), fragment.getSelectEmptyList());
                }
                return false;

            case R.id.menuCheckAll:

                if (fragment.checkAll()) {
                    startEditing(fragment);
                } else {
                    SimpleAlertDialog.show(this, fragment.getTitle(), fragment.getSelectEmptyList());
                }
                return false;

            case R.id.menuDeleteAll:

                // Clears the fragment's selection and refreshes the delete bar, so the count
                // returns to "Hapus" while edit mode stays open.
                fragment.clearSelection();
                setDelete(fragment);

                return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean back() {
        // Back during editing behaves like pressing the finish button and is consumed; otherwise
        // the base class handles it.
        if (llEditing.getVisibility() == View.VISIBLE) {
            tvFinish.performClick();
            return true;
        }

        return super.back();
    }
}
