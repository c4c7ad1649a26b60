/*
 * Shows the shocking-deals tab: a grid of deal products filtered by category, plus a full-screen
 * category overlay that can slide down over the list. Picking a category, either in the inline
 * header strip or in the overlay, maps its id to a position from 0 to 9. That position is sent as
 * the idx request parameter along with the current sort code. When the API answers, the deals are
 * read back from AppData's cache for that sort code, and the matching product list is pushed into
 * the adapter. The scroll listener, the API callbacks and the overlay logic share the fields
 * first, moreClicked and selectedIndex, and use them to decide when to reopen, close or reposition
 * the overlay and whether a cached reply must redraw the list.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.MySwipeListener;
import id.co.quasalix.baseview.MySwipeView;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.mainpage.category.MetaNavigationListener;
import id.co.quasalix.mainpage.deals.SortData;
import id.co.quasalix.mainpage.deals.dailydeals.DailyDealsFragment;
import id.co.quasalix.mainpage.deals.dailydeals.DailyProductAdapter;
import id.co.quasalix.mainpage.deals.shockingdeals.api.ShockingDeals;
import id.co.quasalix.mainpage.deals.shockingdeals.api.ShockingDealsApi;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mainpage.top100.Top100CategoryData;
import id.co.quasalix.util.ConvertUtil;

/**
 * Reuses DailyDealsFragment's adapter, refresh view, error view and recycler. It overrides the
 * layout, the adapter type, data loading, the saved sort option and the span sizes.
 */
public class ShockingDealsFragment extends DailyDealsFragment {

    /**
     * Overlay that lists every top100 category; showFullMeta moves it down so it sits under the
     * header rows.
     */
    private FullMetaNavigationView fullMetaNavigationView;

    /**
     * Dimming layer shown while the overlay is expanded; it also forwards drags to the overlay.
     */
    private MySwipeView viewOpacity;

    private boolean cancelled;
    /**
     * Set once the header's more button is tapped; until then showFullMeta closes the overlay
     * instead of placing and opening it.
     */
    private boolean moreClicked;
    /**
     * Stays true until 300 ms after the first scroll event, so the first scroll, and any scroll in
     * that window, does not reach showFullMeta.
     */
    private boolean first = true;

