/*
 * Shows a title-less, transparent, non-cancelable dialog whose only content is an animated GIF
 * loaded with Glide. All setup happens in onCreate, so loadingImage stays null until onCreate has
 * run.
 */
package app.ui.misc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.live.jim.R;

public class LoadingDialog extends Dialog {

    public ImageView loadingImage;
    public Context context;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.activity_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingImage = findViewById(R.id.loadingImageView);

        // The same gif_loading drawable serves as the image, the placeholder and the error image,
        // so the view shows that animation whatever the load outcome.
        RequestBuilder<GifDrawable> glide = Glide
                .with(context)
                .asGif()
                .load(R.drawable.gif_loading)
                .placeholder(R.drawable.gif_loading)
                .error(R.drawable.gif_loading);

        glide.into(loadingImage);
    }

    // Back is ignored while loading.
    @Override
    public void onBackPressed() {

    }
}
