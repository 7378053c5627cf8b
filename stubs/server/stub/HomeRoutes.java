package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The home and play jobs' endpoints (see StubServer): the guest and member landings (side menu
 * groups and their games, announcements, the country, the member's header), the game types and
 * products of a group for the sub-game screen, game launch, the member's locale, and the
 * announcement list. The catalogue below is the server's game data; names follow the request's
 * locale and what a country may play follows its country code. A member's locale is
 * Account.locale; Account.extra holds "game_passwords" (one per app platform, made on first
 * launch) and "announcement_popped" (the member landing pops the announcements once).
 */
final class HomeRoutes {
    /** Game types (providers): {id, code, name, platform code, platform name, loadable, platform type}. */
    static final String[][] TYPES = {
            {"11", "PG", "PG Soft", "PG", "PG Soft", "false", "h5"},
            {"12", "JILI", "JILI", "JL", "JILI", "false", "h5"},
            {"13", "JOKER", "Joker", "JK", "Joker", "false", "h5"},
            {"21", "EVO", "Evo Live", "EVO", "Evolution", "true", "h5"},
            {"22", "SA", "SA Gaming", "SA", "SA Gaming", "true", "h5"},
            {"31", "FH", "Fish Hunter", "FH", "Fish Hunter", "false", "h5"},
            {"41", "SBO", "SBO Sports", "SBO", "SBOBET", "true", "app"},
            {"51", "KM", "Kingmaker", "KM", "Kingmaker", "false", "h5"},
    };
    /** Game types under maintenance, with the text the app shows for them. */
    static final Map<String, String> MAINTENANCE = new java.util.concurrent.ConcurrentHashMap<>(
            Map.of("13", "Joker is under maintenance until 18:00.", "22", "SA Gaming is under maintenance until 18:00."));
    /** Products: {code, name, game type id}. */
    static final String[][] PRODUCTS = {
            {"PG_TIGER", "Fortune Tiger", "11"}, {"PG_MAHJONG", "Mahjong Ways", "11"},
            {"PG_NEKO", "Lucky Neko", "11"}, {"PG_DRAGON", "Dragon Hatch", "11"},
            {"JL_ACE", "Super Ace", "12"}, {"JL_EMPIRE", "Golden Empire", "12"}, {"JL_MONEY", "Money Coming", "12"},
            {"JK_ROMA", "Roma", "13"},
            {"FH_OCEAN", "Ocean King", "31"}, {"FH_DRAGON", "Dragon Fishing", "31"},
            {"KM_BLACKJACK", "Blackjack", "51"}, {"KM_BACCARAT", "Baccarat", "51"},
    };
    /** Groups: {code, English name, Chinese name, Malay name, countries (empty: all)}, then its items. */
    static final String[][] GROUPS = {
            {"HG1", "Hot Games", "热门游戏", "Permainan Popular", ""},
            {"SL1", "Slots", "老虎机", "Slot", ""},
            {"LC1", "Live Casino", "真人娱乐", "Kasino Langsung", ""},
            {"FG1", "Fishing", "捕鱼", "Memancing", ""},
            {"SP1", "Sports", "体育", "Sukan", "MY,TH"},
            {"CG1", "Card Games", "棋牌", "Permainan Kad", ""},
    };
    /** Items of each group: "T:id" a game type, "P:code" a product. */
    static final String[][] GROUP_ITEMS = {
            {"P:PG_TIGER", "P:JL_ACE", "T:21", "P:PG_MAHJONG"},
            {"T:11", "T:12", "T:13"},
            {"T:21", "T:22"},
            {"P:FH_OCEAN", "P:FH_DRAGON", "T:31"},
            {"T:41"},
            {"T:51", "P:KM_BLACKJACK"},
    };

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/ct/gtLg", req -> {
            String locale = req.param("locale", "en");
            String country = req.param("country_code", "MY");
            Map<String, Object> results = landing(s, locale, country);
            results.put("user_country", country(s, country));
            results.put("announcement_pop_up", false);
            return StubServer.Reply.ok(results);
        });
        s.on("GET", "/api/mr/mrLg", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            StubServer.Account a = req.account;
            Map<String, Object> results = landing(s, a.locale, a.countryCode);
            results.put("user_country", country(s, a.countryCode));
            results.put("user_info", userInfo(a));
            results.put("announcement_pop_up", a.extra.putIfAbsent("announcement_popped", true) == null);
            return StubServer.Reply.ok(results);
        });
        s.on("GET", "/api/ct/geTeLg", req -> {
            String locale = req.param("locale", "en");
            String country = req.param("country_code", "MY");
            String groupCode = req.param("group_code", "");
            String typeId = req.param("ge_te_id", "");
            int g = groupIndex(groupCode);
            if (g < 0 || !allowed(g, country)) {
                return StubServer.Reply.error(404, "Group not found: " + groupCode);
            }
            List<Map<String, Object>> types = new ArrayList<>();
            for (String item : GROUP_ITEMS[g]) {
                if (item.startsWith("T:")) {
                    types.add(gameType(s, type(item.substring(2))));
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("code", GROUPS[g][0]);
            group.put("name", groupName(g, locale));
            group.put("game_types", types);
            List<Map<String, Object>> products = new ArrayList<>();
            for (String[] p : PRODUCTS) {
                if (p[2].equals(typeId)) {
                    products.add(product(s, p));
                }
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("group", group);
            results.put("products", products);
            return StubServer.Reply.ok(results);
        });
        s.on("GET", "/api/mr/pt/ld", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String[] t = type(req.param("ge_te_id", ""));
            if (t == null) {
                return StubServer.Reply.error(404, "Game type not found.");
            }
            if (MAINTENANCE.containsKey(t[0])) {
                return StubServer.Reply.error(422, MAINTENANCE.get(t[0]));
            }
            String code = req.param("product_code", "");
            String[] product = productOf(code);
            if (!code.isEmpty() && (product == null || !product[2].equals(t[0]))) {
                return StubServer.Reply.error(404, "Game not found: " + code);
            }
            StubServer.Account a = req.account;
            Map<String, Object> platformWallet = new LinkedHashMap<>();
            platformWallet.put("wallet_code", t[3]);
            platformWallet.put("name", t[4]);
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("platform_type", t[6]);
            if (t[6].equals("h5")) {
                results.put("url", s.url() + "play/" + t[1].toLowerCase() + "?game=" + (code.isEmpty() ? t[1] : code)
                        + "&user=" + a.username + "&locale=" + a.locale);
                results.put("redirect", "WebView");
            } else {
                results.put("url", s.url() + "app/" + t[1].toLowerCase());
                results.put("redirect", "External");
                results.put("username", a.username + "_" + t[3].toLowerCase());
                results.put("password", gamePassword(a, t[3]));
            }
            results.put("screen", "Landscape");
            results.put("user", Map.of("username", a.username, "wallet", Map.of("wallet_code", PersonalRoutes.MAIN, "balance", String.format("%.2f", a.balance))));
            results.put("platform_wallet", platformWallet);
            return StubServer.Reply.ok(results);
        });
        s.on("PUT", "/api/mr/ueUrLePe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String locale = req.param("locale", "");
            if (!List.of("en", "zh", "ms").contains(locale)) {
                return StubServer.Reply.error(422, "Unsupported locale: " + locale);
            }
            req.account.locale = locale;
            return StubServer.Reply.ok(Map.of("locale", locale));
        });
        s.on("GET", "/api/ct/at", req -> StubServer.Reply.ok(Map.of("announcements",
                announcements(s, req.param("locale", "en"), req.param("country_code", "MY")))));
    }

    /** The groups (with their items) a country may play, and its announcements. */
    static Map<String, Object> landing(StubServer s, String locale, String country) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int g = 0; g < GROUPS.length; g++) {
            if (!allowed(g, country)) {
                continue;
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (String item : GROUP_ITEMS[g]) {
                items.add(item.startsWith("T:") ? gameType(s, type(item.substring(2))) : product(s, productOf(item.substring(2))));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("code", GROUPS[g][0]);
            group.put("name", groupName(g, locale));
            group.put("img", s.url() + "img/group/" + GROUPS[g][0].toLowerCase() + ".png");
            group.put("group_items", items);
            groups.add(group);
        }
        Map<String, Object> results = new LinkedHashMap<>();
        results.put("groups", groups);
        results.put("announcements", announcements(s, locale, country));
        return results;
    }

    /** A game type as a group item and as a sub-game type: loadable types launch directly. */
    static Map<String, Object> gameType(StubServer s, String[] t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(t[0]));
        m.put("code", t[1]);
        m.put("name", t[2]);
        m.put("img", s.url() + "img/type/" + t[1].toLowerCase() + ".png");
        m.put("img2", s.url() + "img/type/" + t[1].toLowerCase() + "_2.png");
        m.put("type", "Game type");
        m.put("game_type_id", Integer.parseInt(t[0]));
        m.put("loadable", Boolean.parseBoolean(t[5]));
        m.put("platform", platform(s, t));
        m.put("maintenance", MAINTENANCE.containsKey(t[0]));
        m.put("maintenance_text", MAINTENANCE.getOrDefault(t[0], ""));
        return m;
    }

    static Map<String, Object> product(StubServer s, String[] p) {
        String[] t = type(p[2]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", p[0]);
        m.put("name", p[1]);
        m.put("img", s.url() + "img/game/" + p[0].toLowerCase() + ".png");
        m.put("img2", s.url() + "img/game/" + p[0].toLowerCase() + "_2.png");
        m.put("type", "Game");
        m.put("game_type_id", Integer.parseInt(p[2]));
        m.put("loadable", true);
        m.put("platform", platform(s, t));
        m.put("redirect", "WebView");
        m.put("screen", "Landscape");
        m.put("maintenance", MAINTENANCE.containsKey(p[2]));
        m.put("maintenance_text", MAINTENANCE.getOrDefault(p[2], ""));
        return m;
    }

    static Map<String, Object> platform(StubServer s, String[] t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", t[3]);
        m.put("name", t[4]);
        m.put("img", s.url() + "img/platform/" + t[3].toLowerCase() + ".png");
        return m;
    }

    /** The member's header: balance, avatar, tier (by balance), unread dots and locale. */
    static Map<String, Object> userInfo(StubServer.Account a) {
        String[] names = {"Bronze", "Silver", "Gold"};
        double[] from = {0, 1000, 5000};
        int level = a.balance >= from[2] ? 2 : a.balance >= from[1] ? 1 : 0;
        Map<String, Object> tier = new LinkedHashMap<>();
        tier.put("current_level_name", names[level]);
        tier.put("is_max_level", level == names.length - 1);
        tier.put("level_progress", level == names.length - 1 ? 1.0
                : (a.balance - from[level]) / (from[level + 1] - from[level]));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("username", a.username);
        m.put("wallet_balance", String.format("%.2f", a.balance));
        m.put("avatar_id", a.avatarId);
        m.put("tier", tier);
        m.put("inbox_unread_messages", InboxRoutes.hasUnread(a));
        m.put("unread_campaign", MissionRoutes.hasUnread(a));
        m.put("locale", a.locale);
        return m;
    }

    static List<Map<String, Object>> announcements(StubServer s, String locale, String country) {
        Map<String, Object> c = country(s, country);
        String name = c == null ? country : String.valueOf(c.get("name"));
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(announcement(s, 1, locale.equals("zh") ? "欢迎" : locale.equals("ms") ? "Selamat datang" : "Welcome",
                "Welcome, players from " + name + "!", "2026-01-02 10:00:00", true));
        for (String[] t : TYPES) {
            if (MAINTENANCE.containsKey(t[0])) {
                list.add(announcement(s, 100 + Integer.parseInt(t[0]), t[2] + " maintenance", MAINTENANCE.get(t[0]),
                        "2026-01-01 09:00:00", false));
            }
        }
        return list;
    }

    static Map<String, Object> announcement(StubServer s, int id, String title, String description, String at, boolean img) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("description", description);
        m.put("img", img ? s.url() + "img/announcement/" + id + ".png" : "");
        m.put("updated_at", at);
        return m;
    }

    static Map<String, Object> country(StubServer s, String code) {
        for (Map<String, Object> c : StartRoutes.countries(s)) {
            if (String.valueOf(c.get("code")).equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    static String gamePassword(StubServer.Account a, String platform) {
        @SuppressWarnings("unchecked")
        Map<String, String> passwords = (Map<String, String>) a.extra.computeIfAbsent("game_passwords",
                k -> new java.util.concurrent.ConcurrentHashMap<String, String>());
        return passwords.computeIfAbsent(platform, k -> UUID.randomUUID().toString().substring(0, 8));
    }

    static boolean allowed(int g, String country) {
        return GROUPS[g][4].isEmpty() || List.of(GROUPS[g][4].split(",")).contains(country);
    }

    static int groupIndex(String code) {
        for (int g = 0; g < GROUPS.length; g++) {
            if (GROUPS[g][0].equals(code)) {
                return g;
            }
        }
        return -1;
    }

    static String groupName(int g, String locale) {
        return GROUPS[g][locale.equals("zh") ? 2 : locale.equals("ms") ? 3 : 1];
    }

    static String[] type(String id) {
        for (String[] t : TYPES) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    static String[] productOf(String code) {
        for (String[] p : PRODUCTS) {
            if (p[0].equals(code)) {
                return p;
            }
        }
        return null;
    }
}
