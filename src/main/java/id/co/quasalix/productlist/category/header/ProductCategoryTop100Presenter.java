/*
 * Handles the more action of a category's Top 100 or recommendation header, opening the matching
 * screen narrowed to the parent category's name.
 */
package id.co.quasalix.productlist.category.header;

import android.view.View;

import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.recommend.RecommendActivity;
import id.co.quasalix.util.ConvertUtil;

public class ProductCategoryTop100Presenter {

	private MetaCategory category;
	
	public ProductCategoryTop100Presenter(MetaCategory category) {
		this.category = category;
	}
	
	public void onMoreClick(View v,ProductCategoryTop100Type type) {
		if(category == null) {
			return;
		}
		AppData appData = AppData.getInstance(v.getContext());
 		// The parent name stays null when parentId matches no known category; with no category
 		// nothing opens.
 		MetaCategory parentCategory = appData.findCategoryById(ConvertUtil.toLong(category.parentId));
 		String parentCategoryName = null;
 		if(parentCategory != null) {
 			parentCategoryName = parentCategory.name;
 		}
		// TOP_100 opens that tab of the main page; RECOMMEND opens RecommendActivity.
		switch(type) {
		case TOP_100:
			MainPageActivity.open(v.getContext(), MainTabType.TOP_100,parentCategoryName);
			break;
		case RECOMMEND:
			RecommendActivity.open(v.getContext(),null,parentCategoryName);
			break;
		}
	}
}
