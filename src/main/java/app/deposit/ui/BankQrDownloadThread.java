/*
 * Downloads a QR image from a URL on its own thread, saves it to the device's media store, then
 * shows a short success toast on the UI thread. It reaches the fragment through the bank spinner
 * listener's owner. Failures in loading or saving are printed and dropped, and the user sees no
 * message.
 */
package app.deposit.ui;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

import com.live.jim.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 存款模块内部类
 */
public class BankQrDownloadThread extends Thread {

    /**
     * 图片链接
     */
    public final String url;

    /**
     * 外部类实例引用
     */
    public final BankSpinnerSelectListener owner;

    public BankQrDownloadThread(BankSpinnerSelectListener b, String strurl) {
        // 注入外部类
        super();
        owner = b;
        url = strurl;
    }

    @Override
    public void run() {
        try {
            // Picasso's get() loads synchronously and throws on the main thread, so the thread
            // must be started with start() rather than having run() called directly.
            Bitmap result = Picasso.get().load(url).get();
            String label = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
            // The name is "LG_" plus the day, month, year, hour and minute, so two saves in the
            // same minute share the same title.
            String keyword = "LG_" + label + ".jpg";
            // A save that inserts no image shows no success notice.
            if (MediaStore.Images.Media.insertImage(owner.owner.requireContext().getContentResolver(), result, keyword, keyword) == null) {
                return;
            }
            // If the fragment has left its activity by now, getActivity() returns null, and the
            // outer catch ends the thread without a toast.
            owner.owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The toast step has its own catch, so a failure here does not reach the
                        // outer handler.
                        Toast.makeText(owner.owner.requireActivity(), owner.owner.requireContext().getResources().getString(R.string.download_successful), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
