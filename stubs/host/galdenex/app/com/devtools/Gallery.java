// Part of the host stand-in (stubs/host): the device's gallery, which answers the app's "pick an image".
package galdenex.app.com.devtools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists the pictures of the device (put there by the start's {@code photo}); tapping one returns its Uri. */
public class Gallery extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> pictures = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (File f : files == null ? new File[0] : files) {
            if (f.isFile()) {
                pictures.add(f);
                names.add(f.getName());
            }
        }
        if (pictures.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            setContentView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(pictures.get(position))));
            finish();
        });
        setContentView(list);
    }
}
