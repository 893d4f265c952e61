/*
 * Wraps an IRegisterService that the inherited createService makes in the constructor; register
 * forwards the URL and parameters to it and returns its Observable unchanged.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import galdenex.app.com.interfaces.IRegisterService;

import java.util.Map;

import rx.Observable;

public class RegisterModel extends RegisterAbstractModel {
    private IRegisterService service;
    public RegisterModel(){
        service = createService(IRegisterService.class);
    }
    @Override
    public Observable<BaseFeed> register(String url, Map<String, String> params) {
        return service.register(url,params);
    }
}
