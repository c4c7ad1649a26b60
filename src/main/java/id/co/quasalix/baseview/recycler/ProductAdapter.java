/*
 * Binds Product items into the view_product_adapter row held by ProductHolder. processHolder
 * formats and caches price strings on the item. It picks the product image or an age-warning image
 * from the item's minor flag and the member in AppData. It then fills the rating, price, discount,
 * warranty and coupon views. Most views are null-checked, so layouts without them still bind.
 * setMargin insets the image frame when the row's root view is selected.
 */
package id.co.quasalix.baseview.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

public abstract class ProductAdapter extends MyRecyclerViewAdapter<Product> {

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_product_adapter;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new ProductHolder(view);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, Product item, int position) {
        // The text is stored on the item, so each price is formatted once per Product and reused
        // on rebinds; the cast drops any fraction, e.g. 15000.9 becomes 15000 before formatting.
        if (item.priceFinalText == null) {
            item.priceFinalText = ConvertUtil.longFormat((long) item.priceFinal);
        }
        if (item.priceSellText == null) {
            item.priceSellText = ConvertUtil.longFormat((long) item.priceSell);
        }

        ProductHolder productHolder = (ProductHolder) holder;
        Preload preload = AppData.getInstance(context).getPreload();
        if (productHolder.imageView != null) {
            // For items whose minor flag is "N", the real image shows only for a logged-in member
            // with isAuthYn "Y" and isMinorYn "N"; a logged-out user keeps both strings empty and
            // gets the warning image.
            if ("N".equalsIgnoreCase(item.minor)) {
                MemberInfo body = AppData.getInstance(context).getMemberInfo();
                String isAgeLimitBidingAuth = "";
                String isUser2Cen = "";
                if (body != null && body.isLogged()) {
                    isAgeLimitBidingAuth = ConvertUtil.toString(body.memberInfo.isAuthYn);
                    isUser2Cen = ConvertUtil.toString(body.memberInfo.isMinorYn);
                }
                if (!isAgeLimitBidingAuth.equalsIgnoreCase("Y") || !isUser2Cen.equalsIgnoreCase("N")) {
                    // Uses the preload's minor image when preload exists, else a fixed warning
                    // image URL.
                    String url = preload != null ? preload.getImageMinor()
                            : "https://m.quasalix.co.id/images/common/17warning_100.png";
                    productHolder.imageView.setImageUrl(url);
                } else {
                    // A non-empty imageSource wins over the URL built from item.image.
                    String url = item.imageSource != null && item.imageSource.length() > 0
                            ? item.imageSource : GlideImageView.getImageUrl(context, item.image);
                    setMargin(productHolder);
                    productHolder.imageView.setImageUrl(url);
                }
            } else {
                String url = null;
                if (item.imageSource != null && item.imageSource.length() > 0) {
                    url = item.imageSource;
                } else {
                    url = GlideImageView.getImageUrl(context, item.image);
                }
                setMargin(productHolder);
                productHolder.imageView.setImageUrl(url);
            }
        }
        if (productHolder.ivPlus != null) {
            productHolder.ivPlus.setVisibility("Y".equalsIgnoreCase(item.premium) ? View.VISIBLE : View.GONE);
        }
        productHolder.tvTitle.setText(item.productName);
        if (productHolder.llReview != null) {
            int rate = item.getSatisfactionLevel();
            // Drawables exist for rates 1 to 5 and anything else maps to rating_0, while the block
            // is visible only for a rate of 2 or more.
            productHolder.llReview.setVisibility(rate > 1 ? View.VISIBLE : View.GONE);
            int stars = 0;
            switch (rate) {
                case 1:
                    stars = R.drawable.rating_1;
                    break;
                case 2:
                    stars = R.drawable.rating_2;
                    break;
                case 3:
                    stars = R.drawable.rating_3;
                    break;
                case 4:
                    stars = R.drawable.rating_4;
                    break;
                case 5:
                    stars = R.drawable.rating_5;
                    break;
                default:
                    stars = R.drawable.rating_0;
                    break;
            }
            productHolder.ivReview.setImageResource(stars);
            // Counts of 1000 or more show as "999+", e.g. 1234 becomes "999+" and 999 stays "999".
            productHolder.tvReview.setText(context.getString(R.string.review_count_more_than_one, item.reviewCount >= 1000 ? "999+" : Integer.toString(item.reviewCount)));
        }
        if (productHolder.tvSellerPrice != null) {
            // The original price, struck through by ProductHolder, and the percent badge both
            // appear only when discountRate is positive.
            productHolder.tvSellerPrice.setVisibility(item.discountRate > 0 ? View.VISIBLE : View.GONE);
            productHolder.tvSellerPrice.setText(context.getString(R.string.money_amount, item.priceSellText));
        }
        if (productHolder.tvPrice != null) {
            productHolder.tvPrice.setText(context.getString(R.string.money_amount, item.priceFinalText));
        }
        if (productHolder.tvGuarantee != null) {
            productHolder.tvGuarantee.setVisibility("Y".equalsIgnoreCase(item.deliveryWarranty) ? View.VISIBLE : View.GONE);
        }
        if (productHolder.ivECoupon != null) {
            productHolder.ivECoupon.setVisibility("25".equalsIgnoreCase(item.sellerProductCode) ? View.VISIBLE : View.GONE);
        }
        if (productHolder.tvPercent != null) {
            // The cast truncates the rate to a whole number before formatting, e.g. 12.7 becomes
            // 12.
            String pct = context.getString(R.string.pctupdown, ConvertUtil.longFormat((long) item.discountRate));
            productHolder.tvPercent.setVisibility(item.discountRate > 0 ? View.VISIBLE : View.GONE);
            productHolder.tvPercent.setText(pct);
        }
    }

    /**
     * Sets spacer_5px on the left, top and bottom margins when the row's root view is selected,
     * and 0 otherwise, so a recycled row drops its old inset; the right margin is never touched.
     */
    protected void setMargin(ProductHolder productHolder) {
        int selected = productHolder.isSelected() ? context.getResources().getDimensionPixelSize(R.dimen.spacer_5px) : 0;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productHolder.flImageView.getLayoutParams();
        params.leftMargin = selected;
        params.topMargin = selected;
        params.bottomMargin = selected;
        productHolder.flImageView.setLayoutParams(params);
    }
}
