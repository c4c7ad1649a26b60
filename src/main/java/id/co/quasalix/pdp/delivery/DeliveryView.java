/*
 * Shows a product's delivery methods as rows, lets the shopper choose a destination and fills in
 * per-row shipping amounts. setData picks the default method and builds one row per method, or one
 * per sub item. setLocation then either loads a logged-in member's default address (leading to
 * setDeliveryCostMember) or shows a placeholder. Tapping tvCalculate runs loadProvince,
 * showProvinceDialog, loadCity, showCityDialog and showDistictDialog, then calls getDeliveryCost
 * for each calculable method. Each cost response writes a tariff into the shared ProductDetailData
 * items in place and calls calc, which redraws row amounts by child index. Callers use isValid,
 * isValidGlobalSeller, getProductDetailDeliveryItem and buildParams to check and submit the chosen
 * method.
 */
package id.co.quasalix.pdp.delivery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.isipulsa.aqua.TransparentIncrementView;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.Address;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.AddressApi;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.AddressDetail;
import id.co.quasalix.myelevenia.manageaccount.address.api.province.ProvinceApi;
import id.co.quasalix.myelevenia.manageaccount.address.api.province.Provinces;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.api.SubDeliveryItem;
import id.co.quasalix.pdp.buy.options.api.ProductOption;
import id.co.quasalix.pdp.delivery.city.City;
import id.co.quasalix.pdp.delivery.city.CityApi;
import id.co.quasalix.pdp.delivery.city.CityDialog;
import id.co.quasalix.pdp.delivery.city.DistrictDialog;
import id.co.quasalix.pdp.delivery.city.JSONCity;
import id.co.quasalix.pdp.delivery.province.Province;
import id.co.quasalix.pdp.delivery.province.ProvinceDialog;
import id.co.quasalix.pdp.delivery.province.ProvinceListApi;
import id.co.quasalix.util.ConvertUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A FrameLayout that inflates its own layout and starts hidden until setData decides whether to
 * show it.
 */
public class DeliveryView extends FrameLayout {
	private ProductDetailData productDetailData;
	/**
	 * The first field is the chosen method, which setData resets to the first list entry. The
	 * second is the first method whose canCalculate() is true; it drives the province and city
	 * lookups.
	 */
	private ProductDetailDeliveryItem productDetailDeliveryItem, productDetailDeliveryItemCost;
	private View llCheckDelivery, llSendTo, llCekOngkosKirim, llTotalWeight;
	private LinearLayout llDeliveryList;
	private TextView tvCalculate, tvSendTo;
	private TransparentIncrementView viewIncrement;
	/**
	 * Dialog state shared across the three-step picker. provinceSelected and citySelected hold the
	 * latest taps, and mapCities maps each city name to its district entries for the district
	 * dialog.
	 */
	private String citySelected;
	private FullScreenListDialog<Province> provinceDialog;
	private FullScreenListDialog<String> cityDialog;
	private Province provinceSelected;
	private Map<String, List<City>> mapCities;
	/**
	 * Set on a tvCalculate tap so repeated taps start only one province request. It is cleared
	 * when loadProvince bails out, when its callback runs, and by setData.
	 */
	private boolean provinceLoading;

	public DeliveryView(Context context) {
		super(context);
		init();
	}

