/*
 * Keeps only the parts of typed or pasted text that match regex and rejects the input when nothing
 * matches. Through MatchValueMapper, it collects every non-overlapping match in the new text and
 * joins them in order, so "a1b2" with [0-9] becomes "12".
 */
package com.dalverio.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt;

public final class RegexInputFilter implements InputFilter {

    public final String regex;

    public RegexInputFilter(String regex) {
        this.regex = regex;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty or null input yields "", so deletions pass through as nothing inserted.
        if (source == null || source.length() == 0) return "";
        try {
            // The pattern is compiled on every edit, and an invalid pattern throws here, which the
            // catch turns into "".
            kotlin.text.Regex pattern = new kotlin.text.Regex(regex);
            // All matches across the whole source are collected, not just the range from start to
            // end.
            List<String> result = SequencesKt.toList(SequencesKt.map(pattern.findAll(source, 0), MatchValueMapper.instance));
            // With no match the inserted text is replaced by nothing, so the keystroke is dropped.
            if (result.isEmpty()) return "";

            Iterator<String> iterator = result.iterator();
            if (!iterator.hasNext()) throw new UnsupportedOperationException("Empty collection can't be reduced.");
            String first = iterator.next();
            while (iterator.hasNext()) {
                String next = iterator.next();
                // Concatenating in order keeps the matches as they appeared, e.g. ["1", "2"] gives
                // "12".
                first += next;
            }
            return first;
        } catch (Exception e) {
            // Any failure rejects the input rather than letting unfiltered text through.
            return "";
        }
    }

}
