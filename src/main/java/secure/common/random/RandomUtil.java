package secure.common.random;

import java.security.SecureRandom;

/**
 * Random strings from a secure source.
 */
public class RandomUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * length random hex characters.
     */
    public static String generateRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each draw gives one of 0-9 or a-f. A length of 0 gives "", and a negative length
            // throws at the StringBuilder.
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }
}
