// Stand-in for DSBridge's DWebView (library not served): keeps the Java API objects by namespace and
// sends calls to the page's handlers.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private int callId = 0;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Methods of object become callable from the page as "namespace.method" (or "method" for a null namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    /** Calls the page's handler; no page answers here, so handler never hears a value. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONObject info = new JSONObject();
        try {
            JSONArray data = new JSONArray();
            if (args != null) {
                for (Object arg : args) {
                    data.put(JSONObject.wrap(arg));
                }
            }
            info.put("method", method);
            info.put("callbackId", ++callId);
            info.put("data", data.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        loadUrl("javascript:window._handleMessageFromNative(" + info + ")");
    }

    /**
     * Test hook: calls a Java API method as the page's dsBridge.call would. An asynchronous method
     * (one taking a CompletionHandler) gets handler; a synchronous one's result is returned.
     */
    public Object callFromPage(String name, Object arg, CompletionHandler<?> handler) throws Exception {
        int dot = name.lastIndexOf('.');
        Object target = javaScriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = name.substring(dot + 1);
        if (target == null) {
            throw new NoSuchMethodException(name);
        }
        try {
            // DSBridge only calls a method that carries @JavascriptInterface; this hook calls any
            // public method with a matching signature.
            Method m = target.getClass().getMethod(methodName, Object.class, CompletionHandler.class);
            return m.invoke(target, arg, handler);
        } catch (NoSuchMethodException e) {
            Method m = target.getClass().getMethod(methodName, Object.class);
            return m.invoke(target, arg);
        }
    }
}
