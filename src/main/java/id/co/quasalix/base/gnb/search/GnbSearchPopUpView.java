/*
 * Drives a search toolbar with an appcompat SearchView and a results panel placed inside a
 * container the caller supplies. Call setSearchToolbar first, because it inflates the menu and
 * sets up searchView, itemSearch and etSearch, which the other methods use. Expanding the menu
 * item creates a GnbSearchResultView, and collapsing it, whether by back, the panel's close or a
 * finished search, runs onBackPress, which hides the toolbar and drops the panel. Chosen searches
 * are saved to the recent list in UserData and then open either a deep link or the keyword product
 * list. The clear-recent control is shown only when the query is empty and recent entries exist.
 */
package id.co.quasalix.base.gnb.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

public class GnbSearchPopUpView {

	protected Context context;
	protected ViewGroup resultContainer;
	/**
	 * Null while no result panel is open. After the expand delay it is set to "", and
	 * onQueryTextChange forwards text to the panel only while this is non-null.
	 */
	protected String lastKeyword;

	protected Toolbar searchToolbar;
	private Menu searchMenu;
	protected SearchView searchView;
	protected MenuItem itemSearch;
	protected EditText etSearch;
	protected View tvClearRecent;
	protected GnbSearchResultView resultView;
	private GnbSearchListener listener;
	/**
	 * Set by showSearchToolbar. When true, circleReveal trims one more overflow-button width from
	 * the reveal centre.
	 */
	private boolean isWebView;

	public GnbSearchPopUpView(Context context, ViewGroup resultContainer) {
		this.context = context;
		this.resultContainer = resultContainer;
	}

	public void showSearchToolbar(View view) {
		showSearchToolbar(view, false);
	}

	/**
	 * On API 21+ the toolbar is shown with a circular reveal, and below that it is simply made
	 * visible. Expanding itemSearch then fires onMenuItemActionExpand, which builds the result
	 * panel.
	 */
	public void showSearchToolbar(View view, boolean isWebView) {
		this.isWebView = isWebView;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			circleReveal(view, 1, true, true);
		} else {
			if (searchToolbar != null) searchToolbar.setVisibility(View.VISIBLE);
		}

