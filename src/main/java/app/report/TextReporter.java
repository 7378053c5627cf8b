package app.report;

/**
 * Receives a text together with the path it belongs to (AppHelper.reportBuilderText).
 */
public interface TextReporter {
    /**
     * Both arguments are strings, path first; swapping them still compiles.
     */
    void report(String path, String text);
}
