// Stand-in for blankj utilcode's UriUtils (only androidx builds are served).
package com.blankj.utilcode.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriUtils {

    /** A file Uri; the app reads it in-process (web view file chooser), so no FileProvider is needed. */
    public static Uri file2Uri(File file) {
        // This always gives a file Uri; utilcode's version gives a FileProvider Uri from Android N
        // on.
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * The file behind a Uri: the path of a file Uri, the media store's data column of a content Uri,
     * or else a copy of the content in the cache dir. Null when it cannot be read.
     */
    public static File uri2File(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return new File(c.getString(0));
            }
        } catch (Exception ignored) {
            // no data column: copy the content below
        }
        File out = new File(Utils.getApp().getCacheDir(), System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
