/*
 * Renders related add-on product pickers, one labelled dropdown per product group. setData groups
 * the ProductOptionAdd entries by addPrdGrpNo and builds an option list for each group, with a
 * placeholder first. It stores that list as the dropdown's tag. Tapping a dropdown opens a
 * full-screen list dialog; picking a different row updates the dropdown text and passes the chosen
 * Option to the listener. The whole view stays hidden while there is no data.
 */
package id.co.quasalix.pdp.buy.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.ComboPopUp;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.pdp.buy.options.ajax.Option;
import id.co.quasalix.pdp.buy.options.api.ProductOptionAdd;
import id.co.quasalix.util.ConvertUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AddProductView extends FrameLayout {
    private LinearLayout llRefProduct;
    private AddProductListener listener;

    public AddProductView(Context context) {
        super(context);
        init();
    }

    public AddProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AddProductView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        View v = inflate(getContext(), R.layout.view_add_product, this);

        if (isInEditMode())
            return;

        llRefProduct = v.findViewById(R.id.llRefProduct);
        // The view starts hidden until setData receives a non-empty list.
        setVisibility(View.GONE);
    }

    public void setListener(AddProductListener listener) {
        this.listener = listener;
    }

    public void setData(List<ProductOptionAdd> productCompositionBOList){
        // Visibility is decided before the null check, so a null list still hides the view.
        setVisibility(productCompositionBOList == null || productCompositionBOList.size() == 0 ? View.GONE : View.VISIBLE);

        // Clearing first keeps repeated setData calls from stacking old groups.
        llRefProduct.removeAllViews();

        // group by addPrdGrpNo
        Map<String, List<ProductOptionAdd>> grouped = new HashMap<>();
        // The null case returns here only after the old views are already removed.
        if(productCompositionBOList == null)
            return;

        int size = productCompositionBOList.size();
        for(int i = 0; i < size; i++) {
            ProductOptionAdd model = productCompositionBOList.get(i);

            String addPrdGrpNo = model.productCompositionBO.addPrdGrpNo;
            List<ProductOptionAdd> oldlist = null;
            // Example: entries with group numbers A, B, A give A → [first, third] and B →
            // [second]. Order within a group follows the input. A null group number also forms its
            // own group, since HashMap accepts a null key.
            if(grouped.containsKey(addPrdGrpNo)){
                oldlist = grouped.get(addPrdGrpNo);
            }
            if(oldlist == null)
                oldlist = new LinkedList<>();

            oldlist.add(model);
            grouped.put(addPrdGrpNo, oldlist);
        } // for

        // append views
        for (Map.Entry<String, List<ProductOptionAdd>> entry : grouped.entrySet())
        {
            View view = View.inflate(getContext(), R.layout.view_product_option, null);
            llRefProduct.addView(view);

            List<ProductOptionAdd> list = entry.getValue();
            List<Option> optionList = new LinkedList<>();
            // The placeholder at index 0 has an empty value. Its text becomes the dropdown's
            // initial text and the dialog title.
            Option o = new Option();
            o.value = "";
            o.text = "Pilih Produk Terkait";
            optionList.add(o);
            String addPrdGrpNm = "";
            // The outer size variable is reused as the loop index, since its earlier count is no
            // longer needed.
            for(size = 0; size < list.size(); size++) {
                ProductOptionAdd model = list.get(size);
                // The group label comes from the last entry in the group. If URL decoding fails,
                // the raw name is kept; for example "Tas%20Kecil" decodes to "Tas Kecil".
                addPrdGrpNm = model.productCompositionBO.addPrdGrpNm;
                try {
                    addPrdGrpNm = URLDecoder.decode(addPrdGrpNm, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {}

                Option p = new Option();
                // The value holds the whole ProductOptionAdd model, so the listener can read the
                // chosen product from the Option.
                p.value = model;
                // The row text is the product name followed by the composition price in
                // parentheses with a plus sign. That price is parsed from money text to a double
                // and then formatted back.
                p.text = model.prdNm + " (+ " + ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(model.productCompositionBO.addCompPrc)) + ")";
                optionList.add(p);
            }

            TextView tvLabel = view.findViewById(R.id.tvLabel);
            tvLabel.setText(addPrdGrpNm);

            ComboPopUp comboPopUp = view.findViewById(R.id.comboPopUp);
            comboPopUp.setText(optionList.get(0).text);
            comboPopUp.setTag(optionList);
            comboPopUp.setOnClickListener(v -> {
                // Only dropdowns that carry an option list in their tag open the picker.
                if(v.getTag() == null)
                    return;

                showOptions((ComboPopUp)v);
            });
        } // for
    }

    private void showOptions(final ComboPopUp v){
        // The cast relies on setData storing a List<Option> in the tag.
        final List<Option> list = (List<Option>)v.getTag();
        final FullScreenListDialog<Option> dialog = new FullScreenListDialog<>(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener<Option>() {
            @Override
            public void onClick(Option item, int position, RecyclerView.ViewHolder vh) {
                dialog.dismiss();
                // Tapping the row that is already selected only closes the dialog. Picking the
                // placeholder after another row does reach the listener, carrying the empty value.
                if(position == dialog.getSelectedIndex())
                    return;

                v.setText(item.text);
                if(listener != null)
                    listener.add(item);
            }

            @Override
            public void onLast(int hitCount) {
            }
        });
        dialog.setList(list);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle(list.get(0).text);
        int index = -1;
        for(int i = 0; i < list.size(); i++){
            // The dropdown's current text is compared case-insensitively with each option's
            // toString(). The first match becomes the selected index; if none matches, -1 is
            // passed.
            if(list.get(i).toString().equalsIgnoreCase(v.getText())){
                index = i;
                break;
            }
        }
        dialog.setSelectedIndex(index);
        dialog.show();
    }
}
