package galdenex.app.com.common.bean;

/**
 * Tag entry from the tag list: id, name and count are read-only strings, while position and
 * selected are the only fields with setters.
 */
public class TagBean {

    private String tagId;
    private String tagName;
    /**
     * Count kept as a string, so parse it before doing math.
     */
    private String tagNum;
    private int position;
    private boolean selected;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagNum() {
        return tagNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
