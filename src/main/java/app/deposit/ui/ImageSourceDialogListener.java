/*
 * Acts on the choice made in a dialog of image sources: the camera entry starts a photo capture
 * written to a URI made by the host, and the folder entry opens a chooser for a file of any type.
 * The two start activities for a result with different request codes, 1 for camera and 0 for
 * folder, so the host can tell the results apart.
 */
package app.deposit.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.live.jim.R;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final BankDepositFragment host;

    public final CharSequence[] options;

    public ImageSourceDialogListener(final BankDepositFragment host, final CharSequence[] options) {
        this.host = host;
        this.options = options;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final BankDepositFragment host = this.host;
        final CharSequence[] options = this.options;
        Objects.requireNonNull(host);
        // Labels are matched with equals against the camera and folder string resources, so any
        // other entry does nothing.
        if (options[which].equals(host.requireContext().getResources().getString(R.string.camera))) {
            final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(host.getContext().getPackageManager()) != null) {
                File imageFile = null;
                try {
                    // The URI is kept on the host so the captured image can be found once the
                    // camera returns.
                    host.cameraImageUri = host.createImageUri();
                    imageFile = new File(host.cameraImageUri.getPath());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // If making the URI threw IOException, imageFile stays null and the camera is not
                // started.
                if (imageFile != null) {
                    // "output" is the EXTRA_OUTPUT key that tells the camera app where to write
                    // the full-size image.
                    intent.putExtra("output", host.cameraImageUri);
                    host.startActivityForResult(intent, 1);
                }
            }
        } else if (options[which].equals(host.requireContext().getResources().getString(R.string.folder))) {
            final Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("*/*");
            host.startActivityForResult(Intent.createChooser(intent, "Choose a file"), 0);
        }
    }
}
