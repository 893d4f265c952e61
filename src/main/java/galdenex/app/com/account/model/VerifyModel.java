/*
 * Builds an IVerifyService through the inherited createService when constructed, and forwards
 * verifyUser with its URL and parameters, returning the service's Observable as it is.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import galdenex.app.com.interfaces.IVerifyService;

import java.util.Map;

import rx.Observable;

public class VerifyModel extends VerifyAbstractModel{

    IVerifyService service ;

    public VerifyModel(){
        service = createService(IVerifyService.class);
    }

    @Override
    public Observable<BaseFeed> verifyUser(String url, Map<String, String> params) {
        return service.verifyUser(url,params);
    }

}
