/*
 * Gets an IUserInfoService from the inherited createService once, in the constructor, and passes
 * each forgetPassword call straight to it, returning its Observable without subscribing to it or
 * changing it.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import galdenex.app.com.interfaces.IUserInfoService;

import java.util.Map;

import rx.Observable;

public class ForgetPasswordModel extends ForgetPasswordAbstractModel {
    private IUserInfoService service;
    public ForgetPasswordModel(){
        service = createService(IUserInfoService.class);
    }

    @Override
    public Observable<BaseFeed> forgetPassword(String url, Map<String, String> params) {
        return service.forgetPassword(url,params);
    }
}
