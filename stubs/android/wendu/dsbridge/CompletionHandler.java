// Stand-in for DSBridge's CompletionHandler (library not served).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
