/*
 * Builds one equal-width TextView tab per entry of the mokado_faq_tabs string array, tags each
 * with its index and selects tab 0. setSelection marks one tab and recolours the row. setListener
 * gives every tab the same listener, which tells the tabs apart by their tags.
 */
package id.co.quasalix.mokado.faq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import id.co.quasalix.R;

/**
 * The FAQ's tab row: one tab per page, tagged with its page index.
 */
public class MokadoFaqTabView extends LinearLayout {
    private final LinearLayout root;

    public MokadoFaqTabView(Context context) {
        this(context, null);
    }

    public MokadoFaqTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tabs are added to the root found in the inflated layout, not to this view itself.
        root = (LinearLayout) inflate(context, R.layout.view_mokado_faq_tab, this).findViewById(R.id.root);
        String[] titles = getResources().getStringArray(R.array.mokado_faq_tabs);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setTag(i);
            tab.setGravity(Gravity.CENTER);
            // These values are raw pixels, not dp.
            tab.setPadding(8, 24, 8, 24);
            // A width of 0 with weight 1 splits the row evenly; four titles would each get a
            // quarter.
            root.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelection(0);
    }

    public void setSelection(int position) {
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView tab = (TextView) root.getChildAt(i);
            // A position outside the tab range selects no tab and colours every tab secondary.
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorGNBMokado : R.color.binding_text_secondary));
        }
    }

    public void setListener(OnClickListener listener) {
        for (int i = 0; i < root.getChildCount(); i++) root.getChildAt(i).setOnClickListener(listener);
    }
}
