/*
 * The single entry point for the land edit dialog, which forwards all arguments unchanged to
 * SurveyUtils.showLandConfirmDialog.
 */
package app.util;

import android.content.Context;

import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Land dialogs of the verification screens.
 */
public final class LandDialogs {
    private LandDialogs() {
    }

    /** The land confirmation dialog for editing one land; onConfirm gets the edited land. */
    public static void showLandEditDialog(Context context, PrpcmobileLandDetailDto landDetail, String title, boolean isEditable, Function1<? super PrpcmobileLandDetailDto, Unit> onConfirm) {
        // title and isEditable reach the dialog as given. SurveyUtils, not this class, invokes
        // onConfirm.
        SurveyUtils.showLandConfirmDialog(context, landDetail, title, isEditable, onConfirm);
    }
}
