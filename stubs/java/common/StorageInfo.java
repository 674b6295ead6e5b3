// Stand-in for com.blankj.utilcode.util.SDCardUtils.getSDCardInfo under the renamed name common.StorageInfo.getInfo that the decompiled code calls, delegating to the real library.
package common;

import com.blankj.utilcode.util.SDCardUtils;

public final class StorageInfo {
    private StorageInfo() {
    }

    /** The storage volumes with their total and available sizes, as text. */
    public static String getInfo() {
        return String.valueOf(SDCardUtils.getSDCardInfo());
    }
}
