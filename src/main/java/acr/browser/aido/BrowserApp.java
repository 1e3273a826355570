package acr.browser.aido;

import android.app.Application;

import acr.browser.aido.preference.AppSettings;

/**
 * Hands the application context to AppSettings before any screen reads it.
 */
public class BrowserApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppSettings.init(this);
	}
}
