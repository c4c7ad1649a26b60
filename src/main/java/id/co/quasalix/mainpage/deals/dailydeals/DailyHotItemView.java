/*
 * A card that shows one deal product: its image, name, prices, hint, discount or special-price
 * badge, and sold-out overlay. init inflates the layout and caches its child views, so setData can
 * be called many times on the same view. setData opens product detail on tap and sets the image
 * only after layout, once the image area's width is known. Age-restricted products get a warning
 * image unless the signed-in member is verified and not a minor.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;

public class DailyHotItemView extends FrameLayout {
	private GlideImageView imageView;
	private TextView tvProductName;
	private TextView tvSellerPrice;
	private TextView tvPrice;

	private View llDiscount;
	private TextView tvDiscountRate;

	private View view;
	protected TextView tvHint;
	protected TextView tvItemSold;
	protected View flSoldOut;

	private View llSpecialPrice;
	protected View llSold;
	private View flImageView;

	public DailyHotItemView(Context context) {
		super(context);
		init();
	}

	public DailyHotItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DailyHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public DailyHotItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		view = inflate(getContext(), R.layout.view_hot_item, this);
		// In the layout editor, the views are not looked up, so setData can only be used at
		// runtime.
		if(isInEditMode()){
			return;
		}

		flImageView = view.findViewById(R.id.flImageView);
		imageView = (GlideImageView) view.findViewById(R.id.imageView);
		tvProductName = (TextView) view.findViewById(R.id.tvProductName);
		tvSellerPrice = (TextView) view.findViewById(R.id.tvSellerPrice);
				// The seller price is always drawn struck through, as the price before the deal.
				tvSellerPrice.setPaintFlags(tvSellerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		tvPrice = (TextView) view.findViewById(R.id.tvPrice);

		llSold = view.findViewById(R.id.llSold);

		llDiscount = view.findViewById(R.id.llDiscount);
		tvDiscountRate = (TextView) view.findViewById(R.id.tvDiscountRate);

		llSpecialPrice = view.findViewById(R.id.llSpecialPrice);
		tvHint = (TextView) view.findViewById(R.id.tvHint);
		tvItemSold = (TextView) view.findViewById(R.id.tvItemSold);
		flSoldOut = view.findViewById(R.id.flSoldOut);
	}

	public void setData(final Product product) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// The image is given a per-product transition name, which only exists on
					// Lollipop and later, before detail opens with it as the shared element.
					imageView.setTransitionName("pdp" + product.productNumber);
				}

				ProductDetailPageActivity.open(getContext(), product, imageView.getImageUrl(), imageView);
			}
		});
        flImageView.post(new Runnable() {
            @Override
            public void run() {
                //square image area
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)flImageView.getLayoutParams();
                // The width is only known after layout, which is why this step is posted. Setting
                // the height to that width makes the image area square.
                layoutParams.height = flImageView.getWidth();
                flImageView.setLayoutParams(layoutParams);

                Preload preload = AppData.getInstance(getContext()).getPreload();
                String url = GlideImageView.getImageUrl(getContext(), product.image);
                // Only products whose minor flag equals "N", ignoring case, go through the member
                // check. All others show their own image.
                if("N".equalsIgnoreCase(product.minor)){
                    //show the minor warning image unless the member is logged in, verified and not a minor
                    MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                    // Without a signed-in member, both values stay empty, so the check below fails
                    // and the warning image is shown.
                    String isAuthYN = "";
                    String isMinorYn = "";
                    if(memberInfo != null && memberInfo.isLogged()){
                        isAuthYN = ConvertUtil.toString(memberInfo.memberInfo.isAuthYn);
                        isMinorYn = ConvertUtil.toString(memberInfo.memberInfo.isMinorYn);
                    }


                    // The product image is shown only when isAuthYn is "Y" and isMinorYn is "N".
                    // For example, a member who is verified but is a minor ("Y", "Y") still sees
                    // the warning image.
                    if(!isAuthYN.equalsIgnoreCase("Y") || !isMinorYn.equalsIgnoreCase("N")) {
                        url = "https://m.shop.example/images/common/17warning_100.png";
                        // When preload data exists, its minor image replaces the default warning
                        // URL.
                        if (preload != null) {
                            url = preload.getImageMinor();
                        }
                        imageView.setImageUrl(url);
                    } else {
                        imageView.setImageUrl(url);
                    }
                }else{
                    imageView.setImageUrl(url);
                }
            }
        });

		tvProductName.setText(product.productName);
		// The exact double comparison hides the struck-through price only when it equals the final
		// price. For example, 100000 against 100000 hides it, while 100000 against 85000 shows
		// both prices.
		tvSellerPrice.setVisibility(product.priceSell == product.priceFinal ? GONE : VISIBLE);
		tvSellerPrice.setText(ConvertUtil.doubleToMoney(product.priceSell));
		tvPrice.setText(ConvertUtil.doubleToMoney(product.priceFinal));

		// The hint row appears only for a non-empty hint. The sold-count text is always hidden
		// here.
		llSold.setVisibility(product.prdHint != null && product.prdHint.length() != 0 ? VISIBLE : GONE);
		tvItemSold.setVisibility(GONE);
		tvHint.setText(ViewUtil.fromHtml(product.prdHint));

		long rate = ConvertUtil.toLong(product.rate);
		// Exactly one badge is shown: the discount rate when the parsed rate is above 0, and the
		// special-price badge when it is 0 or below.
		llDiscount.setVisibility(rate <= 0 ? GONE : VISIBLE);
		tvDiscountRate.setText(ConvertUtil.longFormat(rate));

		llSpecialPrice.setVisibility(rate > 0 ? GONE : VISIBLE);

		flSoldOut.setVisibility("Y".equalsIgnoreCase(product.sold) ? VISIBLE : GONE);
		// A sold-out product gets the overlay and turns off this view's clickability.
		setClickable(!"Y".equalsIgnoreCase(product.sold));
	}
}
