// Stands in for TUICore's com.tencent.qcloud.tuicore.util.DateTimeUtil: date text to milliseconds.
package com.tencent.qcloud.tuicore.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTimeUtil {
    /** The time dateString names in pattern, in milliseconds; 0 when it doesn't fit the pattern. */
    public static long getStringToDate(String dateString, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(dateString).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
