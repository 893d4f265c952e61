package business.com.lib_mvp.presenter;

import business.com.lib_mvp.view.BaseMvpView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Base presenter: holds the attached view and the running requests.
 */
public class BaseMvpPresenter<V extends BaseMvpView> {
    protected V mMvpView;
    /**
     * The request list is RxJava's, not this package's SubscriptionList.
     */
    private SubscriptionList mSubscriptionList = new SubscriptionList();

    public void attachView(V view) {
        this.mMvpView = view;
    }

    public void detachView() {
        // Running requests are not cancelled here, so their callbacks can still arrive while
        // mMvpView is null.
        this.mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    /**
     * Hook run after attachView by views that start their presenter by hand.
     */
    public void subscribe() {
    }

    /**
     * Cancels every request started through addSubscription.
     */
    public void unsubscribe() {
        // clear() unsubscribes each request and empties the list, which stays usable for later
        // adds.
        mSubscriptionList.clear();
    }

    /**
     * Runs the request on the io scheduler and delivers its callbacks on the main thread. The
     * types are left raw: a few callers pair a reply with a callback of another Feed type.
     */
    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Subscriber subscriber) {
        // The returned Subscription is kept so unsubscribe can cancel the request.
        mSubscriptionList.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
