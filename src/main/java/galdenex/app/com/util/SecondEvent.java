package galdenex.app.com.util;

/**
 * Event BalancePayActivity listens for on the EventBus; nothing in the app posts it.
 */
public class SecondEvent {
}
