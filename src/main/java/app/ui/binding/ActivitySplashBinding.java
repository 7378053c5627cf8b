/*
 * Inflates the splash layout and keeps typed references to its six views. inflate reads the layout
 * detached from any parent and resolves each child id through Views.require. The constructor then
 * stores them in final fields, so the set of views never changes after inflation. The layout's
 * root must be a RelativeLayout, because inflate casts the inflated view to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.live.jim.R;

/**
 * Holds the splash screen views: background image or video, logo, progress bar and its label.
 */
public final class ActivitySplashBinding {
    public final RelativeLayout rootLayout;
    public final VideoView videoView;
    public final ImageView gifImage;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView subtitleText;

    public ActivitySplashBinding(RelativeLayout rootLayout, VideoView videoView, ImageView gifImage, ImageView imageView, ProgressBar progressBar, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.videoView = videoView;
        this.gifImage = gifImage;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the same inflated root, which the caller attaches to its window.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so nothing is attached until the
        // caller adds getRoot() itself.
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout. The
        // child arguments must stay in constructor order, because they share types and a swap
        // would still compile.
        return new ActivitySplashBinding((RelativeLayout) view,
                Views.require(view, R.id.videoView), Views.require(view, R.id.gifImage),
                Views.require(view, R.id.imageView), Views.require(view, R.id.progressBar),
                Views.require(view, R.id.subtitleText));
    }
}
