package app.games;

import android.app.Activity;
import android.app.DownloadManager;
import android.database.Cursor;
import android.widget.ProgressBar;

/**
 * Polls the update download and shows its progress on the dialog's bar until it has finished or
 * failed.
 */
public class DownloadProgressTask implements Runnable {
    /**
     * Kept so the poll can post the bar's progress back to this dialog's activity; the loop itself
     * runs off the main thread.
     */
    public final DownloadUpdater updater;
    public final long downloadId;
    public final DownloadManager downloadManager;
    public final Activity activity;
    public final ProgressBar progressBar;

    public DownloadProgressTask(DownloadUpdater updater, long downloadId, DownloadManager downloadManager, Activity activity, ProgressBar progressBar) {
        this.updater = updater;
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        boolean downloading = true;
        // The poll that sees success or failure still posts its progress, so a finished download
        // leaves the bar at its final value.
        while (downloading) {
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            // Polling ends when the download no longer has a row.
            if (cursor == null || !cursor.moveToFirst()) {
                break;
            }
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            cursor.close();
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                downloading = false;
            }
            // Long arithmetic keeps large files from overflowing: 512 of 2048 bytes gives 25. The
            // total is -1 until the size is known, so the bar shows 0 then.
            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
            // The bar may only be changed on the main thread.
            activity.runOnUiThread(() -> progressBar.setProgress(progress));
            try {
                // Polls twice a second. An interrupt ends the task at once.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
