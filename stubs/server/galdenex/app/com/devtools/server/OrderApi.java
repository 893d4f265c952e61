package galdenex.app.com.devtools.server;

/** Charging, orders, coupons and payment. */
final class OrderApi {
    private OrderApi() {
    }

    static void register(BackendServer s) {
    }
}
