/*
 * Seller store search screen restyled for Mokado: open starts it with an optional keyword,
 * processIntent copies that keyword into the search text, and search hands the query to the Mokado
 * product list and closes itself.
 */
package id.co.quasalix.mokado.search;

import android.content.Context;
import android.content.Intent;

import id.co.quasalix.R;
import id.co.quasalix.sellerstore.SellerStoreSearchActivity;
import id.co.quasalix.util.ConvertUtil;

public class MokadoSearchActivty extends SellerStoreSearchActivity {
	public static void open(Context c, String keyword){
		Intent intent = new Intent(c, MokadoSearchActivty.class);
		// Reorder-to-front brings a running instance forward instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		if(keyword != null){
			intent.putExtra("keyword", keyword);
		}

		c.startActivity(intent);
	}

	protected int getGNBLayout(){
		return R.layout.view_gnb_search_mokado;
	}

	protected String getActionBarColor(){
		return "#ee2b2e";
	}

	protected int getLayout(){
		return R.layout.activity_search_mokado;
	}

	protected void processIntent(Intent intent){
		if(intent.hasExtra("keyword")){
			setText(ConvertUtil.toString(intent.getStringExtra("keyword")));
		}
	}

	protected String getLabel(){
		return "Mokado";
	}

	protected String getName(){
		return "MokadoSearchActivty";
	}
	
	/**
	 * finish runs after the product list is opened, so going back from the results skips this
	 * search screen.
	 */
	protected void search(String keyword){
		hcpView.showAnimation();
		MokadoProductListActivity.open(this, keyword);
		finish();
	}
}
