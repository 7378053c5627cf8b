/*
 * A Picasso Callback that logs each failed load at debug level under the tag IMAGE_FAILED and does
 * nothing on success.
 */
package app.ui.misc;

import android.util.Log;

import com.squareup.picasso.Callback;

public class ImageFailureLogger implements Callback {
    public ImageFailureLogger(ImageLoader imageLoader) {
    }

    @Override
    public void onError(Exception exception) {
        Log.d("IMAGE_FAILED", exception.toString());
    }

    @Override
    public void onSuccess() {

    }
}
