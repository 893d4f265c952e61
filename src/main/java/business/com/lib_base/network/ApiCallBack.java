package business.com.lib_base.network;

import android.content.Context;
import android.content.Intent;

import business.com.lib_base.base.BaseFeed;

import rx.Subscriber;

/**
 * Subscriber for one request: onStart when subscribed, onSuccess with the reply, onFailure with
 * the error message, and onFinished at the end either way. A reply with code "4002" (the session
 * has expired) is also broadcast to the main screen, which sends the user to log in again.
 */
public abstract class ApiCallBack<T> extends Subscriber<T> {
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED";
    private static Context appContext;

    /** Called once by the application. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public abstract void onStart();

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg);

    public abstract void onFinished();

    @Override
    public void onNext(T t) {
        // A 4002 reply is broadcast and then still passed to onSuccess like any other reply.
        if (appContext != null && t instanceof BaseFeed && "4002".equals(((BaseFeed) t).getCode())) {
            Intent intent = new Intent(MESSAGE_RECEIVED_ACTION);
            intent.putExtra("code", "4002");
            appContext.sendBroadcast(intent);
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The message can be null. onFinished follows onFailure here and is also called by
        // onCompleted; Rx delivers only one of the two, so it runs once.
        onFailure(e.getMessage());
        onFinished();
    }

    @Override
    public void onCompleted() {
        onFinished();
    }
}
