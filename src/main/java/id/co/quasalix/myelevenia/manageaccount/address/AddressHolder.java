/*
 * Binds one AddressDetail to a row of adapter_address: label, default badge, receiver name,
 * address, detail line and phone. The change button opens ChangeAddressActivity for that address.
 */
package id.co.quasalix.myelevenia.manageaccount.address;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.AddressDetail;

public class AddressHolder extends RecyclerView.ViewHolder {

    public AddressHolder(View itemView) {
        super(itemView);
    }

    /**
     * Views are looked up again on every bind. INVISIBLE keeps the badge's space so rows stay
     * aligned. Rebinding replaces the click listener, so a recycled row opens its current item.
     * The cast requires the row's context to be an Activity.
     */
    public void setData(final AddressDetail item) {
        ((TextView) itemView.findViewById(R.id.tvLabel)).setText(item.label);
        ((TextView) itemView.findViewById(R.id.tvDefault)).setVisibility(item.def ? View.VISIBLE : View.INVISIBLE);

        ((TextView) itemView.findViewById(R.id.tvChange)).setOnClickListener(view -> ChangeAddressActivity.open((Activity) itemView.getContext(), item));

        ((TextView) itemView.findViewById(R.id.tvName)).setText(item.rcvrName);
        ((TextView) itemView.findViewById(R.id.tvAddress)).setText(item.address);
        ((TextView) itemView.findViewById(R.id.tvDetailAddress)).setText(item.detailAdd);
        ((TextView) itemView.findViewById(R.id.tvPhoneNumber)).setText(item.phone);
    }
}