	public DeliveryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DeliveryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Shared by all three constructors. It wires listeners, hides the view and the cost panels,
	 * and fills the destination line.
	 */
	private void init() {
		final View view = inflate(getContext(), R.layout.view_product_detail_page_delivery, this);

		// In edit mode only the inflated layout is shown. No views are looked up and setLocation
		// is not run, so tvSendTo stays null.
		if (isInEditMode()) {
			return;
		}

		llSendTo = view.findViewById(R.id.llSendTo);
		llDeliveryList = (LinearLayout) view.findViewById(R.id.llDeliveryList);
		llTotalWeight = view.findViewById(R.id.llTotalWeight);

		tvSendTo = (TextView) view.findViewById(R.id.tvSendTo);

		tvCalculate = (TextView) view.findViewById(R.id.tvCalculate);
		tvCalculate.setOnClickListener(view1 -> {
			if (!provinceLoading) {
				provinceLoading = true;
				loadProvince();
			}
		});

		llCekOngkosKirim = view.findViewById(R.id.llCekOngkosKirim);
		llCekOngkosKirim.setVisibility(GONE);

		viewIncrement = (TransparentIncrementView) view.findViewById(R.id.viewIncrement);
		// Any quantity change recomputes the row amounts, but only once data with a delivery list
		// has arrived.
		viewIncrement.setListener(value -> {
			if (productDetailData != null && productDetailData.dlvList != null) {
				calc();
			}
		});

		llCheckDelivery = view.findViewById(R.id.llCheckDelivery);
		llCheckDelivery.setVisibility(GONE);
		// INVISIBLE hides the button but keeps its space while the cost panel slides in from the
		// top.
		llCheckDelivery.setOnClickListener(view12 -> {
			view.findViewById(R.id.llCheckDelivery).setVisibility(INVISIBLE);
			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
			llCekOngkosKirim.setVisibility(VISIBLE);
			llCekOngkosKirim.startAnimation(animation);
		});

		setVisibility(GONE);

		setLocation(true);
	}

	/**
	 * Recomputes each row's shown amount from product weight, current quantity and the stored
	 * costs. It relies on the row order built in setData: one child per sub item, or one per
	 * method without sub items.
	 */
	private void calc() {
		// k walks the child views of llDeliveryList alongside the delivery items
		for(int i = 0, k = 0 ; i < productDetailData.dlvList.size() ; ++i) {
			ProductDetailDeliveryItem item = productDetailData.dlvList.get(i);

			if (item.subDel != null) {
				for(int j = 0 ; j < item.subDel.size() ; ++j) {
					if (item.canCalculate()) {
						DeliveryItemView view = (DeliveryItemView) llDeliveryList.getChildAt(k);
						if (view != null) {
							SubDeliveryItem subDeliveryItem = item.subDel.get(j);

							// Weight is divided by 1000. If moneytoDouble gives 1500 and the
							// quantity is 3, then 1.5 × 3 = 4.5, ceil gives 5, and with a cost of
							// 9000 the row shows doubleToMoney(45000.0).
							double prdWeight = ConvertUtil.moneytoDouble(productDetailData.prdWght) / 1000;

							view.setAmount(ConvertUtil.doubleToMoney((int) Math.ceil(prdWeight * viewIncrement.getValue()) * subDeliveryItem.cost));
						}
					}
					k++;
				}
			} else {
				if (item.canCalculate()) {
					DeliveryItemView view = (DeliveryItemView) llDeliveryList.getChildAt(k);
					if (view != null) {
						double prdWeight = ConvertUtil.moneytoDouble(productDetailData.prdWght) / 1000.0;
						// For a method without sub items, the row receives the rounded-up scaled
						// weight times quantity rather than a money value.
						view.setAmount((int) Math.ceil(prdWeight * viewIncrement.getValue()));
					}
				}
				k++;
			}
		}
	}

	/**
	 * Overrides the method that setData chose by default. Passing null makes the getters fall back
	 * to the first list entry again.
	 */
	public void setDeliveryItem(ProductDetailDeliveryItem productDetailDeliveryItem) {
		this.productDetailDeliveryItem = productDetailDeliveryItem;
	}

	/**
	 * Returns true when there is no delivery list, or when the first method's warehouseAddrInOut
	 * is "IN" in any case. Otherwise a chosen method must exist, and an alert is shown when it
	 * does not.
	 */
	public boolean isValidGlobalSeller() {
		boolean result = true;

		boolean globalSeller = false;

		if (productDetailData != null && productDetailData.dlvList != null && productDetailData.dlvList.size() != 0) {

			if ("IN".equalsIgnoreCase(productDetailData.dlvList.get(0).warehouseAddrInOut)) {
				globalSeller = true;
			}

			if (!globalSeller) {
				// setData always stores the first method, so this alert appears only after
				// setDeliveryItem(null).
				if (productDetailDeliveryItem == null) {
					SimpleAlertDialog.show(getContext(), "", "Silahkan Memilih Metode");
				}

				result = (productDetailDeliveryItem != null);
			}
		}

		return result;
	}

