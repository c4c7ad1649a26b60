/*
 * Pages through review previews on the product page, binding each ReviewData's comment and name
 * into adapter_review. Tapping a page opens ReviewProductActivity for the product given through
 * setProductDetailData, passing no review lists. That setter must therefore run before any page is
 * tapped.
 */
package id.co.quasalix.pdp.review;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.adapter.BasePagerAdapter;
import id.co.quasalix.pdp.api.ProductDetailData;

import java.util.List;

public class ProductReviewPagerAdapter extends BasePagerAdapter {

    private ProductDetailData productDetailData;

    public ProductReviewPagerAdapter(Context context, List<?> list) {
        super(context, list);
    }

    public void setProductDetailData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_review;
    }

    @Override
    protected void setContent(List<?> list, int position, View root) {
        // Only the first page gets the spacer_35px left padding; the other three sides keep their
        // current values.
        if(position == 0) {
            Resources rs = root.getResources();
            root.setPadding(rs.getDimensionPixelSize(R.dimen.spacer_35px), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());
        }

        // Items must be ReviewData; any other type fails this cast.
        ReviewData reviewData = (ReviewData) list.get(position);
        TextView tvMessage = root.findViewById(R.id.tvMessage);
        tvMessage.setText(reviewData.comment);
        TextView tvName = root.findViewById(R.id.tvName);
        tvName.setText(reviewData.name);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReviewProductActivity.open(view.getContext(), productDetailData, null, null, "product");
            }
        });
    }
}
