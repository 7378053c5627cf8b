package app.ui.misc;

import android.util.Log;
import android.view.View;

/**
 * Counts and logs the user's clicks; every click listener reports its view here first.
 */
public class ClickTracker {

    /**
     * Created on first use and kept for the whole process.
     */
    public static ClickTracker instance;

    public int clickCount = 0;

    public static ClickTracker getInstance() {
        if (instance == null) {
            instance = new ClickTracker();
        }
        return instance;
    }

    public void track(View view) {
        // The count runs across every listener for the life of the process; a null view logs as
        // "null".
        clickCount++;
        Log.d("ClickTracker", "click " + clickCount + " on view " + (view == null ? "null" : view.getId()));
    }
}
