/*
 * Tracks one session whose id is a dashless random UUID, an underscore and the start time in
 * milliseconds. Creating a session clears the manager's volatile sessionReady flag. Renewing
 * replaces the id and start time and marks the session fresh again.
 */
package analytics.report;

import java.util.UUID;

public class SessionManager {
  public Session session = null;

  public volatile boolean sessionReady = false;

  public class Session {
    public String id;
    public long startTime;
    public boolean fresh;

    public Session(long curSysTime) {
      this.id = UUID.randomUUID().toString().replace("-", "");
      id = id + "_" + curSysTime;
      startTime = curSysTime;
      fresh = true;
      sessionReady = false;
    }

    public final void renewSession(long curSysTime) {
      HmsLogger.debug("hmsSdk", "getNewSession() session is flush!");
      id = UUID.randomUUID().toString();
      id = id.replace("-", "");
      id = id + "_" + curSysTime;
      startTime = curSysTime;
      fresh = true;
    }
  }
}
