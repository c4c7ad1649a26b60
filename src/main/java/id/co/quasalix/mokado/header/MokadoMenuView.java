/*
 * Category navigation bar built from MokadoHighlightImageView tiles. createMenuItem1 and
 * createMenuItem both go through createMenuItemEx, which stores each Top100Category as the tile's
 * tag. The highlight methods read these tags back and compare catId case-insensitively against a
 * given category or against prevCategory. showProduct and setHighlightUrl record the last selected
 * category in prevCategory. performClick finds a tile by name prefix after a 200 ms delay.
 */
package id.co.quasalix.mokado.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.top100.MetaNavigationView;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.util.ConvertUtil;

public class MokadoMenuView extends MetaNavigationView {

    public MokadoMenuView(Context context) {
        super(context);
    }

    public MokadoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MokadoMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_mokado_menu;
    }

    /**
     * Builds the non-meta variant (MokadoHighlightImageExView) and always stretches it to an equal
     * share.
     */
    @Override
    protected View createMenuItem1(ViewGroup root, Top100Category category) {
        return createMenuItemEx(root, category, true, false);
    }

    /**
     * Builds the meta variant (plain MokadoHighlightImageView) and stretches it only when
     * bRelayout is set.
     */
    @Override
    protected View createMenuItem(ViewGroup root, Top100Category category, boolean bRelayout) {
        return createMenuItemEx(root, category, bRelayout, true);
    }

    /**
     * The tag set here is what every highlight and click lookup later casts back to
     * Top100Category.
     */
    protected View createMenuItemEx(ViewGroup root, Top100Category category, boolean bRelayout, boolean isMeta) {
        MokadoHighlightImageView mokadoHighlightImageView;
        if (isMeta)
            mokadoHighlightImageView = new MokadoHighlightImageView(getContext());
        else
            mokadoHighlightImageView = new MokadoHighlightImageExView(getContext());
        mokadoHighlightImageView.setTag(category);
        mokadoHighlightImageView.setData(category.catName, category.iconNormal);

        // The view is added before its params are read, so the params come from root. Stretching
        // therefore needs root to be a LinearLayout, otherwise the cast throws ClassCastException.
        root.addView(mokadoHighlightImageView);
        if (bRelayout) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mokadoHighlightImageView
                    .getLayoutParams();
            // Width 0 with weight 1 splits the row evenly: four tiles in the row each get a
            // quarter of its width.
            lp.width = 0;
            lp.weight = 1;
            mokadoHighlightImageView.setLayoutParams(lp);
        }

        return mokadoHighlightImageView;
    }

    /**
     * Walks root's children, passing nested LinearLayouts to the two-argument overload. A tile
     * whose tag catId equals category.catId (ignoring case) is highlighted, recorded in
     * prevCategory and, if asked, scrolled to. Every other tile at this level is reset to normal.
     */
    @Override
    protected void setHighlightUrl(ViewGroup root, Top100Category category,
                                   boolean bAutoScroll) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof LinearLayout) {
                setHighlightUrl((LinearLayout) root.getChildAt(i), category);
            } else if (root.getChildAt(i) instanceof MokadoHighlightImageView) {
                MokadoHighlightImageView mokadoHighlightImageView = (MokadoHighlightImageView) root
                        .getChildAt(i);
                Top100Category tag = (Top100Category) mokadoHighlightImageView.getTag();
                if (category.catId.equalsIgnoreCase(tag.catId)) {
                    mokadoHighlightImageView.setHighlightUrl();
                    prevCategory = category.catId;
                    if (bAutoScroll) {
                        horizontalScrollView.scrollTo((int) mokadoHighlightImageView.getX(), 0);
                    }
                } else {
                    mokadoHighlightImageView.setNormalUrl();
                }
            }
        }
    }

    /**
     * Re-applies the highlight for prevCategory only. It stops at the first matching tile at this
     * level and leaves other tiles untouched.
     */
    @Override
    protected void setHighlightUrl(ViewGroup root) {
        if (prevCategory == null || root == null)
            return;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof LinearLayout) {
                setHighlightUrl((LinearLayout) root.getChildAt(i));
            } else if (root.getChildAt(i) instanceof MokadoHighlightImageView) {
                MokadoHighlightImageView mokadoHighlightImageView = (MokadoHighlightImageView) root
                        .getChildAt(i);
                Top100Category tag = (Top100Category) mokadoHighlightImageView.getTag();
                if (prevCategory.equalsIgnoreCase(tag.catId)) {
                    mokadoHighlightImageView.setHighlightUrl();
                    return;
                }
            }
        }
    }

    /**
     * Mirror of the method above: it clears the highlight of the first tile matching prevCategory
     * and returns.
     */
    @Override
    protected void setNormalUrl(ViewGroup root) {
        if (prevCategory == null || root == null)
            return;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof LinearLayout) {
                setNormalUrl((LinearLayout) root.getChildAt(i));
            } else if (root.getChildAt(i) instanceof MokadoHighlightImageView) {
                MokadoHighlightImageView mokadoHighlightImageView = (MokadoHighlightImageView) root
                        .getChildAt(i);
                Top100Category tag = (Top100Category) mokadoHighlightImageView.getTag();
                if (prevCategory.equalsIgnoreCase(tag.catId)) {
                    mokadoHighlightImageView.setNormalUrl();
                    return;
                }
            }
        }
    }

    @Override
    protected void showProduct(Top100Category category) {
        // prevCategory is stored before the listener runs, so later highlight restores use this
        // selection.
        prevCategory = ConvertUtil.toString(category.catId);
        if (listener != null) {
            listener.onSelected(category);
        }
    }

    /**
     * Runs the search 200 ms later through postDelayed. Only direct children of llMeta are
     * checked, and the first tile whose catName is a prefix of the argument wins. For example,
     * "Voucher Makanan" matches a tile named "Voucher".
     */
    @Override
    public void performClick(final String catName) {
        postDelayed(() -> {
            if (llMeta == null)
                return;
            for (int i = 0; i < llMeta.getChildCount(); i++) {
                if (llMeta.getChildAt(i) instanceof MokadoHighlightImageView) {
                    MokadoHighlightImageView mokadoHighlightImageView = (MokadoHighlightImageView) llMeta
                            .getChildAt(i);
                    Top100Category category = (Top100Category) mokadoHighlightImageView.getTag();
                    if (catName.startsWith(category.catName)) {
                        // Simulates a tap on the tile, then scrolls so the tile's left edge sits
                        // at the start of the scroll view.
                        mokadoHighlightImageView.performClick();
                        // posisikan yang pas
                        horizontalScrollView.scrollTo((int) mokadoHighlightImageView.getX(), 0);
                        return;
                    }
                }
            }
        }, 200);
    }

    @Override
    protected int getFullMetaBackgroundResId() {
        return R.drawable.background_mokado_menu_line;
    }
}
