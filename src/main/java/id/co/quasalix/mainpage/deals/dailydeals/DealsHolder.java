/*
 * Holds one deal card's child views, each looked up once in the constructor, so the adapter's
 * binding code reads the public fields directly instead of searching the layout each time. The
 * original seller price gets its strike-through here once, so every later bind shows it struck
 * through.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;

public class DealsHolder extends RecyclerView.ViewHolder {
    public ImageView ivPlus;
    public GlideImageView imageView;
    public TextView tvTitle;
    public TextView tvPrice;
    public View llRoot;
    public View llDiscount;
    public TextView tvDiscountRate;
    public View llSpecialPrice;
    public TextView tvSellerPrice;
    public View llProductHint;
    public TextView tvProductHint;
    public TextView tvGroup;
    public FrameLayout flImageView;
    public View flSoldOut;

    public ImageView ivHotProduct;

    public DealsHolder(View itemView) {
        super(itemView);
        ivPlus = itemView.findViewById(R.id.ivPlus);
        llRoot = itemView.findViewById(R.id.llRoot);
        flImageView = itemView.findViewById(R.id.flImageView);
        imageView = itemView.findViewById(R.id.imageView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        llDiscount = itemView.findViewById(R.id.llDiscount);
        tvDiscountRate = itemView.findViewById(R.id.tvDiscountRate);
        llSpecialPrice = itemView.findViewById(R.id.llSpecialPrice);
        tvSellerPrice = itemView.findViewById(R.id.tvSellerPrice);
        // OR adds strike-through to the text view's existing paint flags instead of replacing
        // them.
        tvSellerPrice.setPaintFlags(tvSellerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice = itemView.findViewById(R.id.tvPrice);
        llProductHint = itemView.findViewById(R.id.llProductHint);
        tvProductHint = itemView.findViewById(R.id.tvProductHint);
        flSoldOut = itemView.findViewById(R.id.flSoldOut);
        tvGroup = itemView.findViewById(R.id.tvGroup);
        ivHotProduct = itemView.findViewById(R.id.ivHotProduct);
    }

    public GlideImageView getImageView() {
        return imageView;
    }

}
