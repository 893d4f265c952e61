/*
 * Id and name pair; id has a setter but no getter, so only name can be read back.
 */
package galdenex.app.com.common.bean;

public class CommonBean {

    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
