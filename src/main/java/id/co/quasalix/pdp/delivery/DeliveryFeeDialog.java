/*
 * Estimates a product's shipping fee in a dialog, using the delivery options in the
 * ProductDetailData set before the dialog is shown. When the dialog appears, it preselects the
 * first delivery method and loads provinces for it. Choosing a province loads its cities, and
 * choosing a city lets calc() price the shipment from that city's tariffs and the weight picker.
 * Province and city lists are read from AppData under keys built from the method, template
 * sequence and province stored on the last province and city API objects. Changing a higher level
 * clears the levels below it and recalculates.
 */
package id.co.quasalix.pdp.delivery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.ComboPopUp;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.dialog.TitleDialog;
import id.co.quasalix.baseview.incrementview.IncrementListener;
import id.co.quasalix.baseview.incrementview.IncrementView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.delivery.city.City;
import id.co.quasalix.pdp.delivery.city.CityApi;
import id.co.quasalix.pdp.delivery.province.Province;
import id.co.quasalix.pdp.delivery.province.ProvinceListApi;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;

import java.util.List;
import java.util.Map;

public class DeliveryFeeDialog extends BaseDialog implements DialogInterface.OnShowListener {

	private ComboPopUp comboPopUpMethod;
	private ComboPopUp comboPopUpProvince;
	private ComboPopUp comboPopUpCity;
	private IncrementView weightView;
	private TextView tvPrice;
	private TextView tvTime;

	private ProductDetailData productDetailData;
	/**
	 * Current selections. calc() only prices a shipment when city is non-null, and city is reset
	 * to null whenever the method or province changes.
	 */
	private Province province;
	private City city;

	/**
	 * Kept after each load because the cache keys read the delivery method, template sequence and
	 * province back from these objects.
	 */
	private ProvinceListApi provinceApi;
	private CityApi cityApi;

	public DeliveryFeeDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected int getLayout() {
		return R.layout.dialog_delivery_fee;
	}