	/**
	 * Returns true only when every listed condition holds, checked in order with an early false at
	 * the first failure. With an empty or missing delivery list it returns false. option must be
	 * non-null whenever the list has entries.
	 */
	public boolean isValid(ProductOption option) {
		boolean button_isValid = false;

		if (productDetailData != null && productDetailData.dlvList != null && productDetailData.dlvList.size() != 0) {
			int total = productDetailData.dlvList.size();
			// Unlike getProductDetailDeliveryItem, this stores the fallback first method in the
			// field.
			if (productDetailDeliveryItem == null) {
				productDetailDeliveryItem = productDetailData.dlvList.get(0);
			}

			boolean result;
			result = productDetailDeliveryItem.canCombine;
			if (!result) {
				button_isValid = false;
				return button_isValid;
			}
			ProductOption option2 = option;
			result = (option2.ADDPRODUCT == null || (option2.ADDPRODUCT != null && option2.ADDPRODUCT.size() <= 0));
			if (!result) {
				button_isValid = false;
				return button_isValid;
			}
			result = "01".equalsIgnoreCase(productDetailData.selMthdCd);
			if (!result) {
				button_isValid = false;
				return button_isValid;
			}
			// Passes only when the selected option count has reached or exceeded OPTCNT, and the
			// next check caps it at 2.
			result = (option2.OPTCNT - option2.SELOPTCNT) <= 0;
			if (!result) {
				button_isValid = false;
				return button_isValid;
			}
			result = option2.SELOPTCNT <= 2;
			if (!result) {
				button_isValid = false;
				return button_isValid;
			}
			result = "01".equalsIgnoreCase(productDetailData.sellerPrdCd);
			if (!result) {
				button_isValid = false;
				return button_isValid;
			}
			// The last step requires neither limit-type code to match and minorYN to be "Y"; for
			// example selLimitTypCd "03", selMinLimitTypCd "02" and minorYN "y" gives true.
			boolean condition1 = "01".equals(productDetailData.selLimitTypCd)
										 || "02".equals(productDetailData.selLimitTypCd);
			boolean condition2 = "01".equals(productDetailData.selMinLimitTypCd);

			button_isValid = !condition1 && !condition2 && "Y".equalsIgnoreCase(productDetailData.minorYN);
		}
		return button_isValid;
	}

	/**
	 * Returns null when there is no data or no methods. Otherwise it returns the chosen method or
	 * the first one, without storing the fallback.
	 */
	public ProductDetailDeliveryItem getProductDetailDeliveryItem() {
		if (productDetailData == null) {
			return null;
		}

		if (productDetailData.dlvList == null || productDetailData.dlvList.size() == 0) {
			return null;
		}

		return (productDetailDeliveryItem == null) ? this.productDetailData.dlvList.get(0) : this.productDetailDeliveryItem;
	}

	/**
	 * Adds the chosen method's delivery fields to the request, or shows a toast and adds nothing
	 * when no product data has been set.
	 */
	public void buildParams(PostData postData) {
		if (productDetailData == null) {
			Toast.makeText(getContext(), "Terjadi kesalaha. Silahkan lakukan pull refresh", Toast.LENGTH_SHORT).show();
			return;
		}

		if (productDetailDeliveryItem == null) {
			if (productDetailData.dlvList != null && productDetailData.dlvList.size() > 0) {
				productDetailDeliveryItem = productDetailData.dlvList.get(0);
			} else {
				postData.add("dlvEtprsCd", "");
				postData.add("drtDlvFeeOptClfCd", "");
				postData.add("dlvDtlsMthdCd", "");
				postData.add("warehouseAddrInOut", "");
				postData.add("dlvMthdCd", "");
				return;
			}

		}

		postData.add("dlvEtprsCd", productDetailDeliveryItem.dlvEtprsCd);
		postData.add("gosendMethod", productDetailDeliveryItem.gosendMethod != null ? productDetailDeliveryItem.gosendMethod : "");
		// A null gosendMethod is sent as an empty string, but a null drtDlvFeeOptClfCd is sent as
		// the four-letter text "null".
		postData.add("drtDlvFeeOptClfCd", productDetailDeliveryItem.drtDlvFeeOptClfCd == null ? "null" : productDetailDeliveryItem.drtDlvFeeOptClfCd);
		postData.add("dlvDtlsMthdCd", productDetailDeliveryItem.dlvDtlsMthdCd);
		postData.add("warehouseAddrInOut", productDetailDeliveryItem.warehouseAddrInOut);
		postData.add("dlvMthdCd", productDetailDeliveryItem.dlvMthdCd);
	}

