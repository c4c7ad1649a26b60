/*
 * A view holder for one last-order row. It looks up the seller image, the seller name area, the
 * name and product-count texts, the overflow menu, the nested product list and the best-seller
 * badge once from the inflated item view. Binding code can then use the public fields without
 * searching again.
 */
package id.co.quasalix.productuser.lastorder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

public class LastOrderHolder extends RecyclerView.ViewHolder {
    public ImageView ivSellerStore;
    public View llSellerStoreName;
    public TextView tvSellerName, tvProductCount;
    public View ivOverflowMenu;
    public LastOrderProductListView lastOrderProductListView;
    public ImageView ivBestSeller;

    public LastOrderHolder(View itemView) {
        super(itemView);

        // These casts throw ClassCastException if the layout gives one of these IDs a different
        // view type.
        ivSellerStore = (ImageView) itemView.findViewById(R.id.ivSellerStore);
        llSellerStoreName = itemView.findViewById(R.id.llSellerStoreName);
        tvSellerName = (TextView) itemView.findViewById(R.id.tvSellerName);
        tvProductCount = (TextView) itemView.findViewById(R.id.tvProductCount);
        ivOverflowMenu = itemView.findViewById(R.id.ivOverflowMenu);
        lastOrderProductListView = (LastOrderProductListView) itemView.findViewById(R.id.lastOrderProductListView);

        ivBestSeller = (ImageView) itemView.findViewById(R.id.ivBestSeller);
    }
}
