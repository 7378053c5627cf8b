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
public class ImageDownloadThread extends Thread {

    /**
     * 图片链接
     */
    public final String url;

    /**
     * 外部类实例引用
     */
    public final BankDepositFragment owner;

    /**
     * Keeps the fragment and the image address; this runs off the UI thread because the fetch
     * blocks.
     */
    public ImageDownloadThread(BankDepositFragment b, String strurl) {
        // 注入外部类
        super();
        owner = b;
        url = strurl;
    }

    @Override
    public void run() {
        try {
            // A blocking download; a failure here lands in the outer catch and shows no message.
            Bitmap result = Picasso.get().load(url).get();
            // Names the file by day and minute, so two saves in the same minute share one title.
            String label = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
            String keyword = "LG_" + label + ".jpg";
            // A save that inserts no image shows no success notice.
            if (MediaStore.Images.Media.insertImage(owner.requireContext().getContentResolver(), result, keyword, keyword) == null) {
                return;
            }
            // Toasts must be shown on the UI thread, so the success message is posted back to it.
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(owner.requireActivity(), owner.requireContext().getResources().getString(R.string.download_successful), Toast.LENGTH_SHORT).show();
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
