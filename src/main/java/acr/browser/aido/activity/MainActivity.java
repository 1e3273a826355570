/*
 * Hosts one full-screen WebView that opens the launching intent's URI, and opens other screens
 * from an options menu. The WebView settings are applied in onResume rather than onCreate, so
 * toggles changed on a settings screen take effect when the user comes back here.
 */
package acr.browser.aido.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import acr.browser.aido.preference.AppSettings;

/**
 * Browser screen: loads the URI of the intent that started it.
 */
public class MainActivity extends ThemableActivity {

	private static final String[] MENU_TITLES = { "Cài đặt", "Quét mã QR", "Kiểm tra mạng" };
	/**
	 * Parallel to MENU_TITLES: item i opens entry i, so both arrays must keep the same length and
	 * order.
	 */
	private static final Class<?>[] MENU_SCREENS = { SettingsActivity.class, scanqr.class, TestInternetActivity.class };

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient()); // pages open here, not in another app
		setContentView(webView);
		Uri uri = getIntent().getData();
		// A launch without data, such as a plain launcher tap, leaves the page blank.
		if (uri != null)
			webView.loadUrl(uri.toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(AppSettings.getJavaScriptEnabled());
		webSettings.setBlockNetworkImage(AppSettings.getBlockImagesEnabled());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < MENU_TITLES.length; i++)
			menu.add(Menu.NONE, i, i, MENU_TITLES[i]); // the id indexes MENU_SCREENS
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		startActivity(new Intent(this, MENU_SCREENS[item.getItemId()]));
		return true;
	}
}
