/*
 * Runs a one-off connectivity check. On creation it reads the mobile and Wi-Fi states from
 * ConnectivityManager and shows a long toast saying whether the device is online, and the up arrow
 * returns to the parent screen.
 */
package acr.browser.aido.activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.entertainmenttrinhduyet.coccocnhanhnhat.R;

public class TestInternetActivity extends ThemableSettingsActivity {

	@Override
	public void onCreate(Bundle savebundle){
		super.onCreate(savebundle);

		setContentView(R.layout.check_internet);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);


		// The check runs once per creation; the result is not refreshed while the screen stays
		// open.
		ConnectivityManager connec =  (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);

		// Connected or connecting on either type counts as online. A missing type is disconnected.
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State m = mobile == null ? NetworkInfo.State.DISCONNECTED : mobile.getState();
		NetworkInfo.State w = wifi == null ? NetworkInfo.State.DISCONNECTED : wifi.getState();
		// For example, mobile DISCONNECTED with Wi-Fi CONNECTED takes this branch, since any
		// connected or connecting state wins.
		if ( m == NetworkInfo.State.CONNECTED ||
				m == NetworkInfo.State.CONNECTING ||
				w == NetworkInfo.State.CONNECTING ||
				w == NetworkInfo.State.CONNECTED ) {
			Toast.makeText(this, " Mạng của bạn Tốt " , Toast.LENGTH_LONG).show();

		}else if (
				m == NetworkInfo.State.DISCONNECTED  ||
				w == NetworkInfo.State.DISCONNECTED  ) {

			// Reached only when neither network is connected or connecting and at least one is
			// DISCONNECTED; if both report another state, such as SUSPENDED, no toast appears.
			Toast.makeText(this, " Mạng không có kết nối " , Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * The up arrow passes the launching intent to NavUtils.navigateUpTo. Other items go to the base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case android.R.id.home:
				NavUtils.navigateUpTo(this, getIntent());
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
