// Part of the host stand-in (stubs/host): runs the app under Robolectric, doing what Android and the user do.
package galdenex.app.com.devtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import business.com.commonutils.global.URLRoot;
import rx.plugins.RxJavaHooks;
import com.huawei.hms.hmsscankit.RemoteView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import wendu.dsbridge.DWebView;

/**
 * The app's host under Robolectric: what Android's activity manager and a user's fingers do, and no
 * more. It keeps the activity stack (starting what the app starts, finishing what it finishes and
 * handing results back), runs the main looper until replies and posted work are done, and reads the
 * screen. Used by the start ({@link Start}) and by the tests.
 */
public class Host {
    public final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** Activities covered by another: stopped, as the activity manager stops them, and restarted when uncovered. */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private final List<ActivityController<? extends Activity>> finishing = new ArrayList<>();
    private static final AtomicInteger BACKGROUND = new AtomicInteger();
    private long lastTick = System.nanoTime();
    /** What the app asked of other apps, none of which this device has. */
    public final List<Intent> toOtherApps = new ArrayList<>();
    /** How the user answers the system's permission dialog. */
    public boolean grantPermissions = true;

    /** Points the app at the backend stand-in (the setting that replaces the production address). */
    public Host(String apiPath) {
        URLRoot.API_PATH = apiPath;
        app = RuntimeEnvironment.getApplication();
        // a phone's storage has room (4 GB of 4 KB blocks free), and its user lets the app install packages
        for (File disk : new File[]{Environment.getExternalStorageDirectory(), Environment.getDataDirectory(), app.getFilesDir()}) {
            ShadowStatFs.registerStats(disk, 2 << 20, 1 << 20, 1 << 20);
        }
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // a touch screen: views that take no focus in touch mode (a tab strip) don't hold it and take no keys
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // work the app hands to RxJava's threads (its requests) counts as work still to do
        RxJavaHooks.setOnScheduleAction(action -> {
            BACKGROUND.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    BACKGROUND.decrementAndGet();
                }
            };
        });
    }

    /** Keeps a session token where the app keeps it after logging in. */
    public void signIn(String token) {
        new business.com.datarepository.repository.DataManagementCenter(app)
                .addData(business.com.datarepository.repository.DataType.sp, "sessionId", token);
    }

    /** The session token the app holds ("" when logged out). */
    public String session() {
        return new business.com.datarepository.repository.DataManagementCenter(app)
                .getDataString(business.com.datarepository.repository.DataType.sp, "sessionId");
    }

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    public Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        return start(launch);
    }

    /** Starts an activity as the activity manager would, on top of the stack. */
    public Activity start(Intent intent) {
        open(intent, -1);
        settle();
        return top();
    }

    private void open(Intent intent, int requestCode) {
        open(intent, intent, requestCode);
    }

    /** Shows the activity of intent for request, the app's intent that asked for it (and gets its result). */
    private void open(Intent intent, Intent request, int requestCode) {
        // Android pauses the covered activity, shows the new one, and only then stops the covered
        // one (it leaves it paused under a translucent activity). Here the covered activity is
        // always stopped before the new one is created.
        if (!stack.isEmpty()) stopped.add(stack.get(stack.size() - 1).pause().stop());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            requestCodes.add(requestCode);
            intents.add(request);
            c.setup().visible();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, with the app's clock following the wall clock, until all work is done. */
    public void settle() {
        long deadline = System.currentTimeMillis() + 60000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < deadline) {
            long now = System.nanoTime();
            long elapsed = Math.max(1, (now - lastTick) / 1_000_000);
            lastTick = now;
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || BACKGROUND.get() > 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsed));
            boolean changed = followActivities();
            if (!busy && !changed && !finishing.isEmpty()) {
                while (!finishing.isEmpty()) destroy(finishing.get(0));
                changed = true;
            }
            quiet = busy || changed ? 0 : quiet + 1;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts what the app asked to start, then removes what it finished; true if the stack changed. */
    private boolean followActivities() {
        boolean changed = false;
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            startFrom(next.intent, next.requestCode);
            changed = true;
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the same starts, listed a second time by Robolectric
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                finishAt(i);
                return true; // what the one under does with the result (start, finish) is followed next round
            }
        }
        return changed;
    }

    private void startFrom(Intent intent, int requestCode) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && !stack.isEmpty()) {
            answerPermissions(intent);
            return;
        }
        if ((Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction()))
                && (String.valueOf(intent.getType()).startsWith("image/")
                || MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(intent.getData()))) {
            open(new Intent(app, Gallery.class), intent, requestCode); // the device's gallery
            return;
        }
        // An intent without a component never reaches the app's own activities here, though
        // Android would match it against their intent filters too.
        if (intent.getComponent() == null || !isOwnClass(intent.getComponent().getClassName())) {
            System.out.println("INTENT " + intent + " (another app's; none on this device)");
            toOtherApps.add(intent);
            return;
        }
        // Android honours FLAG_ACTIVITY_CLEAR_TASK only together with FLAG_ACTIVITY_NEW_TASK; here
        // it clears the whole stack on its own.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroyAt(stack.size() - 1);
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    while (stack.size() > i) destroyAt(stack.size() - 1);
                    break;
                }
            }
        }
        open(intent, requestCode);
    }

    /** The system's permission dialog: the user answers as {@link #grantPermissions} says. */
    private void answerPermissions(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (names == null) names = new String[0];
        int[] results = new int[names.length];
        if (grantPermissions) shadowOf(app).grantPermissions(names);
        java.util.Arrays.fill(results, grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        System.out.println("PERMISSION " + java.util.Arrays.toString(names) + (grantPermissions ? " granted" : " denied"));
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, answer);
    }

    static boolean isOwnClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A finished activity is paused at once and destroyed once the app is idle, as Android does. */
    private void finishAt(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        Activity finished = c.get();
        int requestCode = requestCodes.remove(i);
        Intent request = intents.remove(i);
        if (!stopped.contains(c)) c.pause();
        finishing.add(c);
        if (i > 0 && i == stack.size()) {
            if (stopped.remove(stack.get(i - 1))) stack.get(i - 1).restart();
            Activity under = stack.get(i - 1).get();
            if (requestCode >= 0) {
                shadowOf(under).receiveResult(request,
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                // receiveResult runs onActivityResult; the activity manager resumes it next
            }
            stack.get(i - 1).resume();
        }
    }

    private void destroyAt(int i) {
        requestCodes.remove(i);
        intents.remove(i);
        destroy(stack.remove(i));
    }

    private void destroy(ActivityController<? extends Activity> c) {
        try {
            if (stopped.remove(c)) {
                finishing.remove(c);
                c.destroy();
            } else if (finishing.remove(c)) {
                c.stop().destroy(); // paused when it finished
            } else {
                c.pause().stop().destroy();
            }
        } catch (RuntimeException e) {
            System.out.println("DESTROY " + c.get().getClass().getSimpleName() + ": " + e);
        }
    }

    // ---- the user's actions ----

    /** The root view that has the user's attention: a showing dialog, a popup, or the top activity. */
    public View focusRoot() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        PopupWindow p = popup();
        if (p != null) return p.getContentView();
        return top().getWindow().getDecorView();
    }

    /** The top activity's popup that shows, or null. */
    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() && onTop(p.getContentView().getContext()) ? p : null;
    }

    /** Whether a window made with this context belongs to the top activity (or to no activity). */
    private boolean onTop(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == top();
    }

    public View find(String idOrText) {
        return find(idOrText, 1);
    }

    /** The nth (from 1) shown view with that id name or text, in the window on top first. */
    public View find(String idOrText, int n) {
        List<View> found = new ArrayList<>();
        Predicate<View> named = v -> idOrText.equals(idName(v)) || v instanceof TextView && idOrText.contentEquals(((TextView) v).getText());
        View root = focusRoot();
        find(root, named, found);
        if (top() != null && root != top().getWindow().getDecorView()) find(top().getWindow().getDecorView(), named, found);
        if (found.size() < n) throw new IllegalArgumentException("no view '" + idOrText + "'" + (n > 1 ? " " + n : "") + " on screen");
        return found.get(n - 1);
    }

    /** The shown views that match, in screen order (not looking inside a match). */
    private static void find(View v, Predicate<View> match, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) {
            found.add(v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), match, found);
        }
    }

    /** The texts of the shown views with an id name, in screen order (e.g. a list's rows). */
    public List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        if (top() != null) collect(top().getWindow().getDecorView(), id, out);
        for (Dialog d : dialogs()) collect(d.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, String id, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && id.equals(idName(v))) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    /** Taps a view: the view itself or the nearest clickable ancestor, or the list item it stands in. */
    public void tap(String idOrText) {
        tap(idOrText, 1);
    }

    public void tap(String idOrText, int n) {
        View v = find(idOrText, n);
        View target = v;
        while (target != null && !target.isClickable() && !(target.getParent() instanceof AdapterView)) {
            ViewParent p = target.getParent();
            target = p instanceof View ? (View) p : null;
        }
        if (target != null && target.getParent() instanceof AdapterView && !target.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int pos = list.getPositionForView(target);
            list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
        } else {
            View t = target != null ? target : v;
            if (!t.isEnabled()) throw new IllegalStateException("'" + idOrText + "' is disabled");
            t.performClick();
        }
        settle();
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    /** The dialog on top: the last shown one of the top activity that still shows. */
    public Dialog dialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The top activity's dialogs that show, in the order they were shown. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && onTop(d.getContext())) shown.add(d);
        }
        return shown;
    }

    /** The back key, down and up, as Android hands it to the window on top. */
    public void back() {
        View window = focusRoot().getRootView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** A finger's tap at (x, y) of the window on top, as {@link #png} draws it. */
    public void touch(float x, float y) {
        View window = focusRoot().getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Puts an image file among the device's pictures, where the camera roll keeps them. */
    public File photo(String file) throws java.io.IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File to = new File(pictures, new File(file).getName());
        Files.copy(new File(file).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to;
    }

    /** What a page's script does: calls the bridge of the web view on screen; the reply is printed. */
    public void js(String name, String data) throws Exception {
        List<View> webs = new ArrayList<>();
        find(top().getWindow().getDecorView(), v -> v instanceof BridgeWebView || v instanceof DWebView, webs);
        View web = webs.isEmpty() ? null : webs.get(0);
        if (web instanceof BridgeWebView) {
            if (!((BridgeWebView) web).dispatchFromPage(name, data, reply -> System.out.println("JS REPLY " + reply))) {
                System.out.println("(the page's bridge has no handler '" + name + "')");
            }
        } else if (web instanceof DWebView) {
            System.out.println("JS REPLY " + ((DWebView) web).callFromPage(name, data, null));
        } else {
            System.out.println("(no web view with a bridge on screen)");
        }
        settle();
    }

    /** What the camera sees: hands the text to the scanning view on screen. */
    public boolean scan(String text) {
        boolean taken = RemoteView.deliverScan(text);
        settle();
        return taken;
    }

    public void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        settle();
    }

    public String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    // ---- reading the screen ----

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("ACTIVITY ").append(a == null ? "-" : a.getClass().getName()).append('\n');
        if (a != null) dump(a.getWindow().getDecorView(), 1, sb);
        for (Dialog d : dialogs()) {
            sb.append("DIALOG ").append(d.getClass().getSimpleName()).append('\n');
            dump(d.getWindow().getDecorView(), 1, sb);
        }
        PopupWindow p = popup();
        if (p != null) {
            sb.append("POPUP\n");
            dump(p.getContentView(), 1, sb);
        }
        String toast = lastToast();
        if (toast != null) sb.append("TOAST ").append(toast).append('\n');
        return sb.toString();
    }

    /** Every shown view with an id name or a text, indented by depth. */
    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        boolean shown = id != null || (text != null && text.length() > 0) || v instanceof WebView;
        if (shown) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (text != null && text.length() > 0) sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            if (v instanceof WebView && ((WebView) v).getUrl() != null) sb.append(" url=").append(((WebView) v).getUrl());
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), shown ? depth + 1 : depth, sb);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void png(String file) throws java.io.IOException {
        View root = focusRoot().getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 320, h = root.getHeight() > 0 ? root.getHeight() : 470;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Puts key=value pairs into an intent's extras (ints stay strings: the app reads strings). */
    public static Intent withExtras(Intent intent, List<String> pairs) {
        Bundle b = new Bundle();
        for (String kv : pairs) {
            int eq = kv.indexOf('=');
            if (eq > 0) b.putString(kv.substring(0, eq), kv.substring(eq + 1));
        }
        return intent.putExtras(b);
    }
}
