// Stand-in for DSBridge's OnReturnValue (library not served).
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
