/*
 * Holds a growing list of free-text input rows for product options. add() appends one row per
 * option, stores the option number as the row's tag and shows the label as the hint. The getters
 * read a row back by its child index and return "" when the index is out of range. isValid
 * requires every row to be non-blank before use.
 */
package id.co.quasalix.pdp.buy.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.common.dialog.SimpleAlertDialog;

public class ProductInputTextView extends LinearLayout {

    public ProductInputTextView(Context context) {
        super(context);
    }

    public ProductInputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductInputTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Rows are appended in call order, and the index-based getters depend on that order. OPTNO
     * must not be null, because getNo calls toString on the tag.
     */
    public void add(String label, String OPTNO){
        View v = View.inflate(getContext(), R.layout.view_product_text_element, null);
        addView(v);
        v.setTag(OPTNO);

        MyEditTextView textView = v.findViewById(R.id.textView);
        textView.setHint(label);
    }

    /**
     * The returned text is trimmed; an out-of-range index gives "".
     */
    public String getText(int index){
        String value = "";
        if(index >= 0 && index < getChildCount()) {
            MyEditTextView textView = getChildAt(index).findViewById(R.id.textView);
            value = textView.getEditText().getText().toString().trim();
        }
        return value;
    }

    /**
     * Values are joined untrimmed with " / ". The separator is added only once the builder already
     * has text, so leading empty rows add none. For example, rows "", "XL" give "XL", while
     * "Merah", "", "XL" give "Merah /  / XL".
     */
    public String getAllText(){
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < getChildCount(); i++){
            MyEditTextView textView = getChildAt(i).findViewById(R.id.textView);
            if(sb.length() > 0) sb.append(" / ");
            sb.append(textView.getEditText().getText().toString());
        }
        return sb.toString();
    }

    /**
     * Only the text is cleared; the rows themselves stay in place.
     */
    public void clear(){
        for(int i = 0; i < getChildCount(); i++){
            MyEditTextView textView = getChildAt(i).findViewById(R.id.textView);
            textView.setText("");
        }
    }

    public String getLabel(int index){
        String value = "";
        if(index >= 0 && index < getChildCount()) {
            MyEditTextView textView = getChildAt(index).findViewById(R.id.textView);
            value = textView.getHint();
        }
        return value;
    }

    /**
     * The option number comes back as the tag's string form.
     */
    public String getNo(int index){
        String value = "";
        if(index >= 0 && index < getChildCount()) {
            value = getChildAt(index).getTag().toString();
        }
        return value;
    }

    /**
     * Stops at the first row that is empty after trimming, so whitespace-only input counts as
     * blank. One alert is shown and false is returned.
     */
    public boolean isValid(){
        for(int i = 0; i < getChildCount(); i++){
            MyEditTextView textView = getChildAt(i).findViewById(R.id.textView);
            if(textView.getEditText().getText().toString().trim().length() == 0){
                SimpleAlertDialog.show(getContext(), "", "Masukkan format option");
                return false;
            }
        }
        return true;
    }
}
