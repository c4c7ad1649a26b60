package id.co.quasalix.pdp.buy.combine.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import id.co.quasalix.R;

/**
 * Notice of the combined-delivery dialog, shown in place of the product row when no other product
 * fits in the parcel.
 */
public class QuotaFullCombineDlvView extends FrameLayout {

    public QuotaFullCombineDlvView(Context context) {
        super(context);
        init();
    }

    public QuotaFullCombineDlvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuotaFullCombineDlvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_quota_full_combinedlv, this);
    }
}
