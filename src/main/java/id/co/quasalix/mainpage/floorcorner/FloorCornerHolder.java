/*
 * Binds one product cell of the floor corner grid: the constructor looks up the image, title and
 * two price views once per recycled view, so the adapter only fills them in.
 */
package id.co.quasalix.mainpage.floorcorner;

import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;

public class FloorCornerHolder extends RecyclerView.ViewHolder {

    public GlideImageView imageView;
    public TextView tvTitle, tvSellerPrice, tvPrice;

    public FloorCornerHolder(View itemView) {
        super(itemView);
        imageView = (GlideImageView) itemView.findViewById(R.id.imageView);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvSellerPrice = (TextView) itemView.findViewById(R.id.tvSellerPrice);
        // Adds the strike-through flag to the existing paint flags, so the sell price shows
        // crossed out beside the final price.
        tvSellerPrice.setPaintFlags(tvSellerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        // These parts of the shared deals item layout are not used here, and GONE also frees their
        // space.
        itemView.findViewById(R.id.ivPlus).setVisibility(View.GONE);
        itemView.findViewById(R.id.llDiscount).setVisibility(View.GONE);
        itemView.findViewById(R.id.llProductHint).setVisibility(View.GONE);
    }
}
