/*
 * Displays seller-side delivery facts: the origin location, a delivery guarantee, a private
 * courier, and a foreign-warehouse notice. It is hidden when the seller product code is "25",
 * which is the reverse of the e-coupon view. The private-courier and foreign-warehouse states come
 * only from the first entry of the delivery list. The whole view ends up visible only when the
 * location, guarantee or private courier applies, so the foreign-warehouse rows alone do not make
 * it show.
 */
package id.co.quasalix.pdp.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;

public class DeliverySellerInfoView extends FrameLayout {

	public DeliverySellerInfoView(Context context) {
		super(context);

		init();
	}

	public DeliverySellerInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public DeliverySellerInfoView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private View llLocatin;
	private TextView tvLocation;
	private View llGuarantee;
	private View llPrivateCourier;
	private View llForeign;
	private LinearLayout llForeignDesc;

	private void init() {

		View v = inflate(getContext(), R.layout.view_seller_info_delivery, this);
		if (isInEditMode()) {
			return;
		}

		setVisibility(GONE);
		llLocatin = v.findViewById(R.id.llLocatin);
		tvLocation = (TextView) v.findViewById(R.id.tvLocation);
		llGuarantee = v.findViewById(R.id.llGuarantee);
		llPrivateCourier = v.findViewById(R.id.llPrivateCourier);
		llForeign = v.findViewById(R.id.llForeign);
		llForeignDesc = (LinearLayout) v.findViewById(R.id.llForeignDesc);
	}

	public void setData(ProductDetailData data) {

		setVisibility("25".equalsIgnoreCase(data.sellerPrdCd) ? GONE : VISIBLE);

		if ("25".equalsIgnoreCase(data.sellerPrdCd)) {
			return;
		}

		// The foreign rows are reset first, so an empty delivery list or a null first item leaves
		// them hidden.
		llForeign.setVisibility(View.GONE);
		llForeignDesc.setVisibility(View.GONE);

		boolean lokasi = (data != null && data.locationNm != null && data.locationNm
				.length() > 0);
		boolean guarantee = (data != null && "Y"
				.equalsIgnoreCase(data.dlvGrntYn));

		boolean privateCourier = false;

		if (data.dlvList != null && data.dlvList.size() > 0) {
			ProductDetailDeliveryItem item = data.dlvList.get(0);
			if (item != null) {
				boolean freeShipping = "Y"
						.equals(item.freeShippingYn);
				
				// Private courier needs three things: method "01" or detail method "05", a
				// non-null courier name, and shipping not marked free. The free check compares "Y"
				// case-sensitively.
				privateCourier = ("01".equals(item.dlvMthdCd) || "05".equalsIgnoreCase(item.dlvDtlsMthdCd))
						&& item.dlvEtprsNm != null
						&& freeShipping == false;
				if ("25".equalsIgnoreCase(data.sellerPrdCd)) {
					privateCourier = false;
				}
				
				// A warehouse address of "OUT", compared case-insensitively, switches on both the
				// foreign header and its description.
				boolean isForeignWarehouse = "OUT".equalsIgnoreCase(item.warehouseAddrInOut);
				if (isForeignWarehouse == true) {
					llForeign.setVisibility(View.VISIBLE);
				} else {
					llForeign.setVisibility(View.GONE);
				}
				
				if (isForeignWarehouse == true) {
					llForeignDesc.setVisibility(View.VISIBLE);
				} else {
					llForeignDesc.setVisibility(View.GONE);
				}
			}
		}

		// This combined flag decides the final outer visibility and overrides the visibility set
		// at the top of the method.
		boolean sllLocatin = (lokasi || guarantee || privateCourier);

		llLocatin.setVisibility(lokasi ? VISIBLE : GONE);
		if (lokasi) {
			// The location text is the localized prefix string, a space, then the location name.
			String text = getContext().getString(R.string.location_from) + " "
					+ data.locationNm;
			tvLocation.setText(text);
		}
		llGuarantee.setVisibility(guarantee ? VISIBLE : GONE);
		llPrivateCourier.setVisibility(privateCourier ? VISIBLE : GONE);

		setVisibility(sllLocatin ? VISIBLE : GONE);

	}

}
