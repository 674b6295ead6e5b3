/*
 * Function0 that the map screens' initMap invokes once their map is ready. invoke calls the
 * activity's setListeners and returns Unit, as a Kotlin function type requires from Java.
 */
package com.dalverio.survey.ui.components.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run by a map screen's initMap once its map is set up: from then on the map's listeners may be
 * attached.
 */
public final class MapReadyAction implements Function0<Unit> {
    public final BaseMapDrawActivity activity;

    public MapReadyAction(BaseMapDrawActivity activity) {
        this.activity = activity;
    }

    public final void onReady() {
        activity.setListeners();
    }

    @Override
    public Unit invoke() {
        onReady();
        return Unit.INSTANCE;
    }
}
