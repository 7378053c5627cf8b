/*
 * Posts a prepared byte payload to url and settles the batch by the response. A 200 removes the
 * batch's "backup_event" entry. Any other result, including an I/O failure recorded as -1, hands
 * the same events to a CacheTask that runs inline on this thread, so the cache write finishes
 * before run returns.
 */
package analytics.report;

import analytics.core.AnalyticsContext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Sends one batch to the collector. A sent batch's backup entry is dropped; a batch the collector
 * did not take is cached instead.
 */
public class UploadTask implements ReportTask {
    public byte[] data;
    public String url;
    public String tag;
    public String type;
    public String eventId;
    public List<EventRecord> events;

    public UploadTask(byte[] data, String url, String tag, String type, String eventId, List<EventRecord> events) {
        this.data = data;
        this.url = url;
        this.tag = tag;
        this.type = type;
        this.eventId = eventId;
        this.events = events;
    }

    @Override
    public void run() {
        int code;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The header declares gzip, so data must already be compressed, as
            // PackageUtils.compress produces it; this task does not compress anything.
            connection.setRequestProperty("Content-Encoding", "gzip");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            code = connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            HmsLogger.warn("hmsSdk", "upload failed: " + e.getMessage());
            // -1 is not an HTTP status, so a connection or write failure always takes the caching
            // branch below.
            code = -1;
        }
        // Only exactly 200 counts as accepted; a 204 or any other 2xx status is cached the same
        // way as a failure.
        if (code == 200) {
            PackageUtils.remove(AnalyticsContext.getContext(), "backup_event", PackageUtils.buildBackupKey(tag, type, eventId));
        } else {
            HmsLogger.warn("hmsSdk", "upload not accepted, code " + code + ": events cached");
            new CacheTask(events, tag, eventId, type).run();
        }
    }
}
