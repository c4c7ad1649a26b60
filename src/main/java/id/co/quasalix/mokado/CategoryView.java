/*
 * Horizontal strip of category buttons built from a menu list, with single selection. setData
 * fills the strip once unless asked to reload, and skips entries with category id 0 or rejected by
 * isItemShow. Each click deselects the other children, stores the clicked entry's index in
 * selectedIndex and forwards it to the listener. createMenuView, getSuffix and isItemShow are
 * hooks that subclasses can override.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.NavigationMenuView;
import id.co.quasalix.mokado.api.MokadoMenu;

import java.util.List;

public class CategoryView extends FrameLayout {

    private String selectedIndex;

    private LinearLayout llHorizontal;

    private CategoryListener listener;

    public CategoryView(Context context) {
        super(context);
        init();
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    public String getSelectedIndex() {
        return selectedIndex;
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_mokado_category_navigation, this);
        // In layout previews llHorizontal stays null, so setData must not run there.
        if (isInEditMode()) {
            return;
        }
        llHorizontal = root.findViewById(R.id.llHorizontal);
    }

    protected NavigationMenuView createMenuView(Context context) {
        return new NavigationMenuView(context);
    }

    public String getSuffix(MokadoMenu m) {
        return m.shortNm;
    }

    public void setData(List<MokadoMenu> mokadoMenu, boolean reload, final String defSelectedIndex) {
        if (reload) {
            llHorizontal.removeAllViews();
        }

        // Without reload, a strip that already has children is left as is and defSelectedIndex is
        // ignored.
        if (llHorizontal.getChildCount() > 0) {
            return;
        }

        llHorizontal.removeAllViews();
        selectedIndex = defSelectedIndex;
        for (int idx = 0; idx < mokadoMenu.size(); idx++) {
            final MokadoMenu invMenu = mokadoMenu.get(idx);

            // Example: entries with category ids 0, 5 and 7 produce two buttons.
            if (invMenu.categoryId == 0) {
                continue;
            }

            if (!isItemShow(invMenu)) {
                continue;
            }

            final NavigationMenuView menuView = createMenuView(getContext());
            llHorizontal.addView(menuView);
            menuView.setText(invMenu.categoryNm);
            menuView.setImage(invMenu.iconNormal, invMenu.iconHighlight, getSuffix(invMenu));
            menuView.setOnClickListener(clicked -> {
                // un select
                for (int i = 0; i < llHorizontal.getChildCount(); i++) {
                    View v = llHorizontal.getChildAt(i);
                    if (v == clicked) {
                        continue;
                    }
                    v.setSelected(false);
                }

                // selectedIndex is updated before the listener check, so it tracks clicks even
                // when no listener is set.
                selectedIndex = invMenu.index;
                clicked.setSelected(true);
                if (listener == null) {
                    return;
                }

                listener.onSelected(invMenu.index);
            });

            // Matching ignores case; a null default matches no entry, leaving nothing selected.
            if (invMenu.index.equalsIgnoreCase(selectedIndex)) {
                // Selection is posted to the strip's message queue, so it is applied after setData
                // returns rather than during the build.
                llHorizontal.post(() -> {
                    menuView.setSelected(true);
                });
            }
        }
    }

    /**
     * Default shows every entry that reaches this check; subclasses can filter.
     */
    protected boolean isItemShow(MokadoMenu m) {
        return true;
    }
}
