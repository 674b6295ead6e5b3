/*
 * Builds a new RankingAdapter on each b() call and serves as the lazy initializer for
 * RankingFragment's adapter.
 */
package com.dalverio.survey.ui.components.main;

import app.survey.adapter2.RankingAdapter;

public final class RankingAdapterFactory extends tc.j_2 implements sc.a_2 {
    public static final RankingAdapterFactory instance = new RankingAdapterFactory();

    public RankingAdapterFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return new RankingAdapter();
    }
}
