/*
 * Checks that a notification push message, delivered to the push service as an intent, posts a
 * notification with the expected title, text, channel, style and small icon. Each test builds its
 * message through receive, which packs nested JSON into the intent's byte extras, runs the service
 * under Robolectric, polls the shadow notification manager for up to ten seconds and returns the
 * first notification posted. The tests vary only the style number and the icon name, and each
 * assertion reads back one field the service derived from them.
 */
package app.prireria;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixvevel.lg.YourHmsMessageService;
import com.live.jim.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: a notification push message handed to the app's push service shows its notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Kept as fields so receive and the assertions share one manager; the channel check reads the
     * channel that the service registered on it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    /** Hands the push service a notification message as the push system sends it. */
    private Notification receive(int style, String icon) throws Exception {
        // The payload nests msgContent with notifyDetail, which holds the style and the big title
        // and text, and psContent, which holds the title, text and icon name; dispPkgName is the
        // test app's own package.
        JSONObject message = new JSONObject().put("msgContent", new JSONObject()
                .put("msgId", "m1").put("dispPkgName", context.getPackageName())
                .put("notifyDetail", new JSONObject().put("style", style).put("bigTitle", "Weekend").put("bigContent", "Double rebate all weekend"))
                .put("psContent", new JSONObject().put("cmd", "app").put("notifyTitle", "Bonus").put("content", "Your bonus is ready").put("notifyIcon", icon)));
        // The JSON and the token travel as UTF-8 byte arrays in the named extras, not as strings.
        Intent intent = new Intent("com.huawei.push.msg.NOTIFY_MSG")
                .putExtra("prireria_info", message.toString().getBytes(UTF_8)).putExtra("prireria_token", "token-1".getBytes(UTF_8));
        // create then startCommand runs the service's lifecycle once, with flags 0 and start id 1.
        Robolectric.buildService(YourHmsMessageService.class, intent).create().startCommand(0, 1);
        // The notification may be posted off the test thread, so the loop checks every 10 ms for
        // up to 10000 ms; if nothing is posted by then, get(0) on the empty list throws and the
        // test fails.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aMessageShowsItsNotification() throws Exception {
        Notification n = receive(0, "");

        assertEquals("Bonus", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your bonus is ready", n.extras.getString(Notification.EXTRA_TEXT));
        // The channel must exist on the manager with its display name, not only be named on the
        // notification.
        assertEquals("HwPushChannelID", n.getChannelId());
        assertEquals("Push messages", String.valueOf(manager.getNotificationChannel("HwPushChannelID").getName()));
    }

    @Test
    public void theBigTextStyleShowsTheBigTitleAndText() throws Exception {
        Notification n = receive(1, "");

        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Weekend", n.extras.getString(Notification.EXTRA_TITLE_BIG));
        assertEquals("Double rebate all weekend", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
    }

    @Test
    public void anOutOfRangeStyleKeepsTheDefaultStyle() throws Exception {
        // A style of 7 must leave the notification without a template, so EXTRA_TEMPLATE reads
        // back null, unlike style 1 above.
        assertNull(receive(7, "").extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void anIconNameThatResolvesIsTheSmallIcon() throws Exception {
        // The icon is given as a resource path whose last segment names a drawable that exists, so
        // that drawable's id becomes the small icon.
        assertEquals(R.drawable.icn_volume, receive(0, "res/drawable/icn_volume").getSmallIcon().getResId());
    }

    @Test
    public void anIconNameThatDoesNotResolveFallsBackToTheSystemStar() throws Exception {
        // The expected fallback id is looked up at run time among the android package's drawables
        // rather than written as a number.
        int star = context.getResources().getIdentifier("btn_star_big_on", "drawable", "android");

        assertEquals(star, receive(0, "res/drawable/no_such_icon").getSmallIcon().getResId());
    }
}
