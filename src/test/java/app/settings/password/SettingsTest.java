/*
 * Exercises the settings dialog opened from the home screen: changing the password with its
 * validation paths, keeping the music and sound switches across a simulated restart, and logging
 * out, also after the lobby is recreated. open taps the settings button, finds the dialog fragment
 * by its "Settings" tag, taps a menu row and waits until the page that row shows, if any, has its
 * view. submitPasswords fills the change-password page and waits for its loading dialog to go
 * away, and notice reads every visible text of the latest dialog. A stub server is started for
 * each test and holds the member whose password and request log the tests check.
 */
package app.settings.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.games.PreferenceStore;

import com.ixvevel.lg.AppDelegate;
import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.SplashScreenActivity;
import com.live.jim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Job 13: the home screen's settings button: change password, volume, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;
    private StubServer.Account member;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The member's password starts as secret1, the current password the tests submit and the
        // one a refused change must leave in place.
        member = AppTestSupport.member(server, "bob");
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    /** Opens settings on the home screen and taps the menu row (a member's: volume, password, version, logout). */
    private SettingsDialogFragment open(MainActivity home, int row) {
        home.binding.settingsBtn.performClick();
        AppTestSupport.waitFor("the settings", () -> home.getSupportFragmentManager().findFragmentByTag("Settings") != null);
        SettingsDialogFragment settings = (SettingsDialogFragment) home.getSupportFragmentManager().findFragmentByTag("Settings");
        RecyclerView menu = settings.binding.itemList;
        // A row can be tapped only once its view holder is bound.
        AppTestSupport.waitFor("row " + row, () -> menu.findViewHolderForAdapterPosition(row) != null);
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        // A row that shows no page leaves currentFragment null, so the wait then passes at once.
        AppTestSupport.waitFor("the page", () -> settings.currentFragment == null || settings.currentFragment.getView() != null);
        return settings;
    }

    private ChangePasswordFragment submitPasswords(String current, String next, String confirm) {
        ChangePasswordFragment page = (ChangePasswordFragment) open(AppTestSupport.memberHome(member), 1).currentFragment;
        page.binding.oldPasswordEditText.setText(current);
        page.binding.newPasswordEditText.setText(next);
        page.binding.confirmPasswordEditText.setText(confirm);
        page.binding.submitButton.performClick();
        // The loading dialog may not be created when local checks reject the input, so null also
        // ends the wait.
        AppTestSupport.waitFor("the answer", () -> page.loadingDialog == null || !page.loadingDialog.isShowing());
        return page;
    }

    private static String notice() {
        return AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void changedPasswordLogsIn() {
        submitPasswords("secret1", "newpass2", "newpass2");

        // Passing the notice as the assertion message shows the dialog's text when the check
        // fails.
        assertTrue(notice(), notice().contains("Password changed."));
        assertEquals("newpass2", member.password);
        // Opening the member home again checks that logging in still works after the change.
        AppTestSupport.memberHome(member);
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        submitPasswords("wrong", "newpass2", "newpass2");

        assertTrue(notice(), notice().contains("The current password is incorrect."));
        assertEquals("secret1", member.password);
    }

    @Test
    public void aConfirmationThatDoesNotMatchIsNotSent() {
        submitPasswords("secret1", "newpass2", "newpass3");

        assertTrue(notice(), notice().contains("The new passwords do not match"));
        // A mismatch is caught before any password change request is sent.
        assertFalse(server.log.stream().anyMatch(l -> l.startsWith("POST /api/mr/pd/ce")));
    }

    @Test
    public void anEmptyCurrentPasswordIsAskedFor() {
        submitPasswords("", "newpass2", "newpass2");

        assertTrue(notice(), notice().contains("Please enter your current password"));
    }

    @Test
    public void musicAndSoundAreKeptAfterARestart() {
        VolumeFragment volume = (VolumeFragment) open(AppTestSupport.startHome(), 0).currentFragment;
        // Turning off the first and third switches makes the subtitle read OFF.
        volume.binding.firstSwitch.performClick();
        volume.binding.thirdSwitch.performClick();
        assertEquals("OFF", volume.binding.subtitleText.getText().toString());

        // a restart: the app starts its players again from what was kept
        ((AppDelegate) RuntimeEnvironment.getApplication()).onCreate();
        // Both players start at volume 0 from the kept settings.
        assertEquals(0f, shadowOf(AppDelegate.musicPlayer).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(AppDelegate.soundPlayer).getLeftVolume(), 0f);
        VolumeFragment again = (VolumeFragment) open(AppTestSupport.startHome(), 0).currentFragment;

        // The reopened page shows both switches still off.
        assertFalse(again.binding.firstSwitch.isChecked());
        assertFalse(again.binding.thirdSwitch.isChecked());
        assertEquals("OFF", again.binding.secondValue.getText().toString());
    }

    @Test
    public void logOutShowsTheGuestHeader() {
        MainActivity home = AppTestSupport.memberHome(member);
        open(home, 3);
        // Confirms the logout dialog shown by row 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        AppTestSupport.waitFor("the restart", () -> home.isFinishing());

        // Logging out finishes the home screen and starts the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceStore.getInstance().isLoggedIn(home));
        // A new home screen shows the guest login button.
        assertEquals(View.VISIBLE, AppTestSupport.startHome().binding.loginBtn.getVisibility());
    }

    @Test
    public void logOutStillWorksAfterTheLobbyIsRecreated() {
        MainActivity lobby = AppTestSupport.memberHome(member);
        // Row 2 is left open when the lobby is rebuilt.
        open(lobby, 2);

        // a rotation: the system builds the lobby and the settings dialog anew
        MainActivity home = AppTestSupport.recreate(lobby);
        // The fragment is looked up again on the new activity, since the earlier reference
        // belonged to the one destroyed.
        SettingsDialogFragment settings = (SettingsDialogFragment) home.getSupportFragmentManager().findFragmentByTag("Settings");
        AppTestSupport.waitFor("row 3", () -> settings.binding.itemList.findViewHolderForAdapterPosition(3) != null);
        settings.binding.itemList.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        AppTestSupport.waitFor("the restart", () -> home.isFinishing());

        assertEquals(SplashScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceStore.getInstance().isLoggedIn(home));
    }
}
