/*
 * Extends ProductGridView to host the product-list headers and to move a sticky header and a
 * back-to-top button as the list scrolls. The headers are a category header, a filter bar, a
 * search header in Search mode only, and an empty-result view. setType must come before addHeader,
 * and addHeader before any method that uses headerView or the filter views. setStickyHeader must
 * come before scrolling, because the up and down handlers use stickyHeader. The base class calls
 * downScroll, upScroll, scroll and idle. getPosition and getRowHeight turn the first visible child
 * into an adapter position and a row height, sharing the cached height field.
 */
package id.co.quasalix.productlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import id.co.quasalix.baseview.productlist.ProductGridView;
import id.co.quasalix.mainpage.category.Category;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.productlist.header.ProductListFilterView;
import id.co.quasalix.productlist.header.ProductListHeader;
import id.co.quasalix.productlist.search.ProductListSearchHeaderView;

public class ProductListGridView extends ProductGridView {
    public ProductListHeader headerView;
    private ProductListFilterView productCategoryFilterView;
    private ProductListSearchHeaderView productListSearchHeaderView;
    private ProductListFilterEmptyView productListFilterEmptyView;
    private ProductListType type;
    private View stickyHeader;
    private View topButton;

    /**
     * Height of the first visible child from the last getPosition call; getRowHeight reuses it
     * instead of measuring again.
     */
    private int height;

    public ProductListGridView(Context context) {
        super(context);
    }

    public ProductListGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductListGridView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTopButton(View topButton) {
        this.topButton = topButton;
    }

    public void setType(ProductListType type) {
        this.type = type;
    }

    public void setCategoryOnClickListener(OnClickListener onClickListener) {
        headerView.setCategoryOnClickListener(onClickListener);
    }

