/*
 * Builds a dialog where the user picks a product's options level by level and then adds the
 * product through a listener. setData must be called before show, because onShow reads the stored
 * option list to build one spinner per option item. The first spinner is filled from OPT1_LIST,
 * leaving out values heavier than limitWeight. Each later spinner starts with only its placeholder
 * and is filled by a LastOptionAjax request once the previous level is chosen. productOptionOpt1s
 * and spinners share indexes, so spinner position p maps to list entry p - 1.
 */
package id.co.quasalix.pdp.buy.combine.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.pdp.buy.combine.api.ProductOptionItem;
import id.co.quasalix.pdp.buy.combine.api.ProductOptionList;
import id.co.quasalix.pdp.buy.combine.api.ProductOptionOpt1;
import id.co.quasalix.pdp.buy.options.ajax.LastOptionAjax;
import id.co.quasalix.pdp.buy.options.ajax.OptionInfoItem;
import id.co.quasalix.pdp.buy.options.ajax.OptionInfoList;
import id.co.quasalix.util.ConvertUtil;

import java.util.LinkedList;
import java.util.List;

public class ProductAddOptionDialog implements DialogInterface.OnShowListener {
    private Context context;
    /**
     * Created lazily on the first show and reused after that.
     */
    private Dialog dialog;
    private Spinner[] spinners;
    /**
     * by position
     */
    private List<ProductOptionOpt1>[] productOptionOpt1s;

    private LinearLayout llOptions;
    private ProgressBar progressBar;
    private ProductAddListener listener;
    private ProductOptionList productOptionList;
    private Product product;
    /**
     * Option values whose optWght exceeds this are left out of the first spinner.
     */
    private double limitWeight;

    public ProductAddOptionDialog(Context context) {
        this.context = context;
    }

    public void show() {
        if (dialog == null)
            createDialog();

        if (dialog.isShowing())
            return;
        dialog.show();
    }

