/*
 * Robolectric tests that start whichever activity the app declares as its launcher and check its
 * first content-view WebView and that WebView's client: the start page, how market links are
 * handed off or turned into web store links, and a declared permission. Every WebView test calls
 * start first, because it fills the shared game and webView fields.
 */
package vn.zenridor.robot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreGameTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Activity game;
	private WebView webView;

	private WebViewClient start() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is resolved by name from the launch intent, and setup runs the
		// lifecycle through resume before any assertion.
		game = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Assumes the WebView is child 0 of the content view; any other layout fails this cast.
		webView = (WebView) ((ViewGroup) shadowOf(game).getContentView()).getChildAt(0);
		return shadowOf(webView).getWebViewClient();
	}

	@Test
	public void launcherOpensGamesPage() throws Exception {
		start();
		assertEquals(new MoreGame().URL, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void marketLinkOpensStoreAppOtherLinksStay() throws Exception {
		WebViewClient client = start();
		assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=org.sample.blocks"));
		assertEquals("market://details?id=org.sample.blocks", shadowOf(game).getNextStartedActivity().getDataString());
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://games.example/page"));
		// getNextStartedActivity removes the market intent it returns, so null here means the http
		// link started nothing.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void marketLinkWithoutStoreAppLoadsWebStore() throws Exception {
		WebViewClient client = start();
		// With activity checking on, no activity resolves the market intent, so the client falls
		// back to loading the web store URL.
		shadowOf(app).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.example.game"));
		assertEquals("http://play.google.com/store/apps/details?id=com.example.game", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void declaresC2dMessagePermission() throws Exception {
		assertEquals(Manifest.permission.C2D_MESSAGE, app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).name);
	}
}
