/*
 * Adapts the wishlist adapter to list favourite sellers. In edit mode (isChange), each row shows a
 * check mark, and tapping a row flips the product's wholeSaleSellerType between "1" and "0",
 * redraws the list and notifies the owner through setDelete. Outside edit mode, a tap opens the
 * seller's store page. processHolderEx tags the delete button and check image with their product
 * so the shared onClickListener can tell which seller was touched.
 */
package id.co.quasalix.productuser.sellerfav;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productuser.wishlist.WishListAdapter;
import id.co.quasalix.productuser.wishlist.WishlistHolder;
import id.co.quasalix.sellerstore.SellerStoreActivity;

public class FavSellerAdapter extends WishListAdapter {

    public FavSellerAdapter(Context context) {
        super(context);
    }

    protected void processHolder(RecyclerView.ViewHolder holder, final Product product, final int position) {
        WishlistHolder wishlistHolder = (WishlistHolder)holder;
        // The cast assumes the holder's view is a FavSellerListView, which comes from the
        // adapter_fav_seller layout.
        FavSellerListView listView = (FavSellerListView)wishlistHolder.getProductViewTypeListView();
        listView.setCheckVisibility(isChange);

        super.processHolder(holder, product, position);
    }

    protected void processHolderEx(WishlistHolder holder, Product product) {
        FavSellerListView listView = (FavSellerListView)holder.getProductViewTypeListView();
        // wholeSaleSellerType holds the edit-mode selection flag
        listView.setCheckSelected("1".equalsIgnoreCase(product.wholeSaleSellerType));
        listView.setListener(onClickListener);

        // The layout may not contain flDelete, so the tag is set only when the view is found.
        View v = listView.findViewById(R.id.flDelete);
        if (v != null) {
            v.setTag(product);
        }
        listView.ivCheck.setTag(product);
    }

    public void click(int position, RecyclerView.ViewHolder holder) {
        if(isChange) {
            Product product = getItem(position);
            // Toggles the selection flag. FavSellerFragment.deletes later collects every item
            // whose flag is "1".
            product.wholeSaleSellerType = "1".equalsIgnoreCase(product.wholeSaleSellerType) ? "0" : "1";
            notifyDataSetChanged();
            owner.setDelete();
            return;
        }
        FavSellerListView listView = (FavSellerListView)((WishlistHolder)holder).getProductViewTypeListView();
        // The cast assumes every item is a FavSellerItem, as added through addFavSeller.
        FavSellerItem favSellerItem = (FavSellerItem)getItem(position);
        // Passes the row's getImageView result, the seller grade icon, together with the member
        // number, store number and logo URL.
        SellerStoreActivity.open(context, favSellerItem.memNo, favSellerItem.sellerHmpgNo, listView.getImageView(), favSellerItem.sellerShpLogoImgUrl);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_fav_seller;
    }
}
