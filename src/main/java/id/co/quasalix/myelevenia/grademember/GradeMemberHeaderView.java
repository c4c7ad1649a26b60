/*
 * Extends the parent header view and hides two of its children after the parent's init runs. The
 * edit row and the question text are hidden. The four constructors only pass their arguments to
 * the matching parent constructor.
 */
package id.co.quasalix.myelevenia.grademember;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.MyQuasalixHeaderView;

public class GradeMemberHeaderView extends MyQuasalixHeaderView {
    public GradeMemberHeaderView(Context context) {
        super(context);
    }

    public GradeMemberHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradeMemberHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GradeMemberHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();

        // Both lookups expect the inherited view to contain llEdit and tvQuestion; if either id is
        // absent, findViewById returns null and setVisibility throws.
        view.findViewById(R.id.llEdit).setVisibility(View.GONE);
        view.findViewById(R.id.tvQuestion).setVisibility(View.GONE);
    }
}
