/*
 * Runs the app's main screen: a pager of tab fragments from MainPageAdapter, a tab bar kept in
 * step with it, a search bar, a live-chat bottom sheet, a QR-scan button and an intro banner. The
 * open overloads, openWithAlert and openAfterLogin all pass their arguments to the nine-argument
 * open, which packs them into Intent extras. openAsNewTask builds its own intent instead. onCreate
 * and onNewIntent hand the intent to processIntent, which stores a pending deep-link url, shows
 * alerts, moves the pager to the requested tab and, when preload is set, starts the walkthrough,
 * inbox, cache and version work through the presenter. The pending url is routed only once
 * HomeFragment reports that its menu data has loaded.
 */
package id.co.quasalix.mainpage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import id.co.edtslib.swipebottomview.SwipeBottomDelegate;
import id.co.edtslib.swipebottomview.SwipeBottomView;
import id.co.quasalix.R;
import id.co.quasalix.RemoteConfig;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchListener;
import id.co.quasalix.base.gnb.search.GnbSearchView;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Banner;
import id.co.quasalix.common.LogHelper;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.mainpage.cache.Version;
import id.co.quasalix.mainpage.deals.InitData;
import id.co.quasalix.mainpage.home.HomeFragment;
import id.co.quasalix.mainpage.home.IHomeFragmentListener;
import id.co.quasalix.mainpage.home.cache.HomeCache;
import id.co.quasalix.mainpage.home.chat.LiveChatImageView;
import id.co.quasalix.mainpage.home.closeconfirm.CloseConfirmDialog;
import id.co.quasalix.mainpage.tab.IMainPageTabListener;
import id.co.quasalix.mainpage.tab.MainPageTabView;
import id.co.quasalix.mainpage.walkthrough.WalkThroughDialog;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.tracker.MultipleInstallBroadcastReceiver;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.dialog.ConfirmDialogInterface;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;
import id.co.quasalix.zendesk.ZendeskChatActivity;

public class MainPageActivity extends MainActivity implements IMainPageContract.IMainPageView, IMainPageTabListener {

  /**
   * Request code for the camera permission; onRequestPermissionsResult handles only this code and
   * passes others to super.
   */
  private final static int CAMERA_PERMISSION = 1234;
  public MainPageTabView tabView;
  public MainPageAdapter adapter;
  public MyViewPager viewPager;
  /**
   * Set in onCreate so that the first onResume returns early; every later resume resumes the
   * current page's fragment.
   */
  private boolean isFirst;
  public boolean expand;
  /**
   * Deep-link url taken from the "url" extra; onMenuDataLoaded routes it and sets it back to null,
   * so each stored url is routed at most once.
   */
  private String moveUrl;

