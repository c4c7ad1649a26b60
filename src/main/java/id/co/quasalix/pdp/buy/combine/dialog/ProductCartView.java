/*
 * Shows a vertical list of extra product rows, each tagged with its Product so getTotal can sum
 * the prices straight from the children. Removing a row takes it out of the view immediately. When
 * a listener is set, further removals are then blocked until setCanRemove(true) is called, and a
 * waiting message is shown instead. Image choice depends on the product's minor flag and the
 * logged-in member's auth and minor flags.
 */
package id.co.quasalix.pdp.buy.combine.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

public class ProductCartView extends LinearLayout {
    private ProductCartListener listener;
    private boolean canRemove;

    public ProductCartView(Context context) {
        super(context);
        init();
    }

    public ProductCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductCartView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Removal is allowed by default in every constructor.
        canRemove = true;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public void setListener(ProductCartListener listener) {
        this.listener = listener;
    }

    public void add(final Product product) {
        View root = inflate(getContext(), R.layout.view_product_add_adapter, null);

        addView(root);

        // The tag is the only link from a row back to its product, and getTotal depends on it.
        root.setTag(product);

        GlideImageView imageView = (GlideImageView) root.findViewById(R.id.imageView);
        TextView tvName = (TextView) root.findViewById(R.id.tvName);
        TextView tvOption = (TextView) root.findViewById(R.id.tvOption);
        TextView tvPrice = (TextView) root.findViewById(R.id.tvPrice);
        View flRemove = root.findViewById(R.id.flRemove);

        Preload preload = AppData.getInstance(getContext()).getPreload();

        String url = GlideImageView.getImageUrl(getContext(), product.image);
        // A non-empty imageSource overrides the URL built from the image field.
        if (product.imageSource != null && product.imageSource.length() > 0)
            url = product.imageSource;

        if ("N".equalsIgnoreCase(product.minor))
        {
            String isAuth = "";
            String minorYn = "";
            MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
            boolean isLogged = (memberInfo != null && memberInfo.isLogged()) ? true : false;
            if (isLogged) {
                isAuth = ConvertUtil.toString(memberInfo.memberInfo.isAuthYn);
                minorYn = ConvertUtil.toString(memberInfo.memberInfo.isMinorYn);
            }
            // The warning image is shown unless the member is logged in, authenticated with Y and
            // marked N for minor; a logged-out member keeps both strings empty and so gets the
            // warning.
            if (!isAuth.equalsIgnoreCase("Y") || !minorYn.equalsIgnoreCase("N"))
                imageView.setImageUrl(preload != null ? preload.getImageMinor() : "https://m.shop.example/images/common/17warning_100.png");
            else
                imageView.setImageUrl(url);
        } else
            imageView.setImageUrl(url);

        tvName.setText(product.productName);

        tvPrice.setText(ConvertUtil.doubleToMoney(product.priceFinal));

        tvOption.setText(product.prdHint);

        // Rows with satisfaction 1 get no remove button.
        flRemove.setVisibility(product.satisfaction == 1 ? GONE : VISIBLE);
        flRemove.setOnClickListener((view) -> {
            if (canRemove == false) {
                error();
                return;
            }
            removeView(root);
            if (listener != null) {
                // Blocking removal here stops a second removal until the owner re-enables it
                // through setCanRemove; without a listener removal stays enabled.
                canRemove = false;
                listener.onRemove(product);
            }
        });
    }

    public int getCount() {
        return getChildCount();
    }

    /**
     * Sums priceFinal over the rows still present, so removed rows drop out; with rows priced
     * 10000 and 2500 it returns 12500.0.
     */
    public double getTotal() {
        double total = 0;
        Product product;
        for (int i = 0; i < getChildCount(); i++) {
            product = (Product) getChildAt(i).getTag();
            total += product.priceFinal;
        }

        return total;
    }

    private void error() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("");
        builder.setMessage("Tunggu sedang mengupdate daftar produk tambahan");
        builder.setNegativeButton(R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