    private void createDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_option_combinedlv_add);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog takes 80% of the screen width, for example 864 px on a 1080 px wide display.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        dialog.setCancelable(true);
        dialog.setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Posting to the root view delays the lookups and spinner setup until the content view is
        // attached, so findViewById returns the inflated children.
        dialog.findViewById(R.id.root).post(() -> {
            llOptions = (LinearLayout) dialog.findViewById(R.id.llOptions);
            progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);

            progressBar.setVisibility(View.GONE);

            dialog.findViewById(R.id.llAdd).setOnClickListener(view -> {
                // isValid shows its own alert when it fails, so the click simply returns.
                if (isValid() == false) return;

                StringBuilder sbHint = new StringBuilder();
                StringBuilder sbOption = new StringBuilder();
                for (int i = 0; i < productOptionOpt1s.length; i++) {
                    String comma = "";
                    if (sbHint.length() > 0)
                        comma = ", ";

                    ProductOptionItem item = productOptionList.OPT_ITEM_LIST.get(i);
                    // The -1 skips the placeholder at spinner position 0; picking position 3 reads
                    // list entry 2.
                    ProductOptionOpt1 data = productOptionOpt1s[i].get(spinners[i].getSelectedItemPosition() - 1);
                    // The first level encodes item:value:weight, for example 5:12:0.5, while later
                    // levels use optValueNm, which loadOption fills with the option number.
                    String value = i == 0 ? data.optItemNo + ":" + data.optValueNo + ":" + data.optWght : data.optValueNm;

                    sbOption.append("0");
                    sbOption.append("\u2020");
                    // Each option is written as 0†value† ‡ with colons turned into ¶, so 5:12:0.5
                    // becomes 5¶12¶0.5.
                    sbOption.append(value.replaceAll(":", "¶"));
                    sbOption.append("\u2020");
                    sbOption.append(" \u2021");
                    sbHint.append(comma);
                    sbHint.append(item.optItemNm);
                    sbHint.append(" / ");
                    sbHint.append(ConvertUtil.toString(spinners[i].getSelectedItem()));
                }

                product.reviewDisplay = sbOption.toString();

                // reviewDisplay is set even without a listener, but the hint is only set, and the
                // dialog only dismissed, when a listener exists.
                if (listener != null) {
                    product.prdHint = sbHint.toString();
                    listener.onAddProduct(product);
                    dialog.dismiss();
                }
            });

            productOptionOpt1s = new List[productOptionList.OPT_ITEM_LIST.size()];
            spinners = new Spinner[productOptionList.OPT_ITEM_LIST.size()];

            for (int i = 0; i < productOptionList.OPT_ITEM_LIST.size(); i++) {
                // Only index 0 receives a preloaded list; the other levels get null and start with
                // just their placeholder.
                createOptionComboBox(productOptionList.OPT_ITEM_LIST.get(i), i == 0 ? productOptionList.OPT1_LIST : null, productOptionList.OPT_ITEM_LIST.size(), i);
            }
        });
    }

    public void setData(Product product, ProductOptionList productOptionList, double limitWeight) {
        this.product = product;
        this.productOptionList = productOptionList;
        this.limitWeight = limitWeight;
    }

    public void setListener(ProductAddListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates one labelled spinner row, appends it to llOptions and wires its selection to
     * cascade into the next level; size is the total number of levels.
     */
    private void createOptionComboBox(ProductOptionItem data, List<ProductOptionOpt1> list, final int size, final int index) {
        LayoutInflater inflater = dialog.getLayoutInflater();
        View v = inflater.inflate(R.layout.view_product_option_spinner, null);

        llOptions.addView(v);

        TextView tvLabel = (TextView) v.findViewById(R.id.tvLabel);
        tvLabel.setText(data.optItemNm);

        ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        spinners[index] = (Spinner) v.findViewById(R.id.spinner);
        spinners[index].setTag(data);

        List<String> adapt = new LinkedList<>();
        adapt.add("Pilih " + data.optItemNm);
        if (list != null) {
            productOptionOpt1s[index] = new LinkedList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).optWght > limitWeight) {
                } else {
                    // With several levels the first spinner shows names only; a single-level
                    // product also shows stock, for example "Red (Stok: 4)".
                    if (size > 1)
                        adapt.add(list.get(i).optValueNm);
                    else
                        adapt.add(list.get(i).optValueNm + " (Stok: " + list.get(i).stckQty + ")");
                    productOptionOpt1s[index].add(list.get(i));
                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_spinner_item, adapt);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinners[index].setAdapter(adapter);
        spinners[index].setTag(index);
        // Starting on the placeholder keeps the row unselected until the user picks a value.
        spinners[index].setSelection(0);
        spinners[index].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Any change at this level returns every later spinner to its placeholder, so no
                // stale deeper choice survives.
                for (int j = index + 1; j < spinners.length; j++) {
                    spinners[j].setSelection(0);
                }

                // The last level has nothing further to load.
                if (index + 1 == size) return;
                if (i > 0) {
                    loadOption(index, i - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fails when any spinner still shows its placeholder, or when the chosen entry of the last
     * level has zero stock; it passes when the last slot holds no list.
     */
    private boolean isValid() {
        if (spinners == null) return false;
        for (int i = 0; i < spinners.length; i++) {
            if (spinners[i].getSelectedItemPosition() == 0) {
                alert("Pilih: " + productOptionList.OPT_ITEM_LIST.get(i).optItemNm, null);
                return false;
            }
        }

        List<ProductOptionOpt1> list = productOptionOpt1s[spinners.length - 1];
        if (list == null) return true;
        ProductOptionOpt1 opt = list.get(spinners[spinners.length - 1].getSelectedItemPosition() - 1);
        if (opt.stckQty == 0) {
            alert("Option yang dimaksud tidak tersedia", null);
            return false;
        }

        return true;
    }

    private void alert(String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        builder.setTitle("Penambahan Produk");
        builder.setMessage(message);
        if (listener != null)
            builder.setNegativeButton(R.string.ok, listener);
        else
            builder.setNegativeButton(R.string.ok, (di, i) -> di.dismiss());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * position is an index into productOptionOpt1s[index] with the placeholder already removed;
     * the response replaces the adapter and entries of spinner index + 1.
     */
    private void loadOption(final int index, int position) {

        // This is the dialog-level progress bar, hidden again on both response and error.
        progressBar.setVisibility(View.VISIBLE);
        LastOptionAjax api = new LastOptionAjax(dialog.getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                progressBar.setVisibility(View.GONE);
                // The next level's label is read from the next row in llOptions, which relies on
                // rows being added in index order.
                View v = llOptions.getChildAt(index + 1);
                TextView tvLabel = (TextView) v.findViewById(R.id.tvLabel);
                OptionInfoList list = (OptionInfoList) response.json;
                if (list == null) return;
                List<OptionInfoItem> infoList = list.infoList;
                if (infoList == null) return;

                List<String> adapt = new LinkedList<>();
                adapt.add("Pilih " + tvLabel.getText().toString());
                // The next level's entries are rebuilt from the response, replacing any earlier
                // list for that slot.
                productOptionOpt1s[index + 1] = new LinkedList<>();

                for (int i = 0; i < infoList.size(); i++) {
                    OptionInfoItem item = infoList.get(i);
                    adapt.add(item.dtlOptNm + " (Stok: " + item.stckQty + ")");
                    ProductOptionOpt1 opt1 = new ProductOptionOpt1();
                    // Entries built here carry item number 0 and weight 0; only stock, name and
                    // value number come from the response.
                    opt1.optItemNo = 0;
                    opt1.stckQty = ConvertUtil.toLong(item.stckQty);
                    opt1.optValueNm = item.optNo;
                    opt1.optValueNo = ConvertUtil.toInt(item.optNo);
                    opt1.optWght = 0;
                    productOptionOpt1s[index + 1].add(opt1);
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_spinner_item, adapt);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinners[index + 1].setAdapter(adapter);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                progressBar.setVisibility(View.GONE);
                SimpleAlertDialog.show(dialog.getContext(), "Pilih Opsi Produk", message);
            }
        });

        ProductOptionOpt1 opt = productOptionOpt1s[index].get(position);
        // Same item:value:weight format as the first level in the add handler, but sent with
        // colons kept.
        String value = opt.optItemNo + ":" + opt.optValueNo + ":" + opt.optWght;
        api.addParam("prdNo", product.productNumber);
        api.addParam("optNoArr", value);
        api.addParam("selOptCnt", "2");
        api.execute();
    }
}
