package stub;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The account job's endpoints (see StubServer): register, login and logout, forgot password, the
 * OTP codes (public ones before login, kept in PUBLIC_OTPS by country and number; a member's in
 * Account.extra "otp"/"otp_phone", a verified number sets "user_verify"), and the member's devices
 * (Account.extra "devices": uuid -> push ids). Answers carry a top-level "message", as the app reads.
 */
public final class AccountRoutes {
    /** TACs sent before login: country code + mobile number -> code. */
    public static final Map<String, String> PUBLIC_OTPS = new ConcurrentHashMap<>();

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.on("POST", "/api/rr", req -> {
            String username = req.param("username", "").trim();
            String password = req.param("password", "");
            String country = req.param("country_code", "MY");
            String phone = req.param("phone_no", "").trim();
            if (username.isEmpty() || password.isEmpty() || phone.isEmpty()) {
                return StubServer.Reply.error(422, "The user name, password and mobile number are required.");
            }
            if (s.accounts.containsKey(username)) {
                return StubServer.Reply.error(422, "The user name has already been taken.");
            }
            if (!req.param("otp", "").equals(PUBLIC_OTPS.get(country + phone))) {
                return StubServer.Reply.error(422, "The TAC is invalid.");
            }
            PUBLIC_OTPS.remove(country + phone);
            StubServer.Account a = new StubServer.Account();
            a.username = username;
            a.password = password;
            a.countryCode = country;
            a.phone = phone;
            s.accounts.put(username, a);
            return message("Registration successful. Please log in.", null);
        });
        s.on("POST", "/api/lin", req -> {
            StubServer.Account a = s.accounts.get(req.param("username", "").trim());
            if (a == null || !a.password.equals(req.param("password", ""))) {
                return StubServer.Reply.error(422, "Invalid user name or password.");
            }
            StubServer.Reply session = s.login(a, new StubServer.Reply(200, ""));
            Map<String, Object> user = new LinkedHashMap<>(HomeRoutes.userInfo(a));
            user.put("currency", a.countryCode.equals("SG") ? "SGD" : a.countryCode.equals("TH") ? "THB" : "MYR");
            user.put("phone_no", a.phone);
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("user", user);
            results.put("token", session.headers.get("Set-Cookie").split("[=;]")[1]);
            StubServer.Reply reply = message("Login successful.", results);
            reply.headers.putAll(session.headers);
            return reply;
        });
        s.on("POST", "/api/lut", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            s.sessions.values().removeIf(a -> a == req.account);
            StubServer.Reply reply = message("Logged out.", null);
            reply.headers.put("Set-Cookie", "session=; Path=/; Max-Age=0");
            return reply;
        });
        s.on("POST", "/api/pd/ft", req -> {
            StubServer.Account a = s.accounts.get(req.param("username", "").trim());
            String phone = req.param("phone_no", "").trim();
            if (a == null || !a.phone.equals(phone)) {
                return StubServer.Reply.error(422, "The user name and mobile number do not match.");
            }
            a.password = code();
            return message("A new password has been sent to " + phone + ".", null);
        });
        s.on("POST", "/api/otp/public", req -> {
            String phone = req.param("phone_no", "").trim();
            if (phone.isEmpty()) {
                return StubServer.Reply.error(422, "The mobile number is required.");
            }
            PUBLIC_OTPS.put(req.param("country_code", "MY") + phone, code());
            return message("A TAC has been sent to " + phone + ".", Map.of("resend_in", 60));
        });
        s.on("POST", "/api/otp/user", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String phone = req.param("phone_no", "").trim();
            if (phone.isEmpty()) {
                return StubServer.Reply.error(422, "The mobile number is required.");
            }
            req.account.extra.put("otp", code());
            req.account.extra.put("otp_phone", phone);
            return message("An OTP has been sent to " + phone + ".", Map.of("resend_in", 60));
        });
        s.on("POST", "/api/otp/vy", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            StubServer.Account a = req.account;
            String phone = req.param("phone_no", "").trim();
            if (!req.param("otp", "").equals(a.extra.get("otp")) || !phone.equals(a.extra.get("otp_phone"))) {
                return StubServer.Reply.error(422, "The OTP is invalid.");
            }
            a.extra.remove("otp");
            a.phone = phone;
            a.extra.put("user_verify", true);
            return message("Your mobile number has been verified.", null);
        });
        s.on("POST", "/api/de/rr", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            devices(req.account).put(req.param("uuid", ""), req.param("onesignal_id", "") + "/" + req.param("device_token", ""));
            return message("Device registered.", null);
        });
        s.on("POST", "/api/de/rm", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            if (devices(req.account).remove(req.param("uuid", "")) == null) {
                return StubServer.Reply.error(404, "Device not found.");
            }
            return message("Device removed.", null);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> devices(StubServer.Account a) {
        return (Map<String, String>) a.extra.computeIfAbsent("devices", k -> new ConcurrentHashMap<String, String>());
    }

    /** Six random digits, as SMS codes and reset passwords are. */
    static String code() {
        return String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
    }

    /** {"status": true, "message": text, "results": results} */
    static StubServer.Reply message(String text, Object results) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", text);
        if (results != null) {
            o.add("results", StubServer.GSON.toJsonTree(results));
        }
        return new StubServer.Reply(200, o.toString());
    }
}
