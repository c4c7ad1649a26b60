/*
 * A search screen scoped to one seller's store. open passes the store as a JSON string, and
 * processIntent parses it with Gson into a StoreInfoItem to show the store name, optionally
 * prefilling a keyword. The activity closes itself when that extra is missing. Submitting a search
 * shows a progress animation, opens SellerStoreActivity with the keyword and finishes. A separate
 * link switches to the general product search.
 */
package id.co.quasalix.sellerstore;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.SearchActivity;
import id.co.quasalix.productsearch.ProductSearchActivity;
import id.co.quasalix.sellerstore.info.StoreInfoItem;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class SellerStoreSearchActivity extends SearchActivity {

	protected HCustomProgressbar hcpView;
	private SellerStoreData sellerStoreItem;
	private StoreInfoItem storeInfoItem;
	private TextView tvSellerName;

	public static void open(Context context, String storeTag, String keyword) {
		Intent intent = new Intent(context, SellerStoreSearchActivity.class);
		// REORDER_TO_FRONT reuses a running instance, which then gets the intent through
		// onNewIntent and re-reads the store and keyword.
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("storeInfoItem", storeTag);
		if(keyword!=null){
			intent.putExtra("keyword", keyword);
		}
		context.startActivity(intent);
	}
	
	@Override
	protected int getLayout() {
		return R.layout.activity_search_seller_store;
	}

	@Override
	protected int getGNBLayout() {
		return R.layout.view_gnb_search_seller_store;
	}

	@Override
	protected void initLayout() {

		hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
		hcpView.hideAnimation();
		
		tvSellerName = (TextView) findViewById(R.id.tvSellerName);

		findViewById(R.id.tvSellerStoreIni).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				ProductSearchActivity.open(SellerStoreSearchActivity.this);
			}
		});

        SearchEditTextSellerStore etKeyword = (SearchEditTextSellerStore)gnbView.findViewById(R.id.etKeyword);
        if(etKeyword!=null){
            if(getLabel()!=null) {
                etKeyword.setLabel(getLabel());
            }
        }
        // Called last because it writes to tvSellerName, which is looked up above.
        processIntent(getIntent());
	}

    /**
     * Returning null skips setting a label on the keyword field; a subclass can override this to
     * supply one.
     */
    protected String getLabel() {
        return null;
    }

    @Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		processIntent(intent);
	}

	protected void processIntent(Intent intent){
		if(intent!=null && intent.hasExtra("storeInfoItem")){
			String storeInfoItemString = intent.getStringExtra("storeInfoItem");
			Gson gson = new Gson();
			storeInfoItem = gson.fromJson(storeInfoItemString, new TypeToken<StoreInfoItem>(){}.getType());

			if (intent.hasExtra("keyword")) {
				setText(ConvertUtil.toString(intent.getStringExtra("keyword")));
			}
			tvSellerName.setText(storeInfoItem.storeName.toUpperCase());
		}else{
			finish();
		}
	}

	@Override
	protected void search(String keyword) {
		hcpView.showAnimation();
		SellerStoreActivity.open(this, keyword);
		finish();
	}

	@Override
	protected void onSearchTextFocus() {

	}

	@Override
	protected void onSearchTextEdit(Editable s) {

	}

	@Override
	protected String getName() {
		return "SellerStoreSearchActivity";
	}

	/**
	 * Does nothing until the search bar and its editor exist. Selecting all the text lets the next
	 * keystroke replace the prefilled keyword.
	 */
	public void setText(String text) {
		if (gnbView != null && gnbView.getEditor() != null) {
			gnbView.getEditor().setText(text);
			gnbView.getEditor().getEditText().selectAll();
		}
	}
}
