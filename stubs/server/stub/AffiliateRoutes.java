package stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The affiliate job's endpoints (see StubServer). A member's downlines are the members whose
 * Account.extra "referrer" is the member's username. Members' bets are Account.extra "bets"
 * ({date, group, product, stake}); the commission of a day and game group is the downlines' valid
 * stake that day times the rate of the commission table's tier the stake reaches (products the
 * table excludes count for nothing). Collected commission goes into the balance and is kept in
 * Account.extra "commission_collects" ({date, code, amount}).
 */
public final class AffiliateRoutes {
    /** Game groups (HomeRoutes' codes) with their commission tiers {valid stake, rate %} and excluded product codes. */
    static final String[][] GROUPS = {{"SL1", "Slots"}, {"LC1", "Live Casino"}, {"FG1", "Fishing"}, {"SP1", "Sports"}};
    static final double[][][] TIERS = {
            {{0, 0.5}, {10000, 0.8}, {50000, 1.0}},
            {{0, 0.3}, {10000, 0.5}},
            {{0, 0.4}, {10000, 0.6}},
            {{0, 0.2}, {20000, 0.4}},
    };
    static final String[][] EXCLUDED = {{"PG_NEKO"}, {}, {"FH_DRAGON"}, {}};
    static final String[][] DURATIONS = {{"today", "Today", "0"}, {"7days", "Last 7 days", "6"}, {"30days", "Last 30 days", "29"}};

