package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bonus and customer service jobs' endpoints (see StubServer): the promotions of a country,
 * grouped, with an "ALL" group the app fills itself; the live-chat contacts of a country; the FAQ
 * of a country. A country the server does not serve gets empty lists.
 */
final class BonusRoutes {
    /** Countries served, with the name shown in their contents. */
    static final Map<String, String> COUNTRIES = Map.of("MY", "Malaysia", "SG", "Singapore", "TH", "Thailand");
    static final Map<String, String> DIAL_CODES = Map.of("MY", "60", "SG", "65", "TH", "66");

    private BonusRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/ct/pn", req -> {
            String country = req.param("country_code", "");
            List<Map<String, Object>> groups = new ArrayList<>();
            if (COUNTRIES.containsKey(country)) {
                String name = COUNTRIES.get(country);
                groups.add(group("ALL", "All", List.of()));
                groups.add(group("NEW", "New member", List.of(
                        item(s, country + "-welcome", name + " welcome bonus 100%"),
                        item(s, country + "-first", name + " first deposit 50%"))));
                groups.add(group("DAILY", "Daily", List.of(item(s, country + "-reload", name + " daily reload 10%"))));
            }
            return StubServer.Reply.ok(Map.of("promotions", groups));
        });
        s.on("GET", "/api/crSe/leCt", req -> {
            String country = req.param("country_code", "");
            List<Map<String, Object>> chats = new ArrayList<>();
            if (COUNTRIES.containsKey(country)) {
                chats.add(chat(s, "Live chat " + country, "", "livechat/" + country));
                chats.add(chat(s, "WhatsApp " + country, "+" + DIAL_CODES.get(country) + " 1234 5678", "whatsapp/" + country));
            }
            return StubServer.Reply.ok(Map.of("live_chats", chats));
        });
        s.on("GET", "/api/crSe/fq", req -> {
            String country = req.param("country_code", "");
            String faq = COUNTRIES.containsKey(country)
                    ? "<h3>" + req.param("faq_code", "") + " FAQ " + COUNTRIES.get(country) + "</h3><p>How do I deposit? Tap Deposit on the home screen.</p>"
                    : "";
            return StubServer.Reply.ok(Map.of("faq", faq));
        });
    }

    static Map<String, Object> group(String code, String name, List<Map<String, Object>> items) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("code", code);
        g.put("group_name", name);
        g.put("items", items);
        return g;
    }

    static Map<String, Object> item(StubServer s, String id, String title) {
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", id);
        article.put("img", s.url() + "img/" + id + ".png");
        article.put("htmlContent", "<h2>" + title + "</h2><p>Terms apply.</p>");
        return Map.of("article", article);
    }

    static Map<String, Object> chat(StubServer s, String name, String number, String path) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("name", name);
        c.put("img", "");
        c.put("contact_no", number);
        c.put("link", s.url() + path);
        return c;
    }
}
