package business.com.lib_mvp;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Holds the subscriptions of a presenter so they can be cancelled together.
 */
public class SubscriptionList implements Subscription {
    private final List<Subscription> subscriptions = new ArrayList<>();
    private boolean unsubscribed;

    public synchronized void add(Subscription s) {
        if (unsubscribed) {
            s.unsubscribe();
            return;
        }
        subscriptions.add(s);
    }

    /**
     * Cancels every held subscription; the list stays usable.
     */
    public void clear() {
        List<Subscription> old;
        synchronized (this) {
            old = new ArrayList<>(subscriptions);
            subscriptions.clear();
        }
        for (Subscription s : old) {
            s.unsubscribe();
        }
    }

    @Override
    public void unsubscribe() {
        synchronized (this) {
            unsubscribed = true;
        }
        clear();
    }

    @Override
    public synchronized boolean isUnsubscribed() {
        return unsubscribed;
    }
}
