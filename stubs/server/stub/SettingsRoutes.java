package stub;

import com.google.gson.JsonObject;

/**
 * The settings job's endpoint (see StubServer): change password, which checks the member's current
 * password and the confirmation. Logout and device removal are AccountRoutes'. As the app reads
 * it, the outcome is the "code" of the body (200 done, 422 refused) with its "message".
 */
final class SettingsRoutes {
    private SettingsRoutes() {
    }

    static void register(StubServer s) {
        s.on("POST", "/api/mr/pd/ce", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String next = req.param("new_password", "");
            if (!req.account.password.equals(req.param("current_password", ""))) {
                return outcome(422, "The current password is incorrect.");
            }
            if (next.isEmpty() || !next.equals(req.param("confirm_new_password", ""))) {
                return outcome(422, "The new password confirmation does not match.");
            }
            req.account.password = next;
            return outcome(200, "Password changed.");
        });
    }

    static StubServer.Reply outcome(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code == 200);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new StubServer.Reply(200, o.toString());
    }
}
