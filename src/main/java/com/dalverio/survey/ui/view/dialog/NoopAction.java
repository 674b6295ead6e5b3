package com.dalverio.survey.ui.view.dialog;

import lang.Unit;

import functions.RefreshController;

import app.util.collections.Lambda;

public final class NoopAction extends Lambda implements RefreshController {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
