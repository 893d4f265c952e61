/*
 * Contract for registration: an implementation sends params to url and emits the reply as a plain
 * BaseFeed with no payload type.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.network.BaseModel;

import java.util.Map;

import rx.Observable;

/**
 * Registration call.
 */
public abstract class RegisterAbstractModel extends BaseModel {
    public abstract Observable<BaseFeed> register(String url, Map<String, String> params);
}
