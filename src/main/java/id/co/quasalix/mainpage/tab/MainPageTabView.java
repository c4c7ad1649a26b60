/*
 * Custom FrameLayout that renders the home tab strip as TextViews inside the inflated root group
 * and acts as the view half of the tab presenter. setData passes data to the presenter, which
 * calls clear and draw back on this view. Clicking a tab marks it selected and forwards its
 * position and link to the listener. The presenter's setData does nothing until it reports itself
 * attached, and onAttachView forwards that attach call.
 */
package id.co.quasalix.mainpage.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.co.quasalix.R;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.menu.HomeMenuItem;

import java.util.List;

public class MainPageTabView extends FrameLayout implements IMainPageTabContract.IMainPageTabView {
    private IMainPageTabListener listener;
    private ViewGroup root;
    private MainPageTabPresenter presenter;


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

    public MainPageTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setData(List<BaseHomeData> list) {
        presenter.setData(list);
    }

    /**
     * In edit mode this returns right after inflating and leaves presenter and root unset. If the
     * layout already holds children, the one whose text matches Home is preselected.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.view_main_page_tab, this);
        if (isInEditMode()) {
            return;
        }
        presenter = new MainPageTabPresenter(this);
        root = v.findViewById(R.id.root);
        if (root.getChildCount() == 0) {
            return;
        }
        setSelection("Home");
    }

    public void setListener(IMainPageTabListener listener) {
        this.listener = listener;
    }

    /**
     * Selects every child whose text matches the name, ignoring case, and deselects the rest. An
     * analytics event is sent only for a child that goes from unselected to selected, so
     * re-selecting the current tab sends nothing. Every child of root is cast to TextView.
     */
    public void setSelection(String displayname) {
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView tv = (TextView) root.getChildAt(i);
            String name = tv.getText().toString();
            boolean selected = displayname.equalsIgnoreCase(name);
            if (!tv.isSelected() && selected) {
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(HGoogleAnalyticWrapperSingleton.CATEGORY_GNB, " Menu", name, System.currentTimeMillis());
            }
            tv.setSelected(selected);
        }
    }

    /**
     * This index-based variant sends no analytics event, and a position outside 0 to count-1
     * deselects every tab.
     */
    public void setSelection(int position) {
        for (int i = 0; i < root.getChildCount(); i++) {
            boolean select = position == i;
            TextView tv = (TextView) root.getChildAt(i);
            tv.setSelected(select);
        }
    }

    @Override
    public void clear() {
        while (root.getChildCount() > 0) {
            root.removeViewAt(0);
        }
    }

    @Override
    public void draw(HomeMenuItem item, int index, int totalChild) {
        // A null item is the presenter's signal that no menu data was found.
        if (item == null) {
            Toast.makeText(getContext(), "Tab is empty, please restart", Toast.LENGTH_LONG).show();
            return;
        }
        TextView tv = (TextView) inflate(getContext(), R.layout.view_main_tab_item, null);
        root.addView(tv);
        tv.setText(item.displayName);
        tv.setTypeface(null, Typeface.BOLD);

        // Halves the inner horizontal padding so neighbouring tabs share the gap while both ends
        // keep the full layout padding. With 4 tabs, index 0 halves its right padding only,
        // indexes 1 and 2 halve both sides, and index 3 halves its left only. With a single tab
        // (totalChild 1), index 0 hits both the first and last branches, so its left and right
        // padding are each halved once.
        if (index == 0) {
            tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight() / 2, tv.getPaddingBottom());
        }
        if (index > 0 && index < totalChild - 1) {
            tv.setPadding(tv.getPaddingLeft() / 2, tv.getPaddingTop(), tv.getPaddingRight() / 2, tv.getPaddingBottom());
        }
        if (index == totalChild - 1) {
            tv.setPadding(tv.getPaddingLeft() / 2, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
        }
        // While no listener is set a click does nothing, not even a change of selection.
        tv.setOnClickListener(v -> {
            if (listener != null) {
                setSelection(item.displayName);
                listener.onSelectedItem(item.getTabPosition(), item.link);
            }
        });
    }

    @Override
    public void onAttachView() {
        presenter.onAttach(this);
    }

    @Override
    public void onDetachView() {
        presenter.onDetach();
    }
}
