/*
 * Drives the app's screens the way a user would, under Robolectric: each test builds activities
 * through their lifecycle, clicks views or menu items, then checks the started intent, toolbar,
 * stored settings, theme, toast or WebView state. The next helper both checks which screen an
 * intent targets and builds that screen from the same intent, so chains of navigation can be
 * followed. A setting clicked on one screen can be checked on another because every screen reads
 * the same AppSettings preferences.
 */
package acr.browser.aido.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.entertainmenttrinhduyet.coccocnhanhnhat.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** Each job of the app's screens, started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreensTest {

	/**
	 * One value serves as the launch URI and as the QR payload, so the scanner test can compare
	 * the decoded text against it.
	 */
	private static final String URL = "https://example.com/qr";

	/**
	 * MainActivity passes its WebView to setContentView and nothing else, so the WebView is child
	 * 0 of the content frame.
	 */
	private static WebView webView(MainActivity main) {
		return (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Takes the next intent the activity started, fails unless it names expected, then builds and
	 * fully sets up that screen from the same intent so data and extras carry over. If nothing was
	 * started, the intent is null and the test errors.
	 */
	private static <T extends Activity> T next(Activity activity, Class<T> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	private static SettingsActivity openHub() {
		return Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	private static boolean checked(Activity activity, int id) {
		return ((CheckBox) activity.findViewById(id)).isChecked();
	}

	/**
	 * The up arrow shows only when the DISPLAY_HOME_AS_UP bit is set in the display options, so
	 * masking with it must give a nonzero result.
	 */
	private static void assertTitledWithUpArrow(AppCompatActivity screen, String title) {
		assertEquals(title, screen.getSupportActionBar().getTitle());
		assertNotEquals(0, screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
	}

	@Test
	public void launcherLoadsIntentUriAndMenuOpensScreens() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher intent with data added acts like opening a link; MainActivity must load
		// exactly this URI.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch.setData(Uri.parse(URL))).setup().get();
		assertEquals(URL, shadowOf(webView(main)).getLastLoadedUrl());

		// Filling Robolectric's fake menu directly gives items whose ids are their indexes 0, 1
		// and 2.
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// Same order as MainActivity's menu arrays, so clicking item i must start screen i.
		Class[] screens = { SettingsActivity.class, scanqr.class, TestInternetActivity.class };
		for (int i = 0; i < screens.length; i++) {
			shadowOf(main).clickMenuItem(menu.getItem(i).getItemId());
			next(main, screens[i]);
		}
	}

	@Test
	public void hubShowsVersionOpensSubScreensThatBackLeavesAndUpArrowClosesIt() {
		SettingsActivity hub = openHub();
		assertTitledWithUpArrow(hub, "Cài đặt");
		// Compared as a fixed string, so this must change whenever the shown version changes.
		assertEquals("1.0.3", ((TextView) hub.findViewById(R.id.versionCode)).getText().toString());
		int[] rows = { R.id.layoutGeneral, R.id.layoutDisplay, R.id.layoutPrivacy, R.id.layoutAdvanced };
		Class[] screens = { GeneralSettingsActivity.class, DisplaySettingsActivity.class,
				PrivacySettingsActivity.class, AdvancedSettingsActivity.class };
		String[] titles = { "Cài đặt chung", "Hiển thị", "Quyền riêng tư", "Nâng cao" };
		// Each row must open its own screen with its own title and an up arrow, and Back must
		// finish that screen while the hub stays open.
		for (int i = 0; i < rows.length; i++) {
			hub.findViewById(rows[i]).performClick();
			AppCompatActivity screen = (AppCompatActivity) next(hub, screens[i]);
			assertTitledWithUpArrow(screen, titles[i]);
			screen.onBackPressed();
			assertTrue(screen.isFinishing());
		}
		assertFalse(hub.isFinishing());
		// The up arrow arrives as the home menu item, and it must finish the hub itself.
		shadowOf(hub).clickMenuItem(android.R.id.home);
		assertTrue(hub.isFinishing());
	}

	@Test
	public void adBlockImagesAndJavaScriptTapsAreStoredAndReachMainScreen() {
		// Created and then paused, so the later resume is what must pick up the settings stored
		// meanwhile.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
		SettingsActivity hub = openHub();
		hub.findViewById(R.id.cbAdblock).performClick();
		// Image blocking is clicked on its row, not its checkbox, so the row must pass the click
		// to cbImageBlock.
		hub.findViewById(R.id.layoutImages).performClick();
		hub.findViewById(R.id.cbJavascript).performClick();
		// A fresh hub shows states read back from storage, not the first hub's views.
		hub = openHub();
		assertTrue(checked(hub, R.id.cbAdblock));
		assertTrue(checked(hub, R.id.cbImageBlock));
		// JavaScript starts on, so one tap turns it off, while ad block and image blocking start
		// off and one tap turns them on.
		assertFalse(checked(hub, R.id.cbJavascript));
		WebSettings webSettings = webView(main.resume().get()).getSettings();
		assertTrue(webSettings.getBlockNetworkImage());
		assertFalse(webSettings.getJavaScriptEnabled());
	}

	/**
	 * Resolves appcompat's isLightTheme attribute from the activity's theme; a nonzero value means
	 * a light theme.
	 */
	private static boolean lightTheme(Activity activity) {
		TypedValue value = new TypedValue();
		activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, value, true);
		return value.data != 0;
	}

	/**
	 * Child 1 of the screen container is the checkbox DisplaySettingsActivity adds; its click must
	 * finish this instance and start a new one.
	 */
	private static DisplaySettingsActivity toggleDarkTheme(DisplaySettingsActivity display) {
		((ViewGroup) display.findViewById(R.id.screen)).getChildAt(1).performClick();
		assertTrue(display.isFinishing());
		return next(display, DisplaySettingsActivity.class);
	}

	@Test
	public void darkThemeRestartsDisplayAtOnceAndOtherScreensOnResume() {
		// Hub and main are paused before the toggle so that resuming them can be checked
		// separately.
		ActivityController<SettingsActivity> hub = Robolectric.buildActivity(SettingsActivity.class).setup().pause();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
		DisplaySettingsActivity dark = toggleDarkTheme(Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get());
		assertFalse(lightTheme(dark));
		// On resume, each paused screen must notice the changed theme and start a fresh, dark copy
		// of itself.
		assertFalse(lightTheme(next(hub.resume().get(), SettingsActivity.class)));
		assertFalse(lightTheme(next(main.resume().get(), MainActivity.class)));
		// Toggling again from the dark copy must give a light screen, so the flag flips both ways.
		assertTrue(lightTheme(toggleDarkTheme(dark)));
	}

	@Test
	public void aboutRowSendsFeedbackMailAndClosesHub() {
		SettingsActivity hub = openHub();
		hub.findViewById(R.id.layoutAbout).performClick();
		// The mail intent arrives wrapped in a chooser, so the fields are read from its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(hub).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", mail.getType());
		assertArrayEquals(new String[] { "feedback@mail.example", "" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hỗ trợ Cốc cốc", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("phản hồi của bạn", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(hub.isFinishing());
	}

	/**
	 * Sets network type 0 (mobile) and 1 (Wi-Fi); a null mobile state leaves no mobile info. The
	 * toast count is reset first, then the connectivity screen's home item is clicked, and the
	 * text is returned only when exactly one toast appeared.
	 */
	private static String connectivityToast(State mobile, State wifi) {
		ShadowToast.reset();
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(manager).setNetworkInfo(0, mobile == null ? null : ShadowNetworkInfo.newInstance(null, 0, 0, true, mobile));
		shadowOf(manager).setNetworkInfo(1, ShadowNetworkInfo.newInstance(null, 1, 0, true, wifi));
		shadowOf(Robolectric.buildActivity(TestInternetActivity.class).setup().get()).clickMenuItem(android.R.id.home);
		return ShadowToast.shownToastCount() == 1 ? ShadowToast.getTextOfLatestToast() : null;
	}

	@Test
	public void connectivityCheckOnlineWhenEitherConnectsOfflineWhenOneIsDisconnected() {
		// Connected or connecting on either network counts as online; otherwise a disconnected
		// network gives offline. Suspended with unknown shows no toast, and missing mobile with
		// Wi-Fi disconnected is offline.
		assertEquals(" Mạng của bạn Tốt ", connectivityToast(State.CONNECTED, State.DISCONNECTED));
		assertEquals(" Mạng của bạn Tốt ", connectivityToast(State.DISCONNECTED, State.CONNECTING));
		assertEquals(" Mạng không có kết nối ", connectivityToast(State.DISCONNECTED, State.SUSPENDED));
		assertNull(connectivityToast(State.SUSPENDED, State.UNKNOWN));
		assertEquals(" Mạng không có kết nối ", connectivityToast(null, State.DISCONNECTED));
	}

	/** A 640x480 NV21 camera frame showing URL's QR code. */
	private static byte[] qrFrame() throws Exception {
		// NV21 stores width*height luminance bytes followed by half as many chroma bytes: 640*480
		// = 307200, plus 153600, gives 460800.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		BitMatrix code = new QRCodeWriter().encode(URL, BarcodeFormat.QR_CODE, 640, 480);
		// Only the luminance plane is filled, row by row, so i = 641 is column 1, row 1. Dark
		// modules become 0 and light ones 255, and the chroma bytes that the luminance-only
		// decoder skips stay 0.
		for (int i = 0; i < 640 * 480; i++)
			frame[i] = (byte) (code.get(i % 640, i / 640) ? 0 : 255);
		return frame;
	}

	@Test
	public void scannerOpensQrCodeOfCameraFrameInMainScreen() throws Exception {
		ActivityController<scanqr> controller = Robolectric.buildActivity(scanqr.class).setup();
		scanqr scanner = controller.get();
		// The red scan line must already be animating once setup has run.
		assertNotNull(scanner.findViewById(R.id.red_line_image).getAnimation());
		// The reader view's private camera field is read so that frames can be fed to it by hand.
		ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(scanner.findViewById(R.id.qrdecoderview), "camera"));
		assertTrue(camera.isPreviewing());

		// A blank frame holds no code, so the scanner must not start anything.
		camera.invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
		assertNull(shadowOf(scanner).getNextStartedActivity());

		// A frame with the code must show and toast the text, open it in MainActivity as a VIEW
		// intent, and finish the scanner.
		camera.invokePreviewCallback(qrFrame());
		assertEquals(URL, scanner.exampleText.getText().toString());
		assertEquals(URL, ShadowToast.getTextOfLatestToast());
		Intent view = shadowOf(scanner).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(URL, view.getDataString());
		assertEquals(MainActivity.class.getName(), view.getComponent().getClassName());
		assertTrue(scanner.isFinishing());

		// Pausing the scanner must stop the preview and release the camera.
		controller.pause();
		assertTrue(camera.isReleased());
	}
}
