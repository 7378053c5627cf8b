/*
 * Shows a full-screen reward dialog that plays a sound, runs a chest-opening frame animation and
 * then reveals the amount passed in as message. The MediaPlayer is a static field shared by all
 * instances and read by SoundReleaseHandler, which onCreate installs as the process default crash
 * handler. onStop and setOnCancelListener both stop, release and null the player, so the next
 * onCreate creates a new one.
 */
package app.ui.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.games.PreferenceStore;
import app.ui.dialogs.FullScreenDialog;

import com.live.jim.R;

public class OpenChestDialog extends FullScreenDialog {

    /**
     * Static, so it is shared across dialogs and SoundReleaseHandler can reach it without a dialog
     * reference.
     */
    public static MediaPlayer mediaPlayer;

    public ImageView chestImage;
    public LinearLayout amountLayout;
    public TextView amountText;
    public Context context;
    public String message;

    public OpenChestDialog(@NonNull Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.open_chest);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(true);

        int backgroundSoundVolume = PreferenceStore.getInstance().getBackgroundMusicVolume(context);
        // MediaPlayer.create returns null when the sound cannot be prepared, so the check below is
        // a separate test rather than an else branch.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.open_reward_sound);
        }
        if (mediaPlayer != null) {
            // The stored volume is divided by 100 and applied to both channels, so a stored 40
            // plays at 0.4f.
            float vol = backgroundSoundVolume / 100.0f;
            mediaPlayer.setVolume(vol, vol);
            mediaPlayer.start();
        }
        // Replaces the app's default uncaught-exception handler on every open, keeping the one it
        // replaces so crashes still reach it.
        if (Thread.getDefaultUncaughtExceptionHandler() != SoundReleaseHandler.instance) {
            // Skipping this step when the handler is already installed keeps previous from
            // pointing at the handler itself; otherwise, on a second open, uncaughtException would
            // call itself without end.
            SoundReleaseHandler.instance.previous = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(SoundReleaseHandler.instance);
        chestImage = findViewById(R.id.openChestImageView);
        amountLayout = findViewById(R.id.amountLayout);
        amountText = findViewById(R.id.amountTV);

        // The drawable must be an AnimationDrawable or the cast throws; RevealAnimation copies its
        // frames, so setOneShot has to be applied to the copy.
        RevealAnimation animation = new RevealAnimation((AnimationDrawable) context.getResources().getDrawable(R.drawable.open_chest_anim, null));
        animation.setOneShot(true);

        chestImage.setBackground(animation);

        animation.start();
        amountText.setText(message);
    }

    /**
     * Inner rather than static, so onAnimationEnd can reach the dialog's amountLayout.
     */
    public class RevealAnimation extends RevealAnimationDrawable {

        public RevealAnimation(AnimationDrawable aniDrawable) {
            super(aniDrawable);
        }

        @Override
        public void onAnimationStart() {

        }

        // Shows the reward amount once the chest has opened.
        @Override
        public void onAnimationEnd() {
            amountLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStop() {
        // The player is released and cleared so the next dialog creates a fresh one instead of
        // reusing a stopped one.
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Registering any cancel listener, not the cancel itself, is what stops and releases the
     * player here, just as onStop does.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
