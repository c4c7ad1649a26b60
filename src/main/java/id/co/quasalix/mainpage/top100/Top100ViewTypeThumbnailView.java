/*
 * Product cell for the top-100 list, built on the base thumbnail cell. It shows the seller price
 * only when the final and sell prices differ. It hides the percent and plus views. It shows the
 * rating only for a reviewCount of 4 or more, and it shows the rank as position plus one.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productlist.base.adapter.ProductViewTypeThumbnailView;

import java.util.Locale;

public class Top100ViewTypeThumbnailView extends ProductViewTypeThumbnailView {


    public Top100ViewTypeThumbnailView(Context context) {
        super(context);
    }

    public Top100ViewTypeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Top100ViewTypeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Product product, int pos) {
        super.setData(product,pos);
        tvSellerPrice.setVisibility(product.priceFinal != product.priceSell ? VISIBLE : INVISIBLE);

        tvPercent.setVisibility(GONE);

        llReview.setVisibility(product.reviewCount >= 4 ? VISIBLE : INVISIBLE);
        // A count of exactly 4 uses rating_4 and any other count uses rating_5; with counts below
        // 4 the row is invisible anyway.
        int resId = product.reviewCount == 4 ? R.drawable.rating_4 : R.drawable.rating_5;
        ivReview.setImageResource(resId);

        ivPlus.setVisibility(GONE);

        rlOrderBy.setVisibility(VISIBLE);
        // Position 0 is shown as rank "1", formatted with the default locale.
        tvOrderBy.setText(String.format(Locale.getDefault(),"%d", pos + 1));
    }
}
