package business.com.lib_base.base;

/**
 * Reply envelope that also carries a data object.
 */
public class Feed<T> extends BaseFeed {
    /**
     * Its type comes from the service method's return type, and it is null when the reply has
     * none.
     */
    private T data;

    public T getData() {
        return data;
    }
}
