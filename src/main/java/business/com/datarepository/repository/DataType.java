package business.com.datarepository.repository;

/**
 * Where {@link DataManagementCenter} keeps a value. The app only uses SharedPreferences.
 */
public enum DataType {
    /**
     * Every DataManagementCenter call checks for this constant and does nothing otherwise.
     */
    sp
}