  /**
   * Uses NEW_TASK so it can start from a non-activity context. It always sends preload true and
   * never sends tabType, so setPositionPager falls back to the HOME tab.
   */
  public static void openAsNewTask(final Context activity, final String url, final String title) {
    Log.d("mainpageactivityopen", "1 " + ConvertUtil.toString(url) + " :: " + ConvertUtil.toString(title));
    Intent intent = new Intent(activity, MainPageActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (url != null)
      intent.putExtra("url", url);
    if (title != null)
      intent.putExtra("title", title);
    intent.putExtra("preload", true);
    activity.startActivity(intent);
  }

  public static void open(final Context context) {
    Log.d("mainpageactivityopen", "2");
    open(context, MainTabType.HOME, null);
  }

  public static void openWithAlert(final Context context, final MainTabType type, final String alert) {
    Log.d("mainpageactivityopen", "3 " + ConvertUtil.toString(type.getValue()) + " :: " + ConvertUtil.toString(alert));
    MainPageActivity.open(context, type, null, alert, null, null, null, false, null);
  }

  public static void open(final Context context, final MainTabType type, final String params) {
    Log.d("mainpageactivityopen", "4 " + ConvertUtil.toString(type.getValue()) + " :: " + ConvertUtil.toString(params));
    open(context, type, params, null, null, null, null, false, null);
  }

  public static void open(final Context context, final MainTabType type, final String params, final InitData initData) {
    Log.d("mainpageactivityopen", "5 " + ConvertUtil.toString(type.getValue()) + " :: " + ConvertUtil.toString(params) + " :: " + ConvertUtil.toString(initData));
    open(context, type, params, null, null, null, null, false, initData);
  }

  public static void openAfterLogin(final Context context, final MainTabType type, final String email, final String url) {
    Log.d("mainpageactivityopen", "6 " + ConvertUtil.toString(type.getValue()) + " :: " + ConvertUtil.toString(email) + " :: " + ConvertUtil.toString(url));
    // The email extra makes processIntent call trackLogged. The title is passed as an empty
    // string, not null, so a "title" extra is always present and reaches clearOldCache.
    open(context, type, null, null, email, url, "", false, null);
  }

  public static void open(final Context context, final MainTabType type, final boolean preload) {
    Log.d("mainpageactivityopen", "7 " + ConvertUtil.toString(type.getValue()) + " :: " + ConvertUtil.toString(preload));
    open(context, type, null, null, null, null, null, true, null);
  }

  /**
   * Returns without doing anything when context is null. Extras are added only for non-null
   * arguments, except tabType and preload, which are always written.
   */
  public static void open(final Context context, final MainTabType type, final String params, final String alert, final String email, final String url, final String title, final boolean preload, final InitData initData) {
    Log.d("mainpageactivityopen", "8 ");

    if (context == null) return;
    Intent intent = new Intent(context, MainPageActivity.class);
    // SINGLE_TOP with CLEAR_TOP reuses an existing instance of this activity, which then receives
    // the intent in onNewIntent rather than onCreate.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("tabType", type.getValue());
    if (params != null)
      intent.putExtra("selected", params);
    if (initData != null)
      intent.putExtra("initData", new Gson().toJson(initData));
    if (alert != null)
      intent.putExtra("alert", alert);
    if (email != null)
      intent.putExtra("email", email);
    if (url != null)
      intent.putExtra("url", url);
    if (title != null)
      intent.putExtra("title", title);
    intent.putExtra("preload", preload);
    context.startActivity(intent);
  }

  @Override
  protected BasePresenter<IMainPageContract.IMainPageView> createPresenter() {
    return new MainPagePresenter(this, this);
  }

  @Override
  protected String getName() {
    return "Main Page";
  }

  @Override
  protected String getAppIndexingUrl() {
    return null;
  }

  @Override
  protected String getAppIndexingTitle() {
    return null;
  }

  @Override
  protected void showBadgeInfo() {

  }

  @Override
  protected int getAppBarLayout() {
    return R.layout.app_bar_main;
  }

  @Override
  protected int getGNBLayout() {
    return R.layout.view_gnb_main;
  }

  @Override
  protected int getMenu() {
    return R.menu.menu_main_page;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isFirst = true;

    addContentView(R.layout.activity_main_page);
    toolbar.setNavigationIcon(null);

    if (getSupportActionBar() != null)
      getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_toolbar_gradation));