    private AffiliateRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/mr/ae/myAe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            StubServer.Account a = req.account;
            List<StubServer.Account> downlines = downlines(s, a);
            StubServer.Account referrer = s.accounts.get(String.valueOf(a.extra.get("referrer")));
            double total = commission(downlines);
            double available = total - collected(a);
            double turnover = 0;
            for (StubServer.Account d : downlines) {
                turnover += stake(bets(d), b -> true);
            }
            Map<String, Object> commission = new LinkedHashMap<>();
            commission.put("total", String.format("%,.2f", total));
            commission.put("turnover", String.format("%,.2f", turnover));
            commission.put("available", String.format("%,.2f", available));
            commission.put("available_value", String.format("%.2f", available));
            Map<String, Object> affiliate = new LinkedHashMap<>();
            affiliate.put("referrer_code", referrer == null ? "" : code(referrer));
            affiliate.put("member_recruited", String.valueOf(downlines.size()));
            affiliate.put("affiliate_url", s.url() + "register?ref=" + code(a));
            affiliate.put("commission", commission);
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("user", Map.of("code", code(a)));
            results.put("affiliate", affiliate);
            return StubServer.Reply.ok(results);
        });
        s.on("POST", "/api/mr/ae/ct", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            synchronized (req.account) {
                double available = commission(downlines(s, req.account)) - collected(req.account);
                return collect(req, available, "commission", "commission_collects");
            }
        });
        s.on("GET", "/api/mr/ae/aeDe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            List<StubServer.Account> downlines = downlines(s, req.account);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (StubServer.Account d : downlines) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("code", code(d));
                row.put("username", d.username);
                row.put("total_valid_stake", String.format("%,.2f", stake(bets(d), b -> true)));
                row.put("total_commission", String.format("%,.2f", share(downlines, d, x -> true)));
                rows.add(row);
            }
            return StubServer.Reply.ok(Map.of("downlines", rows));
        });
        s.on("GET", "/api/mr/ae/cnTe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            return StubServer.Reply.ok(Map.of("groups", table(GROUPS, TIERS, EXCLUDED)));
        });
        s.on("GET", "/api/mr/ae/aeTr", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            Predicate<Map<String, Object>> period = period(req.param("filter_duration", ""));
            List<StubServer.Account> downlines = downlines(s, req.account);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (StubServer.Account d : downlines) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("code", code(d));
                row.put("username", d.username);
                row.put("valid_stake", String.format("%,.2f", stake(bets(d), period)));
                row.put("commission", String.format("%,.2f", share(downlines, d, period)));
                rows.add(row);
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("filter_durations", durations());
            results.put("commission_turnover", rows);
            return StubServer.Reply.ok(results);
        });
        s.on("GET", "/api/mr/ae/aePt", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            Predicate<Map<String, Object>> period = period(req.param("filter_duration", ""));
            List<Map<String, Object>> all = betsOf(downlines(s, req.account));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int g = 0; g < GROUPS.length; g++) {
                double total = 0;
                List<Map<String, Object>> payouts = new ArrayList<>();
                for (Map.Entry<String, Double> day : byDate(all, period, g, EXCLUDED).entrySet()) {
                    double rate = rate(TIERS[g], day.getValue());
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("date", day.getKey());
                    row.put("valid_stake", String.format("%,.2f", day.getValue()));
                    row.put("rate", String.format("%.2f%%", rate));
                    row.put("commission_amount", String.format("%,.2f", day.getValue() * rate / 100));
                    payouts.add(row);
                    total += day.getValue() * rate / 100;
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("name", GROUPS[g][1]);
                group.put("total_commission", String.format("%,.2f", total));
                group.put("payouts", payouts);
                groups.add(group);
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("filter_durations", durations());
            results.put("group", groups);
            return StubServer.Reply.ok(results);
        });
        s.on("GET", "/api/mr/ae/aeCnTn", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            Predicate<Map<String, Object>> period = period(req.param("filter_duration", ""));
            String type = req.param("type", "");
            List<Map<String, Object>> all = betsOf(downlines(s, req.account));
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!type.equals("collect")) {
                for (int g = 0; g < GROUPS.length; g++) {
                    for (Map.Entry<String, Double> day : byDate(all, period, g, EXCLUDED).entrySet()) {
                        double amount = day.getValue() * rate(TIERS[g], day.getValue()) / 100;
                        rows.add(txn(day.getKey(), "CM-" + GROUPS[g][0] + "-" + day.getKey(), "Commission", amount));
                    }
                }
            }
            if (!type.equals("commission")) {
                for (Map<String, Object> c : collects(req.account, "commission_collects")) {
                    if (period.test(c)) {
                        rows.add(txn((String) c.get("date"), (String) c.get("code"), "Collect", (Double) c.get("amount")));
                    }
                }
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("filter_durations", durations());
            results.put("filter_type", types("commission", "Commission"));
            results.put("commission_transactions", rows);
            return StubServer.Reply.ok(results);
        });
        s.on("GET", "/api/ct/aeGe", req -> {
            List<Map<String, Object>> guidelines = new ArrayList<>();
            guidelines.add(Map.of("title", "Share your link", "content", "Invite friends with your affiliate link or QR code; they become your downlines when they register."));
            guidelines.add(Map.of("title", "Earn commission", "content", "Every day you earn a share of your downlines' valid stake, at the rate of the tier their stake reaches in the commission table."));
            guidelines.add(Map.of("title", "Collect", "content", "Collect any part of your available commission into your balance at any time."));
            return StubServer.Reply.ok(Map.of("affiliate_guidelines", guidelines));
        });
    }

    /** Adds a bet of the member: a valid stake on a product of a game group, on a day. */
    public static void bet(StubServer.Account a, LocalDate date, String group, String product, double stake) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("date", date.toString());
        b.put("group", group);
        b.put("product", product);
        b.put("stake", stake);
        bets(a).add(b);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bets(StubServer.Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent("bets", k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    static String code(StubServer.Account a) {
        return "AF" + a.username.toUpperCase();
    }

    static List<StubServer.Account> downlines(StubServer s, StubServer.Account a) {
        List<StubServer.Account> list = new ArrayList<>();
        for (StubServer.Account d : s.accounts.values()) {
            if (a.username.equals(d.extra.get("referrer"))) {
                list.add(d);
            }
        }
        list.sort((x, y) -> x.username.compareTo(y.username));
        return list;
    }

    /** All the commission the downlines' bets have earned. */
    /** The bets of all the given members, in one list. */
    static List<Map<String, Object>> betsOf(List<StubServer.Account> members) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (StubServer.Account d : members) {
            all.addAll(bets(d));
        }
        return all;
    }

    static double commission(List<StubServer.Account> downlines) {
        List<Map<String, Object>> all = betsOf(downlines);
        double total = 0;
        for (int g = 0; g < GROUPS.length; g++) {
            for (double stake : byDate(all, b -> true, g, EXCLUDED).values()) {
                total += stake * rate(TIERS[g], stake) / 100;
            }
        }
        return total;
    }

    /** One downline's share of the commission: its stake at the rate the day's total stake reached. */
    static double share(List<StubServer.Account> downlines, StubServer.Account d, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (StubServer.Account x : downlines) {
            all.addAll(bets(x));
        }
        double total = 0;
        for (int g = 0; g < GROUPS.length; g++) {
            Map<String, Double> days = byDate(all, filter, g, EXCLUDED);
            for (Map.Entry<String, Double> own : byDate(bets(d), filter, g, EXCLUDED).entrySet()) {
                total += own.getValue() * rate(TIERS[g], days.get(own.getKey())) / 100;
            }
        }
        return total;
    }

    /** Valid stake per day (newest first) of group g in the bets that pass filter, leaving out the excluded products. */
    static Map<String, Double> byDate(List<Map<String, Object>> bets, Predicate<Map<String, Object>> filter, int g, String[][] excluded) {
        Map<String, Double> days = new TreeMap<>(java.util.Comparator.reverseOrder());
        for (Map<String, Object> b : bets) {
            if (filter.test(b) && GROUPS[g][0].equals(b.get("group")) && !List.of(excluded[g]).contains(b.get("product"))) {
                days.merge((String) b.get("date"), (Double) b.get("stake"), Double::sum);
            }
        }
        return days;
    }

    static double stake(List<Map<String, Object>> bets, Predicate<Map<String, Object>> filter) {
        double total = 0;
        for (Map<String, Object> b : bets) {
            if (filter.test(b)) {
                total += (Double) b.get("stake");
            }
        }
        return total;
    }

    static double rate(double[][] tiers, double stake) {
        double rate = 0;
        for (double[] t : tiers) {
            if (stake >= t[0]) {
                rate = t[1];
            }
        }
        return rate;
    }

    /** The table screens' groups: their tiers and the products they leave out (named as HomeRoutes names them). */
    static List<Map<String, Object>> table(String[][] groups, double[][][] tiers, String[][] excluded) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int g = 0; g < groups.length; g++) {
            List<Map<String, Object>> rates = new ArrayList<>();
            for (double[] t : tiers[g]) {
                rates.add(Map.of("valid_stake", String.format("%,.2f", t[0]), "rate", String.format("%.2f%%", t[1])));
            }
            List<Map<String, Object>> products = new ArrayList<>();
            for (String[] p : HomeRoutes.PRODUCTS) {
                if (List.of(excluded[g]).contains(p[0])) {
                    String type = "";
                    for (String[] t : HomeRoutes.TYPES) {
                        type = t[0].equals(p[2]) ? t[2] : type;
                    }
                    products.add(Map.of("name", p[1], "game_type", type));
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("code", groups[g][0]);
            group.put("name", groups[g][1]);
            group.put("rebates", rates);
            group.put("bonus_excluded_products", products);
            list.add(group);
        }
        return list;
    }

    /** The bets (or records with a "date") within the duration; an empty or unknown one means today. */
    static Predicate<Map<String, Object>> period(String duration) {
        int days = 0;
        for (String[] d : DURATIONS) {
            days = d[0].equals(duration) ? Integer.parseInt(d[2]) : days;
        }
        String from = LocalDate.now().minusDays(days).toString();
        return b -> ((String) b.get("date")).compareTo(from) >= 0;
    }

    static Map<String, Object> durations() {
        List<Map<String, Object>> options = new ArrayList<>();
        for (String[] d : DURATIONS) {
            options.add(Map.of("id", d[0], "value", d[1]));
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("options", options);
        f.put("selected", DURATIONS[0][0]);
        return f;
    }

    static Map<String, Object> types(String earned, String earnedName) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("options", List.of(Map.of("id", "all", "value", "All"), Map.of("id", earned, "value", earnedName),
                Map.of("id", "collect", "value", "Collect")));
        f.put("selected", "all");
        return f;
    }

    static Map<String, Object> txn(String date, String code, String type, double amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("trx_date", date);
        row.put("code", code);
        row.put("type", type);
        row.put("amount", String.format("%,.2f", amount));
        return row;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> collects(StubServer.Account a, String key) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent(key, k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    static double collected(StubServer.Account a) {
        double total = 0;
        for (Map<String, Object> c : collects(a, "commission_collects")) {
            total += (Double) c.get("amount");
        }
        return total;
    }

    /** Moves amount (the "amount" parameter) of the available what into the balance, recording it under key. */
    static StubServer.Reply collect(StubServer.Req req, double available, String what, String key) {
        String text = req.param("amount", "").trim();
        if (text.isEmpty()) {
            return StubServer.Reply.error(422, "The amount field is required.");
        }
        double amount;
        try {
            amount = Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return StubServer.Reply.error(422, "The amount must be a number.");
        }
        if (available < 0.005) {
            return StubServer.Reply.error(422, "There is no " + what + " to collect.");
        }
        if (amount <= 0) {
            return StubServer.Reply.error(422, "The amount must be more than 0.");
        }
        if (amount > available + 0.005) {
            return StubServer.Reply.error(422, String.format("The amount is more than the available %s (%.2f).", what, available));
        }
        List<Map<String, Object>> records = collects(req.account, key);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("date", LocalDate.now().toString());
        c.put("code", String.format("%s%04d", key.startsWith("rebate") ? "RC" : "CC", records.size() + 1));
        c.put("amount", amount);
        records.add(c);
        req.account.balance += amount;
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", String.format("%.2f %s collected into your balance.", amount, what));
        o.add("results", StubServer.GSON.toJsonTree(Map.of("wallet_balance", req.account.balance)));
        return new StubServer.Reply(200, o.toString());
    }
}
