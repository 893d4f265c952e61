package business.com.lib_base.bean;

/**
 * One tab of a pager: its index, the title shown and a code the page's fragment gets.
 */
public class TabTitleEntity {
    private int tid;
    private String titleName;
    /**
     * It stays null until setCode is called, and getCode returns it unchanged.
     */
    private String code;

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
