/*
 * Builds the header shown above a product-category list by inflating one layout and wiring five
 * sections: a promo banner pager, a child-category list, and top-100, recommended and best product
 * sections. Callers construct it, add getView() to their list, attach listeners, and then push
 * data with setData. clear drops the section data, and loadImage asks each section that shows
 * pictures to load them. Each product section's visibility is recomputed on every setData call, so
 * a section whose list is null or empty is hidden.
 */
package id.co.quasalix.productlist.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.mainpage.category.Category;
import id.co.quasalix.productlist.cache.ProductCategoryResult;

import java.util.LinkedList;
import java.util.List;

public class ProductListHeader {

	private View view;
	private PromoPagerView productCategoryPromoView;
	private ProductListChildCategoryView productListChildCategoryView;
	private ProductCategoryTop100View productCategoryTop100View;
	private ProductCategoryRecommendView productCategoryRecommendView;
	private ProductCategoryBestView productCategoryBestView;

	public ProductListHeader(Context context) {
		// The layout is inflated with a null parent, so it gets no parent layout params until the
		// caller adds it somewhere.
		view = LayoutInflater.from(context).inflate(
				R.layout.view_product_category_header, null);
		productCategoryPromoView = (PromoPagerView) view
				.findViewById(R.id.productCategoryPromoView);
		productListChildCategoryView = (ProductListChildCategoryView) view
				.findViewById(R.id.productListChildCategoryView);
		productCategoryTop100View = (ProductCategoryTop100View) view
				.findViewById(R.id.productCategoryTop100View);
		productCategoryRecommendView = (ProductCategoryRecommendView) view
				.findViewById(R.id.productCategoryRecommendView);
		productCategoryBestView = (ProductCategoryBestView) view
				.findViewById(R.id.productCategoryBestView);

		// The best section's "more" action is cleared here, and setMoreOnClickListener only wires
		// the top-100 and recommend sections.
		productCategoryBestView.setMoreClickListener(null);
	}

	public View getView() {
		return view;
	}

	public void setMoreOnClickListener(View.OnClickListener top100ClickListener, View.OnClickListener recommendClickListener) {
		productCategoryTop100View.setMoreClickListener(top100ClickListener);
		productCategoryRecommendView.setMoreClickListener(recommendClickListener);
	}

	public void setCategoryOnClickListener(View.OnClickListener onClickListener) {
		productListChildCategoryView.setCategoryOnClickListener(onClickListener);
	}

	/**
	 * productCategoryResult must be non-null because its fields are read directly; category may be
	 * null, which hides the child-category section.
	 */
	public void setData(ProductCategoryResult productCategoryResult, Category category) {
		// When billboard is null or empty the promo pager is only hidden, not reset, so it keeps
		// whatever banners it held before.
		if (productCategoryResult.billboard != null && productCategoryResult.billboard.size() > 0) {
			productCategoryPromoView.setVisibility(View.VISIBLE);
			// Each billboard entry is copied into a new BannerItem in the same order, so three
			// billboard entries give the pager a three-item list.
			List<BannerItem> bannerItemList = new LinkedList<>();
			for (int i = 0; i < productCategoryResult.billboard.size(); i++) {
				BannerItem bannerItem = new BannerItem();
				bannerItem.copyFromSearchBanner(productCategoryResult.billboard.get(i));
				bannerItemList.add(bannerItem);
			}
			productCategoryPromoView.resize(bannerItemList);
		}
		else
			productCategoryPromoView.setVisibility(View.GONE);

		productCategoryTop100View.setVisibility(productCategoryResult.top100 == null || productCategoryResult.top100.size() == 0 ? View.GONE : View.VISIBLE);
		// setData is called even for a null or empty list, so the section itself has to cope with
		// having no data while hidden.
		productCategoryTop100View.setData(productCategoryResult.top100);

		productCategoryRecommendView.setVisibility(productCategoryResult.recommend == null || productCategoryResult.recommend.size() == 0 ? View.GONE : View.VISIBLE);
		productCategoryRecommendView.setData(productCategoryResult.recommend);

		productCategoryBestView.setVisibility(productCategoryResult.best == null || productCategoryResult.best.size() == 0 ? View.GONE : View.VISIBLE);
		productCategoryBestView.setData(productCategoryResult.best);

		// Child categories are only pushed when present; when there are none, the section is
		// hidden but keeps its previous data.
		boolean isEmptyChildCategory = category == null || category.child == null || category.child.size() == 0;
		productListChildCategoryView.setVisibility(!isEmptyChildCategory ? View.VISIBLE : View.GONE);
		if (!isEmptyChildCategory) {
			productListChildCategoryView.setData(category.child);
		}
	}

	/**
	 * Resets the promo pager and the three product sections with null; the child-category section
	 * and all visibilities are left as they are.
	 */
	public void clear() {
		productCategoryPromoView.resize(null);
		productCategoryTop100View.setData(null);
		productCategoryRecommendView.setData(null);
		productCategoryBestView.setData(null);
	}

	/**
	 * The child-category section is not included, and the promo pager takes part through its
	 * no-argument resize rather than through loadImage.
	 */
	public void loadImage() {
		productCategoryPromoView.resize();
		productCategoryTop100View.loadImage();
		productCategoryRecommendView.loadImage();
		productCategoryBestView.loadImage();
	}

}
