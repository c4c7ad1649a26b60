/*
 * Product cell for the LIST view type and the base for the thumbnail and single cells, which
 * override the layout, scale and image sizing. init inflates getLayout into this frame and looks
 * up child views, skipping lookups in the layout editor; most children are null-checked because
 * subclass layouts may lack them. setData caches formatted prices on the Product, picks either the
 * minor placeholder image or the product image, and sets the badges, rating, prices and seller
 * label from product fields.
 */
package id.co.quasalix.baseview.productlist;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

public class ProductViewTypeListView extends FrameLayout {
	protected View view;
	protected View.OnClickListener onClickListener;
    protected GlideImageView imageView;
    protected FrameLayout flImageView;
    protected View ivPlus;
    private TextView tvTitle;
    protected TextView tvReview;
    protected ImageView ivReview;
    protected View llReview;
    protected TextView tvSellerPrice;
    protected TextView tvPrice;
    protected TextView tvPercent;
    protected View tvGuarantee;
    protected View ivECoupon;
    protected View rlOrderBy;
    protected TextView tvOrderBy;
    protected TextView tvSellerType;
    /**
     * Visibility given to tvSellerType when the product is not grosir; GONE unless
     * setGrosirInVisibility changes it.
     */
    private int grosirInVisibility;

    public ProductViewTypeListView(Context context) {
        super(context);
        init();
    }

    public ProductViewTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductViewTypeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductViewTypeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called from init during construction, so an override runs before its own class's fields are
     * initialised and must not depend on them.
     */
    protected int getLayout() {
    	return R.layout.view_product_view_type_list;
    }
    
