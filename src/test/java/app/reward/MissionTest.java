/*
 * Tests the missions and reward boxes against a stub server, with the member's balance set to 600:
 * claiming a reached box pays it and records it in the history, a second claim of a box is
 * refused, an unreached box sends no claim request, and a forced server error shows its toast. One
 * test swaps the default uncaught exception handler to check that a crash on another thread still
 * reaches it while the chest is open, and that the chest's sound player ends once the chest is
 * cancelled. openBoxes goes from the home screen through the first mission to RewardBoxActivity,
 * and box reads a bound view holder by position.
 */
package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;

import app.ui.dialogs.RewardHistoryDialog;
import app.ui.dialogs.ToastDialog;
import app.ui.misc.OpenChestDialog;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Mission.MissionActivity;
import com.ixvevel.lg.Mission.RewardBoxActivity;
import com.live.jim.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.StubServer;

/**
 * Job 11: the mission button opens the missions; the wallet chest's boxes open as the member's
 * balance (600) reaches them: 100 pays 5, 500 pays 20, 1000 and 5000 are not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {
    private StubServer server;
    private StubServer.Account member;
    /**
     * Set by openBoxes and read by box, so openBoxes must run first.
     */
    private RewardBoxActivity boxes;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = AppTestSupport.member(server, "alice");
        // Set before any screen opens, so the boxes are laid out from this balance.
        member.balance = 600;
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    private MissionActivity openMissions() {
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.missionBtn.performClick();
        return AppTestSupport.follow(home, MissionActivity.class);
    }

    private void openBoxes() {
        MissionActivity missions = openMissions();
        // The first mission row must be bound before its view holder can be cast and tapped.
        AppTestSupport.waitFor("the missions", () -> missions.missionList.findViewHolderForAdapterPosition(0) != null);
        ((MissionAdapter.MissionViewHolder) missions.missionList.findViewHolderForAdapterPosition(0)).binding.contentLayout.performClick();
        boxes = AppTestSupport.follow(missions, RewardBoxActivity.class);
        // Waits until position 2 is bound, the highest box any test taps.
        AppTestSupport.waitFor("the boxes", () -> box(2) != null);
    }

    private RewardBoxAdapter.BoxViewHolder box(int position) {
        // Returns null for an unbound position, which is why the waits check box(...) != null
        // before reading it.
        return (RewardBoxAdapter.BoxViewHolder) boxes.boxList.findViewHolderForAdapterPosition(position);
    }

    private boolean toastSays(String text) {
        // Searches every dialog shown so far, not only the latest, so a toast covered by a later
        // dialog still counts.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ToastDialog
                && ((ToastDialog) d).messageTV.getText().toString().contains(text));
    }

    @Test
    public void claimingABoxOpensTheChestAndTheRewardIsInTheHistory() {
        openBoxes();

        box(0).binding.imageFour.performClick();

        AppTestSupport.waitFor("the chest", () -> boxes.chestDialog != null && boxes.chestDialog.amountLayout.getVisibility() == View.VISIBLE);
        // The first box pays 5.00, so the balance goes from 600 to 605.
        assertEquals("5.00", boxes.chestDialog.amountText.getText().toString());
        assertEquals(605, member.balance, 0.001);
        // The fifth image becoming visible marks the box as opened.
        AppTestSupport.waitFor("the box opened", () -> box(0) != null && box(0).binding.imageFive.getVisibility() == View.VISIBLE);
        boxes.chestDialog.dismiss();

        boxes.findViewById(R.id.historyIV).performClick();

        AppTestSupport.waitFor("the history", () -> ShadowDialog.getLatestDialog() instanceof RewardHistoryDialog);
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.historyLV);
        assertEquals(1, rows.getAdapter().getCount());
        // The history holds exactly this one claim, with its amount.
        assertEquals("5.00", ((LabelValue) rows.getAdapter().getItem(0)).value);
    }

    @Test
    public void theChestHandsACrashOnAndReleasesItsSoundWhenClosed() throws Exception {
        // A copy-on-write list, since the handler adds from the crashing thread while the test
        // thread reads.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The replacement handler only records, so the crash cannot end the test run.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> crashes.add(throwable));
        try {
            openBoxes();
            box(0).binding.imageFour.performClick();
            AppTestSupport.waitFor("the chest", () -> boxes.chestDialog != null && boxes.chestDialog.amountLayout.getVisibility() == View.VISIBLE);
            // mediaPlayer is a static field, so the test keeps hold of the player after the dialog
            // is gone.
            MediaPlayer sound = OpenChestDialog.mediaPlayer;
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sound).getState());

            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crash while the chest is open");
            });
            crashing.start();
            // join makes sure the handler has run before the count is checked.
            crashing.join();
            assertEquals(1, crashes.size());
            assertEquals("crash while the chest is open", crashes.get(0).getMessage());

            // cancel is the close path under test; settle lets the release finish before the
            // player's state is read.
            boxes.chestDialog.cancel();
            AppTestSupport.settle();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        } finally {
            // Restored in finally, so a failed assertion does not leave the recording handler in
            // place for later tests.
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }
    }

    @Test
    public void aBoxClaimedTwicePaysOnce() {
        openBoxes();

        box(1).binding.imageFour.performClick();
        // Two taps without waiting; 600 + 20 = 620 shows the second box paid only once.
        box(1).binding.imageFour.performClick();

        AppTestSupport.waitFor("the refusal", () -> toastSays("This reward has already been claimed."));
        assertEquals(620, member.balance, 0.001);
    }

    @Test
    public void aBoxNotReachedYetCannotBeClaimed() {
        openBoxes();
        // An unreached box shows the box_light drawable.
        assertEquals(R.drawable.box_light, shadowOf(box(2).binding.imageFour.getDrawable()).getCreatedFromResId());

        box(2).binding.imageFour.performClick();
        AppTestSupport.settle();

        // No claim request may reach the server, and the balance stays at 600.
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("POST /api/mr/cn/cd")));
        assertEquals(600, member.balance, 0.001);
    }

    @Test
    public void aServerErrorIsShown() {
        server.force("/api/mr/cn", 500, "Missions are resting.");

        openMissions();

        AppTestSupport.waitFor("the answer", () -> toastSays("500 Missions are resting."));
    }
}
