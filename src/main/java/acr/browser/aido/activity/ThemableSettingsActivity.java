/*
 * Settings-screen version of the themed base activity. It applies the dark settings theme from the
 * stored preference and recreates the activity when that preference differs from the one in use at
 * creation.
 */
package acr.browser.aido.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import acr.browser.aido.preference.AppSettings;

import com.entertainmenttrinhduyet.coccocnhanhnhat.R;

public abstract class ThemableSettingsActivity extends AppCompatActivity {

	private boolean darkTheme;

	/**
	 * Relaunches the same class with no transition after finishing; subclasses can call it to
	 * apply a change at once.
	 */
	protected final void restartActivity() {
		onSaveInstanceState(new Bundle());
		
		Intent i = new Intent(this, getClass());
		finish();
		overridePendingTransition(0, 0);
		startActivity(i);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		darkTheme = AppSettings.getUseDarkTheme();
		if (darkTheme)
			setTheme(R.style.Theme_SettingsTheme_Dark);
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (AppSettings.getUseDarkTheme() != darkTheme) {
			restartActivity();
		}
	}
}