    private void init() {
        // With this frame as root, inflate adds the layout as a child and returns the frame, so
        // the lookups below search the whole cell.
        view = inflate(getContext(), getLayout(), this);
        if (isInEditMode() == false) {
        	imageView = (GlideImageView)view.findViewById(R.id.imageView);
            flImageView = (FrameLayout)view.findViewById(R.id.flImageView);
            ivPlus = view.findViewById(R.id.ivPlus);
            tvTitle = (TextView)view.findViewById(R.id.tvTitle);
            tvReview = (TextView)view.findViewById(R.id.tvReview);
            ivReview = (ImageView)view.findViewById(R.id.ivReview);
            llReview = view.findViewById(R.id.llReview);
            tvPrice = (TextView)view.findViewById(R.id.tvPrice);
            tvPercent = (TextView)view.findViewById(R.id.tvPercent);
            tvSellerPrice = (TextView)view.findViewById(R.id.tvSellerPrice);
            if (tvSellerPrice != null) {
            	// Strike-through is added to the existing paint flags rather than replacing them.
            	tvSellerPrice.setPaintFlags(tvSellerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tvGuarantee = view.findViewById(R.id.tvGuarantee);
            ivECoupon = view.findViewById(R.id.ivECoupon);
            rlOrderBy = view.findViewById(R.id.rlOrderBy);
            if (rlOrderBy != null) {
            	// Hidden at setup and not touched again by setData.
            	rlOrderBy.setVisibility(View.GONE);
            }
            tvOrderBy = (TextView)view.findViewById(R.id.tvOrderBy);
            tvSellerType = (TextView)view.findViewById(R.id.tvSellerType);
            grosirInVisibility = View.GONE;
        }
    }

    public void setGrosirInVisibility(int grosirInVisibility) {
    	this.grosirInVisibility = grosirInVisibility;
    }
    
    public void setListener(View.OnClickListener onClickListener) {
    	this.onClickListener = onClickListener;
    }

    /**
     * Scale passed to GlideImageView.getImageUrl when the image URL is built from product.image.
     */
    protected float getScale() {
    	return 2f;
    }
    
    public void setData(Product product, int w, int position) {
    	Preload preload = AppData.getInstance(getContext()).getPreload();
    	
    	// Formatted prices are stored on the Product itself, so later binds of the same product
    	// reuse the text.
    	if (product.priceFinalText == null)
    		product.priceFinalText = ConvertUtil.longFormat((long) product.priceFinal);
    	if (product.priceSellText == null)
    		product.priceSellText = ConvertUtil.longFormat((long) product.priceSell);

        if (imageView != null) {
            String imageUrl;
            boolean showMinorImage = false;
            
            // For minor "N", the preload minor image is shown unless a logged-in member has
            // isAuthYn "Y" and isMinorYn "N". Otherwise the product image is shown.
            if ("N".equalsIgnoreCase(product.minor)) {
        		String isAuthYn = "";
            	String isMinorYn = "";
            	
            	MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
            	if (memberInfo != null && memberInfo.isLogged()) {
            		isAuthYn = ConvertUtil.toString(memberInfo.memberInfo.isAuthYn);
            		isMinorYn = ConvertUtil.toString(memberInfo.memberInfo.isMinorYn);
            	}
            	
            	if (isAuthYn.equalsIgnoreCase("Y") == false || isMinorYn.equalsIgnoreCase("N") == false) {
                    showMinorImage = true;
            	}
            }
            if (showMinorImage) {
                imageView.setImageUrl(preload.getImageMinor());
            } else {
            	// A non-empty imageSource is used as is; otherwise a URL is built from
            	// product.image at getScale. setMargin runs only on this path, so the minor
            	// placeholder keeps the previous margins.
            	if (product.imageSource != null && product.imageSource.length() > 0) {
            		imageUrl = product.imageSource;
            	} else {
            		imageUrl = GlideImageView.getImageUrl(getContext(), product.image, getScale());
            	}
            	setMargin();
                imageView.setImageUrl(imageUrl);
            }
        }

        // The premium badge shows for "Y" or "true", compared case-insensitively.
        if (ivPlus != null) ivPlus.setVisibility("Y".equalsIgnoreCase(product.premium) || "true".equalsIgnoreCase(product.premium) ? View.VISIBLE : View.GONE);
        tvTitle.setText(product.productName);

        if (llReview != null) {
            llReview.setVisibility(product.satisfaction > 0 ? View.VISIBLE : View.GONE);
            int res;

            // Satisfaction 1 to 5 picks the matching drawable and anything else uses rating_0,
            // though the container is hidden for values of zero or less.
            switch (product.satisfaction) {
                case 1:
                    res = R.drawable.rating_1;
                    break;
                case 2:
                    res = R.drawable.rating_2;
                    break;
                case 3:
                    res = R.drawable.rating_3;
                    break;
                case 4:
                    res = R.drawable.rating_4;
                    break;
                case 5:
                    res = R.drawable.rating_5;
                    break;
                default:
                    res = R.drawable.rating_0;
            }
            
            ivReview.setImageResource(res);
            // Review counts of 1000 or more are shown as 999+.
            tvReview.setText(getContext().getString(R.string.review_count_more_than_one, product.reviewCount >= 1000 ? "999+" : Integer.toString(product.reviewCount)));
        }
        if (tvSellerPrice != null) {
            // The struck-through sell price shows only with a discount, while the final price
            // always shows.
            tvSellerPrice.setVisibility(product.discountRate > 0 ? View.VISIBLE : View.GONE);
            tvSellerPrice.setText("Rp "+product.priceSellText);
        }
        if (tvPrice != null) {
            tvPrice.setText("Rp "+product.priceFinalText);
        }
        if (tvGuarantee != null) {
            tvGuarantee.setVisibility("Y".equalsIgnoreCase(product.deliveryWarranty) || "true".equalsIgnoreCase(product.deliveryWarranty) ? View.VISIBLE : View.GONE);
        }
        if (ivECoupon != null) {
            // The coupon icon shows when sellerProductCode equals "25" or "true", ignoring case.
            ivECoupon.setVisibility("25".equalsIgnoreCase(product.sellerProductCode) || "true".equalsIgnoreCase(product.sellerProductCode) ? View.VISIBLE : View.GONE);
        }

        if (tvPercent != null) {
            // The rate is cast to long before formatting, so any fractional part is dropped.
            final String text = getContext().getString(R.string.pctupdown, ConvertUtil.longFormat((long) product.discountRate));

            tvPercent.setVisibility(product.discountRate > 0 ? View.VISIBLE : View.GONE);
            tvPercent.setText(text);
        }

    	if (tvSellerType != null) {
    		boolean isGrosir = product.isGrosir();
    		// Grosir products show their label; other products get grosirInVisibility instead.
    		tvSellerType.setVisibility(isGrosir ? View.VISIBLE : grosirInVisibility);
    		if (isGrosir) {
    			tvSellerType.setText(product.getGrosirLabel());
    		}
    	}
    }
    
    /**
     * Selected cells get a spacer_5px margin on the left, top and bottom of the image frame, and
     * unselected cells get zero. The frame's layout params must be MarginLayoutParams for the
     * cast.
     */
    protected void setMargin() {
    	int margin = 0;
    	
    	if (isSelected()) {
    		margin = getResources().getDimensionPixelSize(R.dimen.spacer_5px); 
    	}
    	
    	ViewGroup.MarginLayoutParams flParam = (ViewGroup.MarginLayoutParams)flImageView.getLayoutParams();
        flParam.leftMargin = margin;
        flParam.topMargin = margin;
        flParam.bottomMargin = margin;
        flImageView.setLayoutParams(flParam);
    }
}
