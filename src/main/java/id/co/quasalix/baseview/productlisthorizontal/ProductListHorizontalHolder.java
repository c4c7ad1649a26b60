/*
 * Binds one Product to a row: name, final price, an optional struck-through seller price, premium
 * badge and discount label, then the image. The image comes from the product's image path through
 * GlideImageView.getImageUrl, or from imageSource when that is set. Products whose minor flag is
 * "N" show a warning image instead, unless the logged-in member passes the check.
 */
package id.co.quasalix.baseview.productlisthorizontal;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

public class ProductListHorizontalHolder extends RecyclerView.ViewHolder {

	public ProductListHorizontalHolder(View itemView) {
		super(itemView);
	}

	/**
	 * Views are looked up on every bind. tvProductName, tvFinalPrice and imageView are required;
	 * tvSellerPrice, ivPlus and tvDiscount may be absent from the layout.
	 */
	public void setData(Product product) {
		TextView textView;
		textView = itemView.findViewById(R.id.tvSellerPrice);
		if(textView != null) {
			textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			textView.setText(product.getSellerPrice());
			// Hidden when the final and sell prices match; INVISIBLE still reserves its space in
			// the layout.
			textView.setVisibility(product.priceFinal == product.priceSell ? View.INVISIBLE : View.VISIBLE);
		}

		textView = itemView.findViewById(R.id.tvProductName);
		textView.setText(product.productName);

		textView = itemView.findViewById(R.id.tvFinalPrice);
		textView.setText(product.getFinalPrice());

		View view;
		view = itemView.findViewById(R.id.ivPlus);
		if (view != null) {
			view.setVisibility(product.isPremium() ? View.VISIBLE : View.GONE);
		}

		textView = itemView.findViewById(R.id.tvDiscount);
		if (textView != null) {
			textView.setText(product.getDiscountRate() + "%");
		}

		GlideImageView imageView = itemView.findViewById(R.id.imageView);
		Preload preload = AppData.getInstance(itemView.getContext()).getPreload();

		String image = GlideImageView.getImageUrl(itemView.getContext(), product.image);
		// A non-empty imageSource overrides the resolved image URL.
		if (product.imageSource != null && product.imageSource.length() > 0) {
			image = product.imageSource;
		}

		//-------- khusus produk 17+
		if("N".equalsIgnoreCase(product.minor)) {
			MemberInfo memberInfo = AppData.getInstance(itemView.getContext()).getMemberInfo();
			String authYn = "";
			String minorYn = "";
			if (memberInfo != null && memberInfo.isLogged()) {
				authYn = ConvertUtil.toString(memberInfo.memberInfo.isAuthYn);
				minorYn = ConvertUtil.toString(memberInfo.memberInfo.isMinorYn);
			}

			// Only a logged-in member with isAuthYn "Y" and isMinorYn "N" sees the real image.
			// Example: a guest keeps both strings empty, fails the check and gets the warning
			// image.
			if(!authYn.equalsIgnoreCase("Y") || !minorYn.equalsIgnoreCase("N")) {
				String url = "https://m.marketplace.example/images/common/17warning_100.png";
				// When preload data exists, its minor image URL replaces the built-in fallback.
				if(preload != null)  {
					url = preload.getImageMinor();
				}
				imageView.setImageUrl(url);
				// Returning here skips loading the product image.
				return;
			}
		}

		imageView.setImageUrl(image);
	}

	public GlideImageView getImageView() {
		return itemView.findViewById(R.id.imageView);
	}

}
