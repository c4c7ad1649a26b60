/*
 * A search field variant whose layout carries a tag view and a label. initExt looks both up in the
 * inflated view and wires the tag so that a tap hides it and notifies the listener, if one is set.
 * showTag makes the tag visible again, and both showTag and setLabel rely on the lookups done in
 * initExt.
 */
package id.co.quasalix.sellerstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.productsearch.SearchEditText;

public class SearchEditTextSellerStore extends SearchEditText {
    private View tvSellerStoreIni;
    private TextView tvLabel;
    private SearchEditTextListener listener;

    public SearchEditTextSellerStore(Context context) {
        super(context);
    }

    public SearchEditTextSellerStore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditTextSellerStore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchEditTextSellerStore(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initExt() {
        tvSellerStoreIni = view.findViewById(R.id.tvSellerStoreIni);
        tvLabel = view.findViewById(R.id.tvLabel);
        tvSellerStoreIni.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSellerStoreIni.setVisibility(View.GONE);
                // The listener is optional; without one, a tap only hides the tag.
                if (listener != null){
                    listener.isClicked(true);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        // initExt expects this layout to contain tvSellerStoreIni and tvLabel.
        return R.layout.view_search_edit_text_seller_store;
    }

    public void setLabel(String label){
        tvLabel.setText(label);
    }

    public void setListener(SearchEditTextListener listener){
        this.listener = listener;
    }

    public void showTag(){
        tvSellerStoreIni.setVisibility(View.VISIBLE);
    }
}
