package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The rebate job's endpoints (see StubServer). A member's rebate of a day and game group is the
 * member's own valid stake that day (Account.extra "bets", see AffiliateRoutes) times the rate of
 * the rebate table's tier the stake reaches; the products the table lists as non-rebate games count
 * for nothing. Collected rebate goes into the balance and is kept in Account.extra
 * "rebate_collects".
 */
final class RebateRoutes {
    /** Rebate tiers {valid stake, rate %} and non-rebate product codes, per AffiliateRoutes.GROUPS group. */
    static final double[][][] TIERS = {
            {{0, 0.6}, {5000, 0.8}, {20000, 1.0}},
            {{0, 0.4}, {5000, 0.6}},
            {{0, 0.5}, {5000, 0.7}},
            {{0, 0.3}, {10000, 0.5}},
    };
    static final String[][] EXCLUDED = {{"PG_NEKO", "JK_ROMA"}, {}, {"FH_DRAGON"}, {}};

    private RebateRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/mr/re/pe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            double total = earned(req.account, b -> true);
            double available = total - collected(req.account);
            Map<String, Object> rebate = new LinkedHashMap<>();
            rebate.put("total_rebate", String.format("%,.2f", total));
            rebate.put("available_rebate", String.format("%,.2f", available));
            rebate.put("available_rebate_value", String.format("%.2f", available));
            return StubServer.Reply.ok(Map.of("rebate", rebate));
        });
        s.on("POST", "/api/mr/re/ct", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            synchronized (req.account) {
                double available = earned(req.account, b -> true) - collected(req.account);
                return AffiliateRoutes.collect(req, available, "rebate", "rebate_collects");
            }
        });
        s.on("GET", "/api/mr/re/reTe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            return StubServer.Reply.ok(Map.of("groups", AffiliateRoutes.table(AffiliateRoutes.GROUPS, TIERS, EXCLUDED)));
        });
        s.on("GET", "/api/mr/re/tn", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            Predicate<Map<String, Object>> period = AffiliateRoutes.period(req.param("filter_duration", ""));
            String type = req.param("type", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!type.equals("collect")) {
                for (int g = 0; g < TIERS.length; g++) {
                    for (Map.Entry<String, Double> day : AffiliateRoutes.byDate(AffiliateRoutes.bets(req.account), period, g, EXCLUDED).entrySet()) {
                        double amount = day.getValue() * AffiliateRoutes.rate(TIERS[g], day.getValue()) / 100;
                        rows.add(AffiliateRoutes.txn(day.getKey(), "RB-" + AffiliateRoutes.GROUPS[g][0] + "-" + day.getKey(), "Rebate", amount));
                    }
                }
            }
            if (!type.equals("rebate")) {
                for (Map<String, Object> c : AffiliateRoutes.collects(req.account, "rebate_collects")) {
                    if (period.test(c)) {
                        rows.add(AffiliateRoutes.txn((String) c.get("date"), (String) c.get("code"), "Collect", (Double) c.get("amount")));
                    }
                }
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("filter_durations", AffiliateRoutes.durations());
            results.put("filter_type", AffiliateRoutes.types("rebate", "Rebate"));
            results.put("rebate_transactions", rows);
            return StubServer.Reply.ok(results);
        });
        s.on("GET", "/api/mr/re/pt", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            Predicate<Map<String, Object>> period = AffiliateRoutes.period(req.param("filter_duration", ""));
            List<Map<String, Object>> bets = AffiliateRoutes.bets(req.account);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int g = 0; g < TIERS.length; g++) {
                double total = 0;
                List<Map<String, Object>> payouts = new ArrayList<>();
                for (Map.Entry<String, Double> day : AffiliateRoutes.byDate(bets, period, g, EXCLUDED).entrySet()) {
                    double rate = AffiliateRoutes.rate(TIERS[g], day.getValue());
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("date", day.getKey());
                    row.put("valid_stake", String.format("%,.2f", day.getValue()));
                    row.put("rate", String.format("%.2f%%", rate));
                    row.put("rebate_amount", String.format("%,.2f", day.getValue() * rate / 100));
                    row.put("payout_details", details(bets, day.getKey(), g, rate));
                    payouts.add(row);
                    total += day.getValue() * rate / 100;
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("name", AffiliateRoutes.GROUPS[g][1]);
                group.put("total_rebate", String.format("%,.2f", total));
                group.put("payouts", payouts);
                groups.add(group);
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("filter_durations", AffiliateRoutes.durations());
            results.put("group", groups);
            return StubServer.Reply.ok(results);
        });
    }

    static double earned(StubServer.Account a, Predicate<Map<String, Object>> filter) {
        double total = 0;
        for (int g = 0; g < TIERS.length; g++) {
            for (double stake : AffiliateRoutes.byDate(AffiliateRoutes.bets(a), filter, g, EXCLUDED).values()) {
                total += stake * AffiliateRoutes.rate(TIERS[g], stake) / 100;
            }
        }
        return total;
    }

    static double collected(StubServer.Account a) {
        double total = 0;
        for (Map<String, Object> c : AffiliateRoutes.collects(a, "rebate_collects")) {
            total += (Double) c.get("amount");
        }
        return total;
    }

    /** A payout row's details: the day's valid stake and rebate per product of the group. */
    static List<Map<String, Object>> details(List<Map<String, Object>> bets, String date, int g, double rate) {
        Map<String, Double> stakes = new LinkedHashMap<>();
        for (Map<String, Object> b : bets) {
            if (date.equals(b.get("date")) && AffiliateRoutes.GROUPS[g][0].equals(b.get("group")) && !List.of(EXCLUDED[g]).contains(b.get("product"))) {
                stakes.merge((String) b.get("product"), (Double) b.get("stake"), Double::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Double> p : stakes.entrySet()) {
            String name = p.getKey();
            for (String[] product : HomeRoutes.PRODUCTS) {
                name = product[0].equals(p.getKey()) ? product[1] : name;
            }
            list.add(Map.of("name", name, "valid_stake", String.format("%,.2f", p.getValue()),
                    "rebate_amount", String.format("%,.2f", p.getValue() * rate / 100)));
        }
        return list;
    }
}
