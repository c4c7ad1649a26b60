/*
 * Shows the member's recent purchases as a grid of seller entries. Tapping an entry opens that
 * seller's store, and the member can also add a seller as a favourite. start builds the list and
 * adapter and, after a short delay, triggers the first load. loadData uses the processing flag to
 * refuse overlapping loads, and getData sends LastOrderApi for the page that follows the loaded
 * items in steps of ten. Fresh and cached results alike are read back from the cached member info
 * rather than from the response, and they replace the whole list. When that data is absent, the
 * login screen opens and this screen finishes.
 */
package id.co.quasalix.productuser.lastorder;

import android.content.DialogInterface;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.baseview.MyGridListener;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.productuser.ProductUserBaseFragment;
import id.co.quasalix.productuser.sellerfav.FavSellerAddApi;
import id.co.quasalix.productuser.sellerfav.FavSellerApi;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.LinkedList;
import java.util.List;

public class LastOrderFragment extends ProductUserBaseFragment {
	
	private MyRefreshView myRefreshView;

	private HCustomProgressbar hcpView;

	/**
	 * Set while a LastOrderApi request is in flight. Every getData callback clears it, and so does
	 * a timer started when a load is refused because the flag was still set.
	 */
	private boolean processing;

	private TextView tvEmpty;
	
	private LastOrderGridView gridView;
	
	private LoadDataErrorView loadDataErrorView;
	
	/**
	 * Backing list shared with the adapter. It is only created in start, so it stays unset if
	 * start finishes early for lack of a context.
	 */
	private List<LastOrderItem> list;
	
	private LastOrderAdapter adapter;

	/**
	 * Visible only while a page after the first is being fetched.
	 */
	private View nextPageProgressBar;

    @Override
	protected int getFragmentLayout() {
		return R.layout.fragment_lastorder;
	}

