/*
 * Presenter contract for the user screens, tied to IUserMvpView by its type parameter. All but two
 * of its thirty-three methods take an endpoint url and a parameter map and return nothing. Results
 * are left to the view's callbacks, such as getUser, logout and getCancelAccountCheck. The two
 * certification methods take a token, an id and file data instead. Several calls, among them
 * getCityList, getTagList, post and commonPost, have no method of the same name in
 * UserInfoAbstractModel.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.my.view.IUserMvpView;

import java.util.Map;

/**
 * The user's account, payments, refunds, uploads, verification, coupons, comments and feedback.
 */
public abstract class UserAbstractPresenter extends BaseMvpPresenter<IUserMvpView> {
    /**
     * UserInfoAbstractModel has no getPaidCardRule; ChargeCardAbstractModel declares one with the
     * same url and map parameters.
     */
    public abstract void getPaidCardRule(String url, Map<String, String> params);

    public abstract void getUserInfo(String url, Map<String, String> params);

    public abstract void getUserBalance(String url, Map<String, String> params);

    public abstract void getCardBalance(String url, Map<String, String> params);

    public abstract void getPayInfo(String url, Map<String, String> params);

    public abstract void getPayResult(String url, Map<String, String> params);

    public abstract void getBalanceDetailList(String url, Map<String, String> params);

    public abstract void getBaozhuang(String url, Map<String, String> params);

    /**
     * Takes id before type, while the model's submitCertification takes moduleType before id; the
     * arguments are all Strings, so a wrong order still compiles.
     */
    public abstract void submitCertification(String token, String id, String type, String filePath);

    /**
     * files is one map here, but the model's submitCertifications expects a list of maps.
     */
    public abstract void submitCertifications(String token, String id, Map<String, String> files);

    public abstract void resetPassword(String url, Map<String, String> params);

    public abstract void updatePassword(String url, Map<String, String> params);

    public abstract void updateUsername(String url, Map<String, String> params);

    public abstract void updateUser(String url, Map<String, String> params);

    public abstract void logout(String url, Map<String, String> params);

    public abstract void getAvatar(String url, Map<String, String> params);

    public abstract void getVerifyRealnameInfo(String url, Map<String, String> params);

    public abstract void getVerifyRealname(String url, Map<String, String> params);

    public abstract void post(String url, Map<String, String> params);

    public abstract void commonPost(String url, Map<String, String> params);

    public abstract void getVerifyCarTyInfo(String url, Map<String, String> params);

    public abstract void getVerifyTaxiInfo(String url, Map<String, String> params);

    public abstract void getTaxiCompanyList(String url, Map<String, String> params);

    public abstract void getPersonalInfo(String url, Map<String, String> params);

    public abstract void getCityList(String url, Map<String, String> params);

    public abstract void getIntegralList(String url, Map<String, String> params);

    public abstract void getCouponList(String url, Map<String, String> params);

    public abstract void getTagList(String url, Map<String, String> params);

    public abstract void getCommentList(String url, Map<String, String> params);

    /**
     * The view's getCancelAccountCheck callback takes a BaseFeed, so this reply reaches the view
     * without a typed payload.
     */
    public abstract void getCancelAccountCheck(String url, Map<String, String> params);

    public abstract void getFeedbackList(String url, Map<String, String> params);

    public abstract void getRefund(String url, Map<String, String> params);

    public abstract void judgeRefund(String url, Map<String, String> params);
}
