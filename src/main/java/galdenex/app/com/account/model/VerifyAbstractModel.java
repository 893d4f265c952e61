/*
 * Contract for user verification: params go to url and the reply comes back as a plain BaseFeed
 * Observable.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.network.BaseModel;

import java.util.Map;

import rx.Observable;

/**
 * User verification call.
 */
public abstract class VerifyAbstractModel extends BaseModel {
    public abstract Observable<BaseFeed> verifyUser(String url, Map<String, String> params);
}
