/*
 * Fetches the activity feed by delegating getList to a service proxy that the inherited
 * createService builds from the IHuodongService interface.
 */
package galdenex.app.com.huodong.model;

import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.interfaces.IHuodongService;

import java.util.Map;

import rx.Observable;

public class HuodongModel extends HuodongAbstractModel {
    private IHuodongService service;

    public HuodongModel() {
        service = createService(IHuodongService.class);
    }
    @Override
    public Observable<HuodongFeed> getList(String url, Map<String, String> params) {
        return service.getList(url,params);
    }
}
