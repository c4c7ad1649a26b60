/*
 * Builds the category tree in the left menu and expands one top-level category at a time. setData
 * adds a category row for each item into the given parent. It builds each top-level item's
 * children into that row's child container, using the level-1 row layout and no icons. onClick
 * treats level-zero rows as an accordion, using lastMeta to collapse the previously open row, and
 * opens the product list for any other level. show and hide slide views in and out, changing their
 * visibility at the right point of the animation.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;

import java.util.List;

public class LeftNavigationMetaCategoryView extends LinearLayout implements View.OnClickListener {
    /**
     * The level-zero row whose children are open, or null when none is open.
     */
    private LeftNavigationCategoryItemView lastMeta;

    public LeftNavigationMetaCategoryView(Context context) {
        super(context);
        init();
    }

    public LeftNavigationMetaCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftNavigationMetaCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LeftNavigationMetaCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The view starts hidden and is shown only through show(true).
        setVisibility(GONE);
    }

    /**
     * Rows are built only into an empty parent: with reload false and a filled parent the method
     * returns at once, so repeated calls do not add duplicates. With reload true, the parent and
     * every child list below it are cleared and rebuilt.
     */
    public void setData(List<MetaCategory> metaCategories, ViewGroup parent, boolean showIcon, int lResId, boolean reload) {
        if (metaCategories == null) return;
        if (reload)
            parent.removeAllViews();

        if (parent.getChildCount() > 0) return;
        for (int i = 0; i < metaCategories.size(); i++) {
            MetaCategory metaCategory = metaCategories.get(i);
            // The row layout id is passed in, so top-level rows and their children can use
            // different layouts.
            LeftNavigationCategoryItemView metaCategoryView = new LeftNavigationCategoryItemView(getContext(), lResId);
            metaCategoryView.getView().setTitle(metaCategory.name);
            if (showIcon) {
                ImageView iconView = metaCategoryView.getView().getIconView();
                if (iconView != null) {
                    iconView.setVisibility(VISIBLE);
                    metaCategoryView.getView().setIcon(getIcon(metaCategory.code));
                }
            } else {
                if (metaCategoryView.getView().getIconView() != null)
                    metaCategoryView.getView().getIconView().setVisibility(INVISIBLE);
            }
            // The expand arrow follows showIcon, so top-level rows show it and child rows never
            // do.
            metaCategoryView.getView().canExpand(showIcon);
            metaCategoryView.setOnClickListener(this);
            metaCategoryView.setTag(metaCategory);
            parent.addView(metaCategoryView);

            // The layout params are read after addView, because the parent attaches them when the
            // row is added; the top margin then spaces each row by the lineHeight dimension.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) metaCategoryView.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.lineHeight);
            metaCategoryView.setLayoutParams(layoutParams);
            // Items at level zero or below have their children built into their own child
            // container. For example, a top-level item with three children gets three child rows,
            // with no icon and no arrow.
            if (metaCategory.level <= 0)
                setData(metaCategory.child, metaCategoryView.getChild(), false, R.layout.view_left_navigation_category_level_1_item, reload);
        }
    }

    public void show(boolean show) {
        if (show)
            show(this);
        else
            hide(this);
    }

    /**
     * The view is made visible before the animation starts so the slide-in can be seen. At the
     * end, this whole category view is also set visible.
     */
    private void show(View view) {
        view.setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LeftNavigationMetaCategoryView.this.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * The view stays visible while it slides out and is set GONE only when the animation ends.
     */
    private void hide(final View view) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * The code is compared without regard to case; any code not listed, such as a new category,
     * gets the meta_service icon.
     */
    private int getIcon(String code) {
        if (code.equalsIgnoreCase("999001"))
            return R.drawable.meta_fashion;
        if (code.equalsIgnoreCase("999002"))
            return R.drawable.meta_beauty;
        if (code.equalsIgnoreCase("999003"))
            return R.drawable.meta_baby;
        if (code.equalsIgnoreCase("999004"))
            return R.drawable.meta_home;
        if (code.equalsIgnoreCase("999005"))
            return R.drawable.meta_gadget;
        if (code.equalsIgnoreCase("999006"))
            return R.drawable.meta_electronic;
        if (code.equalsIgnoreCase("999007"))
            return R.drawable.meta_hobby;
        return R.drawable.meta_service;
    }

    @Override
    public void onClick(View v) {
        // The selected state is flipped before the branch, and for level-zero rows it decides
        // below whether to expand or collapse.
        v.setSelected(!v.isSelected());
        if (v.getTag() instanceof MetaCategory) {
            MetaCategory metaCategory = (MetaCategory) v.getTag();
            if (metaCategory.level == 0) {
                LeftNavigationCategoryItemView view = (LeftNavigationCategoryItemView) v;
                // Another open row is closed at once, with no animation. For example, tapping row
                // A and then row B collapses A and opens B, and tapping B again hides B and leaves
                // no row open.
                if (lastMeta != view && lastMeta != null) {
                    lastMeta.setSelected(false);
                    lastMeta.getChild().setVisibility(GONE);
                }

                // lastMeta is cleared first and set again only if this row has just been selected,
                // so deselecting leaves no open row recorded.
                lastMeta = null;
                if (v.isSelected()) {
                    show(view.getChild());
                    lastMeta = view;
                    HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", "meta-" + metaCategory.toString());
                } else
                    hide(view.getChild());
            } else {
                // Any level other than zero, including negative levels, opens the product list for
                // that category instead of expanding.
                ProductListCategoryActivity.open(getContext(), metaCategory);
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent("Click_LeftMenu", "level-1-" + metaCategory.toString());
            }
        }
    }
}
