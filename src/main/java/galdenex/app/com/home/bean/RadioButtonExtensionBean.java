/*
 * Mutable option holding an int id, a type, a name and a selected flag. name can be set but has no
 * getter, so outside code reads only id, type and selection.
 */
package galdenex.app.com.home.bean;

public class RadioButtonExtensionBean {

    private int id;
    private String type;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
