/*
 * Divides two decimal strings and rounds half-up to two places, so "2" / "3" gives "0.67".
 */
package app.core;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberUtils {
    public static String divideAndFormat(String num1, String num2) {
        // Only the dividend defaults to "0"; a zero divisor makes divide throw
        // ArithmeticException.
        num1 = TextUtils.isEmpty(num1) ? "0" : num1;
        BigDecimal dividend = new BigDecimal(num1);
        BigDecimal divisor = new BigDecimal(num2);
        return dividend.divide(divisor, 2, BigDecimal.ROUND_HALF_UP)
                .toString();
    }
}
