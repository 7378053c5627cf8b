package app.prireria;

/**
 * Notification styles, by the "style" number of a push message (0 to 3).
 */
public enum ShowStyle {
    /**
     * Style numbers 0 to 3 follow this declaration order, so keep the order.
     */
    STYLE_DEFAULT,
    STYLE_BIGTEXT,
    STYLE_BIGPICTURE,
    STYLE_INBOX
}