    /**
     * Position (0 to 9) whose products are currently in the adapter; -1 means none yet, so the
     * first cached reply always draws.
     */
    private int selectedIndex = -1;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_shocking_deals;
    }

    @Override
    protected DailyProductAdapter getProductAdapter() {
        return new ShockingDealsAdapter(getContext());
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup v) {
        super.init(inflater, v);

        viewOpacity = (MySwipeView) v.findViewById(R.id.viewOpacity);
        // Drags on the dimming layer move the overlay. A release after less than 150 ms with y <=
        // 0 calls back() on the overlay; any other release calls up().
        viewOpacity.setListener(new MySwipeListener() {
            @Override
            public void onMouseMove(float x, float y) {
                fullMetaNavigationView.swipe(x, y);
            }
            @Override
            public void onMouseUp(float x, float y, long time) {
                if(time < 150 && y <= 0) {
                    fullMetaNavigationView.back();
                } else {
                    fullMetaNavigationView.up();
                }
            }
        });
        // Stays hidden until the overlay reports onExpand(true).
        viewOpacity.setVisibility(View.GONE);

        fullMetaNavigationView = (FullMetaNavigationView) v.findViewById(R.id.fullMetaNavigationView);

        // Overlay selection closes the overlay with animation and marks the category in the
        // adapter header. It then requests that category's products 500 ms later.
        fullMetaNavigationView.setListener(new MetaNavigationListener() {
            @Override
            public void onSelected(Top100Category category) {
                fullMetaNavigationView.closeFullMeta(true);
                ((ShockingDealsAdapter) adapter).setTop100Category(category);
                fullMetaNavigationView.postDelayed(() -> showProduct(category, false), 500);
            }

            @Override
            public void onMoreClick(View v) {

            }

            @Override
            public void onExpand(boolean show) {
                if(show) {
                    viewOpacity.setVisibility(View.VISIBLE);
                } else {
                    viewOpacity.setVisibility(View.GONE);
                }
            }
        });

        ((SimpleItemAnimator) dailyDealsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off just above, so the notifyItemRangeChanged calls in
        // showProduct redraw rows without a cross-fade. Later scrolls call showFullMeta(true),
        // which acts only while the overlay is visible.
        dailyDealsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first scroll is ignored, and first flips to false only 300 ms later.
                if(first) {
                    dailyDealsRecyclerView.postDelayed(() -> first = false, 300);
                    return;
                }
                showFullMeta(true);
            }
        });
    }

    @Override
    public void start() {
        super.start();

        // Fills the overlay from the cached top100 list; when the cache holds none, the overlay is
        // left as it is.
        Top100CategoryData top100CategoryData = AppData.getInstance(getContext()).getTop100Category();
        if(top100CategoryData != null && top100CategoryData.top100 != null) {
            fullMetaNavigationView.setData(top100CategoryData.top100, false);
        }

        ((ShockingDealsAdapter) adapter).setMetaNavigationListener(new MetaNavigationListener() {
            // Header strip selection loads at once, unlike the overlay path. It also highlights
            // the same category in the overlay, so the strip and the overlay stay in sync.
            @Override
            public void onSelected(Top100Category category) {
                ((ShockingDealsAdapter) adapter).setTop100Category(category);
                showProduct(category, false);
                fullMetaNavigationView.setFullMetaHighlightUrl(category);
            }

            @Override
            public void onMoreClick(View v) {
                // moreClicked must be set first, or showFullMeta would only close the overlay.
                // Passing onlyVisible=false lets it open an overlay that is currently hidden.
                moreClicked = true;
                showFullMeta(false);
            }

            @Override
            public void onExpand(boolean show) {
            }
        });
    }

    @Override
    protected void loadData(boolean force) {
        // Refresh path: reloads the category the overlay currently holds, as a non-user load, so
        // the whole list is refreshed.
        loadData(force, getPosition(fullMetaNavigationView.getCurrentCategory()), false);
    }

    /**
     * Shows the loading animation unless pull-to-refresh is already spinning, then requests deals
     * for the position with the current sort. Every callback ends in setData or setDataError, and
     * both hide the loader and stop the refresh spinner.
     */
    private void loadData(boolean force, int position, boolean userClick) {
        if (!myRefreshView.isRefreshing()) {
            dailyHcpView.showAnimation();
        }
        dailyLoadDataErrorView.setVisibility(View.GONE);

        ShockingDealsApi api = new ShockingDealsApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                dailyHcpView.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);

                // On error it falls back to the cached deals for the current sort code, or "0"
                // when no sort is set. If those deals have featured products, it shows an
                // update-failed message and renders them; otherwise it shows the full error view.
                String optionCode = "0";
                if(adapter.getSortData() != null) {
                    optionCode = adapter.getSortData().code;
                }
                ShockingDeals shockingDeals = AppData.getInstance(getContext()).getShockingDeals(optionCode);
                if(shockingDeals == null || shockingDeals.featuredPrd == null || shockingDeals.featuredPrd.size() == 0) {
                    setDataError(message);
                } else {
                    showMessageErrorView(R.string.update_failed);
                    setData(api, true, userClick);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                setData(api, true, userClick);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                setData(api, false, userClick);
            }
        });
        // idx carries the 0 to 9 position from getPosition; setData reads it back from the api to
        // pick the list to show.
        api.addParam("idx", Integer.toString(position));
        if(adapter.getSortData() != null) {
            api.addParam("dealOption", adapter.getSortData().code);
        }
        api.execute(force);
    }

    /**
     * Shows the error view and hides the adapter header above it.
     */
    private void setDataError(String message) {
        dailyLoadDataErrorView.setMessage(message);
        dailyLoadDataErrorView.setVisibility(View.VISIBLE);
        adapter.setHeaderVisibility(false);
    }

    /**
     * Takes the deals from AppData for the current sort code rather than from the response object,
     * so cached and fresh replies render the same way. Deals without featured products are treated
     * as an error.
     */
    private void setData(BaseApi api, boolean cached, boolean userClick) {
        dailyHcpView.setVisibility(View.GONE);
        myRefreshView.setRefreshing(false);

        String optionCode = "0";
        if(adapter.getSortData() != null) {
            optionCode = adapter.getSortData().code;
        }
        ShockingDeals shockingDeals = AppData.getInstance(getContext()).getShockingDeals(optionCode);
        if(shockingDeals == null || shockingDeals.featuredPrd == null || shockingDeals.featuredPrd.size() == 0) {
            setDataError(getContext().getResources().getString(R.string.error_api));
            return;
        }

        // The position comes from this request's own idx, so each reply shows the list it was
        // asked for.
        int position = ConvertUtil.toInt(api.getParam("idx"));

        checkDealOption(shockingDeals);

        // Redraws when the data is fresh, when the list is empty, or when a different position was
        // cached. Example: selectedIndex 3 and a cached reply for idx 3 with rows present only
        // restarts the timer; a cached reply for idx 5 redraws.
        if(!cached || adapter.getItemListCount() <= 0 || selectedIndex != position) {
            selectedIndex = position;

            // Only position 0, the all list, hands the whole deals object to the adapter's
            // setData.
            if (position == 0) {
                ((ShockingDealsAdapter) adapter).setData(shockingDeals);
            }
            showProduct(shockingDeals, position, userClick);
        } else {
            // cached data for the category already shown: only refresh the timer
            adapter.setTimer(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void saveUserData(String optionCode) {
        // Creates a UserData when none is stored, so the sort code is saved even on first use.
        UserData userData = AppData.getInstance(getContext()).getUserData();
        if(userData == null) {
            userData = new UserData();
        }
        userData.shockingDealOption = optionCode;
        AppData.getInstance(getContext()).setUserData(userData);
    }

    @Override
    protected String getInitSortCode() {
        // Without stored user data the default sort code "0" is used.
        UserData userData = AppData.getInstance(getContext()).getUserData();
        if(userData == null) {
            return "0";
        }
        return userData.shockingDealOption;
    }

    /**
     * Wires the sort button only when the reply carries a dealOption. relayout and the cleared
     * recycled-view pool make the recycler build new views instead of reusing old ones.
     */
    private void checkDealOption(ShockingDeals deals) {
        if(deals.dealOption == null || deals.dealOption.length() <= 0) {
            return;
        }

        adapter.setOptionListener(view -> showOptionDialog());
        adapter.relayout();

        dailyDealsRecyclerView.getRecycledViewPool().clear();
    }

    /**
     * Places the overlay just below the top header row and opens it, or closes it once the list
     * has scrolled past the header rows. With onlyVisible=true, as from scrolling, it does nothing
     * unless the overlay is already visible.
     */
    private void showFullMeta(boolean onlyVisible) {
        if(dailyDealsRecyclerView.getChildCount() <= 0) {
            return;
        }

        if(onlyVisible && !fullMetaNavigationView.isFullMetaVisible()) {
            return;
        }

        // Adapter position of the top visible row; a value above 1 means both header rows are off
        // screen, so the overlay closes without animation.
        int firstPosition = dailyDealsRecyclerView.getChildAdapterPosition(dailyDealsRecyclerView.getChildAt(0));
        if(firstPosition > 1) {
            fullMetaNavigationView.closeFullMeta(false);
            return;
        }

        View secondView = null;
        if(dailyDealsRecyclerView.getChildCount() > 1) {
            secondView = dailyDealsRecyclerView.getChildAt(1);
        }
        // The second child's y is where the row below the top one begins, and it becomes the
        // overlay's top margin. Example: row 0 at the top and row 1 at y=420 place the overlay at
        // 420.
        int margin = secondView == null ? 0 : (int) secondView.getY();

        // Until more was clicked, any call that gets this far just closes the overlay with
        // animation.
        if(!moreClicked) {
            fullMetaNavigationView.closeFullMeta(true);
            return;
        }

        // When row 1 is already the top row, the overlay sits at the very top.
        if (firstPosition == 1) {
            margin = 0;
        }

        Log.d("shockingdeals", "margin: " + margin);

        // The dimming layer gets the same top margin, so it starts at the overlay's top edge.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fullMetaNavigationView.getLayoutParams();
        params.topMargin = margin;
        fullMetaNavigationView.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) viewOpacity.getLayoutParams();
        params.topMargin = margin;
        viewOpacity.setLayoutParams(params);

        // Posted, so the overlay opens after the new layout params are applied.
        fullMetaNavigationView.post(() -> fullMetaNavigationView.showFullMeta());
    }

    /**
     * Replaces the adapter's items with the list for the position: 1 to 9 pick a category list,
     * and any other value picks the all list. For a user click it notifies only the changed,
     * inserted or removed ranges from row 2 onward, leaving rows 0 and 1 alone. Otherwise the
     * whole data set is refreshed.
     */
    private void showProduct(ShockingDeals shockingDeals, int position, boolean user) {
        int oldCount = adapter.getItemCount();
        adapter.clear();
        switch (position) {
            case 1:
                adapter.add(shockingDeals.fashionPrd);
                break;
            case 2:
                adapter.add(shockingDeals.beautyPrd);
                break;
            case 3:
                adapter.add(shockingDeals.babyPrd);
                break;
            case 4:
                adapter.add(shockingDeals.homePrd);
                break;
            case 5:
                adapter.add(shockingDeals.foodPrd);
                break;
            case 6:
                adapter.add(shockingDeals.gadgetPrd);
                break;
            case 7:
                adapter.add(shockingDeals.electronicPrd);
                break;
            case 8:
                adapter.add(shockingDeals.hobbyPrd);
                break;
            case 9:
                adapter.add(shockingDeals.servicePrd);
                break;
            default:
                adapter.add(shockingDeals.all);
                break;
        }

        adapter.setTimer(true);
        if(user) {
            int newCount = adapter.getItemCount();
            // Example: with oldCount 12 and newCount 8, rows 2 to 7 (6 rows) change and rows 8 to
            // 11 are removed. When fewer than 2 rows remain, the change count is clamped to 0.
            adapter.notifyItemRangeChanged(2, Math.max(0, Math.min(oldCount, newCount) - 2));
            if(newCount > oldCount) {
                adapter.notifyItemRangeInserted(oldCount, newCount - oldCount);
            } else if(oldCount > newCount) {
                adapter.notifyItemRangeRemoved(newCount, oldCount - newCount);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showProduct(Top100Category category, boolean reload) {
        loadData(reload, getPosition(category.catId), true);
    }

    /**
     * Maps a category id to the position used for idx and showProduct. Matching ignores case, and
     * any unknown or null id gives 0, the all list.
     */
    private int getPosition(String catId) {
        return "DP_RANKING_53".equalsIgnoreCase(catId) ? 1 :
                "DP_RANKING_54".equalsIgnoreCase(catId) ? 2 :
                        "DP_RANKING_55".equalsIgnoreCase(catId) ? 3 :
                                "DP_RANKING_56".equalsIgnoreCase(catId) ? 4 :
                                        "DP_RANKING_60".equalsIgnoreCase(catId) ? 5 :
                                                "DP_RANKING_57".equalsIgnoreCase(catId) ? 6 :
                                                        "DP_RANKING_58".equalsIgnoreCase(catId) ? 7 :
                                                                "DP_RANKING_59".equalsIgnoreCase(catId) ? 8 :
                                                                        "BN_SERVICE_TOP100_424".equalsIgnoreCase(catId) ? 9 : 0;
    }

    @Override
    protected int getRealSpanSize(int position) {
        // Rows 0 and 1 take 2 spans each, and every product row from position 2 takes 1.
        return position >= 2 ? 1 : 2;
    }

    @Override
    public void pause() {
        cancelled = true;
    }

    @Override
    public void onPause() {
        // Leaving the screen closes a visible overlay without animation.
        pause();

        if(fullMetaNavigationView.isFullMetaVisible()) {
            fullMetaNavigationView.closeFullMeta(false);
        }

        super.onPause();
    }

    /**
     * Consumes the back press only to close a visible overlay; a null overlay means init has not
     * run.
     */
    @Override
    public boolean back() {
        if(fullMetaNavigationView == null) {
            return false;
        }
        if(fullMetaNavigationView.isFullMetaVisible()) {
            fullMetaNavigationView.closeFullMeta(true);
            return true;
        }

        return false;
    }

    /**
     * Lists the sort options with the current one pre-selected. Picking a different option saves
     * it, scrolls to row 1 and force-reloads.
     */
    private void showOptionDialog() {
        final FullScreenListDialog dialog = new FullScreenListDialog<SortData>(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object item, int position, RecyclerView.ViewHolder holder) {
                dialog.dismiss();

                SortData sortData = sorts.get(position);
                // The dialog is already dismissed, so tapping the selected option only closes it.
                if(position == dialog.getSelectedIndex()) return;

                adapter.setSortData(sortData);
                adapter.notifyDataSetChanged();

                UserData userData = AppData.getInstance(getContext()).getUserData();
                if(userData == null) {
                    userData = new UserData();
                }
                userData.shockingDealOption = sortData.code;
                AppData.getInstance(getContext()).setUserData(userData);

                // Collapses the toolbar and, 200 ms later, scrolls row 1 to the top before the
                // reload.
                expandToolbar(false);
                dailyDealsRecyclerView.postDelayed(() -> {
                    gridLayoutManager.scrollToPositionWithOffset(1, 0);
                }, 200);

                loadData(true);
            }

            @Override
            public void onLast(int endIndex) {

            }
        });
        dialog.setList(sorts);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Urutkan");

        // Stays on the first option when no sort is set or no code matches.
        int selectedIndex = 0;

        if(adapter.getSortData() != null) {
            for (int i=0; i<sorts.size(); i++) {
                if(sorts.get(i).code.equalsIgnoreCase(adapter.getSortData().code)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        dialog.setSelectedIndex(selectedIndex);

        dialog.show();
    }

    @Override
    public String getTitle() {
        return "Main Page - Deals - Shocking Deals";
    }

}
