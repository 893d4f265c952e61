/*
 * Contract for the password reset request: an implementation sends params to url and emits the
 * reply as a plain BaseFeed.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.network.BaseModel;

import java.util.Map;

import rx.Observable;

/**
 * Password reset call.
 */
public abstract class ForgetPasswordAbstractModel extends BaseModel {
    public abstract Observable<BaseFeed> forgetPassword(String url, Map<String, String> params);
}
