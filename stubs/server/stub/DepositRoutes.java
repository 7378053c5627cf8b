package stub;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The deposit job's endpoints (see StubServer): the channels the member may use, each channel's
 * form data (its methods and banks with their limits, the promotions, the member's bank cards kept
 * by PersonalRoutes), the submits and the history. Each submitted deposit is kept per member in
 * Account.extra "deposits" (pending) and listed in the history; a channel that pays on a payment
 * page answers that page's url on this server. Channels under maintenance are the member's
 * Account.extra "deposit_maintenance" (channel code -> message); "deposit_without_banks" names a
 * method the channels offer with no bank, and "deposit_without_methods" (true) leaves them with
 * no method.
 */
public final class DepositRoutes {
    /** Channels: {code the app switches on, name}. */
    static final String[][] CHANNELS = {
            {"bank", "Bank Transfer"}, {"tpay", "Tpay"}, {"dpay", "Dpay"},
            {"hpay", "Hpay"}, {"surepay", "Surepay"}, {"suretech", "SureTech"},
    };
    /** Each channel's methods: {method code, name, preset amounts}, with the banks below. */
    static final String[][] METHODS = {{"bank", "Online Banking", "50,100,200"}, {"ewallet", "E-Wallet", "30,50,100"}};
    /** Banks per method: {method code, bank code, name, min, max}. */
    static final String[][] BANKS = {
            {"bank", "MBB", "Maybank", "10", "5000"},
            {"bank", "CIMB", "CIMB Bank", "20", "3000"},
            {"ewallet", "TNG", "Touch n Go", "10", "1000"},
    };
    /** Bank transfer: the deposit channels {code, name, min, max}. */
    static final String[][] TRANSFER_CHANNELS = {{"ATM", "ATM Transfer", "10", "5000"}, {"CDM", "Cash Deposit Machine", "50", "6000"}};
    /** Bank transfer: the company's accounts {id, bank, holder, number, min, max}. */
    static final String[][] COMPANY_BANKS = {
            {"1", "Maybank", "LG Deposits", "5140 2233 4455", "5", "20000"},
            {"2", "CIMB Bank", "LG Deposits", "8001 2345 6789", "8", "10000"},
    };
    static final String[][] STATUSES = {{"all", "All"}, {"pending", "Pending"}, {"approved", "Approved"}, {"rejected", "Rejected"}};

