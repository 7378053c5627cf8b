/*
 * Covers the start from SplashScreenActivity to the guest lobby: a normal launch, a maintenance
 * answer to the version call, failover from a master domain that refuses connections, and a phone
 * permission denied for good. Each test gets a fresh StubServer and ends with AppTestSupport.stop.
 */
package com.ixvevel.lg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Job 1: the start, from the launcher to the guest lobby, and the branches it rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    @Test
    public void launchReachesTheGuestLobbyWithTheServersGroupsAndGames() {
        MainActivity home = AppTestSupport.startHome();
        // Settling lets calls made after the lobby appears, such as POST /api/dn/lt, reach the
        // server log before it is read.
        AppTestSupport.settle();

        assertTrue(home.groups.size() > 1);
        assertEquals(View.VISIBLE, home.binding.headerProfileContainer.getVisibility());
        // The first group is the one shown on arrival, so its items fill the content list.
        assertEquals(home.groups.get(0).items.size(), home.binding.contentItemList.getAdapter().getItemCount());
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("POST /api/dn/lt")));
    }

    @Test
    public void maintenanceAnswerShowsTheMaintenanceDialog() {
        server.force("/api/version", 503, "Back at noon");

        AppTestSupport.launch();
        AppTestSupport.waitFor("the maintenance dialog", () -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppTestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains("Back at noon"));
    }

    @Test
    public void aMasterDomainThatDoesNotAnswerFailsOverToTheNext() throws Exception {
        // A server started and stopped at once yields a url with nothing listening. pointAt lists
        // it first and the live server last, and that last url also becomes the api domain.
        StubServer dead = StubServer.start(0);
        String deadUrl = dead.url();
        dead.stop();
        AppTestSupport.pointAt(deadUrl, server.url());

        MainActivity home = AppTestSupport.startHome();

        assertTrue(home.groups.size() > 1);
    }

    @Test
    public void aPhonePermissionDeniedForGoodIsNotAskedForAgain() {
        SplashScreenActivity splash = AppTestSupport.launch();

        // The system's answer when the member has chosen "don't ask again".
        splash.onRequestPermissionsResult(10004, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_DENIED});

        // A null last request means the denial did not make the splash ask again.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // The start must still go on, either to the home screen or to the country choice.
        AppTestSupport.waitFor("the start to go on", () -> splash.isFinishing()
                || ShadowDialog.getLatestDialog() instanceof app.games.dialogs.deposit.CountryDialog);
    }
}
