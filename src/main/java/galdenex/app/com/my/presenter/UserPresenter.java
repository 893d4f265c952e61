/*
 * Presenter for the user account screens: it turns each request into a model call and passes the
 * reply to the attached view. Most public methods give a url and parameter map to one of the
 * models held by modelManager. They register the resulting observable with an ApiCallBack through
 * the inherited addSubscription. In onSuccess, a non-null feed with the expected code goes to
 * succeed, responseSucceed or a view-specific method; any other code shows the server message.
 * Certification uploads from submitCertifications skip addSubscription and are tracked in
 * mSubscriptions, which unsubscribe() clears after the inherited cleanup.
 */
package galdenex.app.com.my.presenter;

import android.text.TextUtils;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.bean.TagFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.my.bean.BalanceDetailFeed;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.FeedbackFeed;
import galdenex.app.com.my.bean.IntegralFeed;
import galdenex.app.com.my.bean.PersonalInfoBean;
import galdenex.app.com.my.bean.RefundFeed;
import galdenex.app.com.my.bean.TaxiCompanyFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.bean.VerifyCarTypeBean;
import galdenex.app.com.my.bean.VerifyRealnameBean;
import galdenex.app.com.my.bean.VerifyTaxiBean;
import galdenex.app.com.my.model.ChargeCardAbstractModel;
import galdenex.app.com.my.model.ChargeCardModel;
import galdenex.app.com.my.model.UserInfoAbstractModel;
import galdenex.app.com.my.model.UserInfoModel;
import galdenex.app.com.my.view.IUserMvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * The view is reached through getMvpView() and, in the certification callbacks, through the
 * mMvpView field. Calls to methods such as getUser and getBaozhuang cast the view to IUserMvpView,
 * so the attached view must implement that interface or those calls throw ClassCastException.
 */
public class UserPresenter extends UserAbstractPresenter {
    //通用Model、用户信息Model、充电卡Model
    private ModelManager<CommonAbstractModel, UserInfoAbstractModel, ChargeCardAbstractModel> modelManager;
    /**
     * Holds the upload subscriptions created by submitCertifications, plus the root subscription
     * that spawns them. Each new call to submitCertifications clears it first, so only the
     * previous batch of uploads is cancelled, not the other requests.
     */
    private SubscriptionList mSubscriptions = new SubscriptionList();

    public UserPresenter() {
        // Each presenter instance builds its own three models, in the same order as the type
        // arguments: common, user info, charge card. Every request below reaches the server
        // through one of these instances.
        modelManager = new ModelManager<CommonAbstractModel, UserInfoAbstractModel, ChargeCardAbstractModel>(
                new CommonModel(),
                new UserInfoModel(),
                new ChargeCardModel());
    }

