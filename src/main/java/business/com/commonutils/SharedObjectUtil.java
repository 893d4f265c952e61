/*
 * Stores and restores one Java-serialized object per file in the app's private storage, keyed by
 * file name. saveObject and clearObject overwrite that file, and readObject returns whatever was
 * last written there, or null.
 */
package business.com.commonutils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedObjectUtil {
    /**
     * 保存/更新 对象实例
     *
     * @param fileName   文件名称
     * @param dataObject 对象实例
     */
    public static void saveObject(Context context, String fileName, Object dataObject) {
        try {
            // MODE_PRIVATE replaces any earlier content, so each file holds only the most recent
            // object.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream oout = new ObjectOutputStream(fos);
            oout.writeObject(dataObject);
            fos.close();
            oout.close();
        } catch (Exception e) {
            // A non-serializable object or an I/O error ends here, and the caller gets no signal
            // that nothing was saved.
            e.printStackTrace();
        }
    }

    /**
     * 读取对象 保存的单个对象
     */
    public static Object readObject(Context context, String fileName) {
        try {
            FileInputStream fos = context.openFileInput(fileName);
            ObjectInputStream oinput = new ObjectInputStream(fos);
            Object dataObject = (Object) oinput.readObject();
            fos.close();
            oinput.close();
            return dataObject;
        } catch (Exception e) {
            e.printStackTrace();
            // Null here covers a missing or unreadable file as well as a stored null written by
            // clearObject, so callers cannot tell these apart.
            return null;
        }
    }

    /**
     * 清空保存的单个对象数据
     */
    public void clearObject(Context context, String filename) {
        // Writes a serialized null rather than deleting the file, so a later readObject returns
        // null; unlike the other two methods, this one needs an instance.
        try {
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            ObjectOutputStream oout = new ObjectOutputStream(fos);
            Object dataObject = null;
            oout.writeObject(dataObject);
            fos.close();
            oout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
