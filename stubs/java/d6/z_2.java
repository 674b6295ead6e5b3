// Stand-in for com.blankj.utilcode.util.SizeUtils (a dp2px, b sp2px): the shrunk name d6.z_2 that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.SizeUtils;

public final class z_2 {
    private z_2() {
    }

    public static int a(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static int b(float spValue) {
        return SizeUtils.sp2px(spValue);
    }
}
