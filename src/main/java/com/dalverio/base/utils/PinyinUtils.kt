/*
 * Maps a name to a one-letter index key, transliterating a Chinese first character through ICU and
 * passing ASCII letters through lowercased.
 */
package com.dalverio.base.utils

import android.icu.text.Transliterator

/** Pinyin of Chinese names, for the letter index of lists (SideIndexBar's "A".."Z" and "#"). */
object PinyinUtils {
    /**
     * Created on first use, and only when a first character that is not an ASCII letter needs it;
     * android.icu requires API level 24.
     */
    private val hanToLatin by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /**
     * First letter of the pinyin of [text]'s first character ("张三" gives "z"), the letter itself
     * for a Latin first character, and "#" for anything else or an empty text.
     */
    @JvmStatic
    fun getPinyinFirstLetter(text: String?): String {
        val first = text.orEmpty().trim().firstOrNull() ?: return "#"
        val latin = if (first in 'a'..'z' || first in 'A'..'Z') first.toString()
        else hanToLatin.transliterate(first.toString())
        // Only the first ASCII letter of the result is kept, so a first character such as "1" or a
        // symbol yields "#".
        val letter = latin.firstOrNull { it in 'a'..'z' || it in 'A'..'Z' } ?: return "#"
        return letter.lowercase()
    }
}
