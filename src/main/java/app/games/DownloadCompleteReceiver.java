package app.games;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hears that the update download finished: closes the progress dialog, stops listening and hands
 * the downloaded package to the installer.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final DownloadUpdater updater;
    public final long downloadId;

    public DownloadCompleteReceiver(DownloadUpdater updater, long downloadId) {
        this.updater = updater;
        this.downloadId = downloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every finished download sends this broadcast; other ids are ignored and keep the
        // receiver registered.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
            return;
        }
        if (updater.dialog != null) {
            updater.dialog.dismiss();
        }
        // Unregistered through the updater's context before installing, so later completions are
        // not handled.
        updater.context.unregisterReceiver(this);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Null when the download did not succeed; then nothing is installed.
        Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
        if (apkUri != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // READ_URI_PERMISSION lets the installer read the content uri; NEW_TASK lets a
            // non-activity context start it.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            updater.context.startActivity(install);
        }
    }
}
