/*
 * Collects the server endpoints the app calls: base roots plus relative REST paths under
 * rest/app/v3, grouped into login and account, coupons and balance, stations, orders and payment,
 * charging sessions, prepaid cards and battery-swap packages. Each ACTION path has no leading
 * slash, and API_PATH ends with one, so joining the two gives a single separator. The roots and
 * browser pages are non-final statics that other code may reassign at runtime, while the relative
 * paths are compile-time constants.
 */
package business.com.commonutils.global;

/**
 * Declared final so it cannot be subclassed; it has only static fields.
 */
public final class URLRoot {
    /**
     * Base root for every relative path below; for example, API_PATH followed by ACTION_login_URL
     * yields the root plus rest/app/v3/login. It is non-final, so if it is reassigned, paths built
     * afterwards resolve against the new root.
     */
    public static String API_PATH = "https://api.service.example/";
    /**
     * A complete address that ends in a #/ fragment route, not a relative path, so it does not
     * depend on API_PATH.
     */
    public static String API_MEAL_PATH = "http://203.0.113.10:22002/#/setMeal";
    /**
     * Register, login and the validation-code path sit at the top of rest/app/v3 or under common/,
     * with no user/ segment.
     */
    public static final String ACTION_register_URL = "rest/app/v3/register";
    public static final String ACTION_getValidateCode_URL = "rest/app/v3/common/getValidateCode";
    public static final String ACTION_login_URL = "rest/app/v3/login";
    /**
     * Login variant without the captcha step; it differs from ACTION_login_URL only by its last
     * segment.
     */
    public static final String ACTION_loginWithoutCaptcha_URL = "rest/app/v3/loginWithoutCaptcha";

    /**
     * Browser page roots; like API_PATH they are mutable, and the info page is the same page with
     * a #/carDetail fragment added.
     */
    public static String ACTION_BROWSER_RUL = "https://h5.portal.example/index.html";
    public static String ACTION_BROWSER_INFO_RUL = "https://h5.portal.example/index.html#/carDetail";

    //uploadImg
    public static final String FILE_UPLOAD_URL = "rest/app/v3/common/uploadImg";

    //getActivityContent
    public static final String ACTION_getActivityContent_URL = "rest/app/v3/cms/activityContent";

