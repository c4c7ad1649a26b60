/*
 * Shows a product list for one category, which comes from the intent and can be changed through a
 * collapsible category menu. processIntent reads the category and loads, createApi passes it as
 * ctgrNo, and setCacheData reuses a cached search or forces a load. Selecting the empty id opens
 * the main corner screen, id "0" opens the deals screen, and any other id switches the category in
 * place. A translucent overlay, visible while the menu is expanded, turns taps and drags into menu
 * collapse, restore or swipe calls.
 */
package id.co.quasalix.mokado.category;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.baseview.MySwipeListener;
import id.co.quasalix.baseview.MySwipeView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.top100.MetaNavigationListener;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mokado.GnbSearchMokadoView;
import id.co.quasalix.mokado.MokadoActivity;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.mokado.deals.MokadoDealsActivity;
import id.co.quasalix.mokado.header.MokadoMenuView;
import id.co.quasalix.mokado.search.MokadoProductListActivity;
import id.co.quasalix.mokado.search.MokadoSearch;
import id.co.quasalix.productlist.base.ProductListAdapter;

import java.util.List;

public class MokadoCategoryActivity extends MokadoProductListActivity {

	/**
	 * An empty or null value means no ctgrNo parameter is sent; menu selections overwrite it.
	 */
	protected String category;

	private MokadoMenuView mokadoMenuView;
	private MySwipeView viewOpacity;

	public static void open(Context context, String category) {
		final Intent intent = new Intent(context, MokadoCategoryActivity.class);
		// An already running instance is brought forward and reordered rather than stacked again.
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("category", category);
		
		// The default sort travels as parallel keys and values arrays, and index 0 of each belongs
		// together.
		String[] keys = {"sort"};
		String[] values = {"NP"};
		intent.putExtra("keys", keys);
		intent.putExtra("values", values);
		
		context.startActivity(intent);
	}

	@Override
	protected ProductListAdapter createAdapter() {
		MokadoCategoryAdapter adapter = new MokadoCategoryAdapter(this);
		return adapter;
	}

	@Override
	protected BaseApi createApi(ApiListener listener) {
		MokadoCategoryApi api = new MokadoCategoryApi(this, listener);
		// A null or empty category leaves ctgrNo out, so the request has no category filter.
		if (category != null && category.length() > 0) {
			api.addParam("ctgrNo", category);
		}
		return api;
	}
	
	@Override
	public boolean back() {
		return mokadoMenuView.back();
	}
	
	@Override
	protected void setCacheData(BaseApi api) {
		// This name must match MokadoCategoryApi.getName, the same prefix plus getApiUrl, or the
		// cached page-one search is never found.
		String name = "MokadoCategoryApi_" + api.getApiUrl();
		MokadoSearch dto = AppData.getInstance(this).getMokadoSearch(name);
		if (dto == null) {
			loadData(true);
		} else {
			setData(dto);
		}
	}
	
	@Override
	protected boolean setResponseData(BaseApi api, ApiResponse response) {
		// This returns true whatever the superclass reports.
		super.setResponseData(api, response);

		return true;
	}
	
	/**
	 * Finishing here keeps this screen off the back stack after jumping to the main corner.
	 */
	protected void allClicked() {
		MokadoActivity.open(this);
		finish();
	}
	
	protected boolean nonTabClicked(Top100Category cat) {
		// Returning true tells the menu listener to stop, because this screen is finishing.
		if ("0".equalsIgnoreCase(cat.catId)) {
			MokadoDealsActivity.open(this);
			finish();
			
			return true;
		}
		
		return false;
	}
	
	@Override
	protected void initLayout() {
		super.initLayout();

		mokadoMenuView = (MokadoMenuView) findViewById(R.id.mokadoMenuView);
		mokadoMenuView.setListener(new MetaNavigationListener() {
			@Override
			public void onSelected(Top100Category cat) {
				if ("".equalsIgnoreCase(cat.catId)) {
					allClicked();
					return;
				}
				
				if (nonTabClicked(cat)) {
					return;
				}

				mokadoMenuView.setMetaHighlightUrl(cat, false);
				mokadoMenuView.setFullMetaHighlightUrl(cat);
				
				// The category is set before loadData because createApi reads it when building the
				// request.
				category = cat.catId;

				// Clearing first removes the previous category's products before the new ones
				// arrive.
				if (adapter != null) {
					adapter.clear();
				}
				loadData(false);
			}

			@Override
			public void onExpand(boolean isExpand) {
				// The overlay appears only while the menu is expanded, so touches outside the menu
				// reach it then.
				viewOpacity.setVisibility(isExpand ? View.VISIBLE : View.GONE);
			}
		});
		viewOpacity = (MySwipeView) findViewById(R.id.viewOpacity);
		viewOpacity.setVisibility(View.GONE);
		viewOpacity.setListener(new MySwipeListener() {
			
			@Override
			public void onMouseUp(float lenX, float lenY, long time) {
				if (mokadoMenuView == null) {
					return;
				}

				// a short tap or upward swipe closes the menu
				if (time < 150 && lenY <= 0) {
					mokadoMenuView.back();
				} else {
					// A press of 150 ms or longer, or any downward drag, goes to up instead of
					// back.
					mokadoMenuView.up();
				}
			}

			@Override
			public void onMouseMove(float lenX, float lenY) {
				if (mokadoMenuView == null) {
					return;
				}

				mokadoMenuView.swipe(lenX, lenY);
			}
		});

		// View.post defers this to the UI thread's queue, so the menu is filled after initLayout
		// returns.
		mokadoMenuView.post(() -> {
			List<Top100Category> menus = getMenus();

			// When the menu view rejects the data, the initial highlight is skipped.
			if (!mokadoMenuView.setData(menus, false)) {
				return;
			}
			
			// The second post waits until the new data is handled, then highlights using a
			// placeholder item that carries only the current catId.
			mokadoMenuView.post(() -> {
						Top100Category cat = new Top100Category();
						cat.catId = category;
						mokadoMenuView.setMetaHighlightUrl(cat, true);
						mokadoMenuView.setFullMetaHighlightUrl(cat);
					});
		});

	}

	protected List<Top100Category> getMenus() {
		List<MokadoMenu> data = AppData.getInstance(this).getMokadoMenu();
		return MokadoMenu.top100CategoryList(data);
	}
	
	@Override
	protected void processIntent(Intent intent) {
		// Resetting to empty keeps a reused instance from holding an old category when the new
		// intent has none.
		category = "";
		if (intent.hasExtra("category")) {
			category = intent.getStringExtra("category");
		}

		loadData(false);
	}

	@Override
	protected String getName() {
		return "Mokado Category";
	}

	@Override
	protected int getGNBLayout() {
		return R.layout.view_gnb_mokado;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_mokado_product_category_list;
	}

	@Override
	protected GnbSearchPopUpView createGnbSearchPopUpView() {
		return new GnbSearchMokadoView(this, (ViewGroup)findViewById(R.id.viewBody));
	}

	@Override
	protected int getMenu() {
		return R.menu.menu_sub_main;
	}

	@Override
	protected String getViewTypePreference() {
		return "ViewType_CategoryMokado";
	}
}
