/*
 * Builds installment rows by hand rather than through an adapter. Each add call inflates one row,
 * appends it, picks a logo, fills a spinner of tenors whose selection updates the row's amount
 * text, and sets a terms button that opens a web dialog when a terms URL exists. BenefitView
 * clears the list with removeAllViews before adding again.
 */
package id.co.quasalix.pdp.benefit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.pdp.api.Installement;
import id.co.quasalix.pdp.api.InstallementTenor;

public class InstallementListView extends LinearLayout {

    public InstallementListView(Context context) {
        super(context);
    }

    public InstallementListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstallementListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void add(Installement installement, int index) {
        // Inflated with a null root and then appended, so rows appear in the order add is called.
        View view = inflate(getContext(), R.layout.view_product_detail_page_installement, null);
        addView(view);

        ImageView ivLogo = view.findViewById(R.id.ivIcon);
        // A non-empty logo URL wins; otherwise the name picks a bundled icon, e.g. a name
        // containing "0%" gets icon_cc_installment, while any other name gets icon_cl_installment.
        if (installement.logoUrl != null && installement.logoUrl.length() > 0) {
            GlideImageView.loadImageUrl(getContext(), installement.logoUrl, 0, ivLogo);
        }
        else if (installement.name.contains("0%")) {
            ivLogo.setImageResource(R.drawable.icon_cc_installment);
        }
        else if (installement.name.contains("KreditPlus")) {
            ivLogo.setImageResource(R.drawable.icon_cl_installment);
        }
        else {
            ivLogo.setImageResource(R.drawable.icon_cl_installment);
        }

        TextView tvInstallementName = view.findViewById(R.id.tvInstallementName);
        tvInstallementName.setText(installement.name);

        // The adapter wraps the tenor list, and each spinner row shows the tenor's toString text.
        final ArrayAdapter<InstallementTenor> adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, installement.tenors);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        Spinner spInstallement = view.findViewById(R.id.spInstallement);
        spInstallement.setAdapter(adapter);
        // Spinner reports the initial selection once laid out, so the amount is filled for the
        // first tenor without user input.
        spInstallement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                InstallementTenor installementTenor = adapter.getItem(position);
                // Searched within this row's view, so each row updates only its own amount.
                TextView tvAmount = view.findViewById(R.id.tvAmount);
                tvAmount.setText(installementTenor.amount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ImageView ivTnc = view.findViewById(R.id.ivTnc);
        // A null or empty URL hides the button; the click listener is still set but cannot be
        // reached while the button is hidden.
        boolean isEmptyTncUrl = installement.tncUrl == null || installement.tncUrl.length() <= 0;
        ivTnc.setVisibility(isEmptyTncUrl ? View.GONE : View.VISIBLE);
        ivTnc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each click, titled with the installment name.
                TncDialog tncDialog = new TncDialog(getContext(), installement.tncUrl, installement.name);
                tncDialog.show();
            }
        });

    }
}
