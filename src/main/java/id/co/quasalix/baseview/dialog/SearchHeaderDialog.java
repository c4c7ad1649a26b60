/*
 * Inflates a search field and a close view into this frame and only forwards setup to them. The
 * OnClickListener overload goes to the close view, the MyEditTextListener overload and the hint go
 * to the field.
 */
package id.co.quasalix.baseview.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.edittext.MyEditText;
import id.co.quasalix.baseview.edittext.MyEditTextListener;

/**
 * Header of a searchable list dialog: a search field and a close button (llClose).
 */
public class SearchHeaderDialog extends FrameLayout {

    private MyEditText etSearch;
    private View llClose;

    public SearchHeaderDialog(Context context) {
        super(context);
        init();
    }

    public SearchHeaderDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchHeaderDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_search_header_dialog, this);
        etSearch = view.findViewById(R.id.etSearch);
        llClose = view.findViewById(R.id.llClose);
    }

    public void setListener(OnClickListener listener) {
        // Only the close view gets this listener; taps elsewhere on the header do not reach it.
        llClose.setOnClickListener(listener);
    }

    public void setListener(MyEditTextListener listener) {
        // The field reports edits, focus changes and done to this listener, which replaces any
        // listener set before.
        etSearch.setListener(listener);
    }

    public void setHint(String hint) {
        etSearch.setHint(hint);
    }
}
