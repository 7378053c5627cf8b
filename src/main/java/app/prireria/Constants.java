package app.prireria;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of a push message's payload and token bytes.
 */
public class Constants {
    /**
     * PushMessage decodes both the payload and the token bytes with this charset.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
