/*
 * A product-page panel that lets the user report the product and offers a phone-order action. init
 * inflates the layout and looks up the two report controls. setData then points both controls at
 * the same report flow for the given product. That flow sends users who are not logged in to the
 * login screen and otherwise opens a full-screen report dialog. phone opens the dialer with the
 * call-center number from the cached preload, or a built-in fallback number.
 */
package id.co.quasalix.pdp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.report.ProductDetailReportDialog;

public class PhoneOrderView extends FrameLayout{
    public PhoneOrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public PhoneOrderView(Context context) {
        super(context);
        init();
    }

    public PhoneOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private View ivReport;
    private View tvReport;

    /**
     * Every constructor calls this. In the layout editor it stops after inflating, so the report
     * controls stay null there.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_pdp_phone_order, this);
        if (isInEditMode())
            return;
        ivReport = view.findViewById(R.id.ivReport);
        tvReport = view.findViewById(R.id.tvReport);
    }

    /**
     * Needs init to have found the controls. The listeners capture this data object, so a later
     * call rebinds them to the new product.
     */
    public void setData(ProductDetailData data) {
        ivReport.setOnClickListener(v-> report(data));
        tvReport.setOnClickListener(v-> report(data));
    }

    public void phone() {
        try {
            Preload preload = AppData.getInstance(getContext()).getPreload();
            String phone = "021-5550123";
            // Each link of the chain is checked, so a missing preload, info or call-center value
            // falls back to the default number.
            if (preload != null && preload.info != null && preload.info.callCenter != null)
                phone = preload.info.callCenter;

            // ACTION_DIAL only fills in the dialer and does not place the call. If no activity
            // handles it, the catch shows a toast instead of crashing.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone));
            getContext().startActivity(callIntent);
        } catch (ActivityNotFoundException activityException) {
            Toast.makeText(getContext(), "Pastikan permisi untuk telp aktif untuk aplikasi Tokoku", Toast.LENGTH_SHORT).show();
        }
    }

    private void report(ProductDetailData data) {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        // A null member record counts as logged out. In that case LoginActivity opens with the
        // report referrer and no dialog is shown.
        if (memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_REPORT);
            return;
        }

        ProductDetailReportDialog dialog = new ProductDetailReportDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setProduct(data);
        // Both cancel settings let the user dismiss the report dialog by tapping outside it or
        // pressing back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Laporkan Produk");
        dialog.show();
    }
}
