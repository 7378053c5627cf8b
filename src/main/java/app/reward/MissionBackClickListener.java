/*
 * Click listener for the mission screen's back control: it records the tap with ClickTracker, then
 * calls the activity's onBackPressed.
 */
package app.reward;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Mission.MissionActivity;

import java.util.Objects;

public final class MissionBackClickListener implements View.OnClickListener {
    public final MissionActivity activity;

    public MissionBackClickListener(MissionActivity missionActivity) {
        this.activity = missionActivity;
    }

    @Override
    public final void onClick(View view) {
        MissionActivity missionActivity = this.activity;
        // The null check comes before tracking, so a missing activity throws before any tap is
        // recorded.
        Objects.requireNonNull(missionActivity);
        ClickTracker.getInstance().track(view);
        missionActivity.onBackPressed();
    }
}
