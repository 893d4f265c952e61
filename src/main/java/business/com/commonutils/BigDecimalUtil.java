package business.com.commonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic through BigDecimal, so sums like 0.1 + 0.2 come out exact.
 */
public class BigDecimalUtil {

    /** v1 + v2. */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal text, so 0.1 stays 0.1 instead of carrying
        // binary error. 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /** v1 - v2. */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * The number in the text, rounded half up to at most two decimals: "1.4" stays 1.4,
     * "2.675" gives 2.68. A text that is not a number throws NumberFormatException.
     */
    public static BigDecimal strToBigDecimal(String value) {
        BigDecimal decimal = new BigDecimal(value.trim());
        if (decimal.scale() > 2) {
            // Values with two or fewer decimals keep their scale as written, including negative
            // scales like "1E+3".
            decimal = decimal.setScale(2, RoundingMode.HALF_UP);
        }
        return decimal;
    }

    /** The value rounded half up to a whole number, e.g. 70.0 gives 70. */
    public static int getInt(double value) {
        // HALF_UP rounds away from zero: -2.5 gives -3.
        return new BigDecimal(Double.toString(value)).setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
