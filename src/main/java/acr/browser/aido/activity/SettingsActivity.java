/*
 * Builds the top-level settings screen. It shows the installed version, ties three checkboxes (ad
 * blocking, image blocking, JavaScript) to the shared AppSettings store, and links rows to the
 * detailed settings screens and to a feedback email. Each checkbox gets its stored value first and
 * its listener only afterwards. Later changes, whether made on the box itself or by tapping its
 * row, then write straight back through the settings instance.
 */
package acr.browser.aido.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import acr.browser.aido.preference.AppSettings;

import com.entertainmenttrinhduyet.coccocnhanhnhat.R;

public class SettingsActivity extends ThemableSettingsActivity {

	/**
	 * Holds the activity itself so the anonymous click listeners below can build intents; inside
	 * those listeners, this would name the listener, not the activity.
	 */
	Context context;

	/**
	 * Shared settings instance that the checkbox listeners use to save changes; the reads below go
	 * through static getters instead.
	 */
	AppSettings settings;


	@Override


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);

		context = this;

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		settings = AppSettings.getInstance();
		// Fallback label kept when the package lookup below throws NameNotFoundException.
		String versionName = "1.0";

		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		TextView versionCode=(TextView)findViewById(R.id.versionCode);
		versionCode.setText(versionName);

		RelativeLayout adblock=(RelativeLayout) findViewById(R.id.layoutAdBlock);
		adblock.setEnabled(true);
		RelativeLayout layoutImages=(RelativeLayout) findViewById(R.id.layoutImages);
		RelativeLayout layoutEnableJS=(RelativeLayout) findViewById(R.id.layoutEnableJS);


		// These flags are read once, here; a change made elsewhere while this screen is open shows
		// only after the activity is created again.
		boolean imageBlockEnabled= AppSettings.getBlockImagesEnabled();
		boolean javaScriptEnabled= AppSettings.getJavaScriptEnabled();

		final CheckBox cbAdblock=(CheckBox)findViewById(R.id.cbAdblock);
		cbAdblock.setEnabled(true);
		final CheckBox cbImageBlock=(CheckBox)findViewById(R.id.cbImageBlock);
		final CheckBox cbJavascript=(CheckBox)findViewById(R.id.cbJavascript);
		// Initial states are set before any listener is attached, so these calls do not write the
		// same values back to AppSettings.
		cbImageBlock.setChecked(imageBlockEnabled);
		cbJavascript.setChecked(javaScriptEnabled);
		cbAdblock.setChecked(AppSettings.getAdBlockEnabled());
		cbAdblock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				settings.setAdBlockEnabled(isChecked);
			}
		});
		cbImageBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				settings.setBlockImagesEnabled(isChecked);
			}
		});
		cbJavascript.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				settings.setJavaScriptEnabled(isChecked);
			}
		});
		// Tapping the whole row flips its checkbox, which fires the checkbox listener above and so
		// saves the new value.
		layoutImages.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				cbImageBlock.setChecked(!cbImageBlock.isChecked());
			}
		});
		layoutEnableJS.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				cbJavascript.setChecked(!cbJavascript.isChecked());
			}
		});

		RelativeLayout layoutGeneral = (RelativeLayout) findViewById(R.id.layoutGeneral);
		RelativeLayout layoutDisplay = (RelativeLayout) findViewById(R.id.layoutDisplay);
		RelativeLayout layoutPrivacy = (RelativeLayout) findViewById(R.id.layoutPrivacy);
		RelativeLayout layoutAdvanced = (RelativeLayout) findViewById(R.id.layoutAdvanced);
		RelativeLayout layoutAbout = (RelativeLayout) findViewById(R.id.layoutAbout);

		// Each section row opens its own settings activity, which is placed on top of this one.
		layoutGeneral.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				startActivity(new Intent(context, GeneralSettingsActivity.class));
			}
		});
		layoutDisplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick (View v) {
				startActivity(new Intent(context, DisplaySettingsActivity.class));
			}
		});
		layoutPrivacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick (View v) {
				startActivity(new Intent(context,PrivacySettingsActivity.class));
			}
		});
		layoutAdvanced.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick (View v) {
				startActivity(new Intent(context, AdvancedSettingsActivity.class));
			}
		});
		layoutAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick (View v) {
				// Offers a chooser for a plain-text email with a preset recipient, subject and
				// body, then closes this screen.
				Intent mail = new Intent(Intent.ACTION_SEND);
				mail.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example", "" });
				mail.putExtra(Intent.EXTRA_SUBJECT, "Hỗ trợ Cốc cốc");
				mail.putExtra(Intent.EXTRA_TEXT, "phản hồi của bạn");
				mail.setType("text/plain");

				startActivity(Intent.createChooser(mail, "Gửi Mail liên hệ - phản hồi"));
				finish();

			}
		});

	}

	/**
	 * Every menu item, including the up arrow enabled in onCreate, just closes this activity and
	 * reports the event as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return true;
		}

}
