package app.ui.misc;

import android.util.Log;

import c.g.a.e_2;

/**
 * Failure callback that only logs the exception under the IMAGE_FAILED tag; success does nothing.
 */
public class ImageFailureLogger implements e_2 {
    /**
     * The loader argument is ignored.
     */
    public ImageFailureLogger(ImageLoader imageLoader) {
    }

    @Override
    public void a(Exception exception) {
        Log.d("IMAGE_FAILED", exception.toString());
    }

    @Override
    public void onSuccess() {

    }
}
