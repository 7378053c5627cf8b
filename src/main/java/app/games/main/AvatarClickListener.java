/*
 * Tracks a tap on the avatar and starts the personal info screen. Unlike the bottom bar panels, it
 * makes no login check of its own.
 */
package app.games.main;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

/**
 * The header's avatar: opens the member's personal info (shown to members only).
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AvatarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // A fresh intent is built on each tap and carries no extras.
        activity.startActivity(new Intent(activity, PersonalInfoActivity.class));
    }
}
