/*
 * Looks up every view of a product row once, when the holder is created, so binding reads fields
 * instead of searching the tree. A field is null when the inflated layout lacks that id, which is
 * why ProductAdapter null-checks most of them. isSelected reports the row root's selected state,
 * and ProductAdapter.setMargin uses it to choose the image inset.
 */
package id.co.quasalix.baseview.recycler;

import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;

public class ProductHolder extends RecyclerView.ViewHolder {

    public GlideImageView imageView;
    public FrameLayout flImageView;
    public TextView tvTitle;
    public View ivPlus;
    public View llReview;
    public TextView tvReview;
    public ImageView ivReview;
    public TextView tvPrice;
    public TextView tvSellerPrice;
    public TextView tvPercent;
    public View tvGuarantee;
    public View ivECoupon;
    private View productItemView;

    public ProductHolder(View itemView) {
        super(itemView);
        productItemView = itemView;
        imageView = (GlideImageView) itemView.findViewById(R.id.imageView);
        flImageView = (FrameLayout) itemView.findViewById(R.id.flImageView);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        ivPlus = itemView.findViewById(R.id.ivPlus);
        llReview = itemView.findViewById(R.id.llReview);
        tvReview = (TextView) itemView.findViewById(R.id.tvReview);
        ivReview = (ImageView) itemView.findViewById(R.id.ivReview);
        tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        tvSellerPrice = (TextView) itemView.findViewById(R.id.tvSellerPrice);
        if (tvSellerPrice != null) {
            // Strike-through is added once here, so the seller price renders crossed out on every
            // bind.
            tvSellerPrice.setPaintFlags(tvSellerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tvPercent = (TextView) itemView.findViewById(R.id.tvPercent);
        tvGuarantee = itemView.findViewById(R.id.tvGuarantee);
        ivECoupon = itemView.findViewById(R.id.ivECoupon);
    }

    public boolean isSelected() {
        return productItemView.isSelected();
    }
}
