/*
 * Shows delivery options as a full-screen list dialog, supplying its row and dialog layouts and
 * building one DeliveryMethodHolder per row view.
 */
package id.co.quasalix.pdp.buy;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;

public class DeliveryMethodDialog extends FullScreenListDialog<ProductDetailDeliveryItem> {

    public DeliveryMethodDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View view) {
        // Each holder gets the dialog's inherited listener, so a tap on any row's radio button
        // reaches that listener.
        DeliveryMethodHolder holder = new DeliveryMethodHolder(view);
        holder.setListener(listener);
        return holder;
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_sending_method;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_province;
    }
}
