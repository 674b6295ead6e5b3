// Stand-in for com.blankj.utilcode.util.GsonUtils (a = fromJson): the shrunk name w.m0_2 that the decompiled code calls, delegating to the real library.
package w;

import com.blankj.utilcode.util.GsonUtils;

public final class m0_2 {
    private m0_2() {
    }

    public static <T> T a(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
