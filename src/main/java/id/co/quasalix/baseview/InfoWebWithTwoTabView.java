/*
 * Shows two tab labels above a WebView, with labels taken from the InfoWebWithTwoTabView styled
 * attributes and page HTML supplied by the subclass. Clicking a tab blanks the WebView, loads that
 * tab's HTML 100 ms later and marks only that tab as selected. The selected state is the only
 * record of the active tab, and reload replays a click on it.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public abstract class InfoWebWithTwoTabView extends FrameLayout {
    private WebView webView;
    private TextView tvOne;
    private TextView tvTwo;

    //region Constructor
    public InfoWebWithTwoTabView(Context context) {
        super(context);
        init(context, null);
    }

    public InfoWebWithTwoTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InfoWebWithTwoTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public InfoWebWithTwoTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The two labels are read by index as attributes 0 and 1 of the styleable; a missing
        // attribute yields a null label.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoWebWithTwoTabView);
        String tag1 = a.getString(0);
        String tag2 = a.getString(1);

        View v = inflate(context, R.layout.view_info_with_two_tab, this);
        webView = v.findViewById(R.id.webView);

        tvOne = v.findViewById(R.id.tvOne);
        tvTwo = v.findViewById(R.id.tvTwo);

        tvOne.setText(tag1);
        tvOne.setOnClickListener(v1 -> {
            // The page is blanked at once and the content is posted for 100 ms later, so
            // getContentOne runs on a later message rather than inside the click or constructor.
            webView.loadData("", "text/html; charset=utf-8", "UTF-8");
            webView.postDelayed(() -> webView.loadData(getContentOne(), "text/html; charset=utf-8", "UTF-8"),100);
            tvOne.setSelected(true);
            tvTwo.setSelected(false);
        });

        tvTwo.setText(tag2);
        tvTwo.setOnClickListener(v1 -> {
            webView.loadData("", "text/html; charset=utf-8", "UTF-8");
            webView.postDelayed(() -> webView.loadData(getContentTwo(), "text/html; charset=utf-8", "UTF-8"),100);
            tvOne.setSelected(false);
            tvTwo.setSelected(true);
        });

        // Selects tab one at construction, so the view always starts on the first tab.
        tvOne.performClick();

        // The TypedArray is recycled only after both labels have been read.
        a.recycle();
    }

    protected abstract String getContentTwo();

    protected abstract String getContentOne();

    public void reload() {
        // Any state other than tab one being selected reloads tab two.
        if (tvOne.isSelected()) {
            tvOne.performClick();
        } else {
            tvTwo.performClick();
        }
    }

    /**
     * Hiding tab two leaves the selection unchanged, so a view already on tab two keeps showing
     * its content.
     */
    public void setTabTwoVisible(boolean visible) {
        tvTwo.setVisibility(visible ? VISIBLE : GONE);
    }
}
