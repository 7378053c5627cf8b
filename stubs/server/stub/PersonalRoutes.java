package stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The personal info job's endpoints (see StubServer), per member: the profile (Account fields, with
 * Account.extra "gender" and "dob"; "user_verify" is set by AccountRoutes' OTP), the avatar, the VIP
 * levels (the tiers HomeRoutes shows, by balance), the bank cards (Account.extra "bank_cards", which
 * WithdrawRoutes reads), the account details (Account.extra "wallet_trx": the main wallet's
 * movements), the bet records (Account.extra "bet_slips", made on first use) and the wallets: the
 * main wallet is Account.balance, the platform wallets Account.extra "platform_wallets". A transfer
 * moves the whole balance of one wallet to another.
 */
final class PersonalRoutes {
    /** Banks: {id, name, prefix}. */
    static final String[][] BANKS = {
            {"1", "Maybank", ""},
            {"2", "CIMB Bank", ""},
            {"3", "Touch 'n Go eWallet", "60"},
    };
    static final int CARD_LIMIT = 3;
    /** VIP tiers: {name, balance from, rebate}; the same names and thresholds as HomeRoutes.userInfo. */
    static final String[][] TIERS = {{"Bronze", "0", "0.3%"}, {"Silver", "1000", "0.5%"}, {"Gold", "5000", "0.8%"}};
    static final String[][] DURATIONS = {{"td", "Today"}, {"yd", "Yesterday"}, {"7d", "Last 7 days"}, {"30d", "Last 30 days"}};
    static final String MAIN = "MWALLET";
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private PersonalRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/mr/pe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            List<Map<String, Object>> tiers = new ArrayList<>();
            for (String[] t : TIERS) {
                tiers.add(Map.of("name", t[0], "img", tierImage(s, t[0])));
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("all_tiers", tiers);
            results.put("user", profile(s, req.account));
            results.put("user_profile", Map.of("editable_phone_number", verified(req.account) ? "0" : "1"));
            return StubServer.Reply.ok(results);
        });
        s.on("PUT", "/api/mr/ueUrPe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            StubServer.Account a = req.account;
            String email = req.param("email", "").trim();
            String dob = req.param("birthday", "").trim();
            String gender = req.param("gender", "").trim();
            String phone = req.param("phone_number", "").trim();
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return StubServer.Reply.error(422, "The email must be a valid email address.");
            }
            if (!dob.isEmpty() && !dob.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return StubServer.Reply.error(422, "The birthday must be a date (YYYY-MM-DD).");
            }
            if (!gender.isEmpty() && !gender.equals("Male") && !gender.equals("Female")) {
                return StubServer.Reply.error(422, "The gender must be Male or Female.");
            }
            if (!phone.equals(a.phone) && verified(a)) {
                return StubServer.Reply.error(422, "A verified mobile number cannot be changed.");
            }
            a.email = email;
            a.phone = phone;
            a.extra.put("dob", dob);
            a.extra.put("gender", gender);
            Map<String, Object> saved = new LinkedHashMap<>();
            saved.put("gender", gender);
            saved.put("email", email);
            saved.put("dob", dob);
            saved.put("phone_no", phone);
            saved.put("user_verify", verified(a));
            // The app reads the saved fields from a results list and checks the body's code too.
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            o.addProperty("status", true);
            o.addProperty("code", 200);
            o.addProperty("message", "Your profile has been updated.");
            o.add("results", StubServer.GSON.toJsonTree(List.of(saved)));
            return new StubServer.Reply(200, o.toString());
        });
        s.on("PUT", "/api/mr/ueUrAr", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            int avatar = parseInt(req.param("avatar_id", ""));
            if (avatar < 1 || avatar > 8) {
                return StubServer.Reply.error(422, "Please choose one of the avatars.");
            }
            req.account.avatarId = avatar;
            return AccountRoutes.message("Your avatar has been updated.", Map.of("avatar_id", avatar));
        });
        s.on("GET", "/api/vp/ll", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            int current = tier(req.account.balance);
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int i = 0; i < TIERS.length; i++) {
                Map<String, Object> level = new LinkedHashMap<>();
                level.put("name", TIERS[i][0]);
                level.put("img", tierImage(s, TIERS[i][0]));
                level.put("isCurrentLevel", i == current);
                level.put("detail", List.of(
                        Map.of("label", "Balance from", "value", TIERS[i][1]),
                        Map.of("label", "Rebate", "value", TIERS[i][2])));
                levels.add(level);
            }
            return StubServer.Reply.ok(levels);
        });

        s.on("GET", "/api/mr/fe/urBkCd", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            return StubServer.Reply.ok(Map.of("limit", CARD_LIMIT, "user_bank_cards", cards(req.account)));
        });
        s.on("GET", "/api/mr/fe/bkLt", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            List<Map<String, Object>> banks = new ArrayList<>();
            for (String[] b : BANKS) {
                banks.add(bank(s, b));
            }
            return StubServer.Reply.ok(Map.of("bank_lists", banks));
        });
        s.on("POST", "/api/mr/fe/adUrBkCd", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String[] b = null;
            for (String[] bank : BANKS) {
                if (bank[0].equals(req.param("bk_id"))) {
                    b = bank;
                }
            }
            String name = req.param("bk_at_ne", "").trim();
            String number = req.param("bk_at_nr", "").trim();
            List<Map<String, Object>> cards = cards(req.account);
            if (b == null) {
                return StubServer.Reply.error(422, "Please choose a bank.");
            }
            // The app puts the bank's prefix in front of what was typed.
            if (name.isEmpty() || number.length() <= b[2].length()) {
                return StubServer.Reply.error(422, "The account holder name and the account number are required.");
            }
            if (!number.matches("\\d+")) {
                return StubServer.Reply.error(422, "The account number may only contain digits.");
            }
            synchronized (cards) {
                if (cards.size() >= CARD_LIMIT) {
                    return StubServer.Reply.error(422, "You can add up to " + CARD_LIMIT + " bank cards.");
                }
                if (!cards.isEmpty() && !name.equals(cards.get(0).get("bank_account_name"))) {
                    return StubServer.Reply.error(422, "The account holder name must be the one of your other bank cards.");
                }
                for (Map<String, Object> c : cards) {
                    if (number.equals(c.get("bank_account_number"))) {
                        return StubServer.Reply.error(422, "This bank account has already been added.");
                    }
                }
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", cards.size() + 1);
                card.put("bank_account_name", name);
                card.put("bank_account_number", number);
                card.put("bank", bank(s, b));
                cards.add(card);
            }
            return AccountRoutes.message("Your bank card has been added.", null);
        });

        s.on("GET", "/api/mr/at/dl", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String duration = duration(req.param("filter_duration", ""));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : transactions(req.account)) {
                if (within((LocalDateTime) t.get("at"), duration)) {
                    Map<String, Object> row = new LinkedHashMap<>(t);
                    row.remove("at");
                    rows.add(row);
                }
            }
            return StubServer.Reply.ok(Map.of("filter_durations", filter(DURATIONS, duration), "wallet_trx", rows));
        });

        s.on("GET", "/api/mr/bpPmAdGp", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int g = 1; g < HomeRoutes.GROUPS.length; g++) {
                groups.add(Map.of("code", HomeRoutes.GROUPS[g][0], "name", HomeRoutes.groupName(g, req.account.locale)));
            }
            return StubServer.Reply.ok(Map.of("groups", groups));
        });
        s.on("GET", "/api/mr/bp", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String group = req.param("group_code", "");
            String platform = req.param("platform_code", "");
            String duration = duration(req.param("filter_duration", ""));
            int page = Math.max(1, parseInt(req.param("page", "1")));
            List<String[]> platforms = new ArrayList<>();
            platforms.add(new String[]{"", "All"});
            for (String[] t : HomeRoutes.TYPES) {
                if (groupOf(t[0]).equals(group)) {
                    platforms.add(new String[]{t[3], t[4]});
                }
            }
            List<Map<String, Object>> found = new ArrayList<>();
            double validStake = 0;
            for (Map<String, Object> slip : slips(req.account)) {
                if (slip.get("group").equals(group) && (platform.isEmpty() || slip.get("platform").equals(platform))
                        && within((LocalDateTime) slip.get("at"), duration)) {
                    Map<String, Object> row = new LinkedHashMap<>(slip);
                    row.remove("at");
                    row.remove("group");
                    row.remove("platform");
                    found.add(row);
                    validStake += Double.parseDouble((String) slip.get("valid_stake"));
                }
            }
            int pages = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            List<Map<String, Object>> data = page > pages ? List.of()
                    : found.subList((page - 1) * PAGE_SIZE, Math.min(found.size(), page * PAGE_SIZE));
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("filter_durations", filter(DURATIONS, duration));
            results.put("filter_platforms", filter(platforms.toArray(new String[0][]), platform));
            results.put("groups", Map.of(
                    "betslips", Map.of("data", data, "pagination", Map.of("total_pages", pages, "current_page", page)),
                    "total_valid_stake", String.format("%.2f", validStake)));
            return StubServer.Reply.ok(results);
        });

        s.on("GET", "/api/mr/wt/idx", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            return StubServer.Reply.ok(Map.of("wallets", wallets(s, req.account)));
        });
        s.on("POST", "/api/mr/wt/tr", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            StubServer.Account a = req.account;
            String from = req.param("from_wallet", "");
            String to = req.param("to_wallet", "");
            Map<String, Double> platforms = platformWallets(a);
            if (!(from.equals(MAIN) || platforms.containsKey(from)) || !(to.equals(MAIN) || platforms.containsKey(to))) {
                return StubServer.Reply.error(422, "Please choose the wallets to transfer between.");
            }
            if (from.equals(to)) {
                return StubServer.Reply.error(422, "Please choose two different wallets.");
            }
            if (underMaintenance(from) || underMaintenance(to)) {
                return StubServer.Reply.error(422, "This wallet is under maintenance.");
            }
            double amount;
            synchronized (a) {
                amount = balance(a, from);
                if (amount <= 0) {
                    // Leaving a game moves its wallet back (isAuto): an empty one is nothing to move.
                    if (Boolean.parseBoolean(req.param("isAuto", "false"))) {
                        return AccountRoutes.message("Nothing to transfer.", null);
                    }
                    return StubServer.Reply.error(422, walletName(from) + " has no balance to transfer.");
                }
                move(a, from, to, amount);
            }
            return AccountRoutes.message(String.format("%.2f has been transferred from %s to %s.", amount, walletName(from), walletName(to)), null);
        });
        s.on("POST", "/api/mr/wt/tA2w", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            StubServer.Account a = req.account;
            // isAuto moves every platform balance back to the main wallet; without it the wallets
            // are only read again.
            if (!Boolean.parseBoolean(req.param("isAuto", "false"))) {
                return StubServer.Reply.ok(Map.of("wallets", wallets(s, a)));
            }
            synchronized (a) {
                for (String code : platformWallets(a).keySet()) {
                    if (balance(a, code) > 0 && !underMaintenance(code)) {
                        move(a, code, MAIN, balance(a, code));
                    }
                }
            }
            return AccountRoutes.message("All balances are back in the Main Wallet.", Map.of("wallets", wallets(s, a)));
        });
    }

    /** The stored profile the app shows (its "user"). */
    static Map<String, Object> profile(StubServer s, StubServer.Account a) {
        int level = tier(a.balance);
        boolean max = level == TIERS.length - 1;
        @SuppressWarnings("unchecked")
        Map<String, Object> tier = new LinkedHashMap<>((Map<String, Object>) HomeRoutes.userInfo(a).get("tier"));
        tier.put("expired_at", LocalDate.now().plusMonths(1).withDayOfMonth(1).toString());
        tier.put("current_level_img", tierImage(s, TIERS[level][0]));
        tier.put("next_level_img", max ? "" : tierImage(s, TIERS[level + 1][0]));
        tier.put("balance", String.format("%.2f", a.balance));
        tier.put("total_amount_to_next_level", max ? "" : TIERS[level + 1][1] + ".00");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar_id", a.avatarId);
        m.put("code", String.format("M%06d", Math.abs(a.username.hashCode()) % 1000000));
        m.put("username", a.username);
        m.put("phone_no", a.phone);
        m.put("gender", a.extra.getOrDefault("gender", ""));
        m.put("email", a.email);
        m.put("dob", a.extra.getOrDefault("dob", ""));
        m.put("user_verify", verified(a));
        m.put("currency_code", a.countryCode.equals("SG") ? "SGD" : a.countryCode.equals("TH") ? "THB" : "MYR");
        m.put("tier", tier);
        return m;
    }

    static boolean verified(StubServer.Account a) {
        return Boolean.TRUE.equals(a.extra.get("user_verify"));
    }

    static int tier(double balance) {
        int level = 0;
        for (int i = 0; i < TIERS.length; i++) {
            if (balance >= Double.parseDouble(TIERS[i][1])) {
                level = i;
            }
        }
        return level;
    }

    static String tierImage(StubServer s, String name) {
        return s.url() + "img/vip/" + name.toLowerCase() + ".png";
    }

    static Map<String, Object> bank(StubServer s, String[] b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(b[0]));
        m.put("name", b[1]);
        m.put("img", s.url() + "img/bank/" + b[0] + ".png");
        m.put("prefix", b[2]);
        m.put("min_withdrawal", "50.00");
        m.put("max_withdrawal", "5000.00");
        m.put("min_deposit", "10.00");
        m.put("max_deposit", "5000.00");
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cards(StubServer.Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent("bank_cards", k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> transactions(StubServer.Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent("wallet_trx", k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    /** A duration the app asked for, or the first one when it named none. */
    static String duration(String asked) {
        for (String[] d : DURATIONS) {
            if (d[0].equals(asked)) {
                return asked;
            }
        }
        return DURATIONS[0][0];
    }

    static boolean within(LocalDateTime at, String duration) {
        LocalDateTime today = LocalDate.now().atStartOfDay();
        switch (duration) {
            case "yd":
                return !at.isBefore(today.minusDays(1)) && at.isBefore(today);
            case "7d":
                return !at.isBefore(today.minusDays(6));
            case "30d":
                return !at.isBefore(today.minusDays(29));
            default:
                return !at.isBefore(today);
        }
    }

    /** {"options": [{"id", "value"}...], "selected": id}, as the app's spinners read a filter. */
    static Map<String, Object> filter(String[][] options, String selected) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] o : options) {
            list.add(Map.of("id", o[0], "value", o[1]));
        }
        return Map.of("options", list, "selected", selected);
    }

    /** The group a game type is listed under (Hot Games aside). */
    static String groupOf(String typeId) {
        for (int g = 1; g < HomeRoutes.GROUPS.length; g++) {
            for (String item : HomeRoutes.GROUP_ITEMS[g]) {
                if (item.equals("T:" + typeId)) {
                    return HomeRoutes.GROUPS[g][0];
                }
            }
        }
        return "";
    }

    /** The member's bet slips: three per game type (today, yesterday, ten days ago), made once. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> slips(StubServer.Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent("bet_slips", k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
            int n = 0;
            for (String[] t : HomeRoutes.TYPES) {
                for (int day : new int[]{0, 1, 10}) {
                    n++;
                    double stake = 10 * n;
                    Map<String, Object> slip = new LinkedHashMap<>();
                    slip.put("at", day == 0 ? now : now.minusDays(day));
                    slip.put("group", groupOf(t[0]));
                    slip.put("platform", t[3]);
                    slip.put("bet_date", (day == 0 ? now : now.minusDays(day)).format(TIME));
                    slip.put("platform_name", t[4]);
                    slip.put("game_name", t[2]);
                    slip.put("bet_no", String.format("B%08d", n));
                    slip.put("stake", String.format("%.2f", stake));
                    slip.put("valid_stake", String.format("%.2f", stake * 0.9));
                    slip.put("win_loss", String.format("%.2f", n % 2 == 0 ? stake / 2 : -stake));
                    list.add(slip);
                }
            }
            return new CopyOnWriteArrayList<>(list);
        });
    }

    /** Platform wallet code -> balance: one per platform of HomeRoutes.TYPES. */
    @SuppressWarnings("unchecked")
    static Map<String, Double> platformWallets(StubServer.Account a) {
        return (Map<String, Double>) a.extra.computeIfAbsent("platform_wallets", k -> {
            Map<String, Double> m = new ConcurrentHashMap<>();
            for (String[] t : HomeRoutes.TYPES) {
                m.put(t[3], 0.0);
            }
            return m;
        });
    }

    static boolean underMaintenance(String code) {
        for (String[] t : HomeRoutes.TYPES) {
            if (t[3].equals(code) && HomeRoutes.MAINTENANCE.containsKey(t[0])) {
                return true;
            }
        }
        return false;
    }

    static String walletName(String code) {
        for (String[] t : HomeRoutes.TYPES) {
            if (t[3].equals(code)) {
                return t[4];
            }
        }
        return "Main Wallet";
    }

    static double balance(StubServer.Account a, String code) {
        return code.equals(MAIN) ? a.balance : platformWallets(a).get(code);
    }

    /** Moves amount between two wallets; the main wallet's side is kept in the account details. */
    static void move(StubServer.Account a, String from, String to, double amount) {
        if (from.equals(MAIN)) {
            a.balance -= amount;
        } else {
            platformWallets(a).merge(from, -amount, Double::sum);
        }
        if (to.equals(MAIN)) {
            a.balance += amount;
        } else {
            platformWallets(a).merge(to, amount, Double::sum);
        }
        if (from.equals(MAIN) || to.equals(MAIN)) {
            LocalDateTime now = LocalDateTime.now();
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("at", now);
            t.put("trx_date", now.format(TIME));
            t.put("description", "Transfer from " + walletName(from) + " to " + walletName(to));
            t.put("in", to.equals(MAIN) ? String.format("%.2f", amount) : "");
            t.put("out", from.equals(MAIN) ? String.format("%.2f", amount) : "");
            t.put("balance", String.format("%.2f", a.balance));
            transactions(a).add(0, t);
        }
    }

    /** {"total", "wallets": [{wallet_code, img, name, balance, balance_value}]}, main wallet first. */
    static Map<String, Object> wallets(StubServer s, StubServer.Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(wallet(MAIN, "", "Main Wallet", a.balance));
        double total = a.balance;
        List<String> seen = new ArrayList<>();
        for (String[] t : HomeRoutes.TYPES) {
            if (seen.contains(t[3])) {
                continue;
            }
            seen.add(t[3]);
            double balance = balance(a, t[3]);
            total += balance;
            list.add(wallet(t[3], "", underMaintenance(t[3]) ? "Under Maintenance" : t[4], balance));
        }
        return Map.of("total", String.format("%.2f", total), "wallets", list);
    }

    static Map<String, Object> wallet(String code, String img, String name, double balance) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("wallet_code", code);
        m.put("img", img);
        m.put("name", name);
        m.put("balance", String.format("%.2f", balance));
        m.put("balance_value", balance);
        return m;
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
