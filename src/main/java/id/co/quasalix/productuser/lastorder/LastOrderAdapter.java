/*
 * ArrayAdapter that renders one seller row per last-order item: store logo, seller name, a
 * purchase count in bold, a product strip and an overflow menu. Taps on the name and on menu items
 * are routed back to LastOrderFragment through openSeller or addFavorite. Binding one of the last
 * two rows asks the MyGridListener for the next page, at most once per list size. Rows are
 * recycled through the Holder stored as each row view's tag.
 */
package id.co.quasalix.productuser.lastorder;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.MyGridListener;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;

import java.util.List;

public class LastOrderAdapter extends ArrayAdapter<LastOrderItem> {
    /**
     * Handles seller opens and favorite adds. It must be set before any row is tapped, because the
     * click handlers call it directly.
     */
    private LastOrderFragment fragment;
    /**
     * Item count at the last load-more request, so the same list size never triggers a second
     * request.
     */
    private int lastSize;
    /**
     * Optional. While it is null, no next-page request is made.
     */
    private MyGridListener listener;

    public LastOrderAdapter(Context context, int resource, List<LastOrderItem> objects) {
        super(context, resource, objects);
    }

    public void setFragment(LastOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(MyGridListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Only a new row inflates its layout and looks up its views. A recycled row reuses the
        // Holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.adapter_last_order, null);
            Holder newHolder = new Holder();

            newHolder.ivSellerStore = (ImageView) convertView.findViewById(R.id.ivSellerStore);
            newHolder.llSellerStoreName = convertView.findViewById(R.id.llSellerStoreName);
            newHolder.tvSellerName = (TextView) convertView.findViewById(R.id.tvSellerName);
            newHolder.tvProductCount = (TextView) convertView.findViewById(R.id.tvProductCount);
            newHolder.ivOverflowMenu = convertView.findViewById(R.id.ivOverflowMenu);
            newHolder.lastOrderProductListView = (LastOrderProductListView) convertView.findViewById(R.id.lastOrderProductListView);
            convertView.setTag(newHolder);
        }

        // An out-of-range position returns the row without binding any data.
        if (position < 0 || position >= getCount()) {
            return convertView;
        }

        final LastOrderItem item = getItem(position);

        int marginTop = 0;
        // Only the first row gets top padding. Every other row resets its padding to zero, which
        // matters because recycled views keep their old padding.
        if (position == 0) {
            marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.marginTopProductUser);
        }
        convertView.setPadding(0, marginTop, 0, 0);

        final Holder holder = (Holder) convertView.getTag();

        holder.tvSellerName.setText(item.nckNm);
        // Listeners are replaced on every bind, so a recycled row opens its current item and not
        // the one it showed before.
        holder.llSellerStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.openSeller(item);
            }
        });

        // Builds an HTML string with the purchase label followed by a bold formatted buyCnt and
        // the product label, so the count and its unit render bold.
        holder.tvProductCount.setText(ViewUtil.fromHtml(getContext().getString(R.string.fav_seller_buy) + " <b>" +
                ConvertUtil.longFormat(item.buyCnt) + " " + getContext().getString(R.string.fav_seller_product) + "</b>"));

        // The item is stored on the menu view's tag, so showMenu can read it back from the clicked
        // view.
        holder.ivOverflowMenu.setTag(item);
        holder.ivOverflowMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });

        holder.lastOrderProductListView.setData(item.productList);
        // Image loading is posted to a later UI-thread pass, after setData has given the strip its
        // new products.
        holder.lastOrderProductListView.post(new Runnable() {
            @Override
            public void run() {
                holder.lastOrderProductListView.loadImage();
            }
        });

        // Load-more fires when either of the last two rows is bound. With 20 items, positions 18
        // and 19 qualify. lastSize makes it fire once per count, so another request comes only
        // after the count changes.
        if (position + 2 >= getCount()) {
            if (lastSize != getCount() && listener != null) {
                listener.MyGridListener_onLast();
                lastSize = getCount();
            }
        }

        // A null URL sets the default store icon directly. Because the row may be recycled, this
        // also clears the previous seller's logo. Otherwise, the same icon is passed to the loader
        // along with the URL.
        if (item.sellerShpLogoImgUrl != null) {
            GlideImageView.loadImageUrl(getContext(), item.sellerShpLogoImgUrl, R.drawable.icon_default_store, holder.ivSellerStore);
        } else {
            holder.ivSellerStore.setImageResource(R.drawable.icon_default_store);
        }

        return convertView;
    }

    private void showMenu(View v) {
        // The tapped view carries the LastOrderItem that getView placed on its tag.
        final LastOrderItem lastOrderItem = (LastOrderItem) v.getTag();

        PopupMenu popup = new PopupMenu(getContext(), v);
        // A null addFavStore selects menu_last_order_minus_fav. Any other value selects
        // menu_last_order.
        popup.getMenuInflater().inflate(lastOrderItem.addFavStore == null ? R.menu.menu_last_order_minus_fav : R.menu.menu_last_order, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_open_seller:
                        fragment.openSeller(lastOrderItem);
                        break;
                    case R.id.action_add_fav:
                        fragment.addFavorite(lastOrderItem);
                        break;
                }
                // Returning false leaves the click unconsumed. Menu ids not listed here do
                // nothing.
                return false;
            }
        });
        popup.show();
    }

    /**
     * Caches a row's view lookups and is stored as the row view's tag.
     */
    static class Holder {
        ImageView ivSellerStore;
        View llSellerStoreName;
        TextView tvSellerName;
        TextView tvProductCount;
        View ivOverflowMenu;
        LastOrderProductListView lastOrderProductListView;
    }
}
