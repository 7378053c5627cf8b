/*
 * Drives the inbox screen through Robolectric against a stub server that stores the account's
 * messages. setUp sends two messages, and the list then shows three rows in this order: Bonus,
 * Deposit and a Welcome message. Each test opens the inbox from the home screen's message panel,
 * then expands, long-presses, ticks and deletes rows, checking both the list and the server's
 * stored messages. The row, waitForRows and startSelecting helpers wait for the list's layout
 * before they act. The fragment field must be reread after the activity is recreated.
 */
package app.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.dialogs.ToastDialog;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Message.MessageActivity;
import com.live.jim.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.InboxRoutes;
import stub.StubServer;

/** Job 10: a member's inbox, opened from the home screen's message panel. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    private StubServer server;
    private StubServer.Account member;
    /**
     * The fragment in the message screen's container, reassigned whenever the activity is
     * recreated.
     */
    private InboxFragment inbox;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = AppTestSupport.member(server, "alice");
        // Each call adds a message to the account's stored inbox.
        InboxRoutes.send(member, "Deposit", "Your deposit of 100.00 has arrived.");
        InboxRoutes.send(member, "Bonus", "A bonus of 10.00 is yours.");
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    private void open() {
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.messageLayout.performClick();
        MessageActivity activity = AppTestSupport.follow(home, MessageActivity.class);
        inbox = (InboxFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The row at the position, once the list has laid it out. */
    private InboxAdapter.ViewHolder row(int position) {
        // A row has a holder only once the list has laid it out; a row scrolled away has none.
        AppTestSupport.waitFor("row " + position, () -> inbox.binding.itemList.findViewHolderForAdapterPosition(position) != null);
        return (InboxAdapter.ViewHolder) inbox.binding.itemList.findViewHolderForAdapterPosition(position);
    }

    private void waitForRows(int rows) {
        // The child count covers only laid-out rows, so this works only while every row fits on
        // screen; the eighteen-row test does not use it.
        AppTestSupport.waitFor(rows + " rows", () -> inbox.binding.itemList.getChildCount() == rows);
    }

    /** Long-presses a row, as a person starts selecting. */
    private void startSelecting() {
        // The long press only shows the check boxes and ticks nothing, as the test that deletes
        // with nothing selected shows.
        row(0).binding.footerLayout.performLongClick();
        AppTestSupport.waitFor("the check boxes", () -> row(0).binding.headerLayout.getVisibility() == View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> serverMessages() {
        // The stub's stored messages for this account; deletions and read marks show up here.
        return (List<Map<String, Object>>) member.extra.get("inbox_messages");
    }

    @Test
    public void expandingReadsAMessageAndDeletingTwoRemovesThem() {
        open();
        waitForRows(3);
        assertEquals("Bonus", row(0).binding.titleText.getText().toString());

        // Tapping a row's body expands it and has the server mark the message read.
        row(0).binding.bodyLayout.performClick();
        assertEquals(View.VISIBLE, row(0).binding.contentText.getVisibility());
        AppTestSupport.waitFor("the message marked read", () -> "read".equals(serverMessages().get(0).get("status")));

        startSelecting();
        // Ticks Bonus and Deposit; panelTwo then deletes the ticked rows.
        row(0).binding.headerLayout.performClick();
        row(1).binding.headerLayout.performClick();
        inbox.binding.panelTwo.performClick();

        waitForRows(1);
        assertEquals("Welcome", row(0).binding.titleText.getText().toString());
        assertEquals(1, serverMessages().size());
    }

    @Test
    public void deletingWithNothingSelectedShowsTheServersAnswer() {
        open();
        waitForRows(3);
        startSelecting();

        // Deletes with nothing ticked: the refusal comes from the server and nothing is removed.
        inbox.binding.panelTwo.performClick();

        AppTestSupport.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof ToastDialog);
        assertTrue(((ToastDialog) ShadowDialog.getLatestDialog()).messageTV.getText().toString().contains("Please select a message to delete."));
        assertEquals(3, serverMessages().size());
    }

    @Test
    public void clearingSelectAllLeavesOnlyWhatIsTickedAfterwards() {
        open();
        waitForRows(3);
        startSelecting();
        // panelFour ticks every row, and each tick shows once its row is rebound.
        inbox.binding.panelFour.performClick();
        AppTestSupport.waitFor("all ticked", () -> row(2).binding.iconImage.getVisibility() == View.VISIBLE);
        assertEquals(3, inbox.selectedIds.size());

        // panelOne leaves selection mode, and the select-all state must go with it.
        inbox.binding.panelOne.performClick();
        assertEquals(View.GONE, inbox.binding.panelThree.getVisibility());
        AppTestSupport.waitFor("the check boxes hidden", () -> row(0).binding.headerLayout.getVisibility() == View.INVISIBLE);
        startSelecting();
        assertEquals(View.INVISIBLE, row(2).binding.iconImage.getVisibility());
        // Only row 2 is ticked now, so only one message is deleted.
        row(2).binding.headerLayout.performClick();
        inbox.binding.panelTwo.performClick();

        waitForRows(2);
        assertEquals(2, serverMessages().size());
    }

    @Test
    public void aServerErrorIsShown() {
        server.force("/api/mr/ix", 500, "The inbox is resting.");

        open();

        AppTestSupport.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof ToastDialog);
        assertTrue(((ToastDialog) ShadowDialog.getLatestDialog()).messageTV.getText().toString().contains("500 The inbox is resting."));
    }

    @Test
    public void ticksMadeOneByOneStayShownAfterScrollingAway() {
        // Fifteen more messages give eighteen rows, more than fit on screen.
        for (int i = 0; i < 15; i++) {
            InboxRoutes.send(member, "Notice " + i, "Notice number " + i + ".");
        }
        open();
        startSelecting();
        row(0).binding.headerLayout.performClick();

        int last = inbox.adapter.getItemCount() - 1;
        inbox.binding.itemList.scrollToPosition(last);
        // Waits until row 0's holder is recycled, so scrolling back must rebind its tick from the
        // kept selection.
        AppTestSupport.waitFor("the first row scrolled away", () -> inbox.binding.itemList.findViewHolderForAdapterPosition(0) == null);
        inbox.binding.itemList.scrollToPosition(0);

        assertEquals(View.VISIBLE, row(0).binding.iconImage.getVisibility());
        assertEquals(View.INVISIBLE, row(1).binding.iconImage.getVisibility());
    }

    @Test
    public void untickingOneAfterSelectAllDeletesOnlyTheOthers() {
        open();
        waitForRows(3);
        startSelecting();
        inbox.binding.panelFour.performClick();
        AppTestSupport.waitFor("all ticked", () -> row(2).binding.iconImage.getVisibility() == View.VISIBLE);

        // Unticks Deposit after select all, so Bonus and Welcome are deleted.
        row(1).binding.headerLayout.performClick();
        inbox.binding.panelTwo.performClick();

        waitForRows(1);
        assertEquals("Deposit", row(0).binding.titleText.getText().toString());
        assertEquals(1, serverMessages().size());
    }

    @Test
    public void theInboxWorksAgainAfterTheScreenIsRecreated() {
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.messageLayout.performClick();
        MessageActivity screen = AppTestSupport.follow(home, MessageActivity.class);
        inbox = (InboxFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        waitForRows(3);

        // The recreated activity holds a new fragment, so the old reference would point at a
        // destroyed one.
        MessageActivity again = AppTestSupport.recreate(screen);
        AppTestSupport.settle();
        inbox = (InboxFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        waitForRows(3);
        startSelecting();
        row(0).binding.headerLayout.performClick();
        inbox.binding.panelTwo.performClick();

        waitForRows(2);
        assertEquals(2, serverMessages().size());
    }
}
