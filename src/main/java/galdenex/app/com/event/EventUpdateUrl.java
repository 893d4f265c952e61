package galdenex.app.com.event;

import android.net.Uri;

/**
 * Asks for the install permission for the downloaded apk at this uri.
 */
public class EventUpdateUrl {
    private Uri uri;

    /**
     * The uri is stored as given, null included.
     */
    public EventUpdateUrl(Uri uri) {
        this.uri = uri;
    }
}
