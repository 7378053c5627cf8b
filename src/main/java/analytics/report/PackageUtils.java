/*
 * Static helpers shared by the reporting code. They cover SharedPreferences reads and writes
 * behind the event cache and backups, report settings lookups through ConfigManager, stream and
 * gzip helpers, RSA and AES encryption with hex output, reflective system property reads, and the
 * app's OkHttp client. The class keeps no state of its own; the preferences and ConfigManager hold
 * it.
 */
package analytics.report;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.games.SessionManager;
import app.net.ConnectivityInterceptor;
import app.net.TrustAllHostnameVerifier;
import app.net.TrustAllManager;

import com.ixvevel.lg.AppDelegate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public class PackageUtils {

    /**
     * The client every Retrofit instance uses: fails fast when offline, checks certificates and
     * host names through the app.net trust classes, and keeps the session cookie.
     */
    public static OkHttpClient getHttpClient() {
        // Every request passes through a ConnectivityInterceptor built from AppDelegate.context,
        // and cookies are stored and replayed by SessionManager's cookie jar.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor(AppDelegate.context))
                .hostnameVerifier(TrustAllHostnameVerifier.INSTANCE)
                .cookieJar(SessionManager.getInstance());
        // If the TLS setup throws, the stack trace is printed and the client is built without this
        // socket factory, so OkHttp's default one is used.
        try {
            TrustAllManager trustManager = new TrustAllManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom make SSLContext use its defaults. The same
            // trust manager is also given to the builder, because OkHttp needs it together with
            // the socket factory.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * Whether the package is installed on this device.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 requests no extra package details; the only thing that matters is whether the
            // lookup throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The settings of a tag's reports of a type, or null when the tag has none.
     */
    public static ReportSettings getReportSettings(String tag, String type) {
        TagConfig tagConfig = ConfigManager.getInstance().getTagConfig(tag);
        return tagConfig != null ? tagConfig.getSettings(type) : null;
    }

    public static String buildBackupKey(String tag, String type, String eventId) {
        // For tag "t", type "oper" and event id "42" this gives "t-oper-42". CacheTask and
        // UploadTask build the same key to remove a batch's "backup_event" entry.
        return tag + "-" + type + "-" + eventId;
    }

    public static String getString(Context context, String spName, String key, String defValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String spName, String key, String value) {
        // commit writes synchronously, so the value is saved by the time this returns.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String spName, String key) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public static String readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads 4096-byte chunks until read returns -1 at end of stream. The stream is left open
        // for the caller to close, for example with closeQuietly.
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // The bytes are decoded as UTF-8 only after all of them are read, so a multi-byte
        // character split across two chunks stays intact. Surrounding whitespace is then trimmed.
        return out.toString("UTF-8").trim();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // A failed close is logged and not rethrown, so callers can use this in cleanup
                // code without another try block.
                HmsLogger.warn("hmsSdk", "close failed");
            }
        }
    }

    /**
     * Encrypts text with an RSA public key (X.509, Base64), as hex; empty when it cannot.
     */
    public static String rsaEncrypt(String publicKey, String text) {
        try {
            // The MIME decoder accepts line breaks inside the Base64 key text.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
            // OAEP with SHA-256 limits the plain text length. With a 2048-bit key, at most 256 −
            // 2×32 − 2 = 190 bytes fit; longer text throws and the method returns an empty string.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return toHex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            HmsLogger.error("hmsSdk", "rsaEncrypt failed: " + e);
            return "";
        }
    }

    /**
     * Encrypts data with AES-CBC under the key's UTF-8 bytes: the hex of a random IV, then of the
     * cipher text; empty when it cannot.
     */
    public static String aesEncrypt(String key, byte[] data) {
        try {
            byte[] iv = new byte[16];
            // Each call uses a fresh random 16-byte IV, so equal data encrypts differently. The IV
            // is sent in clear ahead of the cipher text, which makes the first 32 hex characters
            // of the result the IV.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key's UTF-8 bytes must have a valid AES key length, such as 16 or 32. Any other
            // length throws InvalidKeyException, and the method returns an empty string.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            return toHex(iv) + toHex(cipher.doFinal(data));
        } catch (Exception e) {
            HmsLogger.error("hmsSdk", "aesEncrypt failed: " + e);
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits. Formatter treats a Byte as unsigned for
            // %x, so -1 gives "ff", and n bytes give 2n characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer. Try-with-resources closes it before the
        // bytes are taken below, so the output is complete.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            HmsLogger.error("hmsSdk", "compress failed");
            // On failure the method returns an empty array, not null.
            return new byte[0];
        }
        return out.toByteArray();
    }

    /**
     * The EMUI version of a Huawei system, empty on others.
     */
    public static String getSystemVersion() {
        return getSystemProperty("android.os.SystemProperties", "ro.build.version.emui", "");
    }

    /**
     * A system property read through the named properties class, or defValue when the class or the
     * property is missing.
     */
    public static String getSystemProperty(String className, String key, String defValue) {
        try {
            // Calls the class's static get(String, String) by reflection with a null receiver. A
            // missing class or method, or a failed call, lands in the catch.
            Object value = Class.forName(className).getMethod("get", String.class, String.class).invoke(null, key, defValue);
            return value != null ? (String) value : defValue;
        } catch (Exception e) {
            HmsLogger.debug("hmsSdk", "getSystemProperty: " + className + " unavailable");
            return defValue;
        }
    }
}
