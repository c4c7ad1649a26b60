/*
 * Binds the two header rows above a category product list. Position 0 shows the category banner,
 * with links to subcategories, the top-100 tab and recommendations. Every other position shows the
 * filter bar and pushes the current sort, filter, location, view type, params and price range into
 * it. Holders are recycled, so every bind reapplies all of its state.
 */
package id.co.quasalix.productlist.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationEnum;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productlist.cache.filter.ProductListFilterListener;
import id.co.quasalix.productlist.cache.filter.ProductListFilterView;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.productlist.category.header.ProductListHeaderView;
import id.co.quasalix.recommend.RecommendActivity;
import id.co.quasalix.util.ConvertUtil;

import java.util.Map;

public class ProductListCategoryHeaderHolder extends RecyclerView.ViewHolder {
	/**
	 * The category is stored so the more-link listeners read whatever category was bound most
	 * recently rather than a value captured at creation.
	 */
	private MetaCategory category;

	public ProductListCategoryHeaderHolder(View itemView) {
		super(itemView);
	}

	public void setData(int position, boolean showHeader, ProductCategoryResult result, MetaCategory category, ProductListFilterListener listener, String sortBy, boolean filter, ProductListSellerLocationEnum location, ViewTypeEnum viewType, Map<String, String> params, final Context context, double minPrice, double maxPrice) {
		// When showHeader is false the whole item is hidden, but it is still bound.
		itemView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
		if (position == 0) {
			this.category = category;
			ProductListHeaderView headerView = (ProductListHeaderView) itemView.findViewById(R.id.productListHeaderView);
			headerView.setCategoryOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The clicked view's tag supplies the subcategory, and this local shadows the
					// field. A view without a tag does nothing.
					MetaCategory category = (MetaCategory) v.getTag();
					if (category != null) {
						ProductListCategoryActivity.open(context, category);
					}
				}
			});
			// The first listener opens the main page on its top-100 tab, and the second opens the
			// recommendation screen. Each one looks up the parent category by its id and passes
			// that category's name, or null when the lookup finds nothing.
			headerView.setMoreOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ProductListCategoryHeaderHolder.this.category != null) {
						// The parent id goes through ConvertUtil.toLong before the lookup, because
						// findCategoryById takes a long.
						MetaCategory cat = AppData.getInstance(v.getContext()).findCategoryById(ConvertUtil.toLong(ProductListCategoryHeaderHolder.this.category.parentId));
						MainPageActivity.open(context, MainTabType.TOP_100, cat != null ? cat.name : null);
					}
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ProductListCategoryHeaderHolder.this.category != null) {
						MetaCategory cat = AppData.getInstance(v.getContext()).findCategoryById(ConvertUtil.toLong(ProductListCategoryHeaderHolder.this.category.parentId));
						RecommendActivity.open(context, null, cat != null ? cat.name : null);
					}
				}
			});
			headerView.setData(result, category);
			headerView.loadImage();
		} else {
			ProductListFilterView filterView = (ProductListFilterView) itemView.findViewById(R.id.productListFilterView);
			filterView.setListener(listener);
			filterView.setViewType(viewType);
			filterView.setFilter(filter);
			// A null sortBy leaves the filter view's current sort unchanged, while every other
			// setting is always overwritten.
			if (sortBy != null) {
				filterView.setSortBy(sortBy);
			}
			filterView.setLocation(location);
			filterView.setParams(params);
			filterView.setMinPrice(minPrice);
			filterView.setMaxPrice(maxPrice);
		}
	}
}
