package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class AffiliateRoutes {
    private AffiliateRoutes() {
    }

    static void register(StubServer s) {
    }
}
