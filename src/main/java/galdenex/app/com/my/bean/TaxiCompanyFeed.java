/*
 * Reply of getTaxiCompanyList: a Feed whose payload is a list of the nested TaxiCompany entries.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.Feed;

import java.util.List;

/**
 * 出租车公司列表 (common/getTaxiCompanys).
 */
public class TaxiCompanyFeed extends Feed<List<TaxiCompanyFeed.TaxiCompany>> {

    /**
     * Static nested, so it can be created without an enclosing TaxiCompanyFeed; each entry pairs a
     * companyId with its companyName.
     */
    public static class TaxiCompany {
        private String companyId;
        private String companyName;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
