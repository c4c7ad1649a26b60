/*
 * Header block above the products: a banner list, a grid of category buttons two to a row, and a
 * title that shows when there are products. setData shows or hides each part and hides the whole
 * block when none has content. A category tap looks the category up in cached meta data, fetches
 * the category tree first if it is missing, and then opens its product list. lastIdx remembers the
 * last bound corner so the banner is told when the corner changes.
 */
package id.co.quasalix.mainpage.floorcorner;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.mainpage.category.CategoryApi;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerCategory;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerItem;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.util.ConvertUtil;

public class FloorCornerHeaderSegment extends FrameLayout {

    private FloorBannerListView floorBanner;
    private ViewGroup llCategoryContainer;
    private TextView tvCategories;
    private View tvTitle;
    /**
     * Starts at -1 so the first bind always counts as a change of corner.
     */
    private int lastIdx;

    public FloorCornerHeaderSegment(@NonNull Context context) {
        super(context);
        init();
    }

    public FloorCornerHeaderSegment(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloorCornerHeaderSegment(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public FloorCornerHeaderSegment(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_floor_corner_header_segment, this);
        if (isInEditMode()) {
            return;
        }
        lastIdx = -1;
        floorBanner = (FloorBannerListView) view.findViewById(R.id.floorBanner);
        llCategoryContainer = (ViewGroup) view.findViewById(R.id.llCategoryContainer);
        tvCategories = (TextView) view.findViewById(R.id.tvCategories);
        tvTitle = view.findViewById(R.id.tvTitle);
    }

    public void setData(FloorCornerItem floorCornerItem, int idx) {
        if (floorCornerItem == null) {
            setVisibility(GONE);

        } else {
            // Null and empty lists are treated the same. The block stays visible if any one of the
            // three parts has content.
            boolean isBannerExist = floorCornerItem.bannerList != null && floorCornerItem.bannerList.size() > 0;
            boolean isCategoryExist = floorCornerItem.category != null && floorCornerItem.category.size() > 0;
            boolean isHaveProductList = floorCornerItem.productList != null && floorCornerItem.productList.size() > 0;
            boolean isExist = isBannerExist || isCategoryExist || isHaveProductList;

            setVisibility(isExist ? VISIBLE : GONE);

            floorBanner.setVisibility(isBannerExist ? VISIBLE : GONE);
            if (isBannerExist) {
                // The second argument is true when the corner changed. Refreshing corner 2 after
                // corner 2 passes false; switching from 2 to 3 passes true.
                floorBanner.setData(floorCornerItem.bannerList, lastIdx != idx, null);
            }
            lastIdx = idx;

            tvCategories.setVisibility(isCategoryExist ? VISIBLE : GONE);
            llCategoryContainer.setVisibility(isCategoryExist ? VISIBLE : GONE);
            tvTitle.setVisibility(isHaveProductList ? VISIBLE : GONE);

            if (isCategoryExist) {
                int margin = getResources().getDimensionPixelSize(R.dimen.marginCategory);
                // The rows are rebuilt on every bind, so old category views are removed first to
                // avoid duplicates.
                llCategoryContainer.removeAllViews();
                // categories are laid out two per row
                LinearLayout ll = null;
                for (int i = 0; i < floorCornerItem.category.size(); i++) {
                    final FloorCornerCategory floorCornerCategory = floorCornerItem.category.get(i);
                    // A new row starts at each even index, so categories 0 and 1 share the first
                    // row and 2 and 3 the second. The row is added before its params are read, and
                    // the cast relies on llCategoryContainer being a LinearLayout, which supplies
                    // those params.
                    if (i % 2 == 0) {
                        ll = new LinearLayout(getContext());
                        llCategoryContainer.addView(ll);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll.getLayoutParams();
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Bottom padding spaces the rows apart.
                        ll.setPadding(0, 0, 0, margin);
                    }
                    // ll is never null here, since index 0 always creates a row.
                    if (ll != null) {
                        View v = inflate(getContext(), R.layout.view_floor_segment_category, null);
                        // The tag carries refCtgrNo so the click handler can read it back.
                        v.setTag(floorCornerCategory.refCtgrNo);
                        ll.addView(v);
                        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
                        TextView label = (TextView) v.findViewById(R.id.tvLabel);
                        // The cell is inflated without a root, so its params come from ll.addView.
                        // Weight 1 with width 0 splits the row equally. The left cell gets a right
                        // margin and the right cell a left margin, so the gap between them is
                        // twice margin and the outer edges stay flush.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                        lp.weight = 1.0f;
                        lp.width = 0;
                        lp.leftMargin = i % 2 == 0 ? 0 : margin;
                        lp.rightMargin = i % 2 == 0 ? margin : 0;
                        v.setLayoutParams(lp);
                        label.setText(floorCornerCategory.ctgrNm);

                        // The icon is found by the name category_ followed by refCtgrNo.
                        // getIdentifier returns 0 when no such drawable exists, which leaves the
                        // layout's default image. An OutOfMemoryError while setting the image
                        // leaves it unset instead of ending the app.
                        int id = getContext().getResources().getIdentifier("category_" + floorCornerCategory.refCtgrNo, "drawable", getContext().getPackageName());
                        if (id > 0) {
                            try {
                                imageView.setImageResource(id);
                            } catch (OutOfMemoryError e) {
                            }
                        }

                        v.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final long ctgNo = ConvertUtil.toLong(v.getTag());
                                MetaCategory category = AppData.getInstance(getContext()).findCategoryById(ctgNo);
                                // When the category is not cached, CategoryApi is run and the
                                // lookup repeats from its cached or live result before opening. An
                                // error shows its message in an alert.
                                if (category == null) {
                                    CategoryApi api = new CategoryApi(getContext(), new ApiListener() {
                                        @Override
                                        public void apiListenerOnError(BaseApi api, String errorMessage) {
                                            SimpleAlertDialog.show(getContext(), "", errorMessage);
                                        }

                                        @Override
                                        public void apiListenerOnCached(BaseApi api) {
                                            MetaCategory category = AppData.getInstance(getContext()).findCategoryById(ctgNo);
                                            ProductListCategoryActivity.open(getContext(), category);
                                        }

                                        @Override
                                        public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                                            apiListenerOnCached(api);
                                        }
                                    });
                                    api.execute();

                                } else {
                                    ProductListCategoryActivity.open(getContext(), category);
                                }
                            }
                        });

                    }
                }

                // pad an odd last row with an empty cell
                if (floorCornerItem.category.size() % 2 == 1 && ll != null) {
                    View v = new View(getContext());
                    ll.addView(v);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                    lp.width = 0;
                    lp.weight = 1.0f;
                    lp.leftMargin = margin;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    v.setLayoutParams(lp);
                }
            }
        }

    }
}
