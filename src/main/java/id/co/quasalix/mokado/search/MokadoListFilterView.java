/*
 * Product list filter view for the Mokado search results that differs from its base only in the
 * sort key it reports, the literal "sort"; each constructor forwards its arguments to the base
 * filter view.
 */
package id.co.quasalix.mokado.search;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.productlist.header.ProductListFilterView;

public class MokadoListFilterView extends ProductListFilterView {
	public MokadoListFilterView(Context context){
		super(context);
	}
	public MokadoListFilterView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	public MokadoListFilterView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	public MokadoListFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	protected String getSortKey(){
		return "sort";
	}
}
