/*
 * A RecyclerView adapter that shows wishlist and favourite-seller products as list rows and lets
 * the user tick rows for deletion. Each product's wholeSaleSellerType field holds the selection:
 * "1" means checked and "0" means unchecked. The isChange flag decides whether a tap toggles that
 * mark or goes to the base click handling. After a toggle the owning WishListFragment is told
 * through setDelete. The header and footer hooks return null or do nothing.
 */
package id.co.quasalix.productuser.wishlist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.recycler.ProductListBaseAdapter;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.productuser.sellerfav.FavSellerItem;

import java.util.List;

public class WishListAdapter extends ProductListBaseAdapter {
    protected WishListFragment owner;
    protected boolean isChange;
    protected View.OnClickListener onClickListener;

    public WishListAdapter(Context context) {
        super(context);
        // The adapter always starts in LIST view type, matching the list row layout it inflates.
        setViewType(ViewTypeEnum.LIST);
    }

    public void setIsChange(boolean change) {
        isChange = change;
    }

    public void setOwner(WishListFragment owner) {
        this.owner = owner;
    }

    public void setListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Sets the mark to "0" on every item but does not notify the adapter, so rows already shown
     * keep their old check state until the next rebind.
     */
    public void clearCheckeds() {
        for (int i = 0, len = getItemListCount(); i < len; i++) {
            getItem(i).wholeSaleSellerType = "0";
        }
    }

    /**
     * A null list is ignored; otherwise items are appended in the order given.
     */
    public void addWishlists(List<ProductWishList> result) {
        if (result == null) {
            return;
        }
        for (ProductWishList tmp : result) {
            add(tmp);
        }
    }

    public void addFavSeller(List<FavSellerItem> favSellerItems) {
        if (favSellerItems == null) {
            return;
        }
        for (FavSellerItem tmp : favSellerItems) {
            add(tmp);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View rootView) {
        return null;
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View rootView) {
        return null;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_wish_list;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View rootView) {
        return new WishlistHolder(rootView);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, final Product item, final int position) {
        super.processHolder(holder, item, position);
        WishlistHolder wlFragmnetHolder = (WishlistHolder) holder;
        // Only row 0 gets the marginTopProductUser padding. Other rows are set back to zero
        // explicitly, because a recycled holder may still carry row 0's padding.
        int marginTop = position == 0 ?
                context.getResources().getDimensionPixelSize(R.dimen.marginTopProductUser) :
                0;
        wlFragmnetHolder.itemView.setPadding(0, marginTop, 0, 0);

        processHolderEx(wlFragmnetHolder, item);
    }

    protected void processHolderEx(WishlistHolder holder, Product item) {
        WishListTypeListView view = (WishListTypeListView) holder.getProductViewTypeListView();
        // The check shows as selected only when the mark equals "1" ignoring case; any other
        // value, including null, shows as unselected.
        view.setCheckSelected("1".equalsIgnoreCase(item.wholeSaleSellerType));
        view.setCheckVisibility(isChange);
        view.setListener(onClickListener);

        // The delete button and check icon are tagged with the product, so the shared click
        // listener can tell which item was clicked.
        View tmp = view.findViewById(R.id.flDelete);
        if (tmp != null) {
            tmp.setTag(item);
        }
        view.ivCheck.setTag(item);
    }

    @Override
    public void click(int position, RecyclerView.ViewHolder holder) {
        // In edit mode a tap flips the mark between "1" and "0", for example "1" becomes "0". All
        // rows are then refreshed and the owner is told about the new selection.
        if (isChange) {
            Product item = getItem(position);
            item.wholeSaleSellerType = "1".equalsIgnoreCase(item.wholeSaleSellerType) ? "0" : "1";

            //refresh view
            notifyDataSetChanged();
            owner.setDelete();
        } else {
            super.click(position, holder);
        }
    }

}
