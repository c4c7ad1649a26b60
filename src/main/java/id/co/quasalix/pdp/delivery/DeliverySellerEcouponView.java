/*
 * Shows which channels an e-coupon is delivered through, only for products whose seller product
 * code is "25". Outside the layout editor the view starts hidden after inflation, and setData
 * alone decides whether it shows.
 */
package id.co.quasalix.pdp.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.pdp.api.ProductDetailData;

public class DeliverySellerEcouponView extends FrameLayout {

	public DeliverySellerEcouponView(Context context) {
		super(context);

		init();
	}

	public DeliverySellerEcouponView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public DeliverySellerEcouponView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private TextView tvDelivery;

	private void init() {

		View v = inflate(getContext(), R.layout.view_pdp_seller_ecoupon, this);
		if (isInEditMode()) {
			return;
		}

		tvDelivery = (TextView) v.findViewById(R.id.tvDelivery);

		setVisibility(GONE);

	}

	public void setData(ProductDetailData data) {
		boolean seller25Ecoupon = "25".equalsIgnoreCase(data.sellerPrdCd);
		// Visibility is set before the early return, so a reused view hides itself for products
		// whose code is not "25".
		setVisibility(seller25Ecoupon ? VISIBLE : GONE);

		if (seller25Ecoupon == false) {
			return;
		}

		String text = "";

		// One specific product number always shows SMS only. Otherwise the applied-mobile code
		// picks the channel list: "01", "03" and "04" each map to their own combination, and any
		// other value gets the default label.
		if ("5944959".equalsIgnoreCase(data.prdNo)) {
			text = "SMS";
		} else if ("01".equals(data.isAppliedMobileCd)) {
			text = "Cek My quasalix, SMS & Email";
		} else if ("03".equals(data.isAppliedMobileCd)) {
			text = "Cek My quasalix & Email";
		} else if ("04".equals(data.isAppliedMobileCd)) {
			text = "Cek My quasalix & SMS";
		} else {
			text = "Cek My quasalix";
		}

		tvDelivery.setText(text);

	}

}
