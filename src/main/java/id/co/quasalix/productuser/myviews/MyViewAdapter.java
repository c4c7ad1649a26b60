/*
 * Binds each recently viewed product row by reusing the wishlist adapter, swapping in its own
 * layout and setting per-row state: check mark, wishlist marker, edit-mode visibility and click
 * targets.
 */
package id.co.quasalix.productuser.myviews;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productuser.wishlist.WishListAdapter;
import id.co.quasalix.productuser.wishlist.WishlistHolder;

public class MyViewAdapter extends WishListAdapter {
    public MyViewAdapter(Context context) {
        super(context);
    }

    @Override protected void processHolderEx(WishlistHolder holder, Product item) {
        // The cast only works because adapter_my_view builds its row as a MyViewTypeListView.
        MyViewTypeListView productViewTypeListView = (MyViewTypeListView) holder.getProductViewTypeListView();
        productViewTypeListView.setCheckSelected("1".equalsIgnoreCase(item.wholeSaleSellerType));
        productViewTypeListView.setIsWishlist("1".equalsIgnoreCase(item.alreadySubmitWishListCount));
        productViewTypeListView.setCheckVisibility(isChange);
        productViewTypeListView.setListener(onClickListener);
        // Both click targets carry the product as their tag, so the shared listener can tell which
        // row was tapped.
        productViewTypeListView.findViewById(R.id.flDelete).setTag(item);
        productViewTypeListView.ivCheck.setTag(item);
    }
    @Override protected int getLayout() {
        return R.layout.adapter_my_view;
    }
}
