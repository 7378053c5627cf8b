/*
 * Loads an image URL into an ImageView with Picasso, scaled to fit inside the view's bounds,
 * showing a placeholder while loading and an error drawable on failure; failures are also logged
 * under IMAGE_FAILED.
 */
package app.ui.misc;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageLoader {
    public ImageLoader(Context context) {

    }

    public void load(String imageUrl, int placeholder, int error, ImageView imageView) {
        RequestCreator request = Picasso.get().load(imageUrl);
        request.fit().centerInside();
        // Android never assigns resource id 0, so it is rejected here; the throw comes after the
        // request is built but before into, so nothing is loaded into the view.
        if (placeholder == 0) {
            throw new IllegalArgumentException("Placeholder image resource invalid.");
        } else {
            request.placeholder(placeholder);
        }

        if (error == 0) {
            throw new IllegalArgumentException("Error image resource invalid.");
        } else {
            request.error(error);
        }

        request.into(imageView, new Callback() {

            @Override
            public void onError(Exception exception) {
                Log.d("IMAGE_FAILED", exception.toString());
            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
