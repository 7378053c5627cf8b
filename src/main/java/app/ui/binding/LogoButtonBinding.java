package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds a row with a logo image and a button, rooted in a RelativeLayout.
 */
public final class LogoButtonBinding {
    public final RelativeLayout rootLayout;
    public final ImageView logoImage;
    public final Button confirmButton;

    /**
     * Stores the three views as passed, with no lookup or null check. The caller must find them
     * first.
     */
    public LogoButtonBinding(RelativeLayout rootLayout, ImageView logoImage, Button confirmButton) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.confirmButton = confirmButton;
    }
}
