/*
 * Robolectric tests that run EventUploader against a StubServer acting as the collector, then
 * check which reports arrive and what lands in the local cache. setUp points the "oper" settings
 * of tag "app_tag" at the stub. upload() feeds events in and then blocks on both executors, so
 * each test asserts only after the work it started has run. The cases are a taken batch, a refused
 * one, an empty one, the 500-event boundary, and the device fields sent from a Huawei-like device.
 */
package analytics.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.core.AnalyticsContext;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.ixvevel.lg.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import stub.AnalyticsRoutes;
import stub.StubServer;

/** Job 17: events are uploaded to the collector in batches of 500; a batch it does not take is cached. */
@RunWith(RobolectricTestRunner.class)
public class EventUploaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AnalyticsRoutes.RECEIVED.clear();
        // A new ConfigHolder for each test keeps config state from one test out of the next.
        ConfigHolder.instance = new ConfigHolder();
        AnalyticsContext.init(context, "app-1");
        // The setting that points the reports at the collector.
        ReportSettings settings = new ReportSettings();
        // Strips one trailing slash, so a stub URL ending in "/" is stored without it.
        settings.collectUrl = server.url().replaceAll("/$", "");
        TagConfig tagConfig = new TagConfig();
        tagConfig.settings.put("oper", settings);
        ConfigManager.getInstance().tagConfigs.put("app_tag", tagConfig);
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    /** Uploads the events and waits until the upload (or the cache write) is over. */
    private void upload(int count) throws Exception {
        List<EventRecord> events = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            events.add(new EventRecord("open_game", new JSONObject().put("n", i), String.valueOf(System.currentTimeMillis())));
        }
        new EventUploader(events, "app_tag", "oper", "app-1").uploadEvents(events, "oper", "app_tag");
        // An empty task is submitted to each executor and waited on. The upload executor is
        // drained first and the cache executor second, in the order an upload and its cache write
        // can follow each other.
        TaskExecutor.uploadExecutor.submit(() -> { }).get();
        TaskExecutor.cacheExecutor.submit(() -> { }).get();
    }

    private String cached() {
        // Cached events sit in the preferences file "stat_v2_1" under the tag and the type joined
        // by "-". The "[]" default makes an empty cache read the same as a stored empty array.
        return PackageUtils.getString(context, "stat_v2_1", "app_tag-oper", "[]");
    }

    @Test
    public void aBatchIsReceivedByTheCollector() throws Exception {
        upload(3);

        assertEquals(1, AnalyticsRoutes.RECEIVED.size());
        JsonObject report = AnalyticsRoutes.RECEIVED.get(0);
        // The serviceid matches the collector path that the refused-batch test forces to fail.
        assertEquals("hmshioperqrt", report.getAsJsonObject("header").get("serviceid").getAsString());
        assertEquals("app_tag", report.getAsJsonObject("header").get("servicetag").getAsString());
        assertEquals(3, report.getAsJsonObject("body").getAsJsonArray("events").size());
        assertEquals("open_game", report.getAsJsonObject("body").getAsJsonArray("events").get(2).getAsJsonObject().get("event").getAsString());
        assertEquals("[]", cached());
        // A taken batch also leaves the "backup_event" preferences empty.
        assertTrue(context.getSharedPreferences("backup_event", 0).getAll().isEmpty());
    }

    @Test
    public void aBatchTheCollectorRefusesIsCached() throws Exception {
        // Every post to the collector path answers 500, so the three events must end up in the
        // cache instead of being received.
        server.force("/common/hmshioperqrt", 500, "Collector down");

        upload(3);

        assertEquals(0, AnalyticsRoutes.RECEIVED.size());
        assertEquals(3, new JSONArray(cached()).length());
        assertTrue(context.getSharedPreferences("backup_event", 0).getAll().isEmpty());
    }

    @Test
    public void anEmptyBatchSendsNothing() throws Exception {
        upload(0);

        // With zero events, no request at all reaches the stub.
        assertTrue(server.log.isEmpty());
        assertEquals("[]", cached());
    }

    @Test
    public void exactly500EventsGoInOneReport() throws Exception {
        // 500 is the batch size, so exactly 500 events must still fit in one report and not be
        // split.
        upload(500);

        assertEquals(1, AnalyticsRoutes.RECEIVED.size());
        assertEquals(500, AnalyticsRoutes.RECEIVED.get(0).getAsJsonObject("body").getAsJsonArray("events").size());
    }

    @Test
    public void onAHuaweiDeviceSettingsThatAllowOnlyTheSerialNumberReportIt() throws Exception {
        // The EMUI property and the granted phone-state permission make the device look like a
        // Huawei one that can read its serial. With only allowSn set, the report carries sn and
        // omits udid.
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_12.0.0");
        ShadowBuild.setSerial("SN-0001");
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ProviderFlags flags = new ProviderFlags();
        flags.allowSn = true;
        PackageUtils.getReportSettings("app_tag", "oper").deviceIdFlags = flags;

        upload(1);

        JsonObject device = AnalyticsRoutes.RECEIVED.get(0).getAsJsonObject("body").getAsJsonObject("device");
        assertFalse(device.has("udid"));
        assertEquals("SN-0001", device.get("sn").getAsString());
    }
}
