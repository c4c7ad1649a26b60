/*
 * Binds one delivery option to a row, showing its name, an optional HTML description and a radio
 * button whose checked state comes from the caller. Taps on the radio button go to the listener
 * set by the owning dialog.
 */
package id.co.quasalix.pdp.buy;

import android.text.Html;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.ListItemHolder;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;

public class DeliveryMethodHolder extends ListItemHolder<ProductDetailDeliveryItem> {

    private MyRecyclerViewAdapterListener listener;
    public RadioButton radioButton;
    public TextView tvLabel;
    public TextView tvSub;
    private int selectedIndex = -1;

    public DeliveryMethodHolder(View itemView) {
        super(itemView);
        radioButton = itemView.findViewById(R.id.radioButton);
        tvLabel = itemView.findViewById(R.id.tvLabel);
        tvSub = itemView.findViewById(R.id.tvSub);
    }

    public void setListener(MyRecyclerViewAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(final ProductDetailDeliveryItem productDetailDeliveryItem, boolean selected, final int position) {
        tvLabel.setText(productDetailDeliveryItem.dlvEtprsNm);
        String desc = productDetailDeliveryItem.getDesc();
        boolean isDescEmpty = desc == null || desc.length() == 0;
        // A null or empty description hides the subtitle instead of leaving a blank line, and only
        // non-empty text is parsed as HTML.
        tvSub.setVisibility(isDescEmpty ? View.GONE : View.VISIBLE);
        if(!isDescEmpty) {
            tvSub.setText(Html.fromHtml(desc));
        }
       // The click handler is replaced on every bind, so a recycled holder reports the item and
       // position it shows now. The listener is read at click time, so it may be set after
       // binding.
       radioButton.setOnClickListener(view -> {
       if (listener != null) {
            listener.onClick(productDetailDeliveryItem, position, DeliveryMethodHolder.this);
       }
       });
        radioButton.setChecked(selected);
    }
}
