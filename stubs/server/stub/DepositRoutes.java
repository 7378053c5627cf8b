package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class DepositRoutes {
    private DepositRoutes() {
    }

    static void register(StubServer s) {
    }
}
