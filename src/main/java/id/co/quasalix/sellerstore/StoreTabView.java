/*
 * Inflates two text tabs through view binding and keeps the binding for later calls. setSelection
 * gives the tab at the given position the accent colour and the other the normal text colour, and
 * setListener shares one listener between both tabs.
 */
package id.co.quasalix.sellerstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import id.co.quasalix.R;
import id.co.quasalix.databinding.ViewStoreTabBinding;

/**
 * The two tabs of the seller store, products (0) and store info (1). The listener gets the tapped
 * tab view (tvProduct or tvInfo).
 */
public class StoreTabView extends FrameLayout {
    private ViewStoreTabBinding binding;

    public StoreTabView(Context context) {
        super(context);
        init();
    }

    public StoreTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Attached at once, so binding holds the tabs before setListener or setSelection runs.
        binding = ViewStoreTabBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setListener(OnClickListener listener) {
        binding.tvProduct.setOnClickListener(listener);
        binding.tvInfo.setOnClickListener(listener);
    }

    /**
     * Any position other than 0 or 1 leaves both tabs unselected.
     */
    public void setSelection(int position) {
        select(binding.tvProduct, position == 0);
        select(binding.tvInfo, position == 1);
    }

    private void select(TextView tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorAccent : R.color.binding_text));
    }
}
