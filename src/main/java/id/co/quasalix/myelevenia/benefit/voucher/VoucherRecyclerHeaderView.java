/*
 * Builds the header shown above the voucher list. It shows the member's voucher count, lets the
 * user type a code and redeem it through RedeemVoucherApi, and passes tab selection and click
 * handling to the embedded VoucherTabView. init wires the views once. The redeem button stays
 * disabled from the request until its response or error callback.
 */
package id.co.quasalix.myelevenia.benefit.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.benefit.voucher.api.RedeemVoucher;
import id.co.quasalix.myelevenia.benefit.voucher.api.RedeemVoucherApi;
import id.co.quasalix.util.ConvertUtil;

public class VoucherRecyclerHeaderView extends FrameLayout {
	
	private LoadDataErrorView loadDataErrorView;
	private TextView tvVoucherCount;
	private EditText edVoucherCode;
	private TextView tvRedeem;
	private VoucherTabView voucherTabView;

    public VoucherRecyclerHeaderView(Context context) {
        super(context);
        init();
    }

    public VoucherRecyclerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoucherRecyclerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
    	// The layout is inflated with this view as its parent. In the layout preview it returns
    	// before any lookup, so every field stays null there.
    	View v = inflate(getContext(), R.layout.view_voucher_header, this);
		if (isInEditMode())
			return;

		this.loadDataErrorView = (LoadDataErrorView) v.findViewById(R.id.loadDataErrorView);
		this.tvVoucherCount = (TextView) v.findViewById(R.id.tvVoucherCount);
		edVoucherCode = (EditText) v.findViewById(R.id.edVoucherCode);
		tvRedeem = (TextView) v.findViewById(R.id.tvRedeem);
		tvRedeem.setOnClickListener(view -> redeem());
		voucherTabView = (VoucherTabView) v.findViewById(R.id.voucherTabView);

		// The member info is read later through post rather than inline. The count changes only
		// for a logged-in member; otherwise the text from the layout stays.
		tvVoucherCount.post(() -> {
			MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
			if (memberInfo != null && memberInfo.isLogged()) {
				tvVoucherCount.setText(ConvertUtil.longFormat((long) memberInfo.memberInfo.voucher));
			}
		});
    }
    
    /**
     * Normalises the typed code before sending it, e.g. " AB-12-CD " becomes "AB12CD". An empty
     * result shows an alert and no request is made.
     */
    private void redeem() {
    	String verifyNo = edVoucherCode.getText().toString().trim().replaceAll("-", "");
        if (verifyNo.length() == 0) {
            SimpleAlertDialog.show(getContext(), "Redeem Voucher", "Silakan masukkan kode verifikasi");
            return;
        }

        // Blocks repeat taps while the request is outstanding. Both onResponse and onError turn it
        // back on.
        tvRedeem.setEnabled(false);

        RedeemVoucherApi api = new RedeemVoucherApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // The result is read from response.json and cast straight to RedeemVoucher, since
                // RedeemVoucherApi parses into that type unwrapped.
                RedeemVoucher redeemVoucher = (RedeemVoucher)response.json;

                // A GIFT_CD of "01" (any case) is judged by CERTIFY_RESULT_CD. Any other GIFT_CD
                // is judged by I_RESULT, where 0 and 99 each get a dialog and other values show
                // nothing.
                if("01".equalsIgnoreCase(redeemVoucher.GIFT_CD)) {
                    if(redeemVoucher.CERTIFY_RESULT_CD == 0L) {
                        // The regex literal matches two literal backslashes followed by n, and
                        // each such sequence is removed. If the message is then empty, the
                        // no-product text is shown instead.
                        String resultMsg = ConvertUtil.toString(redeemVoucher.CERTIFY_RESULT_MSG).replaceAll("\\\\\\\\n", "");
                        if(resultMsg.length() > 0) {
                            SimpleAlertDialog.show(getContext(), "Redeem Voucher", resultMsg);
                        }else {
                            SimpleAlertDialog.show(getContext(), "Redeem Voucher", "Tidak ada produk dengan kode verifikasi.");
                        }

                        edVoucherCode.setText("");
                    }else if(redeemVoucher.CERTIFY_RESULT_CD == 1L) {
                        SimpleAlertDialog.show(getContext(), "Redeem Voucher",
								"Voucher telah berhasil diunduh. Silahkan periksa voucher anda melalui halaman my quasalix!");
                        edVoucherCode.setText("");
                    }
                } else if(0L == redeemVoucher.I_RESULT) {
                    SimpleAlertDialog.show(getContext(), "Redeem Voucher", "Tidak ada produk dengan kode verifikasi.");
                } else if(99L == redeemVoucher.I_RESULT) {
                    SimpleAlertDialog.show(getContext(), "Redeem Voucher", "Voucher gagal didaftarkan. Silakan coba lagi");
                }

                // Runs whatever branch was taken, so the button never stays disabled after a
                // response.
                tvRedeem.setEnabled(true);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnError(BaseApi api, String error) {
                SimpleAlertDialog.show(getContext(), "Redeem Voucher", "Telah terjadi error yang tidak terduga. Silakan coba lagi");
                tvRedeem.setEnabled(true);
            }
        });

        // The "01" sent here is the same value the response handler compares GIFT_CD against.
        api.addParam("crtfNo", verifyNo);
        api.addParam("gftObjClfCd", "01");
        api.execute();
	}
    
    /**
     * Repeats the count update from init so the host can refresh it, e.g. after member info
     * changes.
     */
    public void setData() {
    	MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
		if (memberInfo != null && memberInfo.isLogged()) {
			tvVoucherCount.setText(ConvertUtil.longFormat((long) memberInfo.memberInfo.voucher));
		}
    }
    
    /**
     * VoucherTabView tags each tab with its index, so the listener can read the tag and pass it to
     * setSelection(int).
     */
    public void setListener(View.OnClickListener listener) {
		voucherTabView.setListener(listener);
	}
    
    public void setSelection(View view) {
    	voucherTabView.setSelection(view);
    }
    
    public void setSelection(int index) {
    	voucherTabView.setSelection(index);
    }

	/**
	 * Exposed so the host can show or hide the error view that sits inside this header.
	 */
	public LoadDataErrorView getLoadDataErrorView() {
		return loadDataErrorView;
	}
}
