package com.dalverio.survey.ui.components.main;

import java.util.ArrayList;

import app.util.collections.j_2;

/**
 * Supplies the initial task list, a new mutable ArrayList on each call.
 */
public final class DefaultListFactory extends j_2 implements sc.a_2 {
    public static final DefaultListFactory INSTANCE = new DefaultListFactory();

    public DefaultListFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return new ArrayList<>();
    }
}
