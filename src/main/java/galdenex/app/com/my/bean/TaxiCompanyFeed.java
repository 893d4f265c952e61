package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

public class TaxiCompanyFeed extends BaseFeed {
}
