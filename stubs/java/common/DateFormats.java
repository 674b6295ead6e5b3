// Stand-in for com.blankj.utilcode.util.TimeUtils.getSafeDateFormat under the renamed name common.DateFormats.of that the decompiled code calls, delegating to the real library.
package common;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public final class DateFormats {
    private DateFormats() {
    }

    public static SimpleDateFormat of(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }
}
