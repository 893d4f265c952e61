/*
 * User account data layer that fulfils UserInfoAbstractModel through one IUserInfoService built in
 * the constructor. Most methods pass their url and parameter map straight to the service and
 * return its Observable untouched, so callers subscribe and handle both results and errors. The
 * image upload methods submitCertification and uploadFile instead build a multipart request from a
 * module type and a local file path, and send it to a fixed relative path. Results come in three
 * shapes: Feed wrappers around a typed bean, bare BaseFeed status replies, and list feed types
 * returned directly.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.interfaces.IUserInfoService;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserInfoModel extends UserInfoAbstractModel {
    /**
     * Assigned once in the constructor and shared by every call on this model.
     */
    private IUserInfoService service;

    public UserInfoModel() {
        // createService is inherited; each new UserInfoModel gets its own service instance.
        service = createService(IUserInfoService.class);
    }

    @Override
    public Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(String url, Map<String, String> map) {
        // Delegates to the service method of the same name with a NightSubmitRegisterInfoFeed
        // reply; getNightRegesterInfo below is the matching read.
        return service.submitNightRegesterInfo(url, map);
    }

    @Override
    public Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(String url, Map<String, String> map) {
        return service.getNightRegesterInfo(url, map);
    }

    /**
     * 获取用户信息
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<UserInfoBean>> getUserInfo(String url, Map<String, String> map) {
        // The url picks the endpoint for each call, and the map holds the values the service
        // interface sends with it.
        return service.getUserInfo(url, map);
    }

    /**
     * 获取用户余额
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<CommonFeed>> getUserBalance(String url, Map<String, String> map) {
        return service.getUserBalance(url, map);
    }

    /**
     * 获取充电卡余额
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<CommonFeed>> getCardBalance(String url, Map<String, String> map) {
        return service.getCardBalance(url, map);
    }

    /**
     * 获取充值成功的页面contant
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<CommonFeed>> getPayInfo(String url, Map<String, String> map) {
        return service.getPayInfo(url, map);
    }

    /**
     * 获取充值记录
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BalanceDetailFeed> getBalanceDetailList(String url, Map<String, String> map) {
        // Returns BalanceDetailFeed directly rather than wrapped in Feed, as the list calls
        // further down do.
        return service.getBalanceDetailList(url, map);
    }

    /**
     * 获取用户保险列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<BaozhuangBean>> getBaozhuang(String url, Map<String, String> map) {
        return service.getBaozhuang(url, map);
    }

    /**
     * 获取退款列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<RefundFeed> getRefund(String url, Map<String, String> map) {
        return service.getRefund(url, map);
    }

    /**
     * 订单是否可以申请退款，订单状态为未退款为false，退款申请中及已退款为true
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<CommonFeed>> judgeRefund(String url, Map<String, String> map) {
        return service.judgeRefund(url, map);
    }

    /**
     * 获取用户余额充值返回结果
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> getPayResult(String url, Map<String, String> map) {
        // A bare BaseFeed status reply with no typed data, the same shape as the password,
        // username, user update and logout calls below.
        return service.getPayResult(url, map);
    }

    @Override
    public Observable<BaseFeed> submitCertifications(String token, String id,
                                                     List<Map<String, String>> files) {
        return null;
    }

    @Override
    public Observable<BaseFeed> submitCertification(String token, String moduleType, String id, String filePath) {
        // The module type string becomes the body of a part typed multipart/form-data, sent next
        // to the file part.
        RequestBody jsonRequestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), moduleType);

        // Only wraps the path. OkHttp reads the file when it writes the request body, so a missing
        // or unreadable file fails at send time, not here.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("image/*"), file);
        // The server gets the image under the form field picture, with the file name taken from
        // the last segment of filePath; for /sdcard/a/id.jpg that is id.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        // An empty map is sent as the remaining parameters.
        Map<String, Object> map = new HashMap<>();
        // The endpoint is this fixed relative path, not a url argument.
        return service.submitCertification("rest/app/v3/common/uploadImg", jsonRequestBody, filePart, map);
    }

    /**
     * Builds the same multipart request to the same path as submitCertification, but goes through
     * service.uploadFile, whose reply is a Feed of CommonFeed instead of a bare BaseFeed.
     */
    @Override
    public Observable<Feed<CommonFeed>> uploadFile(String token, String id, String moduleType,
                                                   String filePath) {
        RequestBody jsonRequestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), moduleType);

        File file = new File(filePath);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        Map<String, Object> map = new HashMap<>();
        return service.uploadFile("rest/app/v3/common/uploadImg", jsonRequestBody, filePart, map);
    }

    /**
     * 重置密码
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> resetPassword(String url, Map<String, String> map) {
        return service.resetPassword(url, map);
    }

    /**
     * 修改密码
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> updatePassword(String url, Map<String, String> map) {
        return service.updatePassword(url, map);
    }

    /**
     * 修改用户名
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> updateUsername(String url, Map<String, String> map) {
        return service.updateUsername(url, map);
    }

    /**
     * 修改用户基础信息
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> updateUser(String url, Map<String, String> map) {
        return service.updateUser(url, map);
    }

    /**
     * 退出登录
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> logout(String url, Map<String, String> map) {
        return service.logout(url, map);
    }

    /**
     * 上传头像
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<CommonFeed>> getAvatar(String url, Map<String, String> map) {
        // Sends only the url and parameter map, with no file part, unlike the multipart uploads
        // above.
        return service.getAvatar(url, map);
    }

    /**
     * 获取实名认证信息
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(String url, Map<String, String> map) {
        return service.getVerifyRealnameInfo(url, map);
    }

    /**
     * 提交实名认证信息
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> getVerifyRealname(String url, Map<String, String> map) {
        // Returns only a BaseFeed status, while getVerifyRealnameInfo above returns the typed
        // VerifyRealnameBean.
        return service.getVerifyRealname(url, map);
    }

    /**
     * 提交完善车型
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(String url, Map<String, String> map) {
        return service.getVerifyCarTyInfo(url, map);
    }

    /**
     * 获取出租车认证信息
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(String url, Map<String, String> map) {
        return service.getVerifyTaxiInfo(url, map);
    }

    /**
     * 获取出租车公司列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<TaxiCompanyFeed> getTaxiCompanyList(String url, Map<String, String> map) {
        // The company list arrives as TaxiCompanyFeed directly, without a Feed wrapper.
        return service.getTaxiCompanyList(url, map);
    }

    /**
     * 用户中心信息加载
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<PersonalInfoBean>> getPersonalInfo(String url, Map<String, String> map) {
        return service.getPersonalInfo(url, map);
    }

    /**
     * 获取用户积分列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<IntegralFeed> getIntegralList(String url, Map<String, String> map) {
        // The integral, coupon, comment and feedback lists each come back as their own feed type,
        // without a Feed wrapper.
        return service.getIntegralList(url, map);
    }

    /**
     * 获取用户优惠券
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<CouponBeanFeed> getCouponList(String url, Map<String, String> map) {
        return service.getCouponList(url, map);
    }

    /**
     * 获取用户评价列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<CommentFeed> getCommentList(String url, Map<String, String> map) {
        return service.getCommentList(url, map);
    }

    /**
     * 获取用户意见反馈列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<FeedbackFeed> getFeedbackList(String url, Map<String, String> map) {
        // Like the other list calls, this adds no paging or filtering beyond what the map carries.
        return service.getFeedbackList(url, map);
    }

}
