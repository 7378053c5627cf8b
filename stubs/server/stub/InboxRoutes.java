package stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The inbox job's endpoints (see StubServer). A member's messages live in Account.extra under
 * "inbox_messages": a list of {id, title, content, status ("unread"/"read"), updated_at}. Other
 * routes post into it with send(); the first read of an empty-handed member greets them.
 */
public final class InboxRoutes {
    private InboxRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/mr/ix", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            return denied != null ? denied : StubServer.Reply.ok(Map.of("inbox_messages", messages(req.account)));
        });
        s.on("POST", "/api/mr/ueIxRdSs", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String id = req.param("inbox_message_id", "");
            for (Map<String, Object> m : messages(req.account)) {
                if (String.valueOf(m.get("id")).equals(id)) {
                    m.put("status", "read");
                    return StubServer.Reply.ok(Map.of("updated_inbox_message", m));
                }
            }
            return StubServer.Reply.error(404, "Message not found.");
        });
        s.on("POST", "/api/mr/deIxMe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            com.google.gson.JsonObject body = req.json();
            boolean all = body.has("is_all") && body.get("is_all").getAsBoolean();
            List<String> ids = new ArrayList<>();
            if (body.has("inbox_message_ids")) {
                body.getAsJsonArray("inbox_message_ids").forEach(e -> ids.add(e.getAsString()));
            }
            if (!all && ids.isEmpty()) {
                return StubServer.Reply.error(422, "Please select a message to delete.");
            }
            List<Map<String, Object>> list = messages(req.account);
            list.removeIf(m -> all || ids.contains(String.valueOf(m.get("id"))));
            return StubServer.Reply.ok(Map.of("inbox_messages", list));
        });
    }

    /** Posts an unread message to the member's inbox. */
    public static synchronized void send(StubServer.Account a, String title, String content) {
        List<Map<String, Object>> list = messages(a);
        int id = (int) a.extra.merge("inbox_next_id", 1, (x, y) -> (Integer) x + 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("content", content);
        m.put("status", "unread");
        m.put("updated_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        list.add(0, m);
    }

    /** What the landing's inbox_unread_messages shows: whether any message is unread. */
    public static boolean hasUnread(StubServer.Account a) {
        return messages(a).stream().anyMatch(m -> "unread".equals(m.get("status")));
    }

    @SuppressWarnings("unchecked")
    static synchronized List<Map<String, Object>> messages(StubServer.Account a) {
        if (!a.extra.containsKey("inbox_messages")) {
            a.extra.put("inbox_messages", new java.util.concurrent.CopyOnWriteArrayList<Map<String, Object>>());
            send(a, "Welcome", "Welcome aboard, " + a.username + "! Your account is ready.");
        }
        return (List<Map<String, Object>>) a.extra.get("inbox_messages");
    }
}
