package business.com.commonutils;

import android.content.Context;
import android.net.Uri;

/**
 * Path of an image picked from the photo album.
 */
public class getPhotoFromPhotoAlbum {

    /** The file path behind the picked image's Uri, or null when it has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // This goes through getPath, so document Uris from the picker are handled too.
        return PhotoUtils.getPath(context, uri);
    }
}
