/*
 * Adds a dark-theme checkbox to the inherited screen container, seeds it from AppSettings and
 * writes each tap back there.
 */
package acr.browser.aido.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import acr.browser.aido.preference.AppSettings;

import com.entertainmenttrinhduyet.coccocnhanhnhat.R;

/**
 * The dark theme checkbox. A tap stores it and restarts this screen in the new theme at once.
 */
public class DisplaySettingsActivity extends SettingsScreenActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheckBox cbDarkTheme = new CheckBox(this);
		cbDarkTheme.setText("Giao diện tối");
		// Set before the listener is attached, so seeding the box cannot itself trigger a store
		// and a restart.
		cbDarkTheme.setChecked(AppSettings.getUseDarkTheme());
		cbDarkTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Stored before the restart so that the recreated screen reads the new value when
				// it builds its theme.
				AppSettings.getInstance().setUseDarkTheme(isChecked);
				restartActivity();
			}
		});
		((ViewGroup) findViewById(R.id.screen)).addView(cbDarkTheme);
	}
}
