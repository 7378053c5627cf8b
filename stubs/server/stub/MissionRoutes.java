package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class MissionRoutes {
    private MissionRoutes() {
    }

    static void register(StubServer s) {
    }
}
