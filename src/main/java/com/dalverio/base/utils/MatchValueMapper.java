/*
 * h() casts its argument to kotlin.text.MatchResult and returns the matched text; RegexInputFilter
 * maps findAll's matches through the shared instance.
 */
package com.dalverio.base.utils;

public final class MatchValueMapper extends tc.j_2 implements sc.l_2 {

    public static final MatchValueMapper instance = new MatchValueMapper();

    public MatchValueMapper() {
        super(1);
    }

    @Override
    public Object h(final Object p1) {
        // Any argument that is not a MatchResult throws ClassCastException here.
        kotlin.text.MatchResult match = (kotlin.text.MatchResult) p1;
        return match.getValue();
    }
}
