/*
 * Payload type of submitNightRegesterInfo; it declares no fields and does not extend Feed.
 */
package galdenex.app.com.my.bean;

public class NightSubmitRegisterInfoFeed {
}