	@Override
	protected void init() {
		TitleDialog titleDialog = (TitleDialog) findViewById(R.id.titleDialog);
		titleDialog.setTitle("Hitung Ongkos Kirim");
		titleDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		weightView = (IncrementView) findViewById(R.id.weightView);
		// Any weight change reprices at once against the currently chosen city.
		weightView.setListener(new IncrementListener() {
			@Override
			public void onChangeValue(int value) {
				calc();
			}
		});

		comboPopUpMethod = (ComboPopUp) findViewById(R.id.comboPopUpMethod);
		comboPopUpProvince = (ComboPopUp) findViewById(R.id.comboPopUpProvince);
		comboPopUpProvince.setText("Pilih Provinsi");
		comboPopUpProvince.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProvinceDialog();
			}
		});

		comboPopUpCity = (ComboPopUp) findViewById(R.id.comboPopUpCity);
		comboPopUpCity.setText("Pilih Kabupaten/Kota");
		comboPopUpCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A city can only be chosen once the province label matches an entry in the cached
				// province list.
				if(getProvinceIndex() == -1) {
					alert(R.string.plese_select_province);
				} else {
					showCityDialog();
				}
			}
		});


		tvPrice = (TextView) findViewById(R.id.tvPrice);
		tvPrice.setText(ConvertUtil.doubleToMoney(0.0));
		tvTime = (TextView) findViewById(R.id.tvTime);
		tvTime.setVisibility(View.GONE);

		// Method and province setup waits for onShow, so it reads productDetailData as it is when
		// the dialog appears.
		setOnShowListener(this);
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// With no data or an empty delivery list, the method combo gets no listener and no
		// province load starts. The province picker then does nothing, and the city picker shows
		// the alert.
		if(productDetailData == null || productDetailData.dlvList == null || productDetailData.dlvList.size() == 0) {
			return;
		}

		//method
		comboPopUpMethod.setText(productDetailData.dlvList.get(0).dlvEtprsNm);
		comboPopUpMethod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMethodDialog();
			}
		});
		loadProvince(productDetailData.dlvList.get(0).dlvEtprsCd);
	}

	/**
	 * Must be set before show(); onShow reads it only once.
	 */
	public void setProductDetailData(ProductDetailData data) {
		this.productDetailData = data;
	}

	private void showMethodDialog() {
        final FullScreenListDialog dialog = new FullScreenListDialog<ProductDetailDeliveryItem>(getContext(), R.style.Theme_FullDialog);
		dialog.setListener(new MyRecyclerViewAdapterListener() {
			@Override
			public void onLast(int size) {
			}

			@Override
			public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {
				dialog.dismiss();
				ProductDetailDeliveryItem item = productDetailData.dlvList.get(position);
                // Tapping the method that is already selected only closes the list. Any other
                // choice resets province and city, because their lists depend on the delivery
                // method.
                if(position == dialog.getSelectedIndex()) {
                    return;
                }
				comboPopUpMethod.setText(item.dlvEtprsNm);
				province = null;
				comboPopUpProvince.setText("Pilih Provinsi");
				city = null;
				comboPopUpCity.setText("Pilih Kabupaten/Kota");

				// city is null at this point, so calc() shows Rp 0 and hides the delivery time.
				calc();

				loadProvince(item.dlvEtprsCd);
			}
		});
		dialog.setList(productDetailData.dlvList);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setTitle("Cara Pengiriman");
        dialog.setSelectedIndex(getMethodIndex());
		dialog.show();

	}

	/**
	 * Returns the index of the method whose string form matches the combo label, ignoring case, or
	 * -1 when none matches. The result is used to mark the current choice in the list.
	 */
	private int getMethodIndex() {
		int pos = -1;
		for(int i=0;i<productDetailData.dlvList.size();i++) {
			ProductDetailDeliveryItem item = productDetailData.dlvList.get(i);
			if(item.toString().equalsIgnoreCase(comboPopUpMethod.getText())) {
				pos = i;
				break;
			}
		}
		return pos;
	}

	/**
	 * Each call replaces provinceApi. The callbacks only clear the loading state;
	 * showProvinceDialog later looks the list up in AppData.
	 */
	private void loadProvince(final String method) {
		comboPopUpProvince.setLoading(true);
		provinceApi = new ProvinceListApi(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi api, String errorMessage) {
				comboPopUpProvince.setLoading(false);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				comboPopUpProvince.setLoading(false);
			}

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				comboPopUpProvince.setLoading(false);
			}
		});
		provinceApi.setDeliveryMethod(method);
		provinceApi.setTmplSeq(productDetailData.tmpltSeq);
		provinceApi.execute();
	}

	/**
	 * Copies the method and template sequence from provinceApi, so a province load must have run
	 * first. The province name stored on cityApi later forms part of the city cache key.
	 */
	private void loadCity(Province province) {
		comboPopUpCity.setLoading(true);
		cityApi = new CityApi(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi api, String errorMessage) {
				comboPopUpCity.setLoading(false);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				comboPopUpCity.setLoading(false);
			}

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				comboPopUpCity.setLoading(false);
			}
		});
		cityApi.setDeliveryMethod(provinceApi.getDeliveryMethod());
		cityApi.setTmplSeq(provinceApi.getTmplSeq());
		cityApi.setProvince(province.province);
		cityApi.execute();
	}

	private void showCityDialog() {
		// For example, method REG, template 5 and province Bali give the key CityList_REG_5_Bali.
		String key = "CityList_" + provinceApi.getDeliveryMethod() + "_" + provinceApi.getTmplSeq() + "_" + cityApi.getProvince();
		final Map<String, List<City>> map = AppData.getInstance(getContext()).getDeliveryCities();
		// If the list is not cached yet, this branch only starts a load and shows nothing, so the
		// user has to tap again after the load finishes.
		if(map != null && map.containsKey(key)) {
			final List<City> cities = map.get(key);
            final FullScreenListDialog dialog = new FullScreenListDialog<Province>(getContext(), R.style.Theme_FullDialog);
			dialog.setListener(new MyRecyclerViewAdapterListener() {
				@Override
				public void onLast(int size) {
				}

				@Override
				public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {
					dialog.dismiss();
					city = cities.get(position);
                    if(position == dialog.getSelectedIndex()) {
                        return;
                    }
					comboPopUpCity.setText(city.toString());

					calc();
				}
			});
			dialog.setList(cities);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			dialog.setTitle("Pilih Kabupaten/Kota");
            dialog.setSelectedIndex(getCityIndex());
			dialog.show();
		} else {
			loadCity(province);
		}
	}

	/**
	 * Rebuilds the same key as showCityDialog. Returns -1 when nothing is cached for it, the
	 * cached list is null, or no city name matches the combo label.
	 */
	private int getCityIndex() {
		int pos = -1;
		String key = "CityList_" + provinceApi.getDeliveryMethod() + "_" + provinceApi.getTmplSeq() + "_" + cityApi.getProvince();
		Map<String, List<City>> map = AppData.getInstance(getContext()).getDeliveryCities();
		if(map != null && map.containsKey(key)) {
			List<City> cities = map.get(key);
			if (cities == null) {
				return pos;
			}

			for(int i=0;i<cities.size();i++) {
				City c = cities.get(i);
				if(c.toString().equalsIgnoreCase(comboPopUpCity.getText())) {
					pos = i;
					break;
				}
			}
		}
		return pos;
	}

	private void showProvinceDialog() {
		// Nothing to show until onShow has started the first province load.
		if(provinceApi == null) {
			return;
		}
		// For example, method REG with template 5 gives the key ProvinceList_REG_5.
		String key = "ProvinceList_" + provinceApi.getDeliveryMethod() + "_" + provinceApi.getTmplSeq();
		Map<String, List<Province>> map = AppData.getInstance(getContext()).getDeliveryProvinces();
		if(map != null && map.containsKey(key)) {
			final List<Province> provinceList = map.get(key);
            final FullScreenListDialog dialog = new FullScreenListDialog<Province>(getContext(), R.style.Theme_FullDialog);
			dialog.setListener(new MyRecyclerViewAdapterListener() {
				@Override
				public void onLast(int size) {
				}

				@Override
				public void onClick(Object data, int position, RecyclerView.ViewHolder holder) {
					dialog.dismiss();
					province = provinceList.get(position);
                    if(position == dialog.getSelectedIndex()) {
                        return;
                    }
					comboPopUpProvince.setText(province.province);
					// The old city belongs to the previous province, so it is dropped and the city
					// list is reloaded for the new province.
					city = null;
					comboPopUpCity.setText("Pilih Kota/Kabupaten");
					calc();
					loadCity(province);
				}
			});
			dialog.setList(provinceList);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			dialog.setTitle("Pilih Provinsi");
            dialog.setSelectedIndex(getProvinceIndex());
			dialog.show();
		} else {
			loadProvince(provinceApi.getDeliveryMethod());
		}
	}

	/**
	 * Used to preselect an entry in the province list and, from the city combo, as the check that
	 * a province has been chosen. A label still reading Pilih Provinsi matches no entry, so the
	 * result is -1.
	 */
	private int getProvinceIndex() {
		int pos = -1;
		if(provinceApi == null) {
			return pos;
		}
		String key = "ProvinceList_" + provinceApi.getDeliveryMethod() + "_" + provinceApi.getTmplSeq();
		Map<String, List<Province>> map = AppData.getInstance(getContext()).getDeliveryProvinces();
		if(map != null && map.containsKey(key)) {
			List<Province> provinces = map.get(key);
			if(provinces == null) {
				return pos;
			}
			for(int i=0;i<provinces.size();i++) {
				province = provinces.get(i);
				if(province.province.equalsIgnoreCase(comboPopUpProvince.getText())) {
					pos = i;
					break;
				}
			}
		}
		return pos;
	}


	/**
	 * Informational alert whose OK button only closes it.
	 */
	private void alert(int message) {
		AlertDialog.Builder alertDlg = new AlertDialog.Builder(getContext());

		alertDlg.setTitle(R.string.delivery_fee_calculator);
		alertDlg.setMessage(message);
		alertDlg.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		Dialog dialog = alertDlg.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * The fee is the city's base tariff plus one increment for each unit of weight above the
	 * first. For example, tariff 10,000, increment 4,000 and weight 3 give 10,000 + 2 × 4,000 =
	 * 18,000.
	 */
	private void calc() {
		if(city == null) {
			tvPrice.setText("Rp 0");
			tvTime.setVisibility(View.GONE);
		} else {
			int weight = weightView.getValue();
			double delCst = ConvertUtil.moneytoDouble(city.tariffDlvCst);
			double incStdCst = ConvertUtil.moneytoDouble(city.basicIncCst);
			double avgDelevery = ConvertUtil.moneytoDouble(city.etdReg);
			String savgDelevery = null;
			// Whole-day estimates print without decimals: 2.0 goes through longFormat, while 2.5
			// goes through doubleFormat. A zero or negative estimate leaves the text null, so the
			// time line stays hidden.
			if(avgDelevery > 0) {
				if(Math.ceil(avgDelevery) == avgDelevery) {
					savgDelevery = ConvertUtil.longFormat((long) avgDelevery);
				} else {
					 savgDelevery = ConvertUtil.doubleFormat(avgDelevery);
				}
			}
			// Without this check, weight 0 would give the tariff minus one increment. The estimate
			// is already formatted here, but it is not shown on this path.
			if(delCst == 0 || weight < 1) {
				tvPrice.setText("Rp 0");
				tvTime.setVisibility(View.GONE);
				return;
			}
			double totalDelCost;
			totalDelCost = delCst + (weight  - 1) * incStdCst;
			tvPrice.setText(ConvertUtil.doubleToMoney(totalDelCost));

			// The time line is shown only when a positive estimate was parsed, so a city with a
			// price but no estimate shows the fee alone.
			tvTime.setVisibility(savgDelevery != null? View.VISIBLE: View.GONE);

			if(savgDelevery != null) {
				tvTime.setText(ViewUtil.fromHtml("*Pengiriman biasa memakan <b>" + savgDelevery + "</b> hari"));
			}

		}

	}

}
