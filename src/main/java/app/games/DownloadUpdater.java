/*
 * Shows a confirm dialog for a download, enqueues the given request with the system
 * DownloadManager when that dialog is dismissed, then shows a non-cancelable progress dialog while
 * a background DownloadProgressTask and a registered DownloadCompleteReceiver follow the download
 * by its id. promptDownload is the entry point and calls startDownload itself. The context passed
 * to the constructor is later cast to Activity and AppCompatActivity, so it must be an
 * AppCompatActivity.
 */
package app.games;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialogs.ConfirmDialog;

import com.live.jim.R;

import java.io.File;

public class DownloadUpdater {
    /**
     * Public Downloads directory on external storage, resolved once when the class loads; apkFile
     * is "upgrade.apk" inside it.
     */
    public static final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
    public static final File apkFile = new File(downloadDir, "upgrade.apk");
    public Context context;
    public BroadcastReceiver progressReceiver;
    public AlertDialog dialog = null;
    
    /**
     * Deletes any existing apkFile as soon as an instance is created, before any download is
     * enqueued.
     */
    public DownloadUpdater(Context context) {
        this.context = context;
        if (apkFile.exists()) {
            apkFile.delete();//delete apk if its already exist
        }
    }
    
    /**
     * Builds and shows the progress dialog, starts DownloadProgressTask on a new thread with the
     * dialog's progress bar, then registers DownloadCompleteReceiver for ACTION_DOWNLOAD_COMPLETE
     * on the context. The dialog and receiver are kept in fields, so a second call replaces the
     * earlier references.
     */
    public void startDownload(Activity activity, long downloadId) {
        
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.downloading_title));
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_download, null);
        ProgressBar progressBar = dialogView.findViewById(R.id.downloadProgressBar);
        builder.setView(dialogView);
        dialog = builder.create();
        // Not cancelable, so the user cannot back out of the progress dialog.
        dialog.setCancelable(false);
        dialog.show();
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        new Thread(new DownloadProgressTask(this, downloadId, downloadManager, activity, progressBar)).start();
        // Registered through the context cast to AppCompatActivity, which throws
        // ClassCastException for any other context.
        progressReceiver = new DownloadCompleteReceiver(this, downloadId);
        
        ((AppCompatActivity) context).registerReceiver(progressReceiver, filter);
        
    }
    
    /**
     * Both branches enqueue only from the dismiss listener, so the download starts however the
     * confirm dialog is closed. UPDATE keeps the app running. Any other type also finishes the
     * activity, removes its task and calls System.exit(0) right after starting the download.
     */
    public final void promptDownload(Activity activity, DownloadType downloadType, DownloadManager.Request request) {
        if (downloadType == DownloadType.UPDATE) {
            ConfirmDialog msgdialog = new ConfirmDialog(context, context.getString(R.string.update_app_msg_title), context.getString(R.string.update_app_msg), false);
            msgdialog.show();
            msgdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    long downloadId = downloadManager.enqueue(request);
                    startDownload(activity, downloadId);
                }
            });
        } else {
            ConfirmDialog msgdialog = new ConfirmDialog(context, context.getString(R.string.download_msg_title), context.getString(R.string.download_msg), false);
            // Swaps the OK button image to the download graphic for the non-update prompt.
            ImageView okButton = msgdialog.findViewById(R.id.okBtn);
            okButton.setImageResource(R.drawable.btn_download);
            msgdialog.show();
            msgdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    long downloadId = downloadManager.enqueue(request);
                    startDownload(activity, downloadId);
                    Activity act = ((Activity) context);
                    act.finishAndRemoveTask();
                    act.finish();
                    System.exit(0);
                }
            });
        }
    }
    
    /**
     * Only UPDATE is tested; every other value takes the download-then-exit path.
     */
    public enum DownloadType {
        UPDATE,
        THIRDPARTYAPP
    }
    
}
