/*
 * Empty sub-screen; the toolbar, title and up-arrow closing all come from SettingsScreenActivity.
 */
package acr.browser.aido.activity;

public class GeneralSettingsActivity extends SettingsScreenActivity {
}
