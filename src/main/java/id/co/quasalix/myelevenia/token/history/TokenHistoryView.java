/*
 * Shows one token history row: it inflates its layout into itself and fills four text views from a
 * TokenHistory, signing and highlighting the amount.
 */
package id.co.quasalix.myelevenia.token.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class TokenHistoryView extends FrameLayout {

    private TextView tvTitle, tvDetail, tvDate, tvSubToken;

    public TokenHistoryView(@NonNull Context context) {
        super(context);
        init();
    }

    public TokenHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.view_token_adapter, this);

        // In the layout editor the method returns before the views are looked up, so the fields
        // stay null there and setData must not be called.
        if(isInEditMode())
            return;

        tvTitle                                     = v.findViewById(R.id.tvTitle);
        tvDetail                                    = v.findViewById(R.id.tvDetail);
        tvDate                                      = v.findViewById(R.id.tvDate);
        tvSubToken                                  = v.findViewById(R.id.tvSubToken);
    }

    public void setData(TokenHistory token) {
        tvTitle.setText(token.detail);
        tvDetail.setText(token.label);
        tvDate.setText(token.dateStart);

        // The amount string is parsed only to choose the sign and highlight; the text itself is
        // shown as received.
        double d = ConvertUtil.toDouble(token.amt);
        // Example: "5" shows "+5 Token", "-3" keeps its own minus and shows "-3 Token", and "0"
        // shows "+0 Token".
        tvSubToken.setText(String.format("%s%s Token", d < 0 ? "" : "+", token.amt));
        // Only a strictly positive amount marks the view selected, so zero is not highlighted.
        tvSubToken.setSelected(d > 0);
    }
}
