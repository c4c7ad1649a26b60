/*
 * Custom FrameLayout with a horizontal strip of category tiles (llMeta) and an expanded grid of
 * the same categories (llMetaFull) inside a panel that slides down from above. Whether the panel
 * is open lives only in flMetaFull's translationY: 0 when open, minus its height when closed. The
 * show, close, swipe, up and back methods all read or set that value. A pick in either layout goes
 * through showProduct, which moves the highlight by catId in both layouts and notifies the
 * listener.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.HighlightImageView;

import java.util.List;

public class MetaNavigationView extends FrameLayout {
    /**
     * Single-row strip of tiles; each child's index matches its position in the list passed to
     * setData.
     */
    protected LinearLayout llMeta;
    protected MetaNavigationListener listener;
    /**
     * catId of the highlighted category, compared ignoring case; it is null until a category is
     * chosen.
     */
    protected String prevCategory;
    protected HorizontalScrollView horizontalScrollView;

    private View llClose;
    private LinearLayout llMetaFull;
    private View flMetaFull;
    /**
     * When true, a pick from the expanded grid also scrolls the strip to the matching tile.
     */
    private boolean focusWhenFullClick;

    public MetaNavigationView(Context context) {
        super(context);
        init();
    }

    public MetaNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MetaNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MetaNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * getLayout is called from the constructor, so an override cannot rely on subclass fields,
     * which are not yet set. In edit mode this stops after inflating and leaves every field null.
     * When isShowMetaFull is false, the more and close controls get no click handler.
     */
    private void init() {
        View v = inflate(getContext(), getLayout(), this);
        if (isInEditMode()) {
            return;
        }
        focusWhenFullClick = true;
        View nav = v.findViewById(R.id.llNav);
        if (!isShowMeta()) {
            nav.setVisibility(GONE);
        }
        llMeta = v.findViewById(R.id.llMeta);
        horizontalScrollView = v.findViewById(R.id.horizontalScrollView);
        llMetaFull = v.findViewById(R.id.llMetaFull);
        View navMore = v.findViewById(R.id.navMore);
        if (isShowMetaFull()) {
            navMore.setOnClickListener(v1 -> showFullMeta());
        } else {
            navMore.setOnClickListener(null);
        }
        flMetaFull = v.findViewById(R.id.flMetaFull);
        flMetaFull.setVisibility(GONE);
        llClose = v.findViewById(R.id.llClose);
        if (isShowMetaFull()) {
            llClose.setOnClickListener(v12 -> closeFullMeta(true));
        }
    }

    public void setFocusWhenFullClick(boolean focusWhenFullClick) {
        this.focusWhenFullClick = focusWhenFullClick;
    }

    /**
     * Hides the strip and slides the panel to translationY 0, which is fully shown. It reports
     * expand true at once, before the animation ends.
     */
    public void showFullMeta() {
        llMeta.setVisibility(GONE);
        flMetaFull.animate()
                .translationY(0)
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
        if (listener != null) {
            listener.onExpand(true);
        }
    }

    /**
     * Closing moves the panel to minus its height. On the animated path the strip is restored and
     * expand false is reported after only a 2 ms delay, not when the slide finishes.
     */
    public void closeFullMeta(boolean animated) {
        if (animated) {
            flMetaFull.animate()
                    .translationY(-flMetaFull.getHeight())
                    .setInterpolator(new DecelerateInterpolator(2))
                    .start();
            flMetaFull.postDelayed(() -> {
                llMeta.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onExpand(false);
                }
            }, 2);
        } else {
            flMetaFull.setTranslationY(-flMetaFull.getHeight());
            llMeta.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onExpand(false);
            }
        }
    }

    public void setListener(MetaNavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false and changes nothing when reset is false and tiles already exist. Otherwise it
     * rebuilds both layouts from categoryList and returns true; a null list just empties them.
     * Each category gets one strip tile and one grid tile, and both route through showProduct.
     */
    public boolean setData(List<Top100Category> categoryList, boolean reset) {
        if (!reset && llMeta.getChildCount() > 0) {
            return false;
        }
        llMeta.removeAllViews();
        llMetaFull.removeAllViews();
        if (categoryList != null) {
            LinearLayout llMetaFullChild = null;
            for (int z = 0; z < categoryList.size(); z++) {
                // Starts a new grid row every getColumnCount items; with the default of 4 and 10
                // categories, rows start at items 0, 4 and 8.
                if (z % getColumnCount() == 0) {
                    llMetaFullChild = new LinearLayout(getContext());
                    llMetaFull.addView(llMetaFullChild);
                    llMetaFullChild.setOrientation(LinearLayout.HORIZONTAL);
                    llMetaFullChild.setBackgroundResource(getFullMetaBackgroundResId());
                    llMetaFullChild.setPadding(0, getResources().getDimensionPixelSize(R.dimen.spacer_12px), 0, getResources().getDimensionPixelSize(R.dimen.spacer_12px));
                    // The row's layout params are read only after addView above, which gives the
                    // row LinearLayout params from its parent.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMetaFullChild.getLayoutParams();
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                    llMetaFullChild.setLayoutParams(layoutParams);
                }
                Top100Category top100Category = categoryList.get(z);
                View childMeta = createMenuItem(llMeta, top100Category, false);
                childMeta.setOnClickListener(v1 -> {
                    showProduct(top100Category);
                });
                if (llMetaFullChild != null) {
                    View childMetaFull = createMenuItem1(llMetaFullChild, top100Category);
                    childMetaFull.setOnClickListener(v1 -> {
                        // A grid click closes the panel through the close control and optionally
                        // scrolls the strip to the matching tile. It then selects the category 10
                        // ms later.
                        llClose.performClick();
                        if (focusWhenFullClick) {
                            horizontalScrollView.scrollTo((int) childMeta.getX(), 0);
                        }
                        horizontalScrollView.postDelayed(() -> showProduct(top100Category), 10);
                    });
                }
            }
            // Pads the last row with empty weighted views so its tiles keep the width of tiles in
            // full rows. With 10 categories and 4 columns, 10 % 4 is 2, so 4 - 2 = 2 spacers are
            // added.
            if (categoryList.size() % getColumnCount() > 0 && llMetaFullChild != null) {
                int remainder = getColumnCount() - categoryList.size() % getColumnCount();
                for (int j = 0; j < remainder; j++) {
                    View view = new View(getContext());
                    llMetaFullChild.addView(view);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.top100_meta_category_height);
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    view.setLayoutParams(layoutParams);
                }
            }
        }
        // The panel is made visible so it gets a size. A posted task then moves it up by its own
        // height so it starts closed, and hides it again if full meta is disabled.
        flMetaFull.setVisibility(VISIBLE);
        flMetaFull.post(() -> {
            flMetaFull.setTranslationY(-flMetaFull.getHeight());
            if (!isShowMetaFull()) {
                flMetaFull.setVisibility(GONE);
            }
        });
        return true;
    }

    /**
     * Walks the view tree recursively and resets the first tile whose catId matches prevCategory.
     * The return ends only the current level, so the walk goes on through sibling rows in the
     * parent.
     */
    protected void setNormalUrl(ViewGroup viewGroup) {
        if (prevCategory == null || viewGroup == null) {
            return;
        }
        for (int j = 0; j < viewGroup.getChildCount(); j++) {
            if (viewGroup.getChildAt(j) instanceof LinearLayout) {
                LinearLayout ll = (LinearLayout) viewGroup.getChildAt(j);
                setNormalUrl(ll);
            } else if (viewGroup.getChildAt(j) instanceof HighlightImageView) {
                HighlightImageView riv = (HighlightImageView) viewGroup.getChildAt(j);
                Top100Category temp = riv.getData();
                if (prevCategory.equalsIgnoreCase(temp.catId)) {
                    riv.setNormalUrl();
                    return;
                }
            }
        }
    }

    public void setFullMetaHighlightUrl(Top100Category top100Category) {
        setHighlightUrl(llMetaFull, top100Category);
    }

    public void setMetaHighlightUrl(Top100Category top100Category, boolean focus) {
        if (top100Category == null) {
            return;
        }
        setHighlightUrl(llMeta, top100Category, focus);
    }

    protected void setHighlightUrl(ViewGroup viewGroup, Top100Category top100Category) {
        setHighlightUrl(viewGroup, top100Category, false);
    }

    /**
     * Unlike the prevCategory-based overloads, this highlights every matching tile, sets every
     * other tile normal and records the match in prevCategory. Focus scrolling applies only at the
     * top level, because nested rows are visited without focus.
     */
    protected void setHighlightUrl(ViewGroup viewGroup, Top100Category top100Category, boolean focus) {
        for (int j = 0; j < viewGroup.getChildCount(); j++) {
            if (viewGroup.getChildAt(j) instanceof LinearLayout) {
                LinearLayout ll = (LinearLayout) viewGroup.getChildAt(j);
                setHighlightUrl(ll, top100Category);
            } else if (viewGroup.getChildAt(j) instanceof HighlightImageView) {
                HighlightImageView riv = (HighlightImageView) viewGroup.getChildAt(j);
                Top100Category temp = riv.getData();
                if (top100Category.catId.equalsIgnoreCase(temp.catId)) {
                    riv.setHighlightUrl();
                    prevCategory = top100Category.catId;
                    if (focus) {
                        horizontalScrollView.scrollTo((int) riv.getX(), 0);
                    }
                } else {
                    riv.setNormalUrl();
                }
            }
        }
    }

    /**
     * Highlights the tile that matches prevCategory, stopping at the first match on each level, as
     * setNormalUrl does.
     */
    protected void setHighlightUrl(ViewGroup viewGroup) {
        if (prevCategory == null || viewGroup == null) {
            return;
        }
        for (int j = 0; j < viewGroup.getChildCount(); j++) {
            if (viewGroup.getChildAt(j) instanceof LinearLayout) {
                LinearLayout ll = (LinearLayout) viewGroup.getChildAt(j);
                setHighlightUrl(ll);
            } else if (viewGroup.getChildAt(j) instanceof HighlightImageView) {
                HighlightImageView riv = (HighlightImageView) viewGroup.getChildAt(j);
                Top100Category temp = riv.getData();
                if (prevCategory.equalsIgnoreCase(temp.catId)) {
                    riv.setHighlightUrl();
                    return;
                }
            }
        }
    }

    /**
     * The order matters: the old highlight is cleared using the previous prevCategory before that
     * value is replaced, and only then is the new one highlighted in both layouts.
     */
    protected void showProduct(Top100Category top100Category) {
        setNormalUrl(llMeta);
        setNormalUrl(llMetaFull);
        prevCategory = ConvertUtil.toString(top100Category.catId);
        setHighlightUrl(llMeta);
        setHighlightUrl(llMetaFull);
        if (listener != null) {
            listener.onSelected(top100Category);
        }
    }

    protected View createMenuItem1(ViewGroup viewGroup, final Top100Category top100Category) {
        return createMenuItem(viewGroup, top100Category, true);
    }

    /**
     * Strip tiles are square, with their width set to the category height dimension. Grid tiles
     * take width 0 and weight 1 so they share the row equally. The layout params are read after
     * addView, so the parent must be a LinearLayout.
     */
    protected View createMenuItem(ViewGroup viewGroup, final Top100Category top100Category, boolean neenAutoSpace) {
        HighlightImageView highlightImageView = new HighlightImageView(getContext());
        highlightImageView.setData(top100Category, false);
        viewGroup.addView(highlightImageView);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) highlightImageView.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.top100_meta_category_height);
        if (neenAutoSpace) {
            layoutParams.width = 0;
            layoutParams.weight = 1;
        } else {
            layoutParams.width = layoutParams.height;
        }
        highlightImageView.setLayoutParams(layoutParams);
        return highlightImageView;
    }

    protected int getFullMetaBackgroundResId() {
        return R.drawable.background_line_eeeeee;
    }

    /**
     * Tiles per grid row; it also sets how many spacers fill the last row.
     */
    protected int getColumnCount() {
        return 4;
    }

    protected int getLayout() {
        return R.layout.view_meta_navigation;
    }

    protected boolean isShowMeta() {
        return true;
    }

    protected boolean isShowMetaFull() {
        return true;

    }

    /**
     * doBack uses >= and so clicks close even when the panel is fully closed. back uses > and
     * reports whether the panel was at least partly open.
     */
    public void doBack() {
        if (flMetaFull.getTranslationY() >= -flMetaFull.getHeight()) {
            llClose.performClick();
        }
    }

    public boolean back() {
        if (flMetaFull.getTranslationY() > -flMetaFull.getHeight()) {
            llClose.performClick();
            return true;
        }
        return false;
    }

    /**
     * Clicks the strip tile at position after 200 ms; positions out of range are ignored.
     */
    public void performClick(final int position) {
        postDelayed(() -> {
            if (llMeta != null) {
                if (position >= 0 && position < llMeta.getChildCount()) {
                    llMeta.getChildAt(position).performClick();
                }
            }
        }, 200);
    }

    /**
     * After 200 ms, clicks the first strip tile whose category name is a case-insensitive prefix
     * of catName and scrolls to it; for catName "Shoes Men", a tile named "Shoes" matches. If
     * nothing matches, it falls back to position 0 after a further 200 ms.
     */
    public void performClick(final String catName) {
        postDelayed(() -> {
            if (llMeta == null) {
                return;
            }
            for (int j = 0; j < llMeta.getChildCount(); j++) {
                if (llMeta.getChildAt(j) instanceof HighlightImageView) {
                    HighlightImageView riv = (HighlightImageView) llMeta.getChildAt(j);
                    Top100Category temp = riv.getData();
                    if (catName.toLowerCase().startsWith(temp.catName.toLowerCase())) {
                        riv.performClick();
                        horizontalScrollView.scrollTo((int) riv.getX(), 0);
                        return;
                    }
                }
            }
            performClick(0);
        }, 200);
    }

    public int getRealHeight() {
        return horizontalScrollView.getHeight();
    }

    /**
     * Moves the panel by two thirds of the vertical drag, clamped between minus its height
     * (closed) and 0 (open); dxSwip is unused. With height 600 and translation -600, a drag of 150
     * gives -600 + 100 = -500.
     */
    public void swipe(float dxSwip, float dySwip) {
        float y = flMetaFull.getTranslationY() + dySwip / 1.5f;
        if (y > 0) {
            y = 0;
        } else if (y < -flMetaFull.getHeight()) {
            y = -flMetaFull.getHeight();
        }
        if (y != flMetaFull.getTranslationY()) {
            flMetaFull.setTranslationY(y);
        }
    }

    /**
     * On release, the panel snaps open when less than half of it is hidden and otherwise closes
     * through the close control. With height 600, a translation of -250 opens it and -350 closes
     * it.
     */
    public void up() {
        if (Math.abs(flMetaFull.getTranslationY()) < flMetaFull.getHeight() / 2f) {
            llMeta.setVisibility(GONE);
            flMetaFull.animate()
                    .translationY(0)
                    .setInterpolator(new AccelerateInterpolator(2))
                    .start();
            if (listener != null) {
                listener.onExpand(true);
            }
        } else {
            llClose.performClick();
        }
    }
}
