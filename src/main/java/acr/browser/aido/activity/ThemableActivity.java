/*
 * Base activity that applies the dark theme when the stored setting asks for it. If that setting
 * changed while the activity was in the background, it restarts itself with no transition
 * animation.
 */
package acr.browser.aido.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import acr.browser.aido.preference.AppSettings;

import com.entertainmenttrinhduyet.coccocnhanhnhat.R;

public abstract class ThemableActivity extends AppCompatActivity {

	private boolean darkTheme;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so that views inflate with this theme.
		darkTheme = AppSettings.getUseDarkTheme();
		if (darkTheme)
			setTheme(R.style.Theme_DarkTheme);
		
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (AppSettings.getUseDarkTheme() != darkTheme) {
			onSaveInstanceState(new Bundle());
			
			Intent i = new Intent(this, getClass());
			finish();
			overridePendingTransition(0, 0);
			startActivity(i);
		}
	}
}
