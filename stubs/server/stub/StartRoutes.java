package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The start job's endpoints: the domain list and the version check (see StubServer). */
final class StartRoutes {
    /** The app version this server holds as the latest. */
    static final String LATEST = "1.1.7";

    private StartRoutes() {
    }

    static void register(StubServer s) {
        // The master domain hands out the api domains: here, this server itself.
        s.on("POST", "/api/dn/lt", req -> {
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("domain_list", List.of(s.url()));
            return StubServer.Reply.ok(results);
        });
        s.on("GET", "/api/version", req -> {
            String version = req.param("version", "");
            String locale = req.param("locale", "en");
            Map<String, Object> appVersion = new LinkedHashMap<>();
            appVersion.put("app_version", LATEST);
            appVersion.put("isLatest", version.equals(LATEST));
            appVersion.put("download_url", s.url() + "download/app-" + LATEST + ".apk");
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("appVersion", appVersion);
            results.put("countries", countries(s));
            results.put("languages", List.of(language("en", "English"), language("zh", "中文"), language("ms", "Bahasa Melayu")));
            results.put("images", new ArrayList<>());
            results.put("locale", locale);
            return StubServer.Reply.ok(results);
        });
        // The member's current balance, which the header shows.
        s.on("GET", "/api/mr/ltWtBe", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            return denied != null ? denied : StubServer.Reply.ok(Map.of("wallet_balance", String.format("%.2f", req.account.balance)));
        });
    }

    static List<Map<String, Object>> countries(StubServer s) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(country(s, "MY", "Malaysia", "60"));
        list.add(country(s, "SG", "Singapore", "65"));
        list.add(country(s, "TH", "Thailand", "66"));
        return list;
    }

    static Map<String, Object> country(StubServer s, String code, String name, String number) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("code", code);
        c.put("name", name);
        c.put("number", number);
        c.put("img", "");
        return c;
    }

    private static Map<String, Object> language(String locale, String name) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("locale", locale);
        l.put("name", name);
        return l;
    }
}
