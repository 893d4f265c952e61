/*
 * Declares the model contract that fetches a HuodongFeed as an rx Observable, given a url and a
 * string-to-string parameter map.
 */
package galdenex.app.com.huodong.model;

import business.com.lib_base.network.BaseModel;

import galdenex.app.com.huodong.bean.HuodongFeed;

import java.util.Map;

import rx.Observable;

/**
 * Activity (huodong) list call.
 */
public abstract class HuodongAbstractModel extends BaseModel {
    public abstract Observable<HuodongFeed> getList(String url, Map<String, String> params);
}
