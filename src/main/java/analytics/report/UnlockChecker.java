/*
 * Reports whether the current user is unlocked, using a singleton that takes the analytics context
 * when the class loads. Below Android N it always reports unlocked; from N on it asks UserManager.
 */
package analytics.report;

import analytics.core.AnalyticsContext;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public class UnlockChecker {
  public static UnlockChecker instance = new UnlockChecker();

  public Context context;

  public boolean unlocked = false;

  public UnlockChecker() {
    this.context = AnalyticsContext.getContext();
  }

  @TargetApi(Build.VERSION_CODES.N) /* once confirmed, it comes immutable */
  public boolean isUserUnlocked() {
    // Once true, the answer is returned without querying again; a false answer is checked again on
    // each call.
    if (unlocked) return unlocked;
    // A null context gives false and caches nothing.
    if (context == null) return false;
    UserManager um;
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      unlocked = true;
      return unlocked;
    }
    um = (UserManager) context.getSystemService(Context.USER_SERVICE);
    if (um == null) {
      unlocked = false;
      return unlocked;
    }
    unlocked = um.isUserUnlocked();
    return unlocked;
  }
}
