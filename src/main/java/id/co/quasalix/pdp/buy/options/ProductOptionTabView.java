/*
 * Two-tab header for choosing options and additional options. Both tabs start hidden, and callers
 * reveal them and set the first tab's text. One click listener serves both tabs. setSelection
 * marks the selected tab and can also simulate a click on it so the listener reacts.
 */
package id.co.quasalix.pdp.buy.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class ProductOptionTabView extends FrameLayout {
    private TextView tvChooseOption, tvAdditionOption;

    public ProductOptionTabView(Context context) {
        super(context);
        init();
    }

    public ProductOptionTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductOptionTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductOptionTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        View v = inflate(getContext(), R.layout.view_tab_product_option, this);

        if (isInEditMode())
            return;

        tvChooseOption = v.findViewById(R.id.tvChooseOption);
        // Both tabs stay hidden until a caller makes them visible.
        tvChooseOption.setVisibility(GONE);

        tvAdditionOption = v.findViewById(R.id.tvAdditionOption);
        tvAdditionOption.setVisibility(GONE);
    }

    /**
     * Both tabs share one listener, which must tell them apart by the clicked view. These setters
     * assume init bound the tabs, which is skipped in edit mode.
     */
    public void setListener(OnClickListener c){
        tvChooseOption.setOnClickListener(c);
        tvAdditionOption.setOnClickListener(c);
    }

    public void setChooseOptionVisibility(int visibility){
        tvChooseOption.setVisibility(visibility);
    }

    public void setChooseOptionText(String text){
        tvChooseOption.setText(text);
    }

    public void setAdditionOptionVisibility(int visibility){
        tvAdditionOption.setVisibility(visibility);
    }

    /**
     * Only 0 and 1 change the selected states. Any other index leaves them unchanged, yet with
     * action true the ternary below still clicks tvChooseOption; for example, index 2 clicks the
     * first tab.
     */
    public void setSelection(int selectedTabIndex, boolean action){
        switch (selectedTabIndex){
            case 0:
                tvChooseOption.setSelected(true);
                tvAdditionOption.setSelected(false);
                break;
            case 1:
                tvChooseOption.setSelected(false);
                tvAdditionOption.setSelected(true);
                break;
        }
        if(!action)
            return;

        // The click is posted so it runs after the current message, and it reaches whatever
        // listener setListener installed.
        post(() -> (selectedTabIndex == 1 ? tvAdditionOption : tvChooseOption).performClick());
    }
}
