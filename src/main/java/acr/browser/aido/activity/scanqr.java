/*
 * Scans QR codes with the camera and passes the decoded text to MainActivity as a URI to view. A
 * red line image sweeps over the preview as a scanning cue, and the camera preview runs only
 * between onResume and onPause.
 */
package acr.browser.aido.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.entertainmenttrinhduyet.coccocnhanhnhat.R;

public class scanqr extends Activity implements QRCodeReaderView.OnQRCodeReadListener {

	private QRCodeReaderView qrReader;
	public TextView exampleText;
	private ImageView redLine;

	@Override
	public final void onQRCodeRead(String text) {
		exampleText.setText(text);

		if (exampleText != null) {
			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
			// Opens MainActivity explicitly with the scanned text as its data, then finishes so
			// Back does not return to the scanner.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) exampleText.getText()), this,
					MainActivity.class));
			finish();
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanqr_layout);

		qrReader = (QRCodeReaderView) findViewById(R.id.qrdecoderview);

		qrReader.setOnQRCodeReadListener(this);

		exampleText = (TextView) findViewById(R.id.exampleTextView);
		redLine = (ImageView) findViewById(R.id.red_line_image);

		// Moves the line from the top of its parent down by half the parent's height over one
		// second, then back, repeating forever at constant speed.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				0,
				0,
				0,
				0,
				Animation.RELATIVE_TO_PARENT,
				0f,
				Animation.RELATIVE_TO_PARENT,
				0.5f
		);
		translateAnimation.setDuration(1000L);
		translateAnimation.setRepeatCount(Animation.INFINITE);
		translateAnimation.setRepeatMode(Animation.REVERSE);
		translateAnimation.setInterpolator(new LinearInterpolator());

		redLine.setAnimation(translateAnimation);
	}

	@Override
	protected void onPause () {
		super.onPause();
		// Stops the camera preview while the activity is out of the foreground; onResume starts it
		// again.
		qrReader.getCameraManager().stopPreview();
	}

	@Override
	protected void onResume () {
		super.onResume();
		qrReader.getCameraManager().startPreview();
	}
}
