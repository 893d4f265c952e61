// Part of the host stand-in (stubs/host): a Robolectric shadow (registered in robolectric.properties) that
// answers MediaStore.Images.Media.getBitmap as the device does, with the picture's own pixels read through
// the content resolver; Robolectric's own shadow answers a blank bitmap.
package galdenex.app.com.devtools;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaStore.Images.Media.class)
public class DevicePictures {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
