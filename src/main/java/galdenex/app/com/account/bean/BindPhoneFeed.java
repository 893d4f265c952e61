/*
 * Fieldless payload that userBindPhone returns wrapped in a Feed.
 */
package galdenex.app.com.account.bean;

public class BindPhoneFeed {
}
