package id.co.quasalix.productsearch;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.edittext.MyEditText;

/**
 * Keyword field of the search bars: a MyEditText with a search mark whose keyboard action is
 * "search". Subclasses may give their own layout and extend initExt().
 */
public class SearchEditText extends MyEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_search_edit_text;
    }
}
