/*
 * Bottom bar for the walkthrough. It inflates its own layout, forwards the page count and selected
 * index to a RoundNavigationView, and exposes skip and next buttons that share one click listener.
 */
package id.co.quasalix.mainpage.walkthrough;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.RoundNavigationView;

public class WalkthroughNavigationView extends FrameLayout {

    private RoundNavigationView roundNavigationView;
    private View tvSkip;
    private View tvNext;

    public WalkthroughNavigationView(Context context) {
        super(context);
        init();
    }

    public WalkthroughNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalkthroughNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public WalkthroughNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here. In the layout editor it returns right after inflating, so the
     * three child fields stay null.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_walkthrough_navigation, this);
        if (isInEditMode()) {
            return;
        }
        roundNavigationView = (RoundNavigationView) view.findViewById(R.id.roundNavigationView);
        tvSkip = view.findViewById(R.id.tvSkip);
        tvNext = view.findViewById(R.id.tvNext);

    }

    /**
     * Both buttons get the same listener, so the listener has to check which view was tapped.
     */
    public void setListener(View.OnClickListener listener){
        tvSkip.setOnClickListener(listener);
        tvNext.setOnClickListener(listener);
    }


    public void reload(int size){
        // Passes the number of pages on so the round indicator can rebuild itself.
        roundNavigationView.reload(size);
    }

    public void setButtonVisibility(boolean visible){
        // INVISIBLE rather than GONE keeps the buttons' space in the layout.
        tvSkip.setVisibility(visible?VISIBLE: INVISIBLE);
        tvNext.setVisibility(visible?VISIBLE: INVISIBLE);
    }

    public void setSelected(int index){
        roundNavigationView.setSelected(index);
        // The background drawable is set again on every change of selection.
        roundNavigationView.setBackground(R.drawable.background_walkthrough_welcome_navigation);

    }



}
