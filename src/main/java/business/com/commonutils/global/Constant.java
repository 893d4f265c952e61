/*
 * Holds app-wide string constants: a platform code, push and app identifiers, statistics keys
 * paired with numeric code strings, and request format values.
 */
package business.com.commonutils.global;

/**
 * 常量
 */
public class Constant {

    public static final String platform = "2";


    public static final String PUSH_WX_PAY = "";//微信预支付通知


    public static final String PUSH_WX_LOGIN = "";


    /**
     * After AppSecret, the statistics constants come in pairs of a source name and its code held
     * as a String: network with 1000, db with 1001, xml with 1002 and route with 2000.
     */
    public static final String AppSecret = "";
    //友盟统计参数
    public static final String UM_BASICCOMPONENT_EVENT = "basicComponentID";

    //友盟统计参数
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE = "network";

    //友盟统计参数
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE_VALUE = "1000";
    //友盟统计参数
    public static final String UM_BASICCOMPONENT_DATASOURCE_DBCODE = "db";

    //友盟统计参数
    public static final String UM_BASICCOMPONENT_DATASOURCE_DB_CODE_VALUE = "1001";
    //友盟统计参数
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE = "xml";

    //友盟统计参数
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE_VALUE = "1002";

    //友盟统计参数
    public static final String UM_BASICCOMPONENT_ROUTE_CODE = "route";

    //友盟统计参数
    public static final String UM_BASICCOMPONENT_ROUTE_CODE_VALUE = "2000";

    public static final String MESSAGE = "message";
    /*微信AppId*/
    public static String WXAPPID = "YOUR_WX_APP_ID";

    public static final String APPID = "";
    /**
     * APPCODE and DATAFORMAT are fixed literals, unlike WXAPPID above, which is a non-final static
     * field and can be reassigned at runtime.
     */
    public static final String APPCODE = "zwExpress";

    public static final String DATAFORMAT = "json";
}
