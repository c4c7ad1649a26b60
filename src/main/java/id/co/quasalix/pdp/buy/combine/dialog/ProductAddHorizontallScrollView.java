/*
 * Shows add-on product candidates in a horizontal list, keeping only items whose weight fits the
 * delivery weight limit. Tapping an item's add button either opens an option dialog or hands the
 * product straight to the ProductAddListener. The canAdd flag turns off as soon as a product is
 * handed over, so further taps show a wait message until the owner calls setCanAdd(true), which
 * CombineDivDialog does after its reload answers.
 */
package id.co.quasalix.pdp.buy.combine.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseProductListHorizontalScrollView;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.cache.Product;
import id.co.quasalix.pdp.buy.combine.api.ProductList;
import id.co.quasalix.pdp.buy.combine.api.ProductListItem;
import id.co.quasalix.pdp.buy.combine.api.ProductOptionList;
import id.co.quasalix.util.ConvertUtil;

import java.util.LinkedList;
import java.util.List;

public class ProductAddHorizontallScrollView extends BaseProductListHorizontalScrollView {
    private ProductAddListener listener;
    private ProductList productList;
    /**
     * Starts true; set false when a product is handed to the listener.
     */
    private boolean canAdd;

    public ProductAddHorizontallScrollView(Context context) {
        super(context);
        init();
    }

    public ProductAddHorizontallScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductAddHorizontallScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(ProductAddListener listener) {
        this.listener = listener;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    private void init() {
        canAdd = true;
    }

    @Override
    protected ProductItemView createItem() {
        return new ProductAddItemView(getContext());
    }

    @Override
    protected void setItem(ProductItemView itemView) {
        // The add button gets the item's tag so its click handler can read the Product from the
        // clicked view alone.
        itemView.findViewById(R.id.llAdd).setTag(itemView.getTag());
        itemView.findViewById(R.id.llAdd).setOnClickListener((view) -> {
            if (productList == null) {
                return;
            }

            // Taps while canAdd is false show a wait message instead of adding.
            if (!canAdd) {
                error();
                return;
            }

            Product product = (Product) view.getTag();
            // Marks the chosen product's quantity hint as one.
            product.prdHint = "1x";

            // Products with an entry in PRD_OPT go through the option dialog with the weight
            // limit; canAdd is cleared only once an option is chosen.
            if (productList.PRD_OPT != null && productList.PRD_OPT.containsKey(product.productNumber)) {
                ProductAddOptionDialog productAddOptionDialog = new ProductAddOptionDialog(getContext());
                productAddOptionDialog.setData(product, productList.PRD_OPT.get(product.productNumber), productList.DLV_LIMIT_WEIGHT);
                productAddOptionDialog.setListener((p) -> {
                    canAdd = false;
                    listener.onAddProduct(p);
                });
                productAddOptionDialog.show();
                return;
            }
            if (listener != null) {
                canAdd = false;
                listener.onAddProduct(product);
            }
        });
    }

    /**
     * Builds fresh Product copies of the items that pass the weight check, then hands them to the
     * base class's list setter; productList and its PRODUCT_LIST must be non-null because the loop
     * reads them directly.
     */
    public void setData(ProductList productList) {
        this.productList = productList;
        List<Product> PRODUCT_ARRAYs = new LinkedList<>();
        for (int i = 0; i < productList.PRODUCT_LIST.size(); i++) {
            if (!isValidProduct(productList, i)) {
                continue;
            }
            Product p = new Product();
            p.copy(productList.PRODUCT_LIST.get(i));
            PRODUCT_ARRAYs.add(p);
        }
        setData(PRODUCT_ARRAYs);
    }

    /**
     * An item with options is valid if at least one OPT1 option weighs no more than
     * DLV_LIMIT_WEIGHT, and invalid if OPT1_LIST is null. Otherwise its own prdWght must not
     * exceed the limit. For example, with a limit of 5, options weighing 6 and 4 make the item
     * valid, and a prdWght of 5 is also valid, since only a larger weight is rejected.
     */
    private boolean isValidProduct(ProductList productList, int position) {
        double weight = ConvertUtil.toDouble(productList.DLV_LIMIT_WEIGHT);
        ProductListItem productListItem = productList.PRODUCT_LIST.get(position);
        if (productList.PRD_OPT != null && productList.PRD_OPT.containsKey(productListItem.prdNo)) {
            ProductOptionList productOptionList = productList.PRD_OPT.get(productListItem.prdNo);
            if (productOptionList.OPT1_LIST == null) {
                return false;
            }
            for (int i = 0; i < productOptionList.OPT1_LIST.size(); i++) {
                if (productOptionList.OPT1_LIST.get(i).optWght <= weight) {
                    return true;
                }
            }
            return false;
        }

        if (ConvertUtil.toDouble(productListItem.prdWght) > weight) {
            return false;
        }
        return true;
    }

    private void error() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setMessage("Tunggu sedang mengupdate daftar produk tambahan");
        builder.setNegativeButton(R.string.ok, (d, w) -> d.dismiss());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The three analytics hooks return null, so no analytics action, category or label is supplied
     * for these items.
     */
    @Override
    protected String getAnalitycsAction(ProductItemView itemView, Product product) {
        return null;
    }

    @Override
    protected String getAnalitycsCategory(ProductItemView itemView) {
        return null;
    }

    @Override
    protected String getAnalitycsLabel(ProductItemView itemView, Product product) {
        return null;
    }
}
