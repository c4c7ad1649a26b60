/*
 * Search entry screen with a two-page pager, Recent and Recommend, driven by what is typed in the
 * search box. A non-empty keyword switches to Recommend and passes the text to the current page's
 * update; clearing the box returns to Recent, which refreshes with a null keyword. The
 * preventChangeText flag lets fragments fill the box through setText without that edit switching
 * pages. A submitted search is stored in the recent list before the keyword result screen opens,
 * and the advertisement line appears only if the box starts out empty.
 */
package id.co.quasalix.productsearch;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.SearchActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;

public class ProductSearchActivity extends SearchActivity {

	private SearchViewPager viewPager;
	private SearchTabView searchTabView;
	private SearchPageAdapter adapter;
	private boolean preventChangeText;
	private AdvertiseTextView advertiseTextView;
	private boolean isAdvertiseAppear;

	public static void open(Context context) {
		Intent intent = new Intent(context, ProductSearchActivity.class);
		intent.setFlags(4325376);
		context.startActivity(intent);
	}

	@Override
	protected void initLayout() {
		searchTabView = (SearchTabView) findViewById(R.id.searchTabView);
		// Tab taps map to pager pages through TabType ordinals, so tab order and page order must
		// agree.
		searchTabView.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.tvRecommend: viewPager.setCurrentItem(TabType.Recommend.ordinal()); break;
					case R.id.tvRecent: viewPager.setCurrentItem(TabType.Recent.ordinal()); break;
				}
			}
		});
		adapter = new SearchPageAdapter(getSupportFragmentManager());
		viewPager = (SearchViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				searchTabView.setSelectedIndex(TabType.get(position));
				// Selecting Recent always reloads it with a null keyword, so entries added by
				// earlier searches show up.
				if (position == TabType.Recent.ordinal()) {
					BaseFragment baseFragment = adapter.getItem(viewPager.getCurrentItem());
					baseFragment.update(null);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		viewPager.setCurrentItem(TabType.Recent.ordinal());
		// Posted so the first refresh and showRecents run on the UI thread after initLayout has
		// returned and the pager has its adapter.
		viewPager.post(new Runnable() {
			@Override
			public void run() {
				BaseFragment baseFragment = adapter.getItem(TabType.Recent.ordinal());
				baseFragment.update(null);

				showRecents();
			}
		});

		SearchEditText etKeyword = (SearchEditText) findViewById(R.id.etKeyword);
		advertiseTextView = (AdvertiseTextView) findViewById(R.id.advertiseTextView);
		advertiseTextView.setOnLostFocusListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Focus is requested in a post so it runs after the tap that hid the advertisement
				// has been handled.
				gnbView.getEditor().post(new Runnable() {
					@Override
					public void run() {
						gnbView.getEditor().requestFocus();
					}
				});
			}
		});

		// Read once at setup: an empty box gives true, so an advertisement appears only when the
		// screen opens with no text.
		isAdvertiseAppear = etKeyword.getEditText().getText().length() == 0;
		viewPager.post(new Runnable() {
			@Override
			public void run() {
				advertiseTextView.setData(isAdvertiseAppear);
			}
		});
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_search;
	}

	@Override
	protected void search(String keyword) {
		UserData userData = AppData.getInstance(this).getUserData();
		if (userData == null)
			userData = new UserData();
		// A missing UserData is replaced with a new one, so the first search still starts a recent
		// list, and the keyword is saved before navigation.
		userData.addSearchRecent(AutoCompleteResultItem.create(keyword));
		AppData.getInstance(this).setUserData(userData);

		ProductListKeywordActivity.open(this, keyword);
	}

	@Override
	protected void onSearchTextFocus() {
		advertiseTextView.setVisibility(View.GONE);
		// Focusing hides the advertisement, clears the hint and asks for the soft keyboard with an
		// implicit request.
		gnbView.getEditor().setHint("");

		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(gnbView.getEditor().getEditText(), InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	protected void onSearchTextEdit(final Editable s) {
		// The flag swallows exactly one edit, the one made by setText, and is then reset.
		if (preventChangeText) {
			preventChangeText = false;
		}
		else if (s.length() == 0) {
			showRecents();
		}
		else {
			showRecommendation();
			// update is posted so it runs after showRecommendation has moved the pager, and so it
			// reaches the Recommend page rather than the previous one.
			viewPager.post(new Runnable() {
				@Override
				public void run() {
					BaseFragment baseFragment = adapter.getItem(viewPager.getCurrentItem());
					baseFragment.update(s.toString());
				}
			});
		}
	}

	@Override
	protected String getName() {
		return "SearchActivity";
	}

	private void showRecommendation() {
		searchTabView.setVisibility(View.VISIBLE);
		// The switch happens only once; while Recommend is already selected, further typing leaves
		// the tabs and pager alone and only refreshes the page.
		if (!searchTabView.isRecommendSelected()) {
			searchTabView.showRecommend();
			searchTabView.setSelectedIndex(TabType.Recommend);
			viewPager.setPagingEnabled(true);
			viewPager.setCurrentItem(TabType.Recommend.ordinal());
		}
	}

	public void showRecents() {
		searchTabView.setVisibility(View.VISIBLE);
		searchTabView.hideRecommend();
		UserData userData = AppData.getInstance(this).getUserData();
		// With no history, typed text sends the user to Recommend instead; with no history and no
		// text, the tab bar is hidden but the pager still moves to Recent.
		if (userData == null ||userData.recentAutocomplete == null || userData.recentAutocomplete.size() == 0) {
			if (gnbView.getEditor().getText().toString().length() != 0) {
				showRecommendation();
				return;
			}
			searchTabView.setVisibility(View.GONE);
		}
		else {
			searchTabView.setSelectedIndex(TabType.Recent);
		}
		// Paging is turned off so Recent cannot be swiped away while only the recent tab is
		// offered.
		viewPager.setPagingEnabled(false);
		viewPager.setCurrentItem(TabType.Recent.ordinal());
		viewPager.post(new Runnable() {
			@Override
			public void run() {
				BaseFragment baseFragment = adapter.getItem(viewPager.getCurrentItem());
				baseFragment.update(null);
			}
		});
	}

	public	void setText(String text) {
		advertiseTextView.setVisibility(View.GONE);

		// The advertisement is hidden even when the editor is unavailable and the text cannot be
		// set.
		if (gnbView == null || gnbView.getEditor() == null)
			return;
		// the next text change comes from here, so onSearchTextEdit skips it
		preventChangeText = true;
		gnbView.getEditor().setText(text);
		// Selecting all of the inserted text means the next keystroke replaces it.
		gnbView.getEditor().getEditText().selectAll();
	}

}
