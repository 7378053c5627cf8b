package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class PersonalRoutes {
    private PersonalRoutes() {
    }

    static void register(StubServer s) {
    }
}
