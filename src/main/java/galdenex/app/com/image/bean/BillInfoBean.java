/*
 * Serializable holder for one bill: its name, its count and an ArrayList of image strings, each
 * with a getter and a setter.
 */
package galdenex.app.com.image.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BillInfoBean implements Serializable {

    private String billName;
    /**
     * The count is a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String billCount;
    private ArrayList<String> images;

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getBillCount() {
        return billCount;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