    //updatePassword
    public static final String ACTION_updatePassword_URL = "rest/app/v3/user/setPassword";
    //updatePhone
    public static final String ACTION_updatePhone_URL = "rest/app/v3/user/setMobile";
    //forgetPassword
    public static final String ACTION_forgetPassword_URL = "rest/app/v3/forgetPassword";
    //checkMobile
    public static final String ACTION_checkMobile_URL = "rest/app/v3/common/checkMobile";
    //setAvatar
    public static final String ACTION_setAvatar_URL = "rest/app/v3/user/setAvatar";
    //updateUserInfo
    public static final String ACTION_getPersonal_URL = "rest/app/v3/user/saveBaseInfo";
    //thirdPartyBinding
    public static final String ACTION_bindThirdparty_URL = "rest/app/v3/bindThirdparty";
    //thirdpartyLogins
    public static final String ACTION_loginThirdparty_URL = "rest/app/v3/loginThirdparty";
    //logout
    public static final String ACTION_logout_URL = "rest/app/v3/logout";
    //getuserInfo
    public static final String ACTION_getUserinfo_URL = "rest/app/v3/user/preview";
    //getActivity
    public static final String ACTION_getActivity_URL = "rest/app/v3/cms/activity";
    //getCouponList
    public static final String ACTION_getCouponList_URL = "rest/app/v3/coupon/list";
    //getCouponAvaliableList
    public static final String ACTION_getCouponAvaliableList_URL = "rest/app/v3/coupon/avaliable";
    //getCouponRules
    public static final String ACTION_getCouponRules_URL = "rest/app/v3/coupon/rules";
    //getBalance
    public static final String ACTION_getBalance_URL = "rest/app/v3/user/getBalance";
    //getIntegralRuleUrl
    public static final String ACTION_getIntegralRuleUrl_URL = "rest/app/v3/integralRuleUrl";
    //getUserFeedbackList
    public static final String ACTION_getUserFeedbackList_URL = "rest/app/v3/user/feedbackList";
    //getTips
    public static final String ACTION_getTips_URL = "rest/app/v3/getTips";
    //getTaxiCompanyInfo
    public static final String ACTION_getTaxiCompanyList_URL = "rest/app/v3/common/getTaxiCompanys";
    //getIntegralList
    public static final String ACTION_getIntegralList_URL = "rest/app/v3/user/integralList";
    //getBalanceList
    public static final String ACTION_getBalanceList_URL = "rest/app/v3/user/getBalanceList";
    //judgeRefund
    public static final String ACTION_judgeRefund_URL = "rest/app/v3/user/judgeRefund";
    //getRefundUrl 用户退款
    public static final String ACTION_getRefund_URL = "rest/app/v3/user/getRefund";
    //getOperators
    public static final String ACTION_getOperators_URL = "rest/app/v3/common/getOperators";
    //getVersionInfo
    public static final String ACTION_getVersionInfo_URL = "rest/app/v3/update";
    //getStationList
    public static final String ACTION_getStationList_URL = "rest/app/v3/common/getStationList";
    //getShaAreas
    public static final String ACTION_getShaAreas_URL = "rest/app/v3/common/getShaAreas";
    //saveComment
    public static final String ACTION_getSaveComment_URL = "rest/app/v3/station/saveComment";
    //getUserCommentList
    public static final String ACTION_getUserCommentList_URL = "rest/app/v3/user/commentList";
    //getTag
    public static final String ACTION_getTagList_URL = "rest/app/v3/common/getTagList";
    //getCommentList
    public static final String ACTION_getCommentList_URL = "rest/app/v3/station/getCommentList";
    //getCommentTagInfo
    public static final String ACTION_getCommentTagInfo_URL = "rest/app/v3/station/getCommentTagInfo";

    /**
     * Station group: the summary, list, detail, equipment and usage paths all share the station/
     * prefix.
     */
    public static final String ACTION_summaryInfo_URL = "rest/app/v3/station/summaryInfo";
    public static final String ACTION_getSiteList_URL = "rest/app/v3/station/list";
    public static final String ACTION_getSiteDetail_URL = "rest/app/v3/station/preview";//充电站详情
    public static final String ACTION_getEquipments_URL = "rest/app/v3/station/equipments";
    public static final String ACTION_getSiteUseinfoList_URL = "rest/app/v3/station/useSituation";

    /**
     * Fee time slots, fee amounts and service info are also station/ paths.
     */
    public static final String ACTION_getDianjiaList_URL = "rest/app/v3/station/feeTimeSlot";
    public static final String ACTION_getFeiyongInfo_URL = "rest/app/v3/station/fee";
    public static final String ACTION_getServiceInfo_URL = "rest/app/v3/station/serviceInfo";

    /**
     * Favorite list path; ACTION_getSiteCollect_URL is the same path without the trailing /list.
     */
    public static final String ACTION_getSiteCollectList_URL = "rest/app/v3/station/favorite/list";


    public static final String ACTION_getSiteCollect_URL = "rest/app/v3/station/favorite";
    /**
     * Station feedback lives under station/, separate from the user/feedbackList path above.
     */
    public static final String ACTION_getfeedback_URL = "rest/app/v3/station/feedback";
    //ACTION_getNightInfo_URL
    public static final String ACTION_getNightInfo_URL = "rest/app/v3/getPersonalStationRegister";
    //ACTION_submitNightInfo_URL
    public static final String ACTION_submitNightInfo_URL = "rest/app/v3/savePersonalStationRegister";
    /**
     * Map data also sits under station/.
     */
    public static final String ACTION_map_URL = "rest/app/v3/station/map";
    //cancelVerifyTaxi_URL
    public static final String ACTION_cancelVerifyTaxi_URL = "rest/app/v3/auth/cancelTaxiDriverInfo";

