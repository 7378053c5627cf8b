package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class InboxRoutes {
    private InboxRoutes() {
    }

    static void register(StubServer s) {
    }
}
