/*
 * Shows a fixed web page full-screen inside an activity and sends store links to an installed
 * store app. onCreate builds the view through createWebView, stretches it across a linear layout,
 * loads the address and sets the layout as content. The view's client checks each link:
 * market-scheme links open through a view intent, or a rebuilt web store address if no app can
 * take it.
 */
package vn.zenridor.robot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class MoreGame extends Activity {
	private WebView webView;
	String URL = "http://cpn.gamestudio.example/receiver/moregames/type/wap/platform/android";
	String regid;

	public MoreGame() {
		super();
	}
	/**
	 * Android creates activities through the no-argument constructor, so regid is set only when
	 * code constructs this class directly.
	 */
	public MoreGame(String regid) {
		super();
		this.regid = regid;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = createWebView(this);
		LinearLayout layout = new LinearLayout(this);

		LinearLayout.LayoutParams layoutParams;
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0F);

		webView.setLayoutParams(layoutParams);

		layout.addView(webView);

		webView.requestFocus();
		webView.loadUrl(URL);
		setContentView(layout);
	}

	private WebView createWebView(Context context) {
		WebView webView = new WebView(context);

		WebViewClient client = new WebViewClient() {
			// Override url loading
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				// False lets the web view load the link itself; true means it was handled here.
				boolean result = false;
				// If market link, open native market application
				Uri uri = Uri.parse(url);
				if (uri.getScheme().equals("market")) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						view.getContext().startActivity(intent);
						result = true;
					} catch (ActivityNotFoundException e) {
						// With no store app installed, rebuild the link as a web store address
						// from the market URI's host and query.
						view.loadUrl("http://play.google.com/store/apps/"
								+ uri.getHost() + "?" + uri.getQuery());
						result = true;

					}
				}
				return result;
			}
		};
		// Setting even an empty chrome client gives the view default handling for browser events
		// such as script dialogs.
		WebChromeClient chromeClient = new WebChromeClient() {

		};
		webView.setWebViewClient(client);
		webView.setWebChromeClient(chromeClient);
		return webView;
	}
}