    //getVerifyRealnameInfo_URL
    public static final String ACTION_getVerifyRealnameInfo_URL = "rest/app/v3/auth/getUserAuthInfo";
    /**
     * Verification paths come in get and save pairs under auth/ for real name, car type and
     * driver; cancelling the driver entry above uses a third auth/ path.
     */
    public static final String ACTION_getVerifyRealname_URL = "rest/app/v3/auth/saveUserAuthInfo";
    public static final String ACTION_getVerifyCarTypeInfo_URL = "rest/app/v3/auth/getCarAuthInfo";
    public static final String ACTION_getVerifyCarType_URL = "rest/app/v3/auth/saveCarAuthInfo";
    public static final String ACTION_getVerifyTaxiInfo_URL = "rest/app/v3/auth/getDriverAuthInfo";
    public static final String ACTION_getVerifyTaxi_URL = "rest/app/v3/auth/saveDriverAuthInfo";
    /**
     * Top-level agreement path, distinct from prePaidCard/agreementUrl further down, which ends
     * with the same segment.
     */
    public static final String ACTION_agreementUrl_URL = "rest/app/v3/agreementUrl";//条约
    /**
     * Order detail and list share order/.
     */
    public static final String ACTION_getOrderDetailInfo_URL = "rest/app/v3/order/detail";
    public static final String ACTION_getOrderList_URL = "rest/app/v3/order/list";

    /**
     * Recharge payment uses recharge/pay, while order payment uses order/pay, and its result path
     * appends /result to that.
     */
    public static final String ACTION_getpayinfo_URL = "rest/app/v3/recharge/pay";
    public static final String ACTION_getOrderpay_URL = "rest/app/v3/order/pay";
    public static final String ACTION_getPayResult_URL = "rest/app/v3/order/pay/result";
    /**
     * Despite the order in its name, this path sits under charging/.
     */
    public static final String ACTION_getorderDetaailH5_URL = "rest/app/v3/charging/detail";


    /**
     * Charging session paths for query, start, stop, ticket printing and scan all share charging/.
     */
    public static final String ACTION_getchargingquery_URL = "rest/app/v3/charging/query";


    public static final String ACTION_getchargingstart_URL = "rest/app/v3/charging/start";
    /**
     * Card-number lookup sits under recharge/, not under the prePaidCard/ group below.
     */
    public static final String ACTION_getqueryByCardNo_URL = "rest/app/v3/recharge/queryByCardNo";

    public static final String ACTION_getChargingPrintTicket_URL = "rest/app/v3/charging/printTicket";
    public static final String ACTION_getChargeingStop_URL = "rest/app/v3/charging/stop";

    public static final String ACTION_getscan_URL = "rest/app/v3/charging/scan";
    //   /app/v3/order/unpaidCheck
    public static final String ACTION_getunpaidCheck_URL = "rest/app/v3/order/unpaidCheck";


    //packageList_URL
    public static final String ACTION_packageList_URL = "rest/app/v3/replaceBattery/packageList";
    //ACTION_PREPAIDCARD_URL
    public static final String ACTION_PREPAIDCARD_URL = "rest/app/v3/prePaidCard/bindScan";
    //ACTION_SAVECARD_URL
    public static final String ACTION_SAVECARD_URL = "rest/app/v3/prePaidCard/saveCard";


    //ACTION_baozhuang_URL
    public static final String ACTION_BAOZHUANG_URL = "rest/app/v3/report/install";

    //ACTION_PREPAIDCARDLIST_URL预付卡列表
    public static final String ACTION_PREPAIDCARDLIST_URL = "rest/app/v3/prePaidCard/list";

