package stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The missions job's endpoints (see StubServer). The server runs one campaign, a wallet chest whose
 * levels open as the member's balance reaches them; each level's reward is paid once. Per member,
 * Account.extra holds "campaign_claims" (the claims made) and "campaigns_read" (campaigns opened).
 */
public final class MissionRoutes {
    static final String CODE = "WALLET_CHEST";
    static final String TYPE = "reward_box";
    /** Levels: {claimed_reward_id, required amount, reward}. */
    static final double[][] LEVELS = {{1, 100, 5}, {2, 500, 20}, {3, 1000, 50}, {4, 5000, 300}};

    private MissionRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/mr/cn", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("code", CODE);
            c.put("type", TYPE);
            c.put("title", "Wallet chest");
            c.put("img", "");
            c.put("read_status", read(req.account).contains(CODE) ? "read" : "unread");
            return StubServer.Reply.ok(List.of(c));
        });
        s.on("GET", "/api/mr/cn/dl", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            if (!CODE.equals(req.param("campaign_code"))) {
                return StubServer.Reply.error(404, "Campaign not found.");
            }
            read(req.account).add(CODE);
            double amount = req.account.balance;
            List<Map<String, Object>> rewards = new ArrayList<>();
            boolean nextFound = false;
            for (double[] level : LEVELS) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("claimed_reward_id", (int) level[0]);
                r.put("required_amount", String.format("%.2f", level[1]));
                r.put("isPayout", amount >= level[1]);
                r.put("isCollected", claim(req.account, (int) level[0]) != null);
                r.put("isNextLevel", !nextFound && amount < level[1]);
                nextFound |= amount < level[1];
                rewards.add(r);
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("code", CODE);
            results.put("type", TYPE);
            results.put("description", "Keep a balance in your wallet: each chest your balance reaches pays its reward once.");
            results.put("user_amount", amount);
            results.put("rewards", rewards);
            return StubServer.Reply.ok(results);
        });
        s.on("POST", "/api/mr/cn/cd", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            double[] level = null;
            for (double[] l : LEVELS) {
                if (CODE.equals(req.param("campaign_code")) && String.valueOf((int) l[0]).equals(req.param("claimed_reward_id"))) {
                    level = l;
                }
            }
            if (level == null) {
                return StubServer.Reply.error(404, "Reward not found.");
            }
            synchronized (req.account) {
                if (claim(req.account, (int) level[0]) != null) {
                    return StubServer.Reply.error(422, "This reward has already been claimed.");
                }
                if (req.account.balance < level[1]) {
                    return StubServer.Reply.error(422, "This reward is not reachable yet.");
                }
                req.account.balance += level[2];
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("claimed_reward_id", (int) level[0]);
                c.put("claimed_amount", String.format("%.2f", level[2]));
                c.put("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                claims(req.account).add(0, c);
                return StubServer.Reply.ok(c);
            }
        });
        s.on("GET", "/api/mr/cn/cd/hy", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            return StubServer.Reply.ok(CODE.equals(req.param("campaign_code")) ? claims(req.account) : List.of());
        });
    }

    /** What the landing's unread_campaign shows: whether the member has not opened the campaign yet. */
    public static boolean hasUnread(StubServer.Account a) {
        return !read(a).contains(CODE);
    }

    static Map<String, Object> claim(StubServer.Account a, int rewardId) {
        return claims(a).stream().filter(c -> c.get("claimed_reward_id").equals(rewardId)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> claims(StubServer.Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent("campaign_claims", k -> new CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static Set<String> read(StubServer.Account a) {
        return (Set<String>) a.extra.computeIfAbsent("campaigns_read", k -> ConcurrentHashMap.newKeySet());
    }
}
