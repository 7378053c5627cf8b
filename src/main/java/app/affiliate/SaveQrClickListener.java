/*
 * Saves the affiliate QR bitmap to the device's image gallery through MediaStore when tapped,
 * names it after the current local time to the minute, and reports the outcome with a toast.
 */
package app.affiliate;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import app.games.AppUtils;
import app.ui.misc.ClickTracker;

import com.live.jim.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveQrClickListener implements View.OnClickListener {
    public final MyAffiliateFragment fragment;
    /**
     * May be null when QR encoding was abandoned in bindAffiliateData.
     */
    public final Bitmap qrBitmap;

    public SaveQrClickListener(MyAffiliateFragment fragment, Bitmap qrBitmap) {
        this.fragment = fragment;
        this.qrBitmap = qrBitmap;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        // The pattern is day, month, four-digit year, underscore, then hour and minute, so saves
        // made within the same minute get the same name.
        final String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        final String fileName = "LG_" + timeStamp + ".jpg";
        // insertImage returns null when the image could not be saved.
        if (MediaStore.Images.Media.insertImage(fragment.requireContext().getContentResolver(), qrBitmap, fileName , fileName) == null) {
            AppUtils.getInstance().showToast(fragment.requireContext(), false, fragment.requireContext().getResources().getString(R.string.qr_not_saved));
            return;
        }
        AppUtils.getInstance().showToast(fragment.requireContext(), true, fragment.requireContext().getResources().getString(R.string.qr_saved));
    }
}