	/**
	 * Records the first method whose canCalculate() is true in productDetailDeliveryItemCost. When
	 * none qualifies it returns false and leaves the earlier stored value as it was.
	 */
	private boolean canCalculate(final ProductDetailData productDetailData) {
		if (productDetailData != null && productDetailData.dlvList != null) {
			for (final ProductDetailDeliveryItem item : productDetailData.dlvList) {
				if (item.canCalculate()) {
					productDetailDeliveryItemCost = item;
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Resets the view for new product data. It chooses visibility, picks the default method,
	 * refreshes the destination line and rebuilds the rows. It must run before calc, loadProvince
	 * or any cost lookup can do anything.
	 */
	public void setData(final ProductDetailData productDetailData) {
		provinceLoading = false;

		// Run before productDetailData is replaced, because canCalculate also stores
		// productDetailDeliveryItemCost for the later province lookup.
		boolean canCalculate = canCalculate(productDetailData);
		tvCalculate.setVisibility(canCalculate ? VISIBLE : GONE);
		llTotalWeight.setVisibility(canCalculate ? VISIBLE : GONE);

		llCekOngkosKirim.setVisibility(GONE);

		productDetailDeliveryItem = null;

		if (productDetailData != null && productDetailData.dlvList != null && productDetailData.dlvList.size() > 0) {
			productDetailDeliveryItem = productDetailData.dlvList.get(0);
		}

		this.productDetailData = productDetailData;

		// A sellerPrdCd of "25" in any case hides the whole view and skips building rows. So does
		// an absent or empty delivery list.
		boolean giftProduct = "25".equalsIgnoreCase(productDetailData.sellerPrdCd);
		setVisibility(giftProduct || productDetailData.dlvList == null || productDetailData.dlvList.size() == 0 ? GONE : VISIBLE);

		if (giftProduct) {
			return;
		}

		setLocation(canCalculate);

		llDeliveryList.removeAllViews();
		// Row order here sets the child indexes that calc walks. A method matching isGojek gets
		// one same-day row, a method with sub items gets one row per sub item, and any other
		// method gets one row.
		for (final ProductDetailDeliveryItem item : productDetailData.dlvList != null ? productDetailData.dlvList : new LinkedList<ProductDetailDeliveryItem>()) {
			if (item.isGojek()) {
				final SameDayDeliveryItemView view = new SameDayDeliveryItemView(getContext());
				llDeliveryList.addView(view);
				view.setData(productDetailData, item);
			} else if (item.subDel != null && item.subDel.size() > 0) {
				for (SubDeliveryItem subDeliveryItem : item.subDel) {
					final DeliveryItemView view = new DeliveryItemView(getContext());
					llDeliveryList.addView(view);
					view.setData(item, subDeliveryItem.name);
				}
			} else {
				final DeliveryItemView view = new DeliveryItemView(getContext());
				llDeliveryList.addView(view);
				view.setData(item);
			}
		}

		final MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
		// Logged-out users with rows but no calculable method see the cost panel at once, since no
		// location step exists for them.
		if (memberInfo == null || !memberInfo.isLogged()) {
			if (llDeliveryList.getChildCount() > 0 && !canCalculate) {
				llCekOngkosKirim.setVisibility(VISIBLE);
			}
		}

	}

	/**
	 * Resets the destination line to "-" and the action label. For a logged-in member it then
	 * loads the saved addresses and shows the default one. The length check against 2 hides
	 * llCheckDelivery while the text is only the placeholder.
	 */
	private void setLocation(boolean canCalculate) {
		// tvSendTo is null only after an edit-mode init, which makes the method a no-op there.
		if (tvSendTo == null) {
			return;
		}

		tvCalculate.setText("PILIH LOKASI");
		tvSendTo.setText("-");
		llCheckDelivery.setVisibility(tvSendTo.getText().length() > 2 ? VISIBLE : GONE);

		final MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
		if (memberInfo != null && memberInfo.isLogged()) {
			// Response, error and cached callbacks all read the address kept in AppData, so a
			// failed request still uses whatever is cached.
			final AddressApi api = new AddressApi(getContext(), new ApiListener() {
				@Override
				public void apiListenerOnError(BaseApi baseApi, String err) {
					apiListenerOnCached(baseApi);
				}

				@Override
				public void apiListenerOnCached(BaseApi baseApi) {
					final Address address = AppData.getInstance(getContext()).getAddress();
					if (address != null && address.details != null) {
						// Only the first address with def set is used. The cost lookup is posted
						// 500 ms later on llCheckDelivery.
						for (final AddressDetail detail : address.details) {
							if (detail.def) {
								tvSendTo.setText(detail.address);

								llCheckDelivery.setVisibility(tvSendTo.getText().length() > 2 ? VISIBLE : GONE);

								tvCalculate.setText("Ubah");
								llCheckDelivery.postDelayed(() -> setDeliveryCostMember(detail), 500);
								break;
							}
						}
					}
				}

				@Override
				public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
					apiListenerOnCached(baseApi);
				}
			});
			api.execute();
		} else {
			// For logged-out users the destination row shows only when some method can calculate.
			// The logged-in branch leaves llSendTo as it is.
			llSendTo.setVisibility(canCalculate ? VISIBLE : GONE);

			tvSendTo.setText("-");
			llCheckDelivery.setVisibility(tvSendTo.getText().length() > 2 ? VISIBLE : GONE);
		}
	}

	/**
	 * Starts the location picker for productDetailDeliveryItemCost. The province list is requested
	 * for its dlvEtprsCd and template, plus its first sub item's param when there is one.
	 */
	private void loadProvince() {
		// Without a calculable method there is nothing to look up, so the tap flag is cleared to
		// allow another try.
		if (productDetailDeliveryItemCost == null) {
			provinceLoading = false;
			Toast.makeText(getContext(), "Terjadi kesalahan. Silahkan lakukan pull refresh", Toast.LENGTH_SHORT).show();
			return;
		}

		final String dlvEtprsCd = ConvertUtil.toString(productDetailDeliveryItemCost.dlvEtprsCd);

		final ProvinceListApi formApi = new ProvinceListApi(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi baseApi, String err) {
				apiListenerOnCached(baseApi);
			}

			@Override
			public void apiListenerOnCached(BaseApi baseApi) {
				provinceLoading = false;
				if (productDetailDeliveryItemCost.subDel != null && productDetailDeliveryItemCost.subDel.size() > 0) {
					final SubDeliveryItem subDeliveryItem = productDetailDeliveryItemCost.subDel.get(0);
					showProvinceDialog(dlvEtprsCd, subDeliveryItem);
				} else {
					showProvinceDialog(dlvEtprsCd, null);
				}
			}

			@Override
			public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
				apiListenerOnCached(baseApi);
			}
		});
		formApi.setDeliveryMethod(dlvEtprsCd);
		formApi.setTmplSeq(productDetailData.tmpltSeq);

		if (productDetailDeliveryItemCost.subDel != null && productDetailDeliveryItemCost.subDel.size() > 0) {
			final SubDeliveryItem subDeliveryItem = productDetailDeliveryItemCost.subDel.get(0);
			formApi.addParam(subDeliveryItem.param, subDeliveryItem.value);
		}
		formApi.execute();
	}

