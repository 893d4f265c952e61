package business.com.lib_mvp;

/**
 * A presenter's list of running requests. VerifyPresenter keeps one but adds nothing to it;
 * BaseMvpPresenter holds its requests in RxJava's own SubscriptionList.
 */
public class SubscriptionList {
}
