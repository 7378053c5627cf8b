package app.ui.misc;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import c.g.a.e_2;
import c.g.a.v;
import c.g.a.z;

public class ImageLoader {
    public ImageLoader(Context context) {

    }

    /**
     * A placeholder or error id of zero throws IllegalArgumentException before any request starts.
     */
    public void load(String imageUrl, int placeholder, int error, ImageView imageView) {
        z request = v.d().e(imageUrl);
        // These two flags are set on every request, whatever the arguments.
        request.c_4 = true;
        request.b.e = true;
        if (placeholder == 0) {
            throw new IllegalArgumentException("Placeholder image resource invalid.");
        } else {
            request.d = placeholder;
        }

        if (error == 0) {
            throw new IllegalArgumentException("Error image resource invalid.");
        } else {
            request.e = error;
        }

        // Failures are only logged and the error image shown, so callers are never told a load
        // failed.
        request.d(imageView, new e_2() {

            @Override
            public void a(Exception exception) {
                Log.d("IMAGE_FAILED", exception.toString());
            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
