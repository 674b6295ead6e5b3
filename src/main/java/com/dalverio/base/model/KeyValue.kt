/*
 * Holds a key and display value pair with an optional extra payload and two flags, plus shared
 * lists built in the companion. toKV splits a hyphenated "code-name" string so that the key is the
 * code, the value is the full text and any is the name. insuranceKVs is built through toKV and
 * sorted by key. XJQKeyValue builds plain pairs directly, leaving any null.
 */
package com.dalverio.base.model

import com.dalverio.base.utils.orDefaultEmpty

data class KeyValue @JvmOverloads constructor(
    var key: String,
    var value: String,
    var any: Any? = null,
    var isOld: Boolean = false,
    var check: Boolean = false
) {

    /**
     * Java form of a call that leaves some arguments to their defaults: a set bit of [mask]
     * (4 = any, 8 = isOld, 16 = check) takes that parameter's default instead of the value given.
     */
    constructor(key: String, value: String, any: Any?, isOld: Boolean, check: Boolean, mask: Int, marker: Void?) : this(
        key,
        value,
        if (mask and 4 != 0) null else any,
        if (mask and 8 != 0) false else isOld,
        if (mask and 16 != 0) false else check
    )

    /**
     * These values are created once and shared by every caller; XJQKeyValue is an ArrayList, so
     * additions or removals are seen everywhere.
     */
    companion object {
        val emptyKVs = emptyList<KeyValue>()
        val emptyKV = KeyValue("", "")
        val argueSolutions =
            listOf(KeyValue("0", "协商"), KeyValue("1", "诉讼"))

        val XJQKeyValue = arrayListOf(
            KeyValue("3204", "肉鸡养殖保险"),
            KeyValue("3212", "蛋鸡养殖保险"),
            KeyValue("3213", "种鸡养殖保险"),
            KeyValue("3214", "肉鸭养殖保险"),
            KeyValue("3215", "蛋鸭养殖保险"),
            KeyValue("3216", "种鸭养殖保险"),
            KeyValue("3217", "肉兔养殖保险"),
            KeyValue("3218", "能繁母兔养殖保险"),
            KeyValue("3246", "肉鹅养殖保险"),
            KeyValue("3247", "蛋鹅养殖保险"),
            KeyValue("3244", "鹅养殖保险"),
            KeyValue("3243", "野鸡养殖保险"),
            KeyValue("3245", "兔养殖保险"),
            KeyValue("3274", "种鹅养殖保险")
        )

        // Splits "code-name" into key = code, value = the whole string, any = name
        fun toKV(str: String): KeyValue {
            // With no hyphen, the list holds one element, so the key and any both equal the whole
            // string; with several hyphens, any gets only the text after the last one.
            val list = str.split("-")
            return KeyValue(list.first().orDefaultEmpty(), str, list.last().orDefaultEmpty())
        }

        // Keys compare as strings, character by character, so "3199" sorts before "31C6" ('9' <
        // 'C') and "31E8" sorts before "3201".
        val insuranceKVs = listOf(
            toKV("3204-肉鸡养殖保险"),
            toKV("3247-蛋鹅养殖保险"),
            toKV("3246-肉鹅养殖保险"),
            toKV("3245-兔养殖保险"),
            toKV("3244-鹅养殖保险"),
            toKV("3243-野鸡养殖保险"),
            toKV("3218-能繁母兔养殖保险"),
            toKV("3217-肉兔养殖保险"),
            toKV("3216-种鸭养殖保险"),
            toKV("3215-蛋鸭养殖保险"),
            toKV("3214-肉鸭养殖保险"),
            toKV("3213-种鸡养殖保险"),
            toKV("3212-蛋鸡养殖保险"),
            toKV("3278-蛋鹌鹑养殖保险"),
            toKV("3106-森林保险"),
            toKV("3120-食用菌种植保险"),
            toKV("3271-肉牛养殖保险"),
            toKV("3126-苹果种植保险"),
            toKV("3201-育肥猪养殖保险"),
            toKV("3202-奶牛养殖保险"),
            toKV("3220-能繁母猪养殖保险"),
            toKV("3273-育肥猪价格指数保险"),
            toKV("3224-育肥肉羊养殖保险"),
            toKV("31E7-玉米种植完全成本保险"),
            toKV("3114-玉米种植保险"),
            toKV("3109-水稻种植保险"),
            toKV("31E6-水稻种植完全成本保险"),
            toKV("3107-小麦种植保险"),
            toKV("31E8-小麦种植完全成本保险"),
            toKV("3115-葵花籽种植险"),
            toKV("3116-花生种植险"),
            toKV("3117-大豆种植保险"),
            toKV("3121-马铃薯种植保险"),
            toKV("3122-棉花种植保险"),
            toKV("31C6-油料作物种植保险"),
            toKV("31D3-甜菜种植保险"),
            toKV("3102-温室大棚保险"),
            toKV("3210-水产养殖保险"),
            toKV("3134-花椒保险"),
            toKV("3173-水果种植保险"),
            toKV("3184-水果种植及水果大棚保险"),
            toKV("3183-中药材种植保险"),
            toKV("3281-桑蚕气象指数保险"),
            toKV("3199-麦冬价格指数保险")
        ).sortedWith { o, o1 -> o.key.compareTo(o1.key) }
    }
}
