/*
 * Makes the abstract settings sub-screen concrete without adding anything, so it inherits the
 * shared layout, the toolbar and the up arrow that closes it.
 */
package acr.browser.aido.activity;

public class PrivacySettingsActivity extends SettingsScreenActivity {
}