	/**
	 * Opens the province list stored in AppData under a key built from method and template. For
	 * dlvEtprsCd A and tmpltSeq 5 the key is ProvinceList_A_5.
	 */
	private void showProvinceDialog(final String dlvEtprsCd, final SubDeliveryItem subDeliveryItem) {
		final String cacheKey = "ProvinceList_" + dlvEtprsCd + "_" + productDetailData.tmpltSeq;
		final Map<String, List<Province>> map = AppData.getInstance(getContext()).getDeliveryProvinces();
		// On a cache miss there is no list to show, so a message is shown instead.
		if (map == null || !map.containsKey(cacheKey)) {
			Toast.makeText(getContext(), "Terjadi kesalahan. Silahkan lakukan pull refresh", Toast.LENGTH_SHORT).show();
			return;
		}
		final List<Province> list = map.get(cacheKey);

		provinceDialog = new ProvinceDialog(getContext(), R.style.Theme_FullWhiteDialog);
		provinceDialog.setListener(new MyRecyclerViewAdapterListener<Province>() {
			@Override
			public void onClick(Province o, int i, RecyclerView.ViewHolder viewHolder) {
				// provinceSelected is updated before the index check, and later steps read it for
				// subtitles and addresses.
				provinceSelected = o;
				// The selected index starts at -1, so the first tap never matches and always loads
				// cities.
				if (i == provinceDialog.getSelectedIndex()) {
					return;
				}

				provinceDialog.showProgress();
				loadCity(provinceSelected, dlvEtprsCd, subDeliveryItem);
			}

			@Override
			public void onLast(int i) {

			}
		});
		provinceDialog.setList(list);
		provinceDialog.setCanceledOnTouchOutside(true);
		provinceDialog.setCancelable(true);
		provinceDialog.setTitle("Provinsi");
		provinceDialog.setTitleBackgroundResource(R.color.white_text);
		provinceDialog.setTitleColor(Color.parseColor("#404040"));
		provinceDialog.setCloseDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_close));
		provinceDialog.setSubtitleColor(Color.parseColor("#999999"));
		provinceDialog.setSelectedIndex(-1);
		provinceDialog.show();
	}

	/**
	 * Requests the city and district list for one province, method and template, adding the sub
	 * item's param when given. Cached callbacks are ignored, and an error or an empty body ends
	 * with the province dialog still open.
	 */
	private void loadCity(final Province province, final String dlvEtprsCd, final SubDeliveryItem subDeliveryItem) {
		final CityApi api = new CityApi(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnCached(BaseApi api) {

			}

			@Override
			public void apiListenerOnError(BaseApi api, String err) {
				provinceDialog.hideProgress();
				SimpleAlertDialog.show(getContext(), "", "Gagal mengambil informasi kota/kabupaten");
			}

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
				provinceDialog.hideProgress();
				final JSONCity city = (JSONCity) apiResponse.json;
				if (city == null || city.completelist == null) {
					return;
				}

				showCityDialog(city);
			}
		});
		api.setDeliveryMethod(dlvEtprsCd);
		api.setTmplSeq(productDetailData.tmpltSeq);
		api.setProvince(province.province);
		if (subDeliveryItem != null) {
			api.addParam(subDeliveryItem.param, subDeliveryItem.value);
		}
		api.execute();
	}

	/**
	 * Groups the returned entries by cityNm into mapCities and lists each name once, in first-seen
	 * order. Entries (A,d1), (B,d2), (A,d3) give the list [A, B] and map A to [d1, d3]. mapCities
	 * is replaced on each call.
	 */
	private void showCityDialog(JSONCity city) {
		mapCities = new HashMap<>();
		List<String> list = new LinkedList<>();
		for (final City c : city.completelist) {
			if (mapCities.containsKey(c.cityNm)) {
				List<City> districts = mapCities.get(c.cityNm);
				if (districts == null) {
					districts = new LinkedList<>();
					mapCities.put(c.cityNm, districts);
				}
				districts.add(c);
			} else {
				final List<City> districts = new LinkedList<>();
				districts.add(c);
				mapCities.put(c.cityNm, districts);

				list.add(c.cityNm);
			}
		}

		cityDialog = new CityDialog(getContext(), R.style.Theme_FullWhiteDialog);
		cityDialog.setListener(new MyRecyclerViewAdapterListener<String>() {
			@Override
			public void onClick(String o, int i, RecyclerView.ViewHolder viewHolder) {
				citySelected = o;
				if (i == cityDialog.getSelectedIndex()) {
					return;
				}

				// Opens the district dialog for citySelected, using the mapCities grouping built
				// above.
				showDistictDialog();
			}

			@Override
			public void onLast(int i) {

			}
		});
		cityDialog.setList(list);
		cityDialog.setCanceledOnTouchOutside(true);
		cityDialog.setCancelable(true);
		cityDialog.setTitleBackgroundResource(R.color.white_text);
		cityDialog.setTitle("Kota");
		cityDialog.setSubTitle(provinceSelected.toString());
		cityDialog.setTitleColor(Color.parseColor("#404040"));
		cityDialog.setCloseDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_close));
		cityDialog.setSubtitleColor(Color.parseColor("#999999"));
		cityDialog.setBackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_black));
		cityDialog.setCanUp(true);
		cityDialog.setSelectedIndex(-1);
		cityDialog.show();
	}

	/**
	 * Shows the districts of citySelected. A pick closes all three dialogs, writes the address,
	 * opens the cost panel, stores the picked tariff on the first method, redraws, and starts a
	 * cost request for each calculable method.
	 */
	private void showDistictDialog() {
		// This local variable shadows the cityDialog field, so the city dialog itself is reached
		// as DeliveryView.this.cityDialog.
		final FullScreenListDialog<City> cityDialog = new DistrictDialog(getContext(), R.style.Theme_FullWhiteDialog);
		cityDialog.setListener(new MyRecyclerViewAdapterListener<City>() {
			@Override
			public void onClick(City city, int i, RecyclerView.ViewHolder viewHolder) {
				if (i == cityDialog.getSelectedIndex()) {
					return;
				}
				cityDialog.dismiss();
				DeliveryView.this.cityDialog.dismiss();
				provinceDialog.dismiss();

				tvSendTo.setText(String.format("%s, %s, %s", city.district, city.cityNm, provinceSelected.province));

				llCheckDelivery.setVisibility(tvSendTo.getText().length() > 2 ? VISIBLE : GONE);
				// Runs the llCheckDelivery click listener, which reveals the cost panel with its
				// slide-in animation.
				llCheckDelivery.performClick();
				if (productDetailData.dlvList.size() > 0) {
					double d = ConvertUtil.moneytoDouble(productDetailData.dlvList.get(0).dlvFixCst);
					// The tariff goes to dlvFixCst when that field is already non-zero, and to
					// minTariffDlvCst otherwise.
					if (d != 0) {
						productDetailData.dlvList.get(0).dlvFixCst = city.tariffDlvCst;
					} else {
						productDetailData.dlvList.get(0).minTariffDlvCst = city.tariffDlvCst;
					}

					calc();

					for(final ProductDetailDeliveryItem productDetailDeliveryItem : productDetailData.dlvList) {
						if (productDetailDeliveryItem.canCalculate()) {
							// Space-joined, unlike the comma-joined display text, because
							// getDeliveryCost matches it against the same space-joined form built
							// from each response entry.
							final String address = String.format("%s %s %s", city.district, city.cityNm, provinceSelected.province);

							if (productDetailDeliveryItem.subDel != null && productDetailDeliveryItem.subDel.size() > 0) {
								for(final SubDeliveryItem subDeliveryItem : productDetailDeliveryItem.subDel) {
									getDeliveryCost(productDetailDeliveryItem, provinceSelected.province, address, subDeliveryItem);
								}
							} else {
								getDeliveryCost(productDetailDeliveryItem, provinceSelected.province, address, null);
							}
						}
					}
				}

			}

			@Override
			public void onLast(int i) {

			}
		});
		cityDialog.setList(mapCities.get(citySelected));
		cityDialog.setCanceledOnTouchOutside(true);
		cityDialog.setCancelable(true);
		cityDialog.setTitleBackgroundResource(R.color.white_text);
		cityDialog.setTitle("Kecamatan");
		cityDialog.setSubTitle(provinceSelected.toString() + " > " + citySelected);
		cityDialog.setTitleColor(Color.parseColor("#404040"));
		cityDialog.setCloseDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_close));
		cityDialog.setSubtitleColor(Color.parseColor("#999999"));
		cityDialog.setBackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_black));
		cityDialog.setCanUp(true);
		cityDialog.setSelectedIndex(-1);
		cityDialog.show();
	}

	/**
	 * Fetches the district list for a province and writes the tariff of the entry whose "district
	 * cityNm province" equals address, ignoring case. It writes to the sub item when given, or
	 * else to the method's fixed or minimum cost field. Each call is its own request, and every
	 * matching response triggers calc.
	 */
	private void getDeliveryCost(final ProductDetailDeliveryItem productDetailDeliveryItem, final String province, final String address, final SubDeliveryItem subDeliveryItem) {
		// Each pair of spaces becomes one, so an empty cityNm turning "d  p" into "d p" can still
		// match the response's formatted text.
		final String addressTrim = address.replace("  ", " ");
		final CityApi cityApi = new CityApi(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnCached(BaseApi baseApi) {

			}

			@Override
			public void apiListenerOnError(BaseApi baseApi, String err) {

			}

			@Override
			public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
				final JSONCity json = (JSONCity) apiResponse.json;
				if (json != null && json.completelist != null) {
					for(final City city : json.completelist) {
						if (city.cityNm != null && city.district != null) {
							// Entries with a null cityNm or district are skipped. Only the first
							// match is used, and no match leaves costs unchanged.
							if (String.format("%s %s %s", city.district, city.cityNm, province).equalsIgnoreCase(addressTrim)) {
								if (subDeliveryItem != null) {
									subDeliveryItem.cost = ConvertUtil.toDouble(city.tariffDlvCst);
								} else {
									double d = ConvertUtil.moneytoDouble(productDetailDeliveryItem.dlvFixCst);
									if (d != 0) {
										productDetailDeliveryItem.dlvFixCst = city.tariffDlvCst;
									} else {
										productDetailDeliveryItem.minTariffDlvCst = city.tariffDlvCst;
									}
								}
								calc();
								break;
							}
						}
					}
				}
			}
		});
		if (subDeliveryItem != null) {
			cityApi.addParam(subDeliveryItem.param, subDeliveryItem.value);
		}
		cityApi.setDeliveryMethod(productDetailDeliveryItem.dlvEtprsCd);
		cityApi.setTmplSeq(productDetailData.tmpltSeq);
		cityApi.setProvince(province);
		cityApi.execute();
	}

	/**
	 * Works out costs for a member's saved default address. It finds the province whose code
	 * equals the address's province code, ignoring case, and uses that province's name for each
	 * cost request. A cost is written only when the saved address text matches "district cityNm
	 * provinceName".
	 */
	private void setDeliveryCostMember(final AddressDetail addressDetail) {
		if (productDetailData == null || productDetailData.dlvList == null) {
			return;
		}

		// Response, error and cached callbacks all read the provinces kept in AppData. The fully
		// qualified Province type is needed because the delivery package's Province is imported
		// under the same name.
		final ProvinceApi provinceApi = new ProvinceApi(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnCached(BaseApi baseApi) {
				final Provinces provinces = AppData.getInstance(getContext()).getProvinces();
				if (provinces == null || provinces.provinces == null) {
					return;
				}

				for(final id.co.quasalix.myelevenia.manageaccount.address.api.province.Province province : provinces.provinces) {
					if (province.code.equalsIgnoreCase(addressDetail.province)) {

						for(final ProductDetailDeliveryItem productDetailDeliveryItem : productDetailData.dlvList) {
							if (productDetailDeliveryItem.canCalculate()) {

								if (productDetailDeliveryItem.subDel != null && productDetailDeliveryItem.subDel.size() > 0) {
									for(final SubDeliveryItem subDeliveryItem : productDetailDeliveryItem.subDel) {
										getDeliveryCost(productDetailDeliveryItem, province.name, addressDetail.address, subDeliveryItem);
									}
								} else {
									getDeliveryCost(productDetailDeliveryItem, province.name, addressDetail.address, null);
								}
							}
						}

						// Only the first matching province triggers requests, and no match sends
						// none.
						break;
					}
				}
			}

			@Override
			public void apiListenerOnError(BaseApi baseApi, String err) {
				apiListenerOnCached(baseApi);
			}

			@Override
			public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
				apiListenerOnCached(baseApi);
			}
		});
		provinceApi.execute();
	}
}