    /**
     * Also cancels the certification uploads, which are kept in mSubscriptions.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // clear() is used rather than unsubscribe() because an unsubscribed SubscriptionList would
        // immediately unsubscribe anything added later. After clear() the list stays usable, so a
        // later submitCertifications call can still track its uploads here.
        mSubscriptions.clear();
    }

    @Override
    public void getPaidCardRule(String url, Map<String, String> params) {
        // Charge card rule request. onStart and onFinished are both empty, so this method neither
        // shows nor hides the loading indicator; the caller controls it.
        addSubscription(modelManager.getK().getPaidCardRule(url, params), new ApiCallBack<Feed<ChargeCardRuleUrl>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeCardRuleUrl> data) {
                // A null feed is ignored: the view gets neither a success nor an error call. The
                // same guard appears in most callbacks below.
                if (null != data) {
                    // Only code "0" counts as success here. For example, a reply with code "1"
                    // goes to showErrorMsg, which receives the server message as both of its
                    // arguments.
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            // Failures of the request itself report nothing to the view from this callback. The
            // same holds for every empty onFailure in this class.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getUserInfo(String url, Map<String, String> params) {
        // The user info reply is handled by getUser, an IUserMvpView method, hence the cast. The
        // view receives the whole Feed, including code and message, not just the UserInfoBean.
        addSubscription(modelManager.getE().getUserInfo(url, params), new ApiCallBack<Feed<UserInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<UserInfoBean> data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        ((IUserMvpView) getMvpView()).getUser(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                // This callback only hides the indicator. onStart is empty, so showing it before
                // the request is left to the caller.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getUserBalance(String url, Map<String, String> params) {
        // User balance reply. Success goes to the generic responseSucceed, which also receives the
        // other Feed<CommonFeed> replies: card balance, pay info, avatar and commonPost. The view
        // has to tell them apart by context.
        addSubscription(modelManager.getE().getUserBalance(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().responseSucceed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCardBalance(String url, Map<String, String> params) {
        // Same code check and routing as getUserBalance. The request comes from the card balance
        // call of the same user info model.
        addSubscription(modelManager.getE().getCardBalance(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().responseSucceed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getPayInfo(String url, Map<String, String> params) {
        // Pay info reply, passed to responseSucceed on code "0". Like the balance calls, onStart
        // leaves the indicator alone and onFinished hides it.
        addSubscription(modelManager.getE().getPayInfo(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().responseSucceed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }


    @Override
    public void getPayResult(String url, Map<String, String> params) {
        // The pay result reply is a BaseFeed rather than a Feed wrapper, so on code "0" it goes to
        // succeed, not responseSucceed.
        addSubscription(modelManager.getE().getPayResult(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    //余额明细
    public void getBalanceDetailList(String url, Map<String, String> params) {
        // BalanceDetailFeed carries its own code and message, so the reply reaches succeed
        // directly without a Feed wrapper.
        addSubscription(modelManager.getE().getBalanceDetailList(url, params), new ApiCallBack<BalanceDetailFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BalanceDetailFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getBaozhuang(String url, Map<String, String> params) {
        // This reply is delivered through getBaozhuang, an IUserMvpView method, so the view is
        // cast as in getUserInfo.
        addSubscription(modelManager.getE().getBaozhuang(url, params), new ApiCallBack<Feed<BaozhuangBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<BaozhuangBean> data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        ((IUserMvpView) getMvpView()).getBaozhuang(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void submitCertification(String token, String id, String type, String filePath) {
        // Single-file certification submission. onSuccess and onFailure are empty, so the reply
        // code is never checked. The view only sees the loading indicator go on and off, through a
        // cast of mMvpView.
        addSubscription(modelManager.getE().submitCertification(token, type, id, filePath), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                ((IUserMvpView) mMvpView).showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                ((IUserMvpView) mMvpView).hideLoading();
            }
        });
    }

    @Override
    public void submitCertifications(String token, String id, Map<String, String> files) {

        // The keys are copied into a list so they can be turned into the array that
        // Observable.from takes. Each key is passed as the second argument to uploadFile, and its
        // mapped value as the last.
        List<String> keys = new ArrayList<>(files.keySet());
        List<Observable<BaseFeed>> observables = new ArrayList<>();
        // Clearing first unsubscribes every upload still running from an earlier call, as well as
        // that call's root subscription. Stale results therefore cannot reach the view after a new
        // batch starts.
        mSubscriptions.clear();
        // The indicator is shown once for the whole batch, not once per file.
        mMvpView.showLoading();

        // Captured so the anonymous ApiCallBack below can reach the presenter; inside that
        // anonymous class, this refers to the callback.
        UserPresenter presenter = this;

        // Observable.from emits the keys as Object, hence the String cast below. With subscribeOn
        // io and then observeOn the main thread, the map step runs on the main thread and
        // subscribes each upload there. Each upload then runs on its own io subscription, so
        // uploads overlap and their results can come back in any order.
        Subscription subRoot = Observable.from(keys.toArray())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(k -> {
                        // For a map of two entries, A to p1 and B to p2, this runs twice:
                        // uploadFile(token, A, id, p1) and uploadFile(token, B, id, p2). Each call
                        // gets its own callback and its own subscription.
                        Subscription subUpload = presenter.modelManager.getE().uploadFile(token, (String) k, id, files.get(k))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallBack<Feed<CommonFeed>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(Feed<CommonFeed> data) {
                               // An upload counts as successful only when the code is "0", data is
                               // present and its imgUrl is non-empty. Each of the other three
                               // cases shows the server message. For example, code "0" with imgUrl
                               // "" goes to showErrorMsg, not getFilepath.
                               if (data.getCode().equals("0")) {
                                   if (data.getData() == null) {
                                       presenter.getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                                   } else {
                                       if (TextUtils.isEmpty(data.getData().getImgUrl())) {
                                           presenter.getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                                       } else {
                                           // getFilepath is called once per successful file with
                                           // that file's image url. Three successful uploads mean
                                           // three separate calls, in completion order.
                                           presenter.getMvpView().getFilepath(data.getData().getImgUrl());
                                       }
                                   }
                               } else {
                                   presenter.getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                               }
                            }

                            @Override
                            public void onFailure(String msg) {
                                // Unlike most callbacks in this class, upload failures are
                                // reported, with the failure text as both arguments.
                                presenter.getMvpView().showErrorMsg(msg, msg);
                            }

                            @Override
                            public void onFinished() {

                            }
                        });

                    // The upload subscription is returned as the mapped value, so the subscriber
                    // below receives it and can keep it.
                    return subUpload;
                })
                .subscribe(s -> {
                    // Each upload subscription is added to mSubscriptions, so unsubscribe() or the
                    // next batch can cancel it while it is still running.
                    presenter.mSubscriptions.add(s);
                });

        // The root is tracked as well, so clearing the list also stops the remaining keys from
        // being mapped into new uploads.
        mSubscriptions.add(subRoot);
    }

    @Override
    public void resetPassword(String url, Map<String, String> params) {
        // Password reset. onStart shows the indicator and onFinished hides it. Any non-null reply
        // goes to succeed whatever its code, so the view must read the code itself to tell success
        // from failure.
        addSubscription(modelManager.getE().resetPassword(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (null != data) {
                    getMvpView().succeed(data);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void updatePassword(String url, Map<String, String> params) {
        // Unlike resetPassword, this password update checks for code "0" before calling succeed;
        // other codes show the server message.
        addSubscription(modelManager.getE().updatePassword(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    //更新用户名
    @Override
    public void updateUsername(String url, Map<String, String> params) {
        // Same flow as resetPassword: indicator on and off, and any non-null reply passed to
        // succeed without a code check.
        addSubscription(modelManager.getE().updateUsername(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (null != data) {
                    getMvpView().succeed(data);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    //更新用户信息
    @Override
    public void updateUser(String url, Map<String, String> params) {
        // The user info update also passes every non-null reply to succeed, leaving the code check
        // to the view.
        addSubscription(modelManager.getE().updateUser(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (null != data) {
                    getMvpView().succeed(data);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    //退出登录
    @Override
    public void logout(String url, Map<String, String> params) {
        // On code "0" the reply goes to the view's logout method rather than succeed, so the view
        // handles the logout itself. Other codes show the server message.
        addSubscription(modelManager.getE().logout(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().logout(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getAvatar(String url, Map<String, String> params) {
        // One of the few read requests that shows the indicator in onStart. On code "0" the reply
        // goes to responseSucceed, shared with the other Feed<CommonFeed> replies.
        addSubscription(modelManager.getE().getAvatar(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().responseSucceed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getVerifyRealnameInfo(String url, Map<String, String> params) {
        // Real-name verification details, passed to responseSucceed as a Feed<VerifyRealnameBean>
        // on code "0".
        addSubscription(modelManager.getE().getVerifyRealnameInfo(url, params), new ApiCallBack<Feed<VerifyRealnameBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<VerifyRealnameBean> data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().responseSucceed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getVerifyRealname(String url, Map<String, String> params) {
        // Real-name verification request. The reply is a BaseFeed, so on code "0" it goes to
        // succeed rather than responseSucceed.
        addSubscription(modelManager.getE().getVerifyRealname(url,params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void post(String url, Map<String, String> params) {
        // Generic post through the common model. Any endpoint answering with a BaseFeed can use
        // it, with code "0" sent to succeed.
        addSubscription(modelManager.getT().post(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (null != feed) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void commonPost(String url, Map<String, String> params) {
        // Generic post whose reply is a Feed<CommonFeed>. It ends in responseSucceed, like the
        // balance and avatar calls.
        addSubscription(modelManager.getT().commonPost(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (null != feed) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getVerifyCarTyInfo(String url, Map<String, String> params) {
        // Car type verification details, passed as a Feed<VerifyCarTypeBean> to responseSucceed on
        // code "0".
        addSubscription(modelManager.getE().getVerifyCarTyInfo(url, params), new ApiCallBack<Feed<VerifyCarTypeBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<VerifyCarTypeBean> feed) {
                if (null != feed) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getVerifyTaxiInfo(String url, Map<String, String> params) {
        // Taxi verification details, handled the same way as the car type details.
        addSubscription(modelManager.getE().getVerifyTaxiInfo(url, params), new ApiCallBack<Feed<VerifyTaxiBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<VerifyTaxiBean> feed) {
                if (null != feed) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getTaxiCompanyList(String url, Map<String, String> params) {
        // TaxiCompanyFeed is its own reply type, so on code "0" it goes to succeed.
        addSubscription(modelManager.getE().getTaxiCompanyList(url, params), new ApiCallBack<TaxiCompanyFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TaxiCompanyFeed feed) {
                if (null != feed) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getPersonalInfo(String url, Map<String, String> params) {
        // Personal info reply, passed as a Feed<PersonalInfoBean> to responseSucceed on code "0".
        addSubscription(modelManager.getE().getPersonalInfo(url, params), new ApiCallBack<Feed<PersonalInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<PersonalInfoBean> data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().responseSucceed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCityList(String url, Map<String, String> params) {
        // The city list comes from the common model, not the user info model; a CityFeed with code
        // "0" goes to succeed.
        addSubscription(modelManager.getT().getCityList(url, params), new ApiCallBack<CityFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CityFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }


    @Override
    public void getIntegralList(String url, Map<String, String> params) {
        // Integral list reply, sent to succeed on code "0".
        addSubscription(modelManager.getE().getIntegralList(url, params), new ApiCallBack<IntegralFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(IntegralFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCouponList(String url, Map<String, String> params) {
        // Coupon list reply, handled the same way as the integral list.
        addSubscription(modelManager.getE().getCouponList(url, params), new ApiCallBack<CouponBeanFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CouponBeanFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }


    @Override
    public void getTagList(String url, Map<String, String> params) {
        // The tag list also comes from the common model; a TagFeed with code "0" reaches succeed.
        addSubscription(modelManager.getT().getTagList(url, params), new ApiCallBack<TagFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TagFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCommentList(String url, Map<String, String> params) {
        // Comment list reply, sent to succeed on code "0".
        addSubscription(modelManager.getE().getCommentList(url, params), new ApiCallBack<CommentFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CommentFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCancelAccountCheck(String url, Map<String, String> params) {
        // Any non-null reply goes to the view's getCancelAccountCheck whatever its code, so the
        // view decides what each code means.
        addSubscription(modelManager.getE().getCommentList(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (null != feed) {
                    getMvpView().getCancelAccountCheck(feed);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures are shown to the user here, unlike most requests in this class.
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getFeedbackList(String url, Map<String, String> params) {
        // Feedback list reply, sent to succeed on code "0".
        addSubscription(modelManager.getE().getFeedbackList(url, params), new ApiCallBack<FeedbackFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FeedbackFeed data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    /**
     * Nothing is started when the presenter is subscribed; each request starts only when its own
     * method is called.
     */
    @Override
    public void subscribe() {
    }

    //免押金退押请求
    @Override
    public void getRefund(String url, Map<String, String> params) {

        // Deposit refund request. onStart is empty, and onFinished hides the indicator after the
        // reply.
        addSubscription(modelManager.getE().getRefund(url, params), new ApiCallBack<RefundFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(RefundFeed data) {
                if (null != data) {
                    // This endpoint treats codes "1", "2" and "3" as success instead of "0". Code
                    // "2" reaches succeed, while a reply with code "0" is shown as an error.
                    if (data.getCode().equals("1")||data.getCode().equals("2")||data.getCode().equals("3")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override

            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    /**
     * 免押金退押 判断是否退押
     */
    @Override
    public void judgeRefund(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().judgeRefund(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (null != data) {
                    // Uses the same three success codes as getRefund. For example, code "3"
                    // reaches responseSucceed, while code "0" shows the server message.
                    if (data.getCode().equals("1")||data.getCode().equals("2")||data.getCode().equals("3")) {
                        getMvpView().responseSucceed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                // The indicator is hidden here as in getRefund; this callback never shows it.
                getMvpView().hideLoading();
            }
        });
    }
}
