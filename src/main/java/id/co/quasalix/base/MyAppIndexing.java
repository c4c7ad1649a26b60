/*
 * Holds a GoogleApiClient and, given a page title and URL, reconnects it and derives a web Uri and
 * an android-app scheme Uri. start stores the title and both URIs, while stop disconnects only
 * when all three are set and the client is connected.
 */
package id.co.quasalix.base;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;

import id.co.quasalix.base.activity.MainActivity;

public class MyAppIndexing {

	private MainActivity activity;
	private GoogleApiClient client;
	
	private Uri webUri;
	private Uri schemeUri;
	private String title;
	
	public MyAppIndexing(MainActivity activity) {
		
		this.activity = activity;
	}
	
	public void start(final String title, String url) {
		
		if(client == null) return;
		if(activity.getBodyView() == null) return;
		
		if(url == null) return;
		if(title == null) return;
		
		// An already connected client is stopped and disconnected before it connects again.
		if(client.isConnected()) {
			
			stop();
			client.disconnect();
		}
		client.connect();
		
		webUri = Uri.parse(url);
		schemeUri = Uri.parse("android-app://id.co.quasalix/quasalix/" +
				url.replace("https://", "").replace("http://", ""));
		
		this.title = title;
		activity.getBodyView().postDelayed(new Runnable() {
			
			@Override
			public void run() {
			}
		}, 500);
	}
	
	public void stop() {
		
		if(client == null) return;
		
		if(webUri == null) return;
		if(schemeUri == null) return;
		if(title == null) return;
		
		if(client.isConnected() == false) return;
		
		client.disconnect();
	}
}
