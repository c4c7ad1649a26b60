/*
 * Tab bar that inflates view_main_page_tab into itself and treats each child of its R.id.root
 * group as a tab, indexed by position. setSelection marks the child at the given index selected,
 * clears the others and sends an analytics click event named after that tab. setListener tags each
 * child with its index so one shared click listener can tell which tab was pressed. Every
 * constructor calls init, which selects the HOME tab when the layout has children.
 */
package id.co.quasalix.mainpage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;

public class MainPageTabView extends FrameLayout {

    private ViewGroup root;

    public MainPageTabView(Context context) {
        super(context);
        init();
    }

    public MainPageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainPageTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainPageTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ViewGroup viewGroup = (ViewGroup) inflate(getContext(), R.layout.view_main_page_tab, this);
        // In the layout editor preview, init returns before the lookup, so root stays null and
        // setSelection and setListener do nothing.
        if (isInEditMode()) {
            return;
        }
        root = (ViewGroup) viewGroup.findViewById(R.id.root);
        if (root.getChildCount() != 0) {
            // This initial selection also sends an analytics click event during construction.
            setSelection(MainTabType.HOME.getValue());
        }
    }

    public void setSelection(int index) {
        if (root == null)
            return;
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);
            // Only the selected child sends an event; an index outside the children clears all
            // selection and sends nothing.
            if (i == index) {
                view.setSelected(true);
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).
                        sendClickEvent("Click_MainPage", "Tab-" + getClickEvent(index));
            } else {
                view.setSelected(false);
            }
        }
    }

    /**
     * Maps the index through MainTabType.get to a label, and any unmatched value falls back to
     * Home.
     */
    private String getClickEvent(int index) {
        String result;

        switch (MainTabType.get(index)) {
            case Home:
                result = "Home";
                break;
            case Deals:
                result = "Deals";
                break;
            case Top100:
                result = "Top100";
                break;
            case Category:
                result = "Category";
                break;
            case Promo:
                result = "Promo";
                break;
            default:
                result = "Home";
        }
        return result;
    }

    public void setListener(OnClickListener onClickListener) {
        if (root == null)
            return;
        for (int i = 0; i < root.getChildCount(); i++) {
            // Tags each child with its Integer index, which a listener can read with getTag and
            // pass to setSelection.
            root.getChildAt(i).setTag(i);
            root.getChildAt(i).setOnClickListener(onClickListener);
        }
    }

}
