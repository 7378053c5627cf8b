/*
 * Fixes where the upgrade APK lives: a file named upgrade.apk in the public Downloads directory,
 * resolved once when the class is first loaded.
 */
package app.ui.misc;

import android.os.Environment;

import java.io.File;

public class UpgradePaths {

    public static final String downloadDirectory =
            Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).toString();

    public static final File apkFile = new File(downloadDirectory, "upgrade.apk");

}
