/*
 * Exercises the lobby on MainActivity and SubGameActivity: switching groups, launching games as
 * guest and as member, sub-game lists and their search, a maintenance tile, and behaviour after a
 * failed product call or a pause and resume. tapRow and tapGame scroll to a position, wait until
 * it is laid out, click it and then settle. As a result, every call the click starts has been
 * answered before the assertions run. Effects on the server side are read from server.log lines
 * and from the member's Account fields.
 */
package com.ixvevel.lg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.list.GameItem;
import app.games.list.GameListAdapter;
import app.ui.dialogs.LoginDialog;
import app.ui.dialogs.ToastDialog;

import com.live.jim.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Jobs 2 and 4: the lobby's groups and games, and playing them (h5 launch, sub-games). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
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
    public void switchingGroupShowsItsGames() {
        MainActivity home = AppTestSupport.startHome();

        // Row 1 of the side menu is expected to hold the SL1 group; the index, not the code, picks
        // it.
        tapRow(home.binding.lobbySideMenu, 1);

        assertEquals("SL1", home.mainCode);
        assertEquals(List.of("PG Soft", "JILI", "Joker"), names(((GameListAdapter) home.binding.contentItemList.getAdapter()).items));
        assertEquals(R.drawable.slot_bg, shadowOf(home.binding.homeBG.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void launchingAnH5GameOpensItsUrlInTheInAppBrowser() {
        // The member is registered on the server and logged in through the login dialog, so the
        // launch does not stop at a login prompt.
        MainActivity home = AppTestSupport.memberHome(AppTestSupport.member(server, "ali"));

        tapGame(home.binding.contentItemList, 0);

        // Peeking leaves the started intent in place for follow, which takes it and builds the
        // browser from it.
        AppTestSupport.waitFor("the launch", () -> shadowOf(home).peekNextStartedActivity() != null);
        InAppBrowserActivity browser = AppTestSupport.follow(home, InAppBrowserActivity.class);
        String url = browser.getIntent().getStringExtra("url");
        // startsWith allows further query parameters after user=ali, and the url itself is the
        // failure message.
        assertTrue(url, url.startsWith(server.url() + "play/pg?game=PG_TIGER&user=ali"));
        assertEquals(url, shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void leavingAWebViewGameMovesItsPlatformBalanceBackToTheMainWallet() {
        StubServer.Account member = AppTestSupport.member(server, "ali");
        // Map.of cannot be changed, so it is copied into a mutable map the account keeps, letting
        // the PG entry be set to 0 when its balance moves.
        Map<String, Double> platformWallets = new ConcurrentHashMap<>(Map.of("PG", 30.0));
        member.extra.put("platform_wallets", platformWallets);
        MainActivity home = AppTestSupport.memberHome(member);
        tapGame(home.binding.contentItemList, 0);
        AppTestSupport.waitFor("the launch", () -> shadowOf(home).peekNextStartedActivity() != null);
        InAppBrowserActivity browser = AppTestSupport.follow(home, InAppBrowserActivity.class);

        // Finishing the browser is what leaves the game; settle then waits for the transfer call
        // and its answer.
        browser.finish();

        AppTestSupport.settle();
        // The 30 held on PG ends on the main balance, which starts at 0 for a member made by
        // AppTestSupport.member.
        assertEquals(0.0, platformWallets.get("PG"), 0.001);
        assertEquals(30.0, member.balance, 0.001);
    }

    @Test
    public void aGameTypeOpensSubGamesFilteredBySearchText() {
        MainActivity home = AppTestSupport.startHome();
        tapRow(home.binding.lobbySideMenu, 1);

        // Tile 0 of SL1 is a game type, so it starts SubGameActivity for a result instead of
        // launching a game.
        tapGame(home.binding.contentItemList, 0);

        Intent intent = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(11, intent.getIntExtra("gameTypeId", 0));
        SubGameActivity sub = AppTestSupport.follow(home, SubGameActivity.class);
        AppTestSupport.waitFor("the products", () -> sub.gameAdapter != null);
        assertEquals(List.of("Fortune Tiger", "Mahjong Ways", "Lucky Neko", "Dragon Hatch"), names(sub.gameAdapter.items));
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("GET /api/ct/geTeLg") && l.contains("group_code=SL1")));

        // The list is read right after setText with no looper run, so filtering must happen on the
        // text change itself; DRAGON matching Dragon Hatch shows case is ignored.
        sub.binding.inputField.setText("DRAGON");

        assertEquals(List.of("Dragon Hatch"), names(sub.gameAdapter.items));
    }

    @Test
    public void aMaintenanceGameShowsItsText() {
        MainActivity home = AppTestSupport.startHome();
        tapRow(home.binding.lobbySideMenu, 1);

        // Index 2 of SL1 is Joker, following the order checked in the first test.
        tapGame(home.binding.contentItemList, 2);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ToastDialog);
        assertTrue(AppTestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains("Joker is under maintenance until 18:00."));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aGuestsLaunchAsksForLogin() {
        MainActivity home = AppTestSupport.startHome();

        tapGame(home.binding.contentItemList, 0);

        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertFalse(server.log.stream().anyMatch(l -> l.startsWith("GET /api/mr/pt/ld")));
    }

    @Test
    public void anUnknownGroupCodeFallsBackToTheHorizontalList() {
        MainActivity home = AppTestSupport.startHome();
        int cardGames = home.groups.size() - 1;
        assertEquals("CG1", home.groups.get(cardGames).code);

        tapRow(home.binding.lobbySideMenu, cardGames);

        // An unknown code gets a plain rather than a grid layout manager, and the hot-game
        // background.
        assertFalse(home.binding.contentItemList.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.drawable.hotgame_bg, shadowOf(home.binding.homeBG.getDrawable()).getCreatedFromResId());
        assertEquals(List.of("Kingmaker", "Blackjack"), names(((GameListAdapter) home.binding.contentItemList.getAdapter()).items));
    }

    @Test
    public void typingInTheSearchBeforeTheProductsArriveKeepsTheScreen() {
        MainActivity home = AppTestSupport.startHome();
        tapRow(home.binding.lobbySideMenu, 1);
        // Every products call now answers 500 with that text, so the search below runs with no
        // product list loaded.
        server.force("/api/ct/geTeLg", 500, "The games are resting.");
        tapGame(home.binding.contentItemList, 0);
        SubGameActivity sub = AppTestSupport.follow(home, SubGameActivity.class);

        sub.binding.inputField.setText("DRAGON");
        AppTestSupport.settle();

        // Typing while the products call has failed must neither finish the screen nor clear the
        // field.
        assertFalse(sub.isFinishing());
        assertEquals("DRAGON", sub.binding.inputField.getText().toString());
    }

    @Test
    public void subGamesOpenedWithNoTypeChosenSwitchToTheTappedType() {
        AppTestSupport.startHome();
        // Only mainCode is passed, so no type is chosen and selectedIndex stays -1 until a tap.
        Intent intent = new Intent(AppTestSupport.context(), SubGameActivity.class).putExtra("mainCode", "SL1");
        SubGameActivity sub = Robolectric.buildActivity(SubGameActivity.class, intent).setup().get();
        AppTestSupport.waitFor("the types", () -> sub.gameTypeAdapter != null);
        assertEquals(-1, sub.selectedIndex);

        tapRow(sub.binding.gridList, 1);

        assertEquals("JILI", sub.selectedType.title);
        assertEquals(List.of("Super Ace", "Golden Empire", "Money Coming"), names(sub.gameAdapter.items));
    }

    @Test
    public void returningToSubGamesOpenedOnALoadableTypeLaunchesThatType() {
        AppTestSupport.memberHome(AppTestSupport.member(server, "alice"));
        // Opening on type 21 of LC1 with a logged-in member lets a resume try to launch that type.
        Intent intent = new Intent(AppTestSupport.context(), SubGameActivity.class).putExtra("mainCode", "LC1").putExtra("gameTypeId", 21);
        ActivityController<SubGameActivity> controller = Robolectric.buildActivity(SubGameActivity.class, intent).setup();
        AppTestSupport.waitFor("the types", () -> controller.get().gameTypeAdapter != null);
        // Settling lets the types load before the pause and resume, which acts as coming back to
        // the screen.
        AppTestSupport.settle();

        controller.pause().resume();
        AppTestSupport.settle();

        // The resume is expected to send a launch request carrying ge_te_id=21.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("GET /api/mr/pt/ld") && l.contains("ge_te_id=21")));
    }

    /** Taps a row of a list as a person would, once the list has laid it out. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Settling drains the calls the click started and their answers before the caller asserts.
        AppTestSupport.settle();
    }

    /** Taps the card of a game tile. */
    static void tapGame(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Same steps as tapRow, but the click goes to the card image, which is where a game tile
        // takes its tap.
        AppTestSupport.waitFor("game " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        ((GameListAdapter.GameViewHolder) list.findViewHolderForAdapterPosition(position)).cardImage.performClick();
        AppTestSupport.settle();
    }

    static List<String> names(List<GameItem> items) {
        List<String> names = new ArrayList<>();
        for (GameItem item : items) {
            names.add(item.name);
        }
        return names;
    }
}