    private DepositRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/mr/dt/ndx", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            List<Map<String, Object>> channels = new ArrayList<>();
            for (String[] c : CHANNELS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", c[0]);
                m.put("name", c[1]);
                m.put("maintenance", maintenance(req.account).containsKey(c[0]));
                m.put("message", maintenance(req.account).getOrDefault(c[0], ""));
                channels.add(m);
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("bypass_dep", Boolean.TRUE.equals(req.account.extra.get("bypass_dep")));
            results.put("maintenance", channels);
            results.put("user_verify", PersonalRoutes.verified(req.account));
            return StubServer.Reply.ok(results);
        });

        index(s, "/api/mr/dt/tspy/ndx", "tpay", "banks", "bank_code");
        index(s, "/api/mr/dt/dpy/ndx", "dpay", "dpay_bank", "bank_code");
        index(s, "/api/mr/dt/hpy/ndx", "hpay", "banks", "bank_code");
        index(s, "/api/mr/dt/stpy/ndx", "suretech", "banks", "bank_code");
        index(s, "/api/mr/dt/dtPeSyDa", "surepay", "surepay_bank", "iban_bank_code");

        // Each submit names the promotion (pn_ce), the amount (dt_at) and the bank (bk_ce, or "in"
        // for Surepay); Tpay also sends the account number (bk_at_nb).
        pay(s, "/api/mr/dt/tspy/dpst", "tpay", "bk_ce");
        pay(s, "/api/mr/dt/dpy/dpst", "dpay", "bk_ce");
        pay(s, "/api/mr/dt/hpy/dpst", "hpay", "bk_ce");
        pay(s, "/api/mr/dt/stpy/dpst", "suretech", "bk_ce");
        pay(s, "/api/mr/dt/dtSy", "surepay", "in");

        s.on("GET", "/dt/pay", req -> {
            for (StubServer.Account a : s.accounts.values()) {
                for (Map<String, Object> d : deposits(a)) {
                    if (d.get("transaction_id").equals(req.param("trx", ""))) {
                        return StubServer.Reply.ok(Map.of("transaction_id", d.get("transaction_id"), "amount", d.get("amount"), "status", d.get("status")));
                    }
                }
            }
            return StubServer.Reply.error(404, "No such payment.");
        });

        s.on("GET", "/api/mr/dt/dtPeDa", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            List<Map<String, Object>> channels = new ArrayList<>();
            for (String[] c : TRANSFER_CHANNELS) {
                channels.add(Map.of("code", c[0], "name", c[1], "min", c[2], "max", c[3]));
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("maintenance", maintenanceOf(req.account, "bank"));
            results.put("user_bank_cards", PersonalRoutes.cards(req.account));
            List<Map<String, Object>> companyBanks = new ArrayList<>();
            for (String[] b : COMPANY_BANKS) {
                companyBanks.add(companyBank(s, b));
            }
            results.put("company_banks", companyBanks);
            results.put("deposit_channels", channels);
            results.put("promotions", promotions());
            return StubServer.Reply.ok(results);
        });

        s.on("POST", "/api/mr/dt/dt", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            Map<String, String> form = multipart(req.body);
            if (!form.containsKey("rt")) {
                return StubServer.Reply.error(422, "Please upload the receipt.");
            }
            if (Arrays.stream(COMPANY_BANKS).noneMatch(b -> b[0].equals(form.getOrDefault("cy_bk_id", "")))) {
                return StubServer.Reply.error(422, "Please choose the bank you paid to.");
            }
            String[] channel = null;
            for (String[] c : TRANSFER_CHANNELS) {
                if (c[0].equals(form.get("dt_cl_ce"))) {
                    channel = c;
                }
            }
            if (channel == null) {
                return StubServer.Reply.error(422, "Please choose a deposit channel.");
            }
            StubServer.Reply refused = checkAmount(form.getOrDefault("dt_at", ""), channel[2], channel[3]);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> d = record(req.account, "bank", channel[0], form.get("dt_at"));
            return AccountRoutes.message(String.format("Your deposit of %s (%s) has been received and is pending approval.",
                    d.get("amount"), d.get("transaction_id")), null);
        });

        s.on("GET", "/api/mr/hy/dt", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String duration = PersonalRoutes.duration(req.param("filter_duration", ""));
            String status = req.param("filter_status", "");
            if (status.isEmpty()) {
                status = STATUSES[0][0];
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : deposits(req.account)) {
                boolean statusMatches = status.equals("all") || status.equalsIgnoreCase((String) d.get("status"));
                if (statusMatches && PersonalRoutes.within((LocalDateTime) d.get("at"), duration)) {
                    Map<String, Object> row = new LinkedHashMap<>(d);
                    row.remove("at");
                    rows.add(row);
                }
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("history", rows);
            results.put("filter_durations", PersonalRoutes.filter(PersonalRoutes.DURATIONS, duration));
            results.put("filter_status", PersonalRoutes.filter(STATUSES, status));
            return StubServer.Reply.ok(results);
        });
    }

    /** A channel's form data: its maintenance, the member's cards, its methods and the promotions. */
    static void index(StubServer s, String path, String channel, String listKey, String bankCodeKey) {
        s.on("GET", path, req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            List<Map<String, Object>> methods = new ArrayList<>();
            for (String[] m : METHODS) {
                List<Map<String, Object>> banks = new ArrayList<>();
                for (String[] b : BANKS) {
                    if (b[0].equals(m[0]) && !m[0].equals(req.account.extra.get("deposit_without_banks"))) {
                        Map<String, Object> bank = new LinkedHashMap<>();
                        bank.put(bankCodeKey, b[1]);
                        bank.put("bank_name", b[2]);
                        bank.put("img", "");
                        bank.put("min_amount", Integer.parseInt(b[3]));
                        bank.put("max_amount", Integer.parseInt(b[4]));
                        banks.add(bank);
                    }
                }
                methods.add(Map.of("code", m[0], "name", m[1], "amount_range", m[2], "bank", banks));
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("maintenance", maintenanceOf(req.account, channel));
            results.put("user_bank_cards", PersonalRoutes.cards(req.account));
            results.put(listKey, Boolean.TRUE.equals(req.account.extra.get("deposit_without_methods")) ? List.of() : methods);
            results.put("promotions", promotions());
            return StubServer.Reply.ok(results);
        });
    }

    /** A channel's submit: the amount within the bank's limits is kept as pending; the answer is
     *  the payment page's url (a path on this server for Surepay, which the app joins to its web
     *  domain). */
    static void pay(StubServer s, String path, String channel, String bankKey) {
        s.on("POST", path, req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            if (maintenance(req.account).containsKey(channel)) {
                return StubServer.Reply.error(503, maintenance(req.account).get(channel));
            }
            String[] bank = null;
            for (String[] b : BANKS) {
                if (b[1].equals(req.param(bankKey, ""))) {
                    bank = b;
                }
            }
            if (bank == null) {
                return StubServer.Reply.error(422, "Please choose a bank.");
            }
            StubServer.Reply refused = checkAmount(req.param("dt_at", ""), bank[3], bank[4]);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> d = record(req.account, channel, bank[1], req.param("dt_at"));
            String page = "dt/pay?trx=" + d.get("transaction_id");
            return StubServer.Reply.ok(Map.of("url", channel.equals("surepay") ? page : s.url() + page));
        });
    }

    static StubServer.Reply checkAmount(String text, String min, String max) {
        double amount;
        try {
            amount = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return StubServer.Reply.error(422, "Please enter the amount.");
        }
        if (amount < Double.parseDouble(min) || amount > Double.parseDouble(max)) {
            return StubServer.Reply.error(422, "The amount must be from " + min + " to " + max + ".");
        }
        return null;
    }

    static Map<String, Object> record(StubServer.Account a, String channel, String bankCode, String amount) {
        List<Map<String, Object>> list = deposits(a);
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> d = new LinkedHashMap<>();
        synchronized (list) {
            d.put("at", now);
            d.put("trx_timestamp", now.format(PersonalRoutes.TIME));
            d.put("transaction_id", String.format("D%s%04d", a.username.toUpperCase(), list.size() + 1));
            d.put("amount", String.format("%.2f", Double.parseDouble(amount)));
            d.put("bank_code", bankCode);
            d.put("status", "Pending");
            d.put("reason", "");
            d.put("channel", channel);
            list.add(0, d);
        }
        return d;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> deposits(StubServer.Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent("deposits", k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> maintenance(StubServer.Account a) {
        return (Map<String, String>) a.extra.getOrDefault("deposit_maintenance", Map.of());
    }

    static Map<String, Object> maintenanceOf(StubServer.Account a, String channel) {
        return Map.of("maintenance", maintenance(a).containsKey(channel), "message", maintenance(a).getOrDefault(channel, ""));
    }

    static List<Map<String, Object>> promotions() {
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("name", "No promotion");
        none.put("promo_code", "");
        Map<String, Object> welcome = new LinkedHashMap<>();
        welcome.put("name", "Welcome Bonus");
        welcome.put("promo_code", "WELCOME10");
        welcome.put("tnc", Map.of("title", "Welcome Bonus", "content", "10% extra on your first deposit, up to 100."));
        return List.of(none, welcome);
    }

    /** An account members pay into (a row of COMPANY_BANKS), in the shape of a bank card. */
    static Map<String, Object> companyBank(StubServer s, String[] b) {
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("name", b[1]);
        bank.put("img", s.url() + "img/bank/" + b[0] + ".png");
        bank.put("min_deposit", b[4]);
        bank.put("max_deposit", b[5]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(b[0]));
        m.put("bank_account_name", b[2]);
        m.put("bank_account_number", b[3]);
        m.put("bank", bank);
        return m;
    }

    /** The fields of a multipart body by name; a file part gives its file name. */
    static Map<String, String> multipart(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) {
            return fields;
        }
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote(body.substring(0, eol)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            Matcher n = name.matcher(head);
            if (!n.find()) {
                continue;
            }
            Matcher f = file.matcher(head);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            fields.put(n.group(1), f.find() ? f.group(1) : value);
        }
        return fields;
    }
}
