package galdenex.app.com.common.model;

/**
 * Holds the three models a presenter uses, read back in order through getT(), getE() and getK().
 */
public class ModelManager<T, E, K> {
    private T t;
    private E e;
    private K k;

    /**
     * Any of the three may be null; nothing is checked.
     */
    public ModelManager(T t, E e, K k) {
        this.t = t;
        this.e = e;
        this.k = k;
    }

    public T getT() {
        return t;
    }

    public E getE() {
        return e;
    }

    public K getK() {
        return k;
    }
}
