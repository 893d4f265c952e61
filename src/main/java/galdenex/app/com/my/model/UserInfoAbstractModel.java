/*
 * Contract for the account requests of the user screens: profile and personal info, balances and
 * payment, refunds, password and name changes, logout, avatar, verification records, taxi
 * companies, integral, coupons, comments, feedback and night registration. Of its thirty methods,
 * all but the three upload methods take an endpoint url and a parameter map and return an rx
 * Observable of a typed reply. The upload methods take a token, an id, a module type and file data
 * instead, so their endpoint is chosen by the subclass. Several replies come back as dedicated
 * classes such as CouponBeanFeed and RefundFeed, and single records are wrapped as Feed<T>.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.BaseModel;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.my.bean.BalanceDetailFeed;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.FeedbackFeed;
import galdenex.app.com.my.bean.IntegralFeed;
import galdenex.app.com.my.bean.NightRegisterInfoBean;
import galdenex.app.com.my.bean.NightSubmitRegisterInfoFeed;
import galdenex.app.com.my.bean.PersonalInfoBean;
import galdenex.app.com.my.bean.RefundFeed;
import galdenex.app.com.my.bean.TaxiCompanyFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.bean.VerifyCarTypeBean;
import galdenex.app.com.my.bean.VerifyRealnameBean;
import galdenex.app.com.my.bean.VerifyTaxiBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * User calls: profile, balance, payment, refunds, uploads, verification, coupons, comments and
 * feedback.
 */
public abstract class UserInfoAbstractModel extends BaseModel {
    /**
     * The reply payload, NightSubmitRegisterInfoFeed, declares no fields, so only what Feed itself
     * holds can be read from this reply.
     */
    public abstract Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(String url, Map<String, String> map);

    public abstract Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(String url, Map<String, String> map);

    public abstract Observable<Feed<UserInfoBean>> getUserInfo(String url, Map<String, String> map);

    /**
     * getUserBalance, getCardBalance, getPayInfo, judgeRefund, uploadFile and getAvatar all share
     * the CommonFeed payload type, so a change to CommonFeed touches all six.
     */
    public abstract Observable<Feed<CommonFeed>> getUserBalance(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> getCardBalance(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> getPayInfo(String url, Map<String, String> map);

    public abstract Observable<BalanceDetailFeed> getBalanceDetailList(String url, Map<String, String> map);

    public abstract Observable<Feed<BaozhuangBean>> getBaozhuang(String url, Map<String, String> map);

    public abstract Observable<RefundFeed> getRefund(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> judgeRefund(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> getPayResult(String url, Map<String, String> map);

    /**
     * Takes a list of String maps, whereas UserAbstractPresenter.submitCertifications receives a
     * single map, so an implementation has to build the list.
     */
    public abstract Observable<BaseFeed> submitCertifications(String token, String id, List<Map<String, String>> files);

    /**
     * Parameter order is token, moduleType, id, filePath;
     * UserAbstractPresenter.submitCertification takes id before type, so forwarding must reorder
     * the arguments.
     */
    public abstract Observable<BaseFeed> submitCertification(String token, String moduleType, String id, String filePath);

    /**
     * Here id comes before moduleType, the reverse of submitCertification; all four are Strings,
     * so a swap compiles without error.
     */
    public abstract Observable<Feed<CommonFeed>> uploadFile(String token, String id, String moduleType, String filePath);

    public abstract Observable<BaseFeed> resetPassword(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> updatePassword(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> updateUsername(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> updateUser(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> logout(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> getAvatar(String url, Map<String, String> map);

    public abstract Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> getVerifyRealname(String url, Map<String, String> map);

    public abstract Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(String url, Map<String, String> map);

    public abstract Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(String url, Map<String, String> map);

    public abstract Observable<TaxiCompanyFeed> getTaxiCompanyList(String url, Map<String, String> map);

    public abstract Observable<Feed<PersonalInfoBean>> getPersonalInfo(String url, Map<String, String> map);

    public abstract Observable<IntegralFeed> getIntegralList(String url, Map<String, String> map);

    public abstract Observable<CouponBeanFeed> getCouponList(String url, Map<String, String> map);

    public abstract Observable<CommentFeed> getCommentList(String url, Map<String, String> map);

    public abstract Observable<FeedbackFeed> getFeedbackList(String url, Map<String, String> map);
}
