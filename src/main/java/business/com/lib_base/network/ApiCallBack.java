package business.com.lib_base.network;

import rx.Subscriber;

/**
 * Subscriber for one request: onStart when subscribed, onSuccess with the reply, onFailure with
 * the error message, and onFinished at the end either way.
 */
public abstract class ApiCallBack<T> extends Subscriber<T> {

    @Override
    public abstract void onStart();

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg);

    public abstract void onFinished();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
        onFinished();
    }

    @Override
    public void onCompleted() {
        onFinished();
    }
}
