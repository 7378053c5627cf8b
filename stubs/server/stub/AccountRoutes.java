package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
