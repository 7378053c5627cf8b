package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class AnalyticsRoutes {
    private AnalyticsRoutes() {
    }

    static void register(StubServer s) {
    }
}
