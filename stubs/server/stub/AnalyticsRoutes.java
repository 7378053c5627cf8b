package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The analytics collector (see StubServer): takes the app's gzipped reports, opens the session key
 * with the private half of the app's collector key (assets/hianalytics_njjn), decrypts the events
 * and keeps each report, its header beside its decrypted body, in RECEIVED.
 */
public final class AnalyticsRoutes {
    /** Reports received, in order: {"header": ..., "body": {"device", "env", "reporttag", "events"}}. */
    public static final List<JsonObject> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    /** PKCS#8, Base64: the collector's private key. */
    private static final String PRIVATE_KEY = ""
            + "MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQDQU4cRVv4SBd7ctcQhvpGOS85IhLznmZFkU8QbeEDCX/IcLyyJ"
            + "Bjcn1XXDXdWguy6/+/FxhzSuB/t4z/zu9GvI3EZJQshHoOQeWgJjLhNGO2CF5cD00QDpx+Wvz+LeddXNlFUgjIxrWpN/uzFHTOno"
            + "iDJnOPmEdS84OgFm+rMkP7QXYXwqeLuQwbEF5JYcd7mKnM+HiMYfzj+T1yVhIKtgdrQfibePxwDcaVm8dOigGLfEpLYnL42pLyhG"
            + "EcdAFleVhqMzmIpgUVOzeUTmAh8C6kewHf93ZBuNgi0fC/4FN6MAHe2Hgp3qBHW3art8MOIJ3489HITN6KATRXdHq55jAgMBAAEC"
            + "ggEATdqpY4WLNdkTzI/xWFsLso4J7XgN0M/HUiMr6sgqC3on1PicQCkee7h+ZiCvMX5CnmTdenv46AD7rc6sy/B0R4Bqk/5tMrei"
            + "COXCdqZFdb3C+MdAMT3ahYO7BtU+B70pxcZleeCMqaIT9WxToj3QPKKJk6HrPeE9YFntJDsUr7qhul1FjPlIOTRCLnhbiFcQj7NB"
            + "OhTgEqxK8R5yPFOf1LdbkBIOIN60xgHwg1bff5+RSWDJnHPNv2hjdDSvXg4rSmzx6twYYKV6S9+zcg43zhlmKck6aRejKfDD2/e9"
            + "xi7DRHXc2DlAiD4Yz8GxQ55eXICjh4C8rIPKdgitxDqToQKBgQD6YalKrNBUXqRHY5EcS2GKrSphdc+QJuhNJ1SOVdd5D+NLjso+"
            + "yqLmsiScAiruSaSZCHDJ1Lkn2FM8lQMaJZdIWEZkZujaDWDBpxMcjTN1l3mkSjk2g3QZJKdH4vxFTs33u/032ot5nh8QbPvC23IB"
            + "Z+MfvnY990gDweyjCvs+lQKBgQDVAEbDzQZLfekdgxwOpso/WdUXQjNbGpfJunhv4Z/IUuz2Li+VALYAHDvkmOO5TDhSpxvvXHtk"
            + "UabrBDcRlcbVHiRlhGsWVOKosfGu6d58+QlS9wVk9kHpZBbqSTGcYyoPvh3E9MW3CE3omGHVE3mUDKcaE4fWZj0H6qE+zNhDFwKB"
            + "gQDSSSen4hBua7ZJhuQfAWiA0gMgK5QSG7tK4Vdw28PGl4NsuBZAOmwqmT+KD4AC9bLaHG6t9I01W8g8v2IFmcC/L/Se6pdyW34B"
            + "5tJ0TlsDzh6JzxTSJgFiBJjCFW+Oviraf/ah7Fjr4dNxNjcUZr4PVDM7O/mO/ZpsHXkjTlvJKQKBgQCbJXBl/livdC7wiCdPpL18"
            + "F3rXTikKGvyku2YuWDGCQKTJTCrsZXAr9GTLxXFZ7uK3kXEPkFVwZOkoFhHmhSom4aWxLBq0UXAnYDWiKkcc0GiyPat4NscbsQPf"
            + "8yBnwPNKNDiK1Z+OCkZ1PUlFYsITzIOKwt8Wk7Gwqn54t8xuUQKBgQCQKzx0Kn/MT7DoNVUIswYAzoJaBBHEjujQePJ3+3zuzEeJ"
            + "Kh74jcqZCNvLFFDDf1X1nIMEEwwVig1MqujwQPUbTYhlJwZ8SpQr5ctkMqzPncneFt4GGLr6xf89xB01yCpcH0kmH3KoTpDtX+T/"
            + "ein/13A4atDmBoGpMCaIwg4hUQ=="
            ;

    private AnalyticsRoutes() {
    }

    static void register(StubServer s) {
        for (String path : new String[]{"/common/hmshioperqrt", "/common/hmshimaintqrt", "/common/common2"}) {
            s.on("POST", path, req -> {
                JsonObject report = JsonParser.parseString(new String(new GZIPInputStream(new ByteArrayInputStream(req.raw)).readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject header = report.getAsJsonObject("header");
                PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(PRIVATE_KEY)));
                Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                rsa.init(Cipher.DECRYPT_MODE, key);
                byte[] aesKey = rsa.doFinal(hex(header.get("encryptedKey").getAsString()));
                byte[] event = hex(report.get("event").getAsString());
                Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(event, 0, 16));
                JsonObject received = new JsonObject();
                received.add("header", header);
                received.add("body", JsonParser.parseString(new String(aes.doFinal(event, 16, event.length - 16), StandardCharsets.UTF_8)));
                RECEIVED.add(received);
                return StubServer.Reply.ok(java.util.Map.of("requestid", header.get("requestid").getAsString()));
            });
        }
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
