/*
 * Adds nothing to SettingsScreenActivity; it inherits the toolbar layout and the up-arrow close.
 */
package acr.browser.aido.activity;

public class AdvancedSettingsActivity extends SettingsScreenActivity {
}
