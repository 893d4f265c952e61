package galdenex.app.com.devtools.server;

/** The user's own pages: profile, feedback and comments lists, points, balance and refunds, verifications, charge cards, taxi perks, activities. */
final class MyApi {
    private MyApi() {
    }

    static void register(BackendServer s) {
    }
}
