// Stand-in for DSBridge's CompletionHandler (library not served). The app's API methods take one but
// never answer through it.
package wendu.dsbridge;

/**
 * DSBridge's own interface declares complete and setProgressData; this one declares no methods at
 * all.
 */
public interface CompletionHandler<T> {
}
