/*
 * Binds one of three header rows of a keyword product list, chosen by the integer type. Type 0
 * fills a category header from the result and category, and makes its category entries open a
 * category screen. Type 1 configures the filter bar with its listener, view type, sort, location,
 * params and brands. Any other type passes the total count and click listener to the inherited
 * setter.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.productlist.base.ProductListHeaderHolder;
import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationEnum;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productlist.cache.filter.ProductListFilterListener;
import id.co.quasalix.productlist.cache.filter.ProductListFilterView;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.productlist.category.header.ProductListHeaderView;

import java.util.Map;

public class ProductListKeywordHeaderHolder extends ProductListHeaderHolder {

    /**
     * Category from the latest type 0 bind, handed to the header view together with the result.
     */
    private MetaCategory category;

    public ProductListKeywordHeaderHolder(View itemView) {
        super(itemView);
    }

    public void setData(int type, boolean showFilter, ProductCategoryResult result
            , MetaCategory category, ProductListFilterListener filterListener
            , String sortBy, boolean filter, ProductListSellerLocationEnum location
            , ViewTypeEnum viewTypeEnum, Map<String, String> params, final Context context, double minPrice, double maxPrice, long totalProductCount, View.OnClickListener onClickListener) {

        // Visibility is applied before branching, so with showFilter false the row is collapsed
        // but still bound.
        itemView.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        if (type == 0) {

            this.category = category;
            final ProductListHeaderView productListHeaderView = itemView.findViewById(R.id.productListHeaderView);

            productListHeaderView.setCategoryOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The clicked entry carries its category as its tag, and entries with no tag
                    // do nothing.
                    final MetaCategory category = (MetaCategory)v.getTag();
                    if(category == null){
                        return;
                    }
                    ProductListCategoryActivity.open(context, category);
                }
            });

            productListHeaderView.setData(result, this.category);
            productListHeaderView.loadImage();
        } else if (type == 1) {

            ProductListFilterView productListFilterView = (ProductListFilterView) itemView.findViewById(R.id.productListFilterView);
            productListFilterView.setListener(filterListener);
            productListFilterView.setViewType(viewTypeEnum);
            productListFilterView.setFilter(filter);
            // A null sortBy leaves whatever sort the filter view already shows.
            if (sortBy != null) {
                productListFilterView.setSortBy(sortBy);
            }
            productListFilterView.setLocation(location);
            productListFilterView.setParams(params);
            // Brands are pushed only when both the result and its brand list exist, so otherwise
            // the filter view keeps its earlier brand list.
            if(result != null && result.brandList != null){
                productListFilterView.setBrandList(result.brandList);
            }
        } else {
            setData(totalProductCount, onClickListener);
        }
    }
}