	@Override
	protected void init(final LayoutInflater inflater, final ViewGroup viewGroup) {
        nextPageProgressBar = viewGroup.findViewById(R.id.nextLastOrderPageProgressBar);
        nextPageProgressBar.setVisibility(View.GONE);

        myRefreshView = (MyRefreshView) viewGroup.findViewById(R.id.lastOrderRefreshView);
        // Pull-to-refresh empties the list first, so getData computes page 1 again.
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                list.clear();
                loadData(true);
            }
        });

        loadDataErrorView = (LoadDataErrorView) viewGroup.findViewById(R.id.lastOrderLoadDataErrorView);
        loadDataErrorView.setListener(new LoadDataErrorListener() {

            @Override
            public void LoadDataError_onReload() {
                loadData(true);
            }
        });

        hcpView = (HCustomProgressbar) viewGroup.findViewById(R.id.lastOrderCustomProgressbar);

        tvEmpty = (TextView) viewGroup.findViewById(R.id.tvLastOrderEmpty);
        tvEmpty.setText(getString(R.string.last_order_empty));

        gridView = (LastOrderGridView) viewGroup.findViewById(R.id.lastOrderGridView);
        gridView.setListener(new MyScrollListener() {
            @Override
            public void scroll(int firstVisibleItem) {

            }

            @Override
            public void idle() {
                animateToolbar();
            }

            // A negative move distance hides the host's floating action button, and any other
            // value shows it. The cast requires the fragment to be hosted by MainActivity.
            @Override
            public void move(float distance) {
                if (distance < 0.0f) {
                    ((MainActivity) getActivity()).getFloatingButtonActionView().hide();
                } else {
                    ((MainActivity) getActivity()).getFloatingButtonActionView().show();
                }
            }

            @Override
            public void flingTop(int height) {

            }
        });
	}

	@Override
	protected String getAppIndexingTitle() {
        return "Pembelian Terakhir";
	}

	@Override
	protected String getAppIndexingUrl() {
		// Uses the preload link when it is present and non-empty. Otherwise it falls back to a
		// fixed path on the secure API domain.
		final Preload preload = AppData.getInstance(getContext()).getPreload();
		if (preload != null && preload.link != null && preload.link.myLastOrder != null && preload.link.myLastOrder.length() > 0) {
			return preload.link.myLastOrder;
		}
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getMyPartonCustomerList.do";
	}

	@Override
	public void start() {
		hideDeleteButton(null);
		
		// Without a context the fragment finishes before the list and adapter are created.
		if (getContext() == null) {
			finish();
			return;
		}

        list = new LinkedList<LastOrderItem>();
		adapter = new LastOrderAdapter(getContext(), 0, list);
		adapter.setFragment(this);
		// At the grid's last item, another load runs only while fewer items are loaded than the
		// member's total order count. For example, with 20 loaded and a total of 35, getData asks
		// for page 3.
		adapter.setListener(new MyGridListener() {
			@Override
			public void MyGridListener_onLast() {
				final MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
				if (memberInfo != null && memberInfo.memberInfo != null && 
						list.size() < memberInfo.memberInfo.lastOrder) {
					loadData(true);
				}
			}
		});

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
				// The bounds and null checks keep a stale position from reaching getItem.
				if (position >= 0 && position < adapter.getCount()) {
					final LastOrderItem lastOrderItem = adapter.getItem(position);
					if (lastOrderItem != null) {
						SellerStoreActivity.open(getContext(), lastOrderItem.memNo, lastOrderItem.sellerHmpgNo, null, null);
					}
				}
			}
		});

		// Runs 100 ms later on the grid. If LastOrderApi reports an empty cache, leftover items
		// are dropped before a non-forced load.
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				final boolean emptyCache = LastOrderApi.isEmptyCache(getContext());
				if (emptyCache && list != null) {
					list.clear();
				}

				loadData(false);
			}
		};
		gridView.postDelayed(runnable, 100);
	}

	@Override
	public void scrollToTop() {

	}

	@Override
	public void reload() {

	}

	@Override
	public boolean back() {
		return false;
	}

    /**
     * A call made while processing is set is dropped, not queued. It only schedules the flag to be
     * cleared after two seconds, which also frees later loads if no callback ever clears it.
     */
    private void loadData(final boolean isForceRefresh) {
        if (processing) {
            hcpView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    processing = false;
                }
            }, 2000);
            return;
        }
		
		processing = true;
		
		loadDataErrorView.setVisibility(View.GONE);

        // page position
		int page = 1;
		// During a pull-to-refresh the page stays 1. Otherwise it follows the list size, so 10
		// items give page 2. Only page 1 outside a refresh shows the full progress animation.
		if (list != null && !myRefreshView.isRefreshing()) {
			page = list.size() / 10 + 1;
		}

		if (page == 1 && !myRefreshView.isRefreshing()) {
			hcpView.showAnimation();
		}

		getData(isForceRefresh);

	}

	/**
	 * Builds a LastOrderApi whose callbacks all end by clearing processing. It asks for page
	 * size/10 + 1, so 25 items give page 3, and it shows the bottom progress bar for any page past
	 * the first.
	 */
	private void getData(final boolean isForceRefresh) {
        final LastOrderApi api = new LastOrderApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnError(BaseApi baseApi, String errorMessage) {
                hcpView.hideAnimation();
                nextPageProgressBar.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);

                // With nothing shown yet, the error view carries the message. With items already
                // listed, only the grid and empty-text visibility is refreshed.
                if (list == null || list.size() == 0) {
                    loadDataErrorView.setMessage(errorMessage);
                    loadDataErrorView.setVisibility(View.VISIBLE);
                } else {
                    setEmpty();
                }

                processing = false;
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
                hcpView.hideAnimation();
                nextPageProgressBar.setVisibility(View.GONE);
                myRefreshView.setRefreshing(false);
                final MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                if (memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.lastOrders != null) {
                    // The cached lastOrders in member info is taken as the full set of loaded
                    // orders, so the local list is replaced rather than appended to.
                    list.clear();
                    if (memberInfo.memberInfo.lastOrders != null) {
                        list.addAll(memberInfo.memberInfo.lastOrders);
                    }
                    setEmpty();
                    // A nonzero total order count is appended to the title, giving for example
                    // "Pembelian Terakhir (12)". A zero count leaves the plain title.
                    final int totalOrders = ConvertUtil.toInt(memberInfo.memberInfo.lastOrder);
                    final String msg = totalOrders == 0 ? getTitle() : (getTitle() + " (" + totalOrders + ")");
                    setTitle(msg);
                    adapter.notifyDataSetChanged();

                    processing = false;
                } else { // no cached member data, go to login page
                    processing = false;
                    LoginActivity.open(getContext(), LoginReferrer.LAST_ORDER);
                    finish();
                }
            }

            @SuppressWarnings({"rawtypes", "unchecked"})
            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                // Fresh responses take the same path as cached ones, so apiResponse itself is
                // never read.
                apiListenerOnCached(baseApi);
            }
        });

        int page;
        if (list == null) {
            page = 1;
        } else {
            page = list.size() / 10 + 1;
        }

        nextPageProgressBar.setVisibility(page > 1 ? View.VISIBLE : View.GONE);

        api.setPage(page);
		api.execute(isForceRefresh);
	}

    /**
     * Exactly one of the grid and the empty-state text is visible, chosen by whether the list has
     * items.
     */
    private void setEmpty() {
        gridView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

	@Override
	public String getTitle() {
		return "Pembelian Terakhir";
	}

	/* ---------------
	 * ui
	 * --------------- */
	
	public void openSeller(final LastOrderItem lastOrderItem) {
		// The store is identified by the item's memNo and sellerHmpgNo.
		SellerStoreActivity.open(getContext(), lastOrderItem.memNo, lastOrderItem.sellerHmpgNo, null, null);
	}

	/**
	 * Asks for confirmation using the seller's nickname. On yes it sends FavSellerAddApi with the
	 * seller's memNo and dismisses the dialog at once, while the progress animation runs until the
	 * request answers.
	 */
	public void addFavorite(final LastOrderItem lastOrderItem) {
		SimpleAlertDialog.show(getContext(), R.string.popup_my_favorite_item, "Apakah ingin menjadikan " + lastOrderItem.nckNm + " menjadi Toko Favorit Anda?", R.string.yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				hcpView.showAnimation();
                final FavSellerAddApi api = new FavSellerAddApi(getContext(), new ApiListener() {

                    @Override
                    public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                        hcpView.hideAnimation();
						final String message = lastOrderItem.nckNm + "\n" +
								"Toko telah didaftarkan sebagai toko penjual langganan anda";
						SimpleAlertDialog.show(getContext(), getString(R.string.popup_my_favorite_item), message, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// After the success dialog is acknowledged, the last-order and
								// favourite-seller time caches are cleared. addFavStore on the
								// item is set to null and the grid redrawn, and the favourite
								// sellers screen opens 300 ms later.
								LastOrderApi.clearTimeCache(getContext());
                                FavSellerApi.clearTimeCache(getContext());
                                lastOrderItem.addFavStore = null;
								adapter.notifyDataSetChanged();
								gridView.postDelayed(new Runnable() {

									@Override
									public void run() {
										ProductUserActivity.openFavSeller(getContext(), "", true);
									}
								}, 300);
							}
						});
                    }

                    @Override
                    public void apiListenerOnError(BaseApi baseApi, String errorMessage) {
                        hcpView.hideAnimation();
                        SimpleAlertDialog.show(getContext(), getTitle(), errorMessage);
                    }

                    // Cached results are ignored for this request.
                    @Override
                    public void apiListenerOnCached(BaseApi baseApi) {
                    }
                });
				api.addParam("seller_mem_no", lastOrderItem.memNo);
				api.execute();
				dialog.dismiss();
			}

		}, R.string.no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

}