		if (itemSearch != null) itemSearch.expandActionView();
	}

	public void setListener(GnbSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * Must run before showSearchToolbar, setKeyword and any collapse, since itemSearch, searchView
	 * and etSearch are null until then.
	 */
	public void setSearchToolbar(final Toolbar searchToolbar) {
		this.searchToolbar = searchToolbar;
		searchToolbar.inflateMenu(R.menu.menu_search);
		searchMenu = searchToolbar.getMenu();

		itemSearch = searchMenu.findItem(R.id.action_filter_search);
		MenuItemCompat.setOnActionExpandListener(itemSearch, new MenuItemCompat.OnActionExpandListener() {

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				// Every collapse, whatever its cause, goes through here, so onBackPress is the
				// single place where the toolbar is hidden and the panel released.
				onBackPress();
				if (listener != null) listener.onMenuItemActionExpand(false);
				return true;
			}

			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				// Posted so the width change lands after the action view has been laid out for
				// expansion, making the field fill the toolbar.
				searchView.post(new Runnable() {

					@Override
					public void run() {
						searchView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					}
				});

				initResultView();

				if (listener != null) listener.onMenuItemActionExpand(true);

				// After 250 ms the panel is filled with the empty-query list and lastKeyword
				// becomes "", so later text changes are forwarded. The resultView null check
				// covers a collapse that happens within that delay.
				resultContainer.postDelayed(
						new Runnable() {
							@Override
							public void run() {
								setClearRecentView();
								if (resultView != null) {
									resultView.setData("", false);
									lastKeyword = "";
								}
							}
						}, 250);

				return true;
			}
		});

		initSearchView();
	}

	/**
	 * Delayed by 250 ms, matching the expand delay. Passing false fills the field without
	 * submitting, so no search starts.
	 */
	public void setKeyword(final String keyword) {
		searchView.postDelayed(new Runnable() {

			@Override
			public void run() {
				searchView.setQuery(keyword, false);
			}
		}, 250);
	}

	/**
	 * A new panel is built on every expand. Its callbacks lead back into this class: removing an
	 * item refreshes the clear control, a click runs doSearch, and close collapses the menu item,
	 * which runs onBackPress.
	 */
	protected void initResultView() {
		resultView = GnbSearchResultView.create(context, resultContainer, true);
		resultView.setListener(new GnbSearchResultListener() {
			@Override
			public void onItemRemoved() {
				setClearRecentView();
			}

			@Override
			public void onItemClicked(AutoCompleteResultItem item) {
				doSearch(item);
			}

			@Override
			public void gnbResult_Close() {
				MenuItemCompat.collapseActionView(itemSearch);
			}
		});
	}

	/**
	 * Example: a query of "  " trims to "" and, with 3 recent entries, the control is shown. A
	 * query of "a", or 0 recent entries, hides it (GONE).
	 */
	protected void setClearRecentView() {
		String query = searchView.getQuery().toString().trim();
		UserData userData = AppData.getInstance(context).getUserData();
		int size = 0;

		if (userData != null && userData.recentAutocomplete != null) size = userData.recentAutocomplete.size();

		if (tvClearRecent != null) tvClearRecent.setVisibility(query.length() == 0 && size > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Reaches into the appcompat SearchView through its internal ids search_close_btn,
	 * search_plate and search_src_text. The clear-recent view is added inside the plate, next to
	 * the text field.
	 */
	private void initSearchView() {
		Menu menu = searchMenu;

		searchView = (SearchView) menu.findItem(R.id.action_filter_search).getActionView();
		searchView.setSubmitButtonEnabled(false);

		ImageView searchCloseIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
		searchCloseIcon.setImageResource(R.drawable.ic_close_orange);

		ViewGroup searchPlate = (ViewGroup) searchView.findViewById(R.id.search_plate);
		LayoutInflater inflater = LayoutInflater.from(context);
		tvClearRecent = inflater.inflate(R.layout.view_clear_recent, null, true);
		searchPlate.addView(tvClearRecent);

		// The cast holds only while the plate is a LinearLayout, whose addView supplies
		// LinearLayout params to the inflated view that had no root.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvClearRecent.getLayoutParams();
		params.gravity = Gravity.CENTER_VERTICAL;
		params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.spacer_27px);
		setClearRecentView();
		tvClearRecent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing sets the recent list to null and saves it. The panel is then reloaded
				// with an empty query and the control hides, because the list size is now 0.
				UserData userData = AppData.getInstance(context).getUserData();

				if (userData != null) {
					userData.recentAutocomplete = null;
					AppData.getInstance(context).setUserData(userData);
				}

				if (resultView != null) resultView.setData("", false);

				setClearRecentView();
			}
		});

		etSearch = (EditText) searchView.findViewById(R.id.search_src_text);
		etSearch.setHint("");
		etSearch.setTextColor(context.getResources().getColor(R.color.colorCategoryHeaderTitle));
		etSearch.setHintTextColor(Color.DKGRAY);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit( String query ) {
				// An empty submit is ignored, and the toolbar stays open.
				if (query.length() > 0) {
					doSearch(AutoCompleteResultItem.create(query));
				}

				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				setClearRecentView();

				if (resultView != null) {
					// The first change after the panel opens, while lastKeyword is still null, is
					// only recorded and not sent to the panel.
					if (lastKeyword != null) resultView.setData(newText, true);
					lastKeyword = newText;
			    }

		        return true;
			}
		});
	}

	/**
	 * Reverses the reveal on API 21+, closes and releases the panel, and resets lastKeyword so
	 * text changes stop reaching the panel.
	 */
	protected void onBackPress() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			circleReveal(searchToolbar, 1, true, false);
		} else {
			searchToolbar.setVisibility(View.GONE);
		}

		if (resultView != null) resultView.close(resultContainer);
		resultView = null;
		lastKeyword = null;
	}

	protected void doSearch(AutoCompleteResultItem item) {
		// A null or empty item only closes the search, and nothing is saved.
		if (item == null || item.toString().length() == 0) {
			MenuItemCompat.collapseActionView(itemSearch);
			return;
		}

		// The item is saved to the recent list before navigating. A non-empty url is routed as a
		// deep link, and otherwise the item's text opens the keyword product list.
		UserData userData = AppData.getInstance(context).getUserData();
		if (userData == null) userData = new UserData();
		userData.addSearchRecent(item);
		AppData.getInstance(context).setUserData(userData);
		if (item.url != null && item.url.length() != 0)
			DeepLinkingActivity.routeUrl(context, item.url, false);
		else
			ProductListKeywordActivity.open(context, item.toString());

		// Collapsing runs onBackPress. The field is then emptied and the keyboard hidden using the
		// toolbar's window token.
		MenuItemCompat.collapseActionView(itemSearch);
		etSearch.setText("");

		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchToolbar.getWindowToken(), 0);
	}

	/**
	 * Needs API 21, because createCircularReveal exists only from there, and both callers check
	 * the SDK first. The centre x starts at the view width, minus (posFromRight × button width −
	 * half a button width), minus one overflow width if containsOverflow, minus another if
	 * isWebView. The radius equals that x. For example, with width 1080, button 144 and overflow
	 * 108, at position 1 with overflow: 1080 − (144 − 72) − 108 = 900.
	 */
	public void circleReveal(final View myView, int posFromRight, boolean containsOverflow, final boolean isShow) {
		int width=myView.getWidth();
		if(posFromRight>0)
			width -= (posFromRight * context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) - (context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
		if(containsOverflow)
			width-=context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
		if(isWebView)
			width-=context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
		int cx=width;
		int cy=myView.getHeight()/2;

		Animator anim;
		if(isShow)
			anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, (float)width);
		else
			anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float)width, 0);

		anim.setDuration(220);

		// make the view invisible when the animation is done
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Only the hide animation makes the view invisible, and only once the shrink has
				// finished.
				if(!isShow) {
					super.onAnimationEnd(animation);
					myView.setVisibility(View.INVISIBLE);
				}
			}
		});

		// make the view visible and start the animation
		if(isShow)
			myView.setVisibility(View.VISIBLE);

		// start the animation
		anim.start();
	}

	/**
	 * Returns true and collapses the search when a result panel is open, which means the search is
	 * expanded. Otherwise it returns false so the caller handles back itself.
	 */
	public boolean back() {
		if (resultView != null) {
			MenuItemCompat.collapseActionView(itemSearch);
			return true;
		}

		return false;
	}
}
