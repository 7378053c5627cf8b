package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class RebateRoutes {
    private RebateRoutes() {
    }

    static void register(StubServer s) {
    }
}
