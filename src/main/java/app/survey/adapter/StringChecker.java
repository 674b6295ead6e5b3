package app.survey.adapter;

import com.dalverio.base.utils.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import util.SpUtils;

/**
 * 字符串比较检查：按 key 取得字符串（缺省时取默认值）后与预期值比较。
 */
public final class StringChecker {

    /** 比较 key 取得的字符串与预期字符串 */
    public static boolean check(String fileName, String key, String defaultValue, int code, String expect) {
        // Intrinsics.areEqual is null-safe, so a null result or a null expect never throws here.
        return Intrinsics.areEqual(StringUtils.orDefaultEmpty(SpUtils.get(fileName).getString(key), defaultValue, code), expect);
    }

    /** Same comparison as check, under the name the home tiles use. */
    public static boolean checkValue(String fileName, String key, String defaultValue, int code, String expect) {
        return check(fileName, key, defaultValue, code, expect);
    }
}
