/*
 * IOException whose message is read from the app's string resources each time it is requested.
 */
package app.net;

import com.live.jim.R;
import com.ixvevel.lg.AppDelegate;

import java.io.IOException;

public class NoConnectionException extends IOException {
    @Override
    public String getMessage() {
        return AppDelegate.context.getString(R.string.no_connection_exception);
    }
}
