/*
 * Shows a two-tab registration screen with a buyer page and a seller page, and only when no member
 * is logged in. open packs an optional referrer and social-login profile fields into the intent.
 * onCreate builds a ViewPager whose page changes and tab clicks keep each other in step. It also
 * hands the referrer from the intent to both pages. The TabPosition ordinal is the shared key
 * between the tab views and the pager positions.
 */
package id.co.quasalix.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

import org.json.JSONObject;

public class RegistrationActivity extends PopupActivity {
	
	private ViewPager viewPager;
	private PagerAdapter pagerAdapter;
	private RegistrationTabView registrationTabView;
	
	/**
	 * Opens registration with a referrer only, leaving every social-login extra unset.
	 */
	public static void open(Context context, LoginReferrer referrer){
		open(context, referrer, null, null, null);
	}
	
	/**
	 * Reads user as a social profile JSON with name, picture.data.url, email and id; each value
	 * found becomes an intent extra, as do type and token when they are non-null.
	 */
	public static void open(Context context, LoginReferrer referrer, JSONObject user, String type, String token){
		MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
		// A logged-in member never reaches registration: the call returns without starting
		// anything.
		if(memberInfo != null && memberInfo.isLogged()) return;
		
		Intent intent = new Intent(context, RegistrationActivity.class);
		// Reorder-to-front brings an existing instance of this activity forward in the task
		// instead of stacking another one.
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Only the ordinal travels in the intent; onCreate maps it back through
        // LoginReferrer.values() with a range check.
        if(referrer != null) intent.putExtra("referrer", referrer.ordinal());
        
        // getString and getJSONObject throw when a key is missing. A profile with no email
        // therefore jumps to the catch after the name and photo extras were already put.
        try {
	        if(user != null) {
		        String name = ConvertUtil.toString(user.getString("name"));
		        if(name != null) {
		        	intent.putExtra("name", name);
		        }
		        
		        JSONObject picture = user.getJSONObject("picture");
		        if(picture != null) {
		        	JSONObject data = picture.getJSONObject("data");
		        	if(data != null) {
		        		String url = ConvertUtil.toString(data.getString("url"));
				        if(url != null) {
				        	intent.putExtra("photo", url);
				        }
		        	}
		        }
		        
		        String email = ConvertUtil.toString(user.getString("email"));
		        if(email != null) {
		        	intent.putExtra("email", email);
		        }
		        
		        String id = ConvertUtil.toString(user.getString("id"));
				if(id != null) {
					intent.putExtra("snsId", id);
				}
	        
		        if(type != null) {
					intent.putExtra("sns", type);
				}
		        
		        if(token != null) {
		        	intent.putExtra("snsToken", token);
		        }
			}
        } catch (Exception e) {
        	// After the toast the activity is still started below, carrying whatever extras were
        	// added before the failure.
        	Toast.makeText(context, "Terjadi kesalahan sistem. Silahkan ulangi lagi.", Toast.LENGTH_SHORT).show();
        }
        
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentView(R.layout.activity_registration);
		setTitle(getString(R.string.registration));
		gnbView.setMenuText(getString(R.string.login), v -> LoginActivity.open(this));
		registrationTabView = findViewById(R.id.registrationTabView);
		// Each tab view carries its TabPosition as a tag, so its ordinal is the pager index:
		// tapping SELLER moves to page 1.
		registrationTabView.setListener(v -> {
			TabPosition position = (TabPosition) v.getTag();
			viewPager.setCurrentItem(position.ordinal());
		});
		pagerAdapter = new PagerAdapter(getSupportFragmentManager());
		viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// A swipe also updates the tab highlight, then calls start() on the item at the
				// new position. That item must be a RegistrationBaseFragment or the cast fails.
				registrationTabView.setSelection(TabPosition.getValue(position));
				RegistrationBaseFragment fragment = (RegistrationBaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
				fragment.start();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
		// setElevation exists only from API 21, so older devices skip it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) appBarLayout.setElevation(0);
		// The first page's tab highlight is set directly here rather than through the page
		// listener.
		registrationTabView.setSelection(TabPosition.BUYER);
		Intent intent = getIntent();
		if(intent != null && intent.hasExtra("referrer")) {
			int index = intent.getIntExtra("referrer", -1);
			LoginReferrer[] referrers = LoginReferrer.values();
			// The default of -1, or any index past the end of the enum, is ignored, and both pages
			// are left without a referrer.
			if(index >= 0 && index < referrers.length) {
				// Both pages, buyer at 0 and seller at 1, receive the same referrer.
				LoginReferrer referrer = referrers[index];
				((RegistrationBaseFragment) pagerAdapter.getItem(0)).setLoginReferrer(referrer);
				((RegistrationBaseFragment) pagerAdapter.getItem(1)).setLoginReferrer(referrer);
			}
		}
	}
	
	@Override
	protected String getActionBarColor() {
		return "#F0F0F0";
	}

	@Override
	protected String getName() {
		return "Registration";
	}

	@Override
	protected int getGNBLayout() {
		return R.layout.view_gnb_login;
	}

	@Override
	protected int getAppBarLayout() {
		return R.layout.app_bar_login;
	}

	@Override
	protected String getAppIndexingTitle() {
		return "Daftar quasalix";
	}

	@Override
	protected String getAppIndexingUrl() {
		// Uses the buyer registration link from preloaded data when present, otherwise a fixed
		// path on the secure domain.
		Preload preload = AppData.getInstance(this).getPreload();
		if(preload != null && preload.link != null) {
			return preload.link.regBuyer;
		} else {
			return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/member/memberJoinSe.do";
		}
	}

	@Override
	protected void setNavigationBack() {
		// Hides the soft keyboard first, then runs the inherited back handling 100 ms later,
		// posted on the body view.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(gnbView.getWindowToken(), 0);
		mBodyView.postDelayed(() -> super.setNavigationBack(),100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to the inherited facebook helper's callback manager when both
		// exist.
		if(facebook != null && facebook.getCallbackManager() != null) {
			facebook.getCallbackManager().onActivityResult(requestCode, resultCode, data);
		}
	}
}
