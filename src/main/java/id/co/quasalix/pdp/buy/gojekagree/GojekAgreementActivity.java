/*
 * Shows a terms screen on top of the shared agreement popup, with the terms body rendered as HTML.
 * open() packs the terms HTML, an optional title and optional agreement text into the intent.
 * onCreate reads them back after the parent has inflated the layouts and wired the confirm button.
 * A confirmed agreement returns result code 13521 together with the launching intent.
 */
package id.co.quasalix.pdp.buy.gojekagree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.pdp.buy.grosiragree.GrosirAgreementActivity;
import id.co.quasalix.util.ConvertUtil;

public class GojekAgreementActivity extends GrosirAgreementActivity {
	private String tncTitle;

	public static void open(Activity activity, String post, String tnc, String tncTitle, String dlvTncAgreement){
		Intent intent = new Intent(activity, GojekAgreementActivity.class);
		// These flags bring an existing instance of this screen to the front instead of stacking a
		// new one. Request code 0 is what the caller sees in its result callback.
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT|Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("post", post);
		intent.putExtra("tnc", tnc);
		// Null title or agreement text is left out of the intent, so onCreate reads those extras
		// as absent.
		if(dlvTncAgreement != null){
			intent.putExtra("tncAgreement", dlvTncAgreement);
		}
		if(tncTitle != null){
			intent.putExtra("tncTitle", tncTitle);
		}
		activity.startActivityForResult(intent, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent call must run first, because it adds the content layout and assigns
		// agreementView; the lookups below depend on both.
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		WebView webView = findViewById(R.id.webView);
		webView.loadData(ConvertUtil.toString(intent.getStringExtra("tnc")), "text/html; charset=utf-8","UTF-8");
		// The title is kept in a field because getErrorMessage builds its alert text from it.
		tncTitle = ConvertUtil.toString(intent.getStringExtra("tncTitle"));
		((TextView) findViewById(R.id.tvTncTitle)).setText(tncTitle);
		agreementView.setText(ConvertUtil.toString(intent.getStringExtra("tncAgreement")));
	}

	@Override
	protected String getErrorMessage() {
		return "Anda belum klik setuju dengan " + tncTitle + " di quasalix.";
	}

	@Override
	protected void setResult() {
		// Passing the launching intent back returns the same extras (post, tnc and the rest) to
		// the caller. Code 13521 lets the caller tell this screen apart from the parent's default
		// code 13520.
		setResult(13521, getIntent());
	}

	@Override
	protected int getAppBarLayout() {
		return R.layout.app_bar_gojek_agreement;
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_gojek_agreement;
	}

	@Override
	protected String getName() {
		return "Gojek Agreement";
	}
}