    tabView = findViewById(R.id.tabView);
    tabView.setListener(this);
    MainPagePresenter presenter = (MainPagePresenter) this.presenter;
    presenter.loadIntroBanner();
    // The listener is set on item 0 through a cast, so page 0 of MainPageAdapter must be a
    // HomeFragment or this line throws ClassCastException.
    adapter = new MainPageAdapter(getSupportFragmentManager());
    ((HomeFragment) adapter.getItem(0)).setListener(new IHomeFragmentListener() {
      @Override
      public void onMenuDataLoaded() {
        HomeCache data = AppData.getInstance(MainPageActivity.this).getHomeCache();
        // With no cached home data, only the tab bar is made visible; moveUrl stays pending for a
        // later callback that has data.
        if (data == null || data.homeData == null) {
          tabView.setVisibility(View.VISIBLE);
          return;
        }

        tabView.setData(data.homeData);
        tabView.setSelection("Home");
        // Routing waits until here so a deep link opens on top of a home page that has finished
        // loading its menu data.
        if (moveUrl != null && moveUrl.length() > 0) {
          DeepLinkingActivity.routeUrl(MainPageActivity.this, moveUrl, false);
          moveUrl = null;
        }
      }

      @Override
      public void onClose() {
        MainPageActivity.this.finish();
      }
    });
    viewPager = findViewById(R.id.viewPager);
    // A limit of count minus one keeps every page alive. For example, with 2 pages the limit is 1,
    // so the page not on screen is not destroyed.
    viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        //Do nothing
      }

      @Override
      public void onPageSelected(final int position) {
        BaseFragment fragment = adapter.getItem(position);
        // When the fragment reports it cannot show, the adapter is rebuilt. After 1000 ms the
        // pager jumps back to the same position without animation, which calls this listener
        // again.
        if (!fragment.show()) {
          adapter = new MainPageAdapter(getSupportFragmentManager());
          viewPager.setAdapter(adapter);
          viewPager.postDelayed(() -> viewPager.setCurrentItem(position, false), 1000);
        } else {
          HomeCache cache = AppData.getInstance(MainPageActivity.this).getHomeCache();
          // The home page is resumed by hand only when no home cache exists.
          if (position == 0 && cache == null) {
            fragment.resume();
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(final int state) {
        // Do nothing
      }
    });

    Intent intent = getIntent();
    // Forces preload on the launch intent, so the first processIntent call always runs the
    // walkthrough, inbox, cache and version steps, whatever the caller passed.
    intent.putExtra("preload", true);
    processIntent(intent, 1);

    // The presenter's login step runs 1000 ms later instead of inside onCreate.
    tabView.postDelayed(presenter::emarsysLogin, 1000);

    LiveChatImageView ivLiveChat = findViewById(R.id.ivLiveChat);
    if (ivLiveChat != null) {
      // Each tap on the chat icon sets a new delegate on the sheet, shows it and expands it.
      // Collapsing the sheet or tapping its main view hides it again.
      ivLiveChat.listener = () -> {
        SwipeBottomView vChat = findViewById(R.id.vChat);
        vChat.setDelegate(new SwipeBottomDelegate() {
          @Override
          public void onStartSwiping() {
          }

          @Override
          public void onSwiping(final View view, final float v) {
          }

          @Override
          public void onCollapsed() {
            vChat.setVisibility(View.INVISIBLE);
          }

          @Override
          public void onExpanded() {
          }
        });
        vChat.setVisibility(View.VISIBLE);
        View mainView = vChat.getMainView();
        if (mainView != null) {
          mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
              vChat.setVisibility(View.INVISIBLE);
            }
          });
        }
        View slideView = vChat.getSlideView();
        if (slideView != null) {
          slideView.findViewById(R.id.tvZenDesk).setOnClickListener(v -> {
            ZendeskChatActivity.startActivity(MainPageActivity.this);
            // The sheet is hidden 300 ms after the tap, while the chat screen is starting.
            vChat.postDelayed(() -> vChat.setVisibility(View.INVISIBLE), 300);
          });
          slideView.findViewById(R.id.tvWhatsApp).setOnClickListener(v -> {
            openWhatsApp();
            vChat.postDelayed(() -> vChat.setVisibility(View.INVISIBLE), 300);
          });
        }
        // Expanding is posted so that it runs after the sheet has become visible.
        vChat.post(vChat::expand);
      };
    }

    // Assumes the view inflated from getGNBLayout is a GnbSearchView; search results are drawn
    // inside mBodyView.
    final GnbSearchView gnbSearchView = (GnbSearchView) gnbView;
    gnbSearchView.setToolbar(toolbar);
    gnbSearchView.setResultContainer(mBodyView);
    gnbSearchView.setListener(new GnbSearchListener() {
      @Override
      public void gnb_onBurgerClick() {
        // Resets the menu to its unfocused state before the drawer is toggled.
        refreshMenu(false);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
          drawer.closeDrawer(GravityCompat.START);
        } else {
          drawer.openDrawer(GravityCompat.START);
        }
      }

      @Override
      public void gnb_doSearch(final AutoCompleteResultItem keyword) {
        refreshMenu(false);
        // A suggestion that carries a non-empty url is routed as a deep link; otherwise its text
        // is used as a keyword for a product-list search.
        if (keyword.url != null && keyword.url.length() != 0) {
          DeepLinkingActivity.routeUrl(MainPageActivity.this, keyword.url, false);
        } else {
          ProductListKeywordActivity.open(MainPageActivity.this, keyword.text);
        }
      }

      @Override
      public void gnb_onFocusChange(final boolean hasFocus) {
        refreshMenu(hasFocus);
        // Clears the search bar's bottom margin on every focus change. The chat icon is hidden
        // while the search field has focus and shown again when focus leaves.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) gnbSearchView.getLayoutParams();
        param.bottomMargin = 0;
        LiveChatImageView ivLiveChat = findViewById(R.id.ivLiveChat);
        if (ivLiveChat == null) return;
        if (hasFocus)
          ivLiveChat.hide();
        else
          ivLiveChat.show();
      }

      @Override
      public void gnb_onSuggestion(final String keyword) {

      }

      @Override
      public void onMenuItemActionExpand(final boolean expanded) {

      }

    });

    presenter.gcmRegister();

    // Notification defaults and the install tracker are posted 300 ms and 600 ms after onCreate,
    // in that order.
    tabView.postDelayed(() -> presenter.setNotificationDefault(), 300);
    tabView.postDelayed(() -> MultipleInstallBroadcastReceiver.sendTracker(this), 600);

    // qr
    findViewById(R.id.ivQRScan).setOnClickListener((v) -> {
      openQRScan();
    });

    MixpanelAPI mixpanelAPI = AppData.getInstance(this).getMixpanelAPI();
    // The notification is requested only when the Mixpanel instance and its People object both
    // exist.
    if (mixpanelAPI != null && mixpanelAPI.getPeople() != null) {
      mixpanelAPI.getPeople().showNotificationIfAvailable(this);
    }
  }

  /**
   * Without camera permission, an explanation dialog is shown first, and its button starts the
   * permission request. With permission, the scanner starts at once.
   */
  private void openQRScan() {
    // check permission, apakah sudah diberi izin untuk QRScan
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      SimpleAlertDialog.show(this, "Untuk membuka pemindai QR Code, aplikasi memerlukan ijin pemakaian kamera.",
            (dialogInterface, i) -> ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION));
    } else {
      Intent intent = new Intent(this, QRCodeReaderActivity.class);
      startActivity(intent);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == CAMERA_PERMISSION) {
      // A grant starts the scanner. If the system says a rationale should be shown, the request is
      // repeated from a dialog. In any other case the user is sent to the app settings screen.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startActivity(new Intent(this, QRCodeReaderActivity.class));
      } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
        new AlertDialog.Builder(this)
            .setTitle("Izin Dibutuhkan")
            .setMessage("Mohon berikan izin penggunaan kamera terlebih dahulu")
            .setPositiveButton("OK", (dialogInterface, i) -> ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION))
            .show();
      } else {
        new AlertDialog.Builder(this)
            .setTitle("Izin Dibutuhkan")
            .setMessage("Mohon berikan izin penggunaan kamera melalui pengaturan aplikasi")
            .setPositiveButton("OK", (dialogInterface, i) -> {
              Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
              Uri uri = Uri.fromParts("package", MainPageActivity.this.getPackageName(), null);
              intent.setData(uri);
              startActivity(intent);
              // The activity finishes after opening the settings screen.
              finish();
            })
            .show();
      }
    }
  }

  private void setPositionPager(final Intent intent) {
    // The tabType value is used directly as the pager index. The tab bar is set to index 1 for
    // TOP_100 and to 0 for every other type.
    final int tab = intent.getIntExtra("tabType", MainTabType.HOME.getValue());
    final MainTabType type = MainTabType.get(tab);
    tabView.setSelection(type == MainTabType.TOP_100 ? 1 : 0);
    // Posted with zero delay so the work runs on a later pass of the main loop, after the current
    // layout step.
    viewPager.postDelayed(() -> {
      // use current fragment
      BaseFragment fragment = adapter.getItem(type.getValue());
      // A fragment that is not attached to an activity makes this activity restart itself with the
      // same intent, with transition animations turned off.
      if (fragment.getActivity() == null) {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        return;
      }
      // check params for selected category or personalization
      if (intent.hasExtra("selected")) {
        fragment.setParams(ConvertUtil.toString(intent.getStringExtra("selected")));
      } else if (intent.hasExtra("initData")) {
        InitData data = new Gson().fromJson(intent.getStringExtra("initData"), new TypeToken<InitData>() {
        }.getType());

        fragment.setParams(data);
      }

      // If the pager is already on the target tab, the fragment is started and scrolled to the
      // top. Otherwise the pager switches pages, which triggers onPageSelected.
      if (type == MainTabType.get(viewPager.getCurrentItem())) {
        fragment.start();
        fragment.scrollToTop();
      } else {
        viewPager.setCurrentItem(type.getValue(), false);
      }
    }, 0);
  }

  @Override
  public void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    // A reused instance gets the new extras here, then the toolbar is shown again.
    processIntent(intent, 50);
    showToolbar();
  }

  private void processIntent(final Intent intent, final long delay) {
    if (intent == null) return;
    // The url is only stored here; it is routed later, in onMenuDataLoaded.
    if (intent.hasExtra("url")) {
      moveUrl = ConvertUtil.toString(intent.getStringExtra("url"));
    }
    if (intent.hasExtra("alert")) {
      String msg = intent.getStringExtra("alert");
      if (msg != null) {
        SimpleAlertDialog.show(this, "Pesan", msg);
      }
    }

    // Any email extra, even an empty one, leads to the logged-in tracking call.
    if (intent.hasExtra("email")) {
      ((MainPagePresenter) presenter).trackLogged();
    }

    setPositionPager(intent);

    // preload page
    if (intent.getBooleanExtra("preload", false)) {
      MainPagePresenter presenter = (MainPagePresenter) this.presenter;
      presenter.showWalkThrough();

      // 200 ms later the inbox is loaded, old cache is cleared with the optional title, and the
      // app version is checked. A version mismatch comes back through onVersionDiff.
      tabView.postDelayed(() -> {
        String title = null;
        if (intent.hasExtra("title")) {
          title = intent.getStringExtra("title");
        }

        presenter.loadInbox();
        presenter.clearOldCache(title);
        presenter.checkVersion();
      }, 200);
      LogHelper.time("preload");
    }
  }

  public void setTab(final MainTabType which, final Object param) {
    // Params are handed to the fragment before the switch, so they are in place when the page is
    // selected.
    if (param != null)
      adapter.getItem(which.getValue()).setParams(param);

    // The tab bar is selected by label ("Home" or "Top100") while the pager is selected by the
    // enum value. The two must match the adapter's order.
    tabView.setSelection(which == MainTabType.HOME ? "Home" : "Top100");
    viewPager.setCurrentItem(which.getValue(), false);
  }

  public void setTab(MainTabType which) {
    setTab(which, null);
  }

  public void resetAdapter() {
    // Rebuilds every page fragment, then returns to page 0 after 1000 ms.
    adapter = new MainPageAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    viewPager.postDelayed(() -> viewPager.setCurrentItem(0, false), 1000);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    switch (requestCode) {
      // For this request code, a successful result is passed to the current page only if that page
      // is a HomeFragment. Other request codes go to super.
      case 3523:
        if (resultCode == Activity.RESULT_OK) {
          BaseFragment fragment = adapter.getItem(viewPager.getCurrentItem());
          if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).setIntent(data);
          }
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  protected boolean back() {
    // Back is handled in this order: close a visible intro banner, let the current fragment
    // consume it, ask to close the app on the home tab, or return to home from any later tab.
    View introBanner = findViewById(R.id.flIntroBanner);
    if (introBanner != null && introBanner.getVisibility() == View.VISIBLE) {
      introBanner.setVisibility(View.GONE);
      return true;
    }
    if (adapter.getItem(this.viewPager.getCurrentItem()).back())
      return true;

    if (viewPager == null) return false;

    if (viewPager.getCurrentItem() == MainTabType.HOME.getValue()) {
      closeConfirm();
      return true;
    }

    if (viewPager.getCurrentItem() > MainTabType.HOME.getValue()) {
      tabView.setSelection(0);
      viewPager.setCurrentItem(MainTabType.HOME.getValue(), false);
      return true;
    }

    return false;
  }

  private void closeConfirm() {
    try {
      CloseConfirmDialog dialog = new CloseConfirmDialog(this, new ConfirmDialogInterface() {
        @Override
        public void onPositiveButton(final Dialog dialog) {

          // If the activity is already finishing or destroyed, it finishes without dismissing the
          // dialog.
          if (isFinishing()) {
            finish();
            return;
          }
          if (isDestroyed()) {
            finish();
            return;
          }
          dialog.dismiss();

          finish();
        }

        @Override
        public void onNegativeButton(final Dialog dialog) {
          dialog.dismiss();
        }
      });

      dialog.show();

    } catch (Exception e) {
      finish();
    }
  }

  public void setSearchListener() {
    ((GnbSearchView) gnbView).setListener();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.setAdvertisingId();
    ((MainPagePresenter) presenter).setInitialData();
    // An index outside the adapter's range shows an error toast and finishes the activity instead
    // of resuming a fragment.
    final int currentPage = viewPager.getCurrentItem();
    if (currentPage >= 0 && currentPage < adapter.getCount()) {
      if (isFirst) {
        isFirst = false;
        return;
      }
      adapter.getItem(currentPage).resume();
    } else {
      Toast.makeText(this, "Terjadi Kesalahan" + currentPage, Toast.LENGTH_LONG).show();
      finish();
    }
  }

  @Override
  public void onPause() {
    // The current fragment is paused before super.onPause, and only when the index is within
    // range.
    int currentTab = this.viewPager.getCurrentItem();
    if (currentTab >= 0 && currentTab < adapter.getCount()) {
      adapter.getItem(currentTab).pause();
    }
    super.onPause();
  }

  @Override
  public void onVersionDiff(final Version version) {
    // The update button opens the store url from the Version object. The skip button and a cancel
    // both just dismiss the dialog.
    SimpleAlertDialog.show(this, R.string.alert, R.string.intro_update_msg, R.string.update_version, (dialog, which) -> {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(version.androidPlayStore));
      startActivity(intent);
      dialog.dismiss();
    }, R.string.skip_upgrade_1, (dialog, which) -> {
      dialog.dismiss();
    }, dialogInterface -> {
      dialogInterface.dismiss();
    });
  }

  @Override
  public void onIntroBannerLoaded(final Banner banner) {
    // Crops to the target and rounds the corners with a 16-pixel radius.
    RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));

    // No load starts once the activity is finishing or destroyed, because Glide.with on such an
    // activity can throw.
    if (isFinishing()) return;
    if (isDestroyed()) return;

    Glide.with(this).load(banner.imageLarge).apply(options)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
            // Returning false lets Glide's default failure handling run; the banner container
            // stays hidden.
            return false;
          }

          @Override
          public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {

            if (isFinishing()) return false;
            if (isDestroyed()) return false;
            // submit() calls back on Glide's worker thread; views change only on the UI thread.
            runOnUiThread(() -> {
            View flIntroBanner = findViewById(R.id.flIntroBanner);
            flIntroBanner.setVisibility(View.VISIBLE);
            ImageView ivClose = findViewById(R.id.ivIntroBannerClose);
            ivClose.setVisibility(View.GONE);
            // Posted so the image container has been measured. The height is width times 5/6; for
            // example, a width of 600 px gives a height of 500 px.
            flIntroBanner.post(() -> {
              View view = findViewById(R.id.flIntoImage);
              FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();
              param.height = (int) (view.getWidth() * 5.f / 6.f);
              param.gravity = Gravity.CENTER;
              view.setLayoutParams(param);

              ImageView image = findViewById(R.id.ivIntroBanner);
              image.setImageDrawable(resource);
              image.setOnClickListener(v -> {
                flIntroBanner.setVisibility(View.GONE);
                // Tapping the image hides the banner, then routes its linkForLarge url.
                DeepLinkingActivity.routeUrl(MainPageActivity.this, banner.linkForLarge, false);
              });

              // The close button becomes visible only after the image and its click handler are in
              // place.
              ivClose.setVisibility(View.VISIBLE);
              ivClose.setOnClickListener(v -> flIntroBanner.setVisibility(View.GONE));

            });
            });
            // Returning true tells Glide the resource was consumed here, so it does not deliver it
            // to the target itself.
            return true;
          }
        }).submit();

  }

  @Override
  public void onGCMRegisterFailed() {
    Toast.makeText(this, "Please enable Google Play services to make sure all feature working properly", Toast.LENGTH_LONG).show();
  }

  @Override
  public void onShowWalkThrough() {
    if (isFinishing()) return;
    if (isDestroyed()) return;
    // Showing a DialogFragment after the activity's state has been saved throws
    // IllegalStateException; the walkthrough is skipped in that case.
    try {
      WalkThroughDialog dialog = new WalkThroughDialog();
      dialog.show(getSupportFragmentManager(), "walkdialog");
    } catch (IllegalStateException e) {

    }
  }

  @Override
  public void onAttachView() {
    // The tab view attaches before the base class and detaches before it in onDetachView.
    tabView.onAttachView();
    super.onAttachView();
  }

  @Override
  public void onDetachView() {
    tabView.onDetachView();
    super.onDetachView();
  }

  @Override
  public void onSelectedItem(final int position, final String url) {
    // Called by the tab view. The url becomes the page's params before the page switch, and the
    // page is then scrolled to the top.
    BaseFragment fragment = adapter.getItem(position);
    fragment.setParams(url);
    viewPager.setCurrentItem(position, false);
    fragment.scrollToTop();
  }

  private void openWhatsApp() {
    // Opens a whatsapp: URI with empty text and the phone number from RemoteConfig. If no app
    // handles the URI, an alert is shown instead.
    if (getPackageName() != null) {
      try {
        String phoneNo = RemoteConfig.getWhatsAppContactCenter();
        Intent share = new Intent(Intent.ACTION_VIEW);
        String url = "whatsapp://send?text=" + "" + "&phone=" + phoneNo;
        share.setData(Uri.parse(url));
        startActivity(share);
      } catch (ActivityNotFoundException | AndroidRuntimeException e) {
        SimpleAlertDialog.show(this, "Pesan", "Aplikasi WhatsApp tidak ditemukan");
      }
    }
  }

}
