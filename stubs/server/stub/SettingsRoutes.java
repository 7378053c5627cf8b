package stub;

/** The stand-in server's endpoints for one job (see StubServer). */
final class SettingsRoutes {
    private SettingsRoutes() {
    }

    static void register(StubServer s) {
    }
}
