/*
 * Holds only static pass-through methods, so no dialog state lives here: each call builds its
 * popup through PopupUtilsKt with the caller's arguments unchanged, mask included. Several names
 * reach the same popup: openWarnDialog and showTextDialog run through showConfirmDialog, while
 * showSelectDialog, showPicker and showSingleChoiceDefault all call
 * PopupUtilsKt.showSingleChoiceDefault. launch makes the same call as showVerifyPic. A change in
 * one of those PopupUtilsKt functions therefore shows on every screen that uses any of its names.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalverio.base.model.KeyValue;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's dialogs under the names some screens use; each one is the popup of the same shape in
 * {@link PopupUtilsKt} (trailing {@code int} = mask of the arguments left out).
 */
public final class DialogUtils {

    /**
     * Private and empty so the class is never instantiated; every member is static.
     */
    private DialogUtils() {
    }

    /**
     * The answer is whatever PopupUtilsKt.checkLocationEnabled returns for this context; nothing
     * is cached here.
     */
    public static boolean checkLocationEnabled(Context context) {
        return PopupUtilsKt.checkLocationEnabled(context);
    }

    /**
     * The popup that PopupUtilsKt returns is handed back, so a caller can keep it, for example to
     * dismiss it later. The three callbacks and the mask reach it in the same order.
     */
    public static ConfirmPopupView showConfirmDialog(Context context, String title, String content, String sureText,
                                                     String cancelText, boolean autoUnderstand, boolean centerText,
                                                     boolean cancelOutside, boolean cancelOnBackPressed,
                                                     Function0<Unit> onCancel, Function0<Unit> onDismiss,
                                                     Function0<Unit> onConfirm, int mask) {
        return PopupUtilsKt.showConfirmDialog(context, title, content, sureText, cancelText, autoUnderstand,
                centerText, cancelOutside, cancelOnBackPressed, onCancel, onDismiss, onConfirm, mask);
    }

    /**
     * Goes through showConfirmDialog, so a warning looks and behaves exactly like a confirm dialog
     * given the same arguments.
     */
    public static ConfirmPopupView openWarnDialog(Context context, String title, String content, String sureText,
                                                  String cancelText, boolean autoUnderstand, boolean centerText,
                                                  boolean cancelOutside, boolean cancelOnBackPressed,
                                                  Function0<Unit> onCancel, Function0<Unit> onDismiss,
                                                  Function0<Unit> onConfirm, int mask) {
        return showConfirmDialog(context, title, content, sureText, cancelText, autoUnderstand, centerText,
                cancelOutside, cancelOnBackPressed, onCancel, onDismiss, onConfirm, mask);
    }

    /**
     * Takes the same path as openWarnDialog; only the name differs, and the returned popup is the
     * one showConfirmDialog returns.
     */
    public static ConfirmPopupView showTextDialog(Context context, String title, String content, String sureText,
                                                  String cancelText, boolean autoUnderstand, boolean centerText,
                                                  boolean cancelOutside, boolean cancelOnBackPressed,
                                                  Function0<Unit> onCancel, Function0<Unit> onDismiss,
                                                  Function0<Unit> onConfirm, int mask) {
        return showConfirmDialog(context, title, content, sureText, cancelText, autoUnderstand, centerText,
                cancelOutside, cancelOnBackPressed, onCancel, onDismiss, onConfirm, mask);
    }

    /**
     * The images list is passed untyped, so this method does not check the kinds of its elements.
     */
    public static void previewImages(Context context, ImageView view, int position, List<?> images,
                                     boolean showIndicator, boolean showSaveButton, int errorPlaceHolder,
                                     int placeHolder, int placeHolderSize, boolean isShowPlaceHolder,
                                     Object imageLoader, int mask) {
        PopupUtilsKt.showImageViewer(context, view, position, images, showIndicator, showSaveButton,
                errorPlaceHolder, placeHolder, placeHolderSize, isShowPlaceHolder, imageLoader, mask);
    }

    /**
     * Both callbacks take Object, and PopupUtilsKt.showViewConfirmDefault decides which one fires
     * for which button.
     */
    public static void showCustomDialog(View view, String okText, String cancelText,
                                        Function1<Object, Unit> callback, Function1<Object, Unit> confirmCallback,
                                        int mask) {
        PopupUtilsKt.showViewConfirmDefault(view, okText, cancelText, callback, confirmCallback, mask);
    }

    /**
     * The only single-choice entry without a mask, so it reaches PopupUtilsKt.showSingleChoice
     * rather than its default form.
     */
    public static void showSingleChoice(Context context, List<KeyValue> data, boolean showSearch,
                                        Function1<KeyValue, Unit> onSelect) {
        PopupUtilsKt.showSingleChoice(context, data, showSearch, onSelect);
    }

    public static void showSingleChoiceDefault(Context context, List<KeyValue> data, boolean showSearch,
                                               Function1<KeyValue, Unit> onSelect, int mask) {
        PopupUtilsKt.showSingleChoiceDefault(context, data, showSearch, onSelect, mask);
    }

    /**
     * An alias of showSingleChoiceDefault, with the same target and the same arguments.
     */
    public static void showSelectDialog(Context context, List<KeyValue> data, boolean showSearch,
                                        Function1<KeyValue, Unit> onSelect, int mask) {
        PopupUtilsKt.showSingleChoiceDefault(context, data, showSearch, onSelect, mask);
    }

    /**
     * Another alias of showSingleChoiceDefault, with the same target and the same arguments.
     */
    public static void showPicker(Context context, List<KeyValue> data, boolean showSearch,
                                  Function1<KeyValue, Unit> onSelect, int mask) {
        PopupUtilsKt.showSingleChoiceDefault(context, data, showSearch, onSelect, mask);
    }

    /**
     * sureClick and cancelClick are passed on as given, and owner goes with them to
     * PopupUtilsKt.showVerifyPic.
     */
    public static void showVerifyPic(Context context, androidx.lifecycle.LifecycleOwner owner,
                                     Function0<Unit> sureClick, Function0<Unit> cancelClick) {
        PopupUtilsKt.showVerifyPic(context, owner, sureClick, cancelClick);
    }

    /** Runs the action behind the picture check (see showVerifyPic). */
    public static void launch(Context context, androidx.lifecycle.LifecycleOwner owner,
                              Function0<Unit> sureClick, Function0<Unit> cancelClick) {
        // The call is identical to the one in showVerifyPic, so both names show the same picture
        // check.
        PopupUtilsKt.showVerifyPic(context, owner, sureClick, cancelClick);
    }
}
