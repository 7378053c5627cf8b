package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class BonusRoutes {
    private BonusRoutes() {
    }

    static void register(StubServer s) {
    }
}
