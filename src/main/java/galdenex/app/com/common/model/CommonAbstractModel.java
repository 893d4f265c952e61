/*
 * Data-layer contract for requests many screens share. Each call takes a url and string params and
 * returns an rx Observable; most wrap a CommonFeed in a Feed, city and tag lists use their own
 * Feed subtypes, and the validate code and plain post calls yield a bare BaseFeed.
 */
package galdenex.app.com.common.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.BaseModel;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.bean.TagFeed;

import java.util.Map;

import rx.Observable;

/**
 * Calls shared by many screens: mobile check, validate code, version, agreement, cities, tags,
 * tips and plain posts.
 */
public abstract class CommonAbstractModel extends BaseModel {
    public abstract Observable<Feed<CommonFeed>> getCheckMobile(String url, Map<String, String> params);

    public abstract Observable<BaseFeed> verificationCode(String url, Map<String, String> params);

    public abstract Observable<Feed<CommonFeed>> getVersionInfo(String url, Map<String, String> params);

    public abstract Observable<Feed<CommonFeed>> getAgreement(String url, Map<String, String> params);

    public abstract Observable<CityFeed> getCityList(String url, Map<String, String> params);

    /**
     * post suits replies with no payload, while commonPost below parses one into CommonFeed.
     */
    public abstract Observable<BaseFeed> post(String url, Map<String, String> params);

    public abstract Observable<Feed<CommonFeed>> commonPost(String url, Map<String, String> params);

    public abstract Observable<TagFeed> getTagList(String url, Map<String, String> params);

    public abstract Observable<Feed<CommonFeed>> getTipsInfo(String url, Map<String, String> params);
}
