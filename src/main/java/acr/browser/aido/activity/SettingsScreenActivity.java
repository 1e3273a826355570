package acr.browser.aido.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.entertainmenttrinhduyet.coccocnhanhnhat.R;

/**
 * A sub-screen of the settings hub, titled by its manifest label. The up arrow closes it like Back.
 */
public abstract class SettingsScreenActivity extends ThemableSettingsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_screen);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return true;
	}
}
