package galdenex.app.com.util;

/**
 * Event MainActivity listens for on the EventBus; nothing in the app posts it.
 */
public class NoticeEvent {
}
