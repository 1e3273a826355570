/*
 * Process-wide boolean settings kept under four keys in the private "settings" preferences file.
 * Getters are static and setters go through the singleton, but both use the static preferences
 * field, so init must run before any call or it throws NullPointerException. Unset keys read as
 * off, except JavaScript, which reads as on.
 */
package acr.browser.aido.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences. BrowserApp hands over the context at start.
 */
public class AppSettings {

	private static final AppSettings instance = new AppSettings();
	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static AppSettings getInstance() {
		return instance;
	}

	public static boolean getAdBlockEnabled() {
		return preferences.getBoolean("adBlock", false);
	}

	public static boolean getBlockImagesEnabled() {
		return preferences.getBoolean("blockImages", false);
	}

	public static boolean getJavaScriptEnabled() {
		return preferences.getBoolean("javaScript", true);
	}

	public static boolean getUseDarkTheme() {
		return preferences.getBoolean("darkTheme", false);
	}

	public void setAdBlockEnabled(boolean enabled) {
		put("adBlock", enabled);
	}

	public void setBlockImagesEnabled(boolean enabled) {
		put("blockImages", enabled);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		put("javaScript", enabled);
	}

	public void setUseDarkTheme(boolean enabled) {
		put("darkTheme", enabled);
	}

	private static void put(String key, boolean value) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// read right after a set already sees the new value.
		preferences.edit().putBoolean(key, value).apply();
	}
}
