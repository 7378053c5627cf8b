package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class WithdrawRoutes {
    private WithdrawRoutes() {
    }

    static void register(StubServer s) {
    }
}