    //ACTION_cancelAccount_URL
    public static final String ACTION_DESTROY_URL = "rest/app/v3/user/cancelAccount";

    //ACTION_cancelAccountCheckUrl
    public static final String ACTION_CANCEL_URL = "rest/app/v3/user/cancelAccountCheck";
    //ACTION_PREPAIRULE_URL
    public static final String ACTION_PREPAIRULE_URL = "rest/app/v3/prePaidCard/rule";
    //getuserCardDetail_URL
    public static final String ACTION_CARDDETAIL_URL = "rest/app/v3/prePaidCard/cardDetail";
    //ACTION_CARDRECHARGE_URL
    public static final String ACTION_CARDRECHARGE_URL = "rest/app/v3/prePaidCard/cardRecharge";
    //ACTION_CARDPAYRESULT_URL
    public static final String ACTION_CARDPAYRESULT_URL = "rest/app/v3/prePaidCard/cardOrder/pay/result";
    //ACTION_AGREEMENTURL_URL
    public static final String ACTION_AGREEMENTURL_URL = "rest/app/v3/prePaidCard/agreementUrl";
    //ACTION_AGREECARD_URL
    public static final String ACTION_AGREECARD_URL = "rest/app/v3/prePaidCard/agreeCard";
    //ACTION_CARDREFUND_URL
    public static final String ACTION_CARDREFUND_URL = "rest/app/v3/prePaidCard/cardRefund";
    //ACTION_CARDREFUNDRULE_URL退款须知
    public static final String ACTION_CARDREFUNDRULE_URL = "rest/app/v3/prePaidCard/cardRefundRule";
    //ACTION_CARDREFUNDLIST_URL交易退款记录
    public static final String ACTION_CARDREFUNDLIST_URL = "rest/app/v3/prePaidCard/cardRefundList";


    //packageDetail_URL
    public static final String ACTION_ORDERDETAIL_URL = "rest/app/v3/replaceBattery/order/detail";
    //myPackage_URL
    public static final String ACTION_MYPACKAGE_URL = "rest/app/v3/replaceBattery/myPackage";
    //packageRefundRule_URL
    public static final String ACTION_PACKAGEREFUNDRULE_URL = "rest/app/v3/replaceBattery/packageRefundRule";
    //refundPackageUrl
    public static final String ACTION_REFUNDPACKAGE_URL = "rest/app/v3/replaceBattery/refundPackage";
    //packageApplyRefundUrl
    public static final String ACTION_APPLYREFUND_URL = "rest/app/v3/replaceBattery/packageApplyRefund";
    //ACTION_CONTRACT_URL
    public static final String ACTION_CONTRACT_URL = "rest/app/v3/replaceBattery/contract";
    //cardBuyPackage
    public static final String ACTION_CARDBUYPACKAGE_URL = "rest/app/v3/replaceBattery/cardBuyPackage";
    //ACTION_TAXISUBSIDY_URL
    public static final String ACTION_TAXISUBSIDY_URL = "rest/app/v3/replaceBattery/taxiSubsidy";
    //saveRefund
    public static final String ACTION_REPLACEBATTERY_URL = "rest/app/v3/replaceBattery/saveRefund";

    /**
     * Phone binding is a user/ path, like the account and balance paths above.
     */
    public static final String ACTION_BINDPHONE_URL = "rest/app/v3/user/userBindPhone";

    /**
     * getBaseInfo ends with the same resource as user/saveBaseInfo, which is held in
     * ACTION_getPersonal_URL.
     */
    public static final String ACTION_PersonalInfo_URL = "rest/app/v3/user/getBaseInfo";

    /**
     * Last station/ path; like every other relative path here, it has no leading slash, so it
     * joins to API_PATH in the same way.
     */
    public static final String ACTION_GETQUERYCONDITIONS_URL = "rest/app/v3/station/getQueryConditions";

}
