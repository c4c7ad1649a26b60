/*
 * Renders one delivery option row: the courier name, the shipping fee, an optional conditional
 * free-shipping note, and flags for a fixed cost and for undeliverable areas. setData fills
 * everything from a ProductDetailDeliveryItem and stores that item as the view's tag.
 * setAmount(int) later reads the tag back to scale the fee by quantity, so setData must run first.
 * The three flag views start hidden in init, and setData only ever turns them visible.
 */
package id.co.quasalix.pdp.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.util.ConvertUtil;

public class DeliveryItemView extends FrameLayout {

	public DeliveryItemView(Context context) {
		super(context);

		init();
	}

	public DeliveryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public DeliveryItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private TextView tvName;
	private TextView tvFee;
	private TextView tvBersyarat;
	private View tvAreaDiluar;
	private View tvFixCost;

	private void init() {

		View v = inflate(getContext(), R.layout.view_delivery_item, this);
		// In the layout editor the method returns before looking up any child views, so every
		// field stays null there.
		if (isInEditMode()) {
			return;
		}

		tvName = (TextView) v.findViewById(R.id.tvName);
		tvFee = (TextView) v.findViewById(R.id.tvFee);
		tvBersyarat = (TextView) v.findViewById(R.id.tvBersyarat);
		tvBersyarat.setVisibility(GONE);
		tvAreaDiluar = v.findViewById(R.id.tvAreaDiluar);
		tvAreaDiluar.setVisibility(GONE);
		tvFixCost = v.findViewById(R.id.tvFixCost);
		tvFixCost.setVisibility(GONE);

	}

	public void setData(ProductDetailDeliveryItem item) {
		setData(item, null);
	}

	public void setData(ProductDetailDeliveryItem item, String dlvEtprsNm) {

		// A non-null name overrides the item's courier name and also makes the fee show "-"
		// further down.
		tvName.setText(dlvEtprsNm == null ? item.dlvEtprsNm : dlvEtprsNm);

		// The tag holds the item that setAmount(int) reads back later.
		setTag(item);

		String feeText = "Gratis";

		if ("Y".equalsIgnoreCase(item.freeShippingYn) == false) { // gratis
																	// ongkir

			double fixCost = ConvertUtil.moneytoDouble(item.dlvFixCst);
			double minTariffDlvCsy = ConvertUtil
					.moneytoDouble(item.minTariffDlvCst);

			// The method code picks the fee. "01" uses the minimum tariff and "05" the fixed cost.
			// "09" uses the fixed cost when it is positive and the minimum tariff otherwise. Any
			// other code keeps the initial text.
			if ("01".equalsIgnoreCase(item.dlvMthdCd)) {
				feeText = ConvertUtil.doubleToMoney(minTariffDlvCsy);
			} else if ("05".equalsIgnoreCase(item.dlvMthdCd)) {
				feeText = ConvertUtil.doubleToMoney(fixCost);
			} else if ("09".equalsIgnoreCase(item.dlvMthdCd)) {
				if (fixCost > 0) {
					feeText = ConvertUtil.doubleToMoney(fixCost);
				} else {
					feeText = ConvertUtil.doubleToMoney(minTariffDlvCsy);
				}
			}

			// The fixed-cost flag appears when a non-zero fixed cost exists and the item is not
			// marked as conditionally free.
			if (fixCost != 0 && "Y".equalsIgnoreCase(item.appCdtFreeYn) == false) {
				tvFixCost.setVisibility(VISIBLE);
			}
		}

		tvFee.setText(dlvEtprsNm != null ? "-" : feeText);

		if (item.stdCdtFreeCst != null && item.stdCdtFreeCst.length() > 0) {

			double cost = ConvertUtil.moneytoDouble(item.bnfCdtFreeDlvCst);
			double minimum = ConvertUtil.moneytoDouble(item.stdCdtFreeCst);

			String sCost = ConvertUtil.doubleToMoney(cost);
			String sMinimum = ConvertUtil.doubleToMoney(minimum);

			// Cost 50000 with minimum 100000 gives the capped "up to cost" message, and equal
			// values drop the cap. A zero cost with a positive minimum falls to the minimum-only
			// wording.
			if (cost > 0 && minimum > 0) {
				tvBersyarat.setVisibility(VISIBLE);
				if (cost == minimum) {

					tvBersyarat
							.setText(String
									.format("Gratis ongkos kirim untuk pembelian diatas %s",
											sMinimum));

				} else {
					tvBersyarat
							.setText(String
									.format("Gratis ongkos kirim sampai %s untuk pembelian diatas %s",
											sCost, sMinimum));
				}
			} else if (minimum > 0) {
				tvBersyarat.setVisibility(VISIBLE);
				tvBersyarat
						.setText(String
								.format("Gratis ongkos kirim untuk pembelian minimum %s",
										sMinimum));
			}

		}

		if (item.undlvAreaCnt != null && item.undlvAreaCnt.length() > 0) {
			// A positive count of undeliverable areas shows the outside-area flag; a zero or blank
			// count leaves it hidden.
			int cnt = ConvertUtil.toInt(item.undlvAreaCnt);
			if (cnt > 0) {
				tvAreaDiluar.setVisibility(VISIBLE);
			}
		}

	}

	public void setAmount(int qty) {
		// Relies on the tag set by setData. For free-shipping items the current fee text is left
		// unchanged.
		ProductDetailDeliveryItem item = (ProductDetailDeliveryItem) getTag();

		if ("Y".equalsIgnoreCase(item.freeShippingYn) == false) {
			double fixCost = ConvertUtil.moneytoDouble(item.dlvFixCst);
			String feeText;

			// A non-zero fixed cost is multiplied by qty, so qty 3 with a fixed cost of 10000
			// gives 30000. Otherwise the minimum tariff is multiplied.
			if (fixCost != 0) {
				feeText = ConvertUtil.doubleToMoney(qty * fixCost);
			} else {

				double minTariffDlvCsy = ConvertUtil
						.moneytoDouble(item.minTariffDlvCst);

				feeText = ConvertUtil.doubleToMoney(qty * minTariffDlvCsy);
			}

			tvFee.setText(feeText);
		}

	}

	/**
	 * Overwrites the fee with text supplied by the caller, without touching the stored item.
	 */
	public void setAmount(String amountText) {
		tvFee.setText(amountText);
	}

}
