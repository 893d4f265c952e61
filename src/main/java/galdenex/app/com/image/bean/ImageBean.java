/*
 * Holds one image entry: its URL, type and count, plus id, group id and low values. The fields id,
 * groupId and low have setters only, so nothing in the shown code reads them back.
 */
package galdenex.app.com.image.bean;

public class ImageBean {

    private int id;
    private int groupId;
    private int low;
    private int count;
    private String imgUrl;
    private String type;

    public void setId(int id) {
        this.id = id;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