    @Override
    protected void downScroll(int delta) {
        // With no headers, or in search mode, the sticky header simply stays shown, so it is only
        // animated back to zero offset.
        if (getHeaderViewCount() == 0 || type == ProductListType.Search) {

            if (stickyHeader.getTranslationY() != 0) {
                stickyHeader.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }
        }
        else {
            final int nColumn = getNumColumns();

            // Positions below nColumn make up the first grid row, which means the real headers are
            // on screen, so the sticky copy is pushed up by its own height.
            if (getFirstVisiblePosition() < nColumn) {
                stickyHeader.setTranslationY(-stickyHeader.getHeight());
            }

            // Checks again after 400 ms because the list may still be moving after the first
            // check; the null check covers a sticky header removed in the meantime.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (stickyHeader != null && stickyHeader.getTranslationY() >= 0 && getFirstVisiblePosition() < nColumn) {
                        stickyHeader.setTranslationY(-stickyHeader.getHeight());
                    }
                }
            }, 400);
        }
    }

    @Override
    protected void upScroll(int delta) {
        if (getHeaderViewCount() == 0 || type == ProductListType.Search) {

            if (stickyHeader.getTranslationY() != 0) {
                stickyHeader.animate().translationY(0).setInterpolator(new AccelerateInterpolator(2)).start();
            }
        }
        else {
            final int nColumn = getNumColumns();

            if (stickyHeader != null && stickyHeader.getTranslationY() != 0) {
                // The arithmetic counts each header as nColumn positions. With 2 columns and 4
                // headers, positions 2 to 7 lie in the header area past the first row, so the
                // selection jumps to 8, the first product.
                if (getHeaderViewCount() > 0 && getFirstVisiblePosition() >= nColumn && getFirstVisiblePosition() < getHeaderViewCount() * nColumn) {
                    setSelection(getHeaderViewCount() * nColumn);
                }

                // Shows the sticky header right away when scrolling up past the header area.
                stickyHeader.setTranslationY(0);

                if (getHeaderViewCount() > 0) {
                    // Checks once more on the next pass of the UI thread and repeats the jump if
                    // the list is still inside the header area.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (getFirstVisiblePosition() >= nColumn && getFirstVisiblePosition() < getHeaderViewCount() * nColumn) {
                                setSelection(getHeaderViewCount() * nColumn);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void idle() {
        if (topButton != null) {
            if (topButton.getVisibility() != VISIBLE) {
                // Only a hidden button is touched here; it appears at idle only when the scroll
                // offset is above zero.
                topButton.setVisibility(getScrollYEx() > 0 ? VISIBLE : GONE);
            }
        }
    }

    @Override
    protected void scroll() {
        // Keeps loading header images while one of the header rows, or the row just after them, is
        // the first visible row.
        if (getFirstVisiblePosition() < getHeaderViewCount() + 1) {
            headerView.loadImage();
        }

        if (topButton != null) {
            if (topButton.getVisibility() == VISIBLE) {
                // The button is hidden while scrolling, and idle shows it again.
                topButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setPosition(int position) {
        setSelection(position);
    }

    public ProductListFilterView getProductCategoryFilterView() {
        return productCategoryFilterView;
    }

    public void setStickyHeader(View stickyHeader) {
        this.stickyHeader = stickyHeader;
    }

    /**
     * The order of the addHeaderView calls sets the on-screen order. type must already be set, or
     * the search header is never added.
     */
    public void addHeader() {
        headerView = new ProductListHeader(getContext());
        addHeaderView(headerView.getView(), null, false);

        productCategoryFilterView = new ProductListFilterView(getContext());
        addHeaderView(productCategoryFilterView, null, false);


        if (type == ProductListType.Search) {
            productListSearchHeaderView = new ProductListSearchHeaderView(getContext());
            addHeaderView(productListSearchHeaderView);
        }

        productListFilterEmptyView = new ProductListFilterEmptyView(getContext());
        addHeaderView(productListFilterEmptyView, null, false);
        // Kept hidden until showEmptyResult is called.
        productListFilterEmptyView.setVisibility(GONE);
    }

    public ProductListSearchHeaderView getProductListSearchHeaderView() {
        return productListSearchHeaderView;
    }

    public ProductListFilterEmptyView getProductListFilterEmptyView() {
        return productListFilterEmptyView;
    }

    public void clearHeaderData() {
        headerView.clear();

        headerView.getView().setVisibility(View.GONE);
    }

    public void setHeaderData(ProductCategoryResult productCategoryResult, Category category) {
        headerView.getView().setVisibility(View.VISIBLE);
        headerView.setData(productCategoryResult, category);

        // refreshAdapter is posted so that it runs after the header view has handled its pending
        // work for the new data.
        headerView.getView().post(new Runnable() {
            @Override
            public void run() {
                refreshAdapter();
            }
        });
    }

    public void removeAllHeaderView() {
        // Removes the category header, the filter bar and the empty view; a search header, if one
        // was added, stays in place.
        if (getHeaderViewCount() != 0){
            removeHeaderView(headerView.getView());
            removeHeaderView(productCategoryFilterView);
            removeHeaderView(productListFilterEmptyView);
        }
    }

    public void showEmptyResult() {
        productListFilterEmptyView.setVisibility(VISIBLE);
    }

    public void hideEmptyResult() {
        productListFilterEmptyView.setVisibility(GONE);
    }

    public void showStickyHeader() {
    }

    @Override
    protected int getPosition(ViewTypeEnum viewTypeEnum) {
        int position = 0;
        int nheader = 0;
        if (viewTypeEnum == ViewTypeEnum.THUMBNAIL) {
            // (count × 2) − count equals count, so thumbnail mode offsets the position by the
            // header count (3 headers give 3); other view types add 0.
            nheader = (getHeaderViewCount() * 2) - getHeaderViewCount();
        }

        if (productCategoryFilterView == null || getChildCount() == 0) {
            position = getFirstVisiblePosition() + nheader;
        }
        else {
            View view = getChildAt(0);

            if (view == null) {
                position = getFirstVisiblePosition() + nheader;
            }
            else {
                int height = view.getHeight();

                this.height = height;

                // The amount the first child has scrolled off the top, plus the filter bar height.
                // With height 300, getTop −200 and a filter bar of 120, the sum is 320 ≥ 300, so
                // the row counts as covered and the position moves on by one.
                int top = -view.getTop() + productCategoryFilterView.getHeight();

                position = top >= height ? getFirstVisiblePosition() + 1 + nheader: getFirstVisiblePosition() + nheader;
            }
        }

        return position;
    }

    /**
     * Returns the height cached by getPosition when there is one; otherwise it measures the first
     * child, and returns 0 when no child exists.
     */
    public int getRowHeight() {
        int height = 0;

        if (this.height > 0) {
            height =this.height;
        }
        else {
            if (getChildCount() == 0) {
                return 0;
            }

            View view = getChildAt(0);

            if (view == null) {
                return 0;
            }

            height = view.getHeight();
        }

        return height;
    }
}
