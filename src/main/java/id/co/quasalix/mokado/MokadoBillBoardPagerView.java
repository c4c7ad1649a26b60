/*
 * Specializes the billboard pager for the Mokado section by returning fixed strings for the dialog
 * title and for the GA event and action names; all four constructors hand their arguments
 * unchanged to the base view.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.home.BillboardPagerView;

public class MokadoBillBoardPagerView extends BillboardPagerView {
	public MokadoBillBoardPagerView(Context context){
		super(context);
	}
	public MokadoBillBoardPagerView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	public MokadoBillBoardPagerView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
	}
	public MokadoBillBoardPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	protected String getDialogTitle(){
		return "Mokado Main Billboard";
	}
	
	protected String getGAEventName(){
		return "SeeMokadoAllMBB";
	}
	
	protected String getGAActionName(){
		return "Mokado All Main Billboard";
	}
}
