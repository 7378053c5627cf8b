package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
