/*
 * Click handler that records the tapped view with the shared click tracker and then runs the
 * customer service activity's back handling. A null activity fails with NullPointerException
 * before the click is tracked.
 */
package customerservice;

public final class BackClickListener implements android.view.View.OnClickListener {

    public final com.ixvevel.lg.CustomerService.CustomerServiceActivity activity;



    @Override
    public final void onClick(android.view.View v) {
        app.games.BaseActivity activity = this.activity;
        java.util.Objects.requireNonNull(activity);
        app.ui.misc.ClickTracker clickTracker = app.ui.misc.ClickTracker.getInstance();
        clickTracker.track(v);
        activity.onBackPressed();
    }

    public BackClickListener(com.ixvevel.lg.CustomerService.CustomerServiceActivity activity) {

        this.activity = activity;
    }
}
