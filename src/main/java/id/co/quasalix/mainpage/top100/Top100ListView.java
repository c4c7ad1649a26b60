/*
 * A product grid that drives an optional Top100NavigationView. It hides the navigation while the
 * list scrolls and shows it again when scrolling stops. It also keeps the navigation's icon in
 * step with the current view type.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.baseview.productlist.ProductGridView;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;

public class Top100ListView extends ProductGridView{

	protected Top100NavigationView navigationView;

	public Top100ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Top100ListView(Context context) {
		super(context);
	}

	public Top100ListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setNavigation(Top100NavigationView navigationView){
		this.navigationView = navigationView; 
	}

	/**
	 * The direction-specific hooks do nothing here, because visibility is handled only by scroll
	 * and idle.
	 */
	@Override
	protected void downScroll(int oldScrollY) {
	}

	@Override
	protected void upScroll(int oldScrollY) {
	}

	@Override
	protected void idle() {
		// Every hook checks for null, because the navigation is attached only through
		// setNavigation.
		if(navigationView!=null){
			navigationView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void scroll() {
		if(navigationView!=null){
			navigationView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setPosition(int position) {
		setSelection(position);
	}

	@Override
	public void setViewType(ViewTypeEnum viewType, boolean refresh) {
		super.setViewType(viewType, refresh);
		if(navigationView!=null){
			navigationView.setViewType(viewType);
		}
	}

	/**
	 * Flips between the two layouts based on the inherited current type: THUMBNAIL becomes LIST,
	 * and any other value becomes THUMBNAIL.
	 */
	public void changeViewType() {
		if(viewTypeEnum == ViewTypeEnum.THUMBNAIL){
			setViewType(ViewTypeEnum.LIST, true);
		}else{
			setViewType(ViewTypeEnum.THUMBNAIL, true);
		}
	}
}
