package galdenex.app.com.devtools.server;

/** Common lookups: areas, operators, tags, station search by name, image uploads. */
final class CommonApi {
    private CommonApi() {
    }

    static void register(BackendServer s) {
    }
}
