/*
 * A reusable agreement block that inflates a layout holding a checkbox, a confirm control and an
 * agreement text. It exposes whether the box is checked, a click listener for the confirm control,
 * and a setter for the text. In the layout editor the child lookups are skipped, so every public
 * method checks for null before touching a child.
 */
package id.co.quasalix.pdp.buy.grosiragree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class AgreementView extends FrameLayout {
    private CheckBox checkBox;
    private View tvOk;
    private TextView tvAgreement;

    public AgreementView(Context context) {
        super(context);
        init();
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * All four constructors funnel here, so any layout from getLayout must contain the checkBox,
     * tvOk and tvAgreement ids.
     */
    private void init(){
        // Because inflate attaches to this view as root, v is this view itself, so v.findViewById
        // and findViewById search the same tree.
        View v = inflate(getContext(), getLayout(), this);

        if (isInEditMode())
            return;

        checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        tvOk = v.findViewById(R.id.tvOk);
        tvAgreement = (TextView) findViewById(R.id.tvAgreement);
    }

    /**
     * Subclasses can override this to supply another layout. It runs during superclass
     * construction, so an override must not read the subclass's own fields.
     */
    protected int getLayout(){
        return R.layout.view_aggrement;
    }

    public boolean isChecked(){
        // Returns false both when the box is unchecked and when the view was never bound.
        return checkBox != null && checkBox.isChecked();
    }

    public void setListener(OnClickListener listener){
        if (tvOk != null){
            tvOk.setOnClickListener(listener);
        }
    }

    public void setText(final String agreement) {
        if (tvAgreement != null){
            tvAgreement.setText(agreement);
        }
    }
}
