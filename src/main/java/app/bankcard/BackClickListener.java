/*
 * A click listener that records the click, runs the activity's back action and sets a slide
 * animation for that exit.
 */
package app.bankcard;

import android.view.View;

import com.live.jim.R;
import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import app.ui.misc.ClickTracker;

public final class BackClickListener implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public BackClickListener(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        PersonalInfoActivity personalInfoActivity = this.activity;
        ClickTracker.getInstance().track(view);
        personalInfoActivity.onBackPressed();
        // Set after onBackPressed so it applies to the transition that call starts.
        personalInfoActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
