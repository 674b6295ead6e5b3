/*
 * Java-callable forwarders to the Kotlin popup helpers in PopupUtilsKtKt. Most calls decode the
 * trailing mask with isDefault, replace each left-out or null argument with its default, and hand
 * on a complete argument list. The alias methods (showDialog, showMessageDialog, showMessagePopup,
 * previewImages, showListDialog and the $default variants) only forward to the method that does
 * this decoding. NOTHING replaces a missing action in showVerifyPic.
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
import kotlin.jvm.functions.Function2;

/**
 * Java entry to the popups of PopupUtilsKt.kt (compiled as {@code PopupUtilsKtKt}). The calls keep the
 * compiled shape of Kotlin default arguments: the trailing {@code int} masks the arguments left out
 * (bit n set = argument n, counted after the receiver, takes the Kotlin default).
 */
public final class PopupUtilsKt {

    private PopupUtilsKt() {
    }

    /**
     * Tests one bit of the mask; for mask 0x11 it is true for bits 0 and 4 only.
     */
    static boolean isDefault(int mask, int bit) {
        return (mask & (1 << bit)) != 0;
    }

    /**
     * A no-op action that returns Unit, shared by every call.
     */
    private static final Function0<Unit> NOTHING = () -> Unit.INSTANCE;

    public static boolean checkLocationEnabled(Context context) {
        return PopupUtilsKtKt.checkLocationEnabled(context);
    }

    /**
     * Confirm dialog; defaults as in Context.showConfirmDialog. The compiled callers pass the cancel
     * action before the dismiss action and the confirm action last (bits 8, 9 and 10 of mask).
     */
    public static ConfirmPopupView showConfirmDialog(Context context, String title, String content, String sureText,
                                                     String cancelText, boolean autoUnderstand, boolean centerText,
                                                     boolean cancelOutside, boolean cancelOnBackPressed,
                                                     Function0<Unit> onCancel, Function0<Unit> onDismiss,
                                                     Function0<Unit> onConfirm, int mask) {
        // Left-out or null strings fall back to "温馨提示", "", "确认" and "取消". centerText defaults to
        // true and the other three flags default to false. The three actions are passed on in
        // reverse order: the last parameter (bit 10) goes first, then bit 9, then the first action
        // parameter (bit 8), and a left-out action becomes null. Example: mask 0x10F defaults the
        // four strings and the first action, so the flags and the last two actions come from the
        // caller.
        return PopupUtilsKtKt.showConfirmDialog(context,
                isDefault(mask, 0) || title == null ? "温馨提示" : title,
                isDefault(mask, 1) || content == null ? "" : content,
                isDefault(mask, 2) || sureText == null ? "确认" : sureText,
                isDefault(mask, 3) || cancelText == null ? "取消" : cancelText,
                !isDefault(mask, 4) && autoUnderstand,
                isDefault(mask, 5) || centerText,
                !isDefault(mask, 6) && cancelOutside,
                !isDefault(mask, 7) && cancelOnBackPressed,
                isDefault(mask, 10) ? null : onConfirm,
                isDefault(mask, 9) ? null : onDismiss,
                isDefault(mask, 8) ? null : onCancel);
    }

    /**
     * Takes its actions in the order onConfirm, onDismiss, onCancel and passes them by position
     * into showConfirmDialog's onCancel, onDismiss and onConfirm parameters. The first action is
     * therefore governed by bit 8 and reaches PopupUtilsKtKt last.
     */
    public static ConfirmPopupView showConfirmDialog$default(Context context, String title, String content, String sureText,
                                                             String cancelText, boolean autoUnderstand, boolean centerText,
                                                             boolean cancelOutside, boolean cancelOnBackPressed,
                                                             Function0<Unit> onConfirm, Function0<Unit> onDismiss,
                                                             Function0<Unit> onCancel, int mask) {
        return showConfirmDialog(context, title, content, sureText, cancelText, autoUnderstand, centerText,
                cancelOutside, cancelOnBackPressed, onConfirm, onDismiss, onCancel, mask);
    }

    /**
     * Alias of showConfirmDialog that uses the same positional mapping as
     * showConfirmDialog$default.
     */
    public static ConfirmPopupView showDialog(Context context, String title, String content, String sureText,
                                              String cancelText, boolean autoUnderstand, boolean centerText,
                                              boolean cancelOutside, boolean cancelOnBackPressed,
                                              Function0<Unit> onConfirm, Function0<Unit> onDismiss,
                                              Function0<Unit> onCancel, int mask) {
        return showConfirmDialog(context, title, content, sureText, cancelText, autoUnderstand, centerText,
                cancelOutside, cancelOnBackPressed, onConfirm, onDismiss, onCancel, mask);
    }

    /**
     * Same forwarding as showDialog, as is showMessagePopup below.
     */
    public static ConfirmPopupView showMessageDialog(Context context, String title, String content, String sureText,
                                                     String cancelText, boolean autoUnderstand, boolean centerText,
                                                     boolean cancelOutside, boolean cancelOnBackPressed,
                                                     Function0<Unit> onConfirm, Function0<Unit> onDismiss,
                                                     Function0<Unit> onCancel, int mask) {
        return showConfirmDialog(context, title, content, sureText, cancelText, autoUnderstand, centerText,
                cancelOutside, cancelOnBackPressed, onConfirm, onDismiss, onCancel, mask);
    }

    public static ConfirmPopupView showMessagePopup(Context context, String title, String content, String sureText,
                                                    String cancelText, boolean autoUnderstand, boolean centerText,
                                                    boolean cancelOutside, boolean cancelOnBackPressed,
                                                    Function0<Unit> onConfirm, Function0<Unit> onDismiss,
                                                    Function0<Unit> onCancel, int mask) {
        return showConfirmDialog(context, title, content, sureText, cancelText, autoUnderstand, centerText,
                cancelOutside, cancelOnBackPressed, onConfirm, onDismiss, onCancel, mask);
    }

    /** Image gallery from the tapped view; the loader is always the app's Glide loader. */
    public static void showImageViewer(Context context, ImageView view, int position, List<?> images,
                                       boolean showIndicator, boolean showSaveButton, int errorPlaceHolder,
                                       int placeHolder, int placeHolderSize, boolean isShowPlaceHolder,
                                       Object imageLoader, int mask) {
        // The unchecked cast only changes the static type; the list itself is passed on unchanged.
        @SuppressWarnings("unchecked")
        List<Object> list = (List<Object>) images;
        // Defaults are no source view, position 0, placeholders and placeholder size 0, and all
        // flags false. images (bit 2) and imageLoader (bit 9) ignore the mask. Any loader that is
        // not a GlideImageLoader, null included, is replaced by a new GlideImageLoader. Example:
        // mask 0x3 opens the gallery from no view at image 0.
        PopupUtilsKtKt.showImageViewer(context,
                isDefault(mask, 0) ? null : view,
                isDefault(mask, 1) ? 0 : position,
                list,
                !isDefault(mask, 3) && showIndicator,
                !isDefault(mask, 4) && showSaveButton,
                isDefault(mask, 5) ? 0 : errorPlaceHolder,
                isDefault(mask, 6) ? 0 : placeHolder,
                isDefault(mask, 7) ? 0 : placeHolderSize,
                !isDefault(mask, 8) && isShowPlaceHolder,
                imageLoader instanceof GlideImageLoader ? (GlideImageLoader) imageLoader : new GlideImageLoader());
    }

    /**
     * Passes everything, mask included, to showImageViewer.
     */
    public static void showImageViewer$default(Context context, ImageView view, int position, List<?> images,
                                               boolean showIndicator, boolean showSaveButton, int errorPlaceHolder,
                                               int placeHolder, int placeHolderSize, boolean isShowPlaceHolder,
                                               Object imageLoader, int mask) {
        showImageViewer(context, view, position, images, showIndicator, showSaveButton, errorPlaceHolder,
                placeHolder, placeHolderSize, isShowPlaceHolder, imageLoader, mask);
    }

    /**
     * A second name for showImageViewer, with the same mask rules.
     */
    public static void previewImages(Context context, ImageView view, int position, List<?> images,
                                     boolean showIndicator, boolean showSaveButton, int errorPlaceHolder,
                                     int placeHolder, int placeHolderSize, boolean isShowPlaceHolder,
                                     Object imageLoader, int mask) {
        showImageViewer(context, view, position, images, showIndicator, showSaveButton, errorPlaceHolder,
                placeHolder, placeHolderSize, isShowPlaceHolder, imageLoader, mask);
    }

    public static void showInputDialog(Context context, String text, String hint, boolean dismissOnConfirm,
                                       Function2<Object, Object, Unit> confirmListener, int mask) {
        // text defaults to "" and hint to "请输入", and each also falls back when null;
        // dismissOnConfirm defaults to true. confirmListener ignores the mask and is passed as
        // given. Example: mask 0b100 keeps the caller's text and hint but forces dismissal on
        // confirm.
        PopupUtilsKtKt.showInputDialog(context,
                isDefault(mask, 0) || text == null ? "" : text,
                isDefault(mask, 1) || hint == null ? "请输入" : hint,
                isDefault(mask, 2) || dismissOnConfirm,
                confirmListener);
    }

    public static void showIssueDialog(app.api.BaseActivity activity, int issueId) {
        PopupUtilsKtKt.showIssueDialog(activity, issueId);
    }

    /** Single choice from the list; the search box shows unless turned off. */
    public static void showSingleChoice(Context context, List<KeyValue> data, boolean showSearch,
                                        Function1<? super KeyValue, Unit> onSelect) {
        // Passed straight on with no mask, so showSearch is exactly what the caller gives.
        PopupUtilsKtKt.showSingleChoice(context, data, showSearch, onSelect);
    }

    public static void showSingleChoiceDefault(Context context, List<KeyValue> data, boolean showSearch,
                                               Function1<? super KeyValue, Unit> onSelect, int mask) {
        // Bit 0 (data) is not checked; only bit 1 applies, and it turns the search box on.
        // Example: mask 2 with showSearch false still shows the search box.
        PopupUtilsKtKt.showSingleChoice(context, data, isDefault(mask, 1) || showSearch, onSelect);
    }

    public static void showSingleChoiceDefault$default(Context context, List<KeyValue> data, boolean showSearch,
                                                       Function1<? super KeyValue, Unit> onSelect, int mask) {
        showSingleChoiceDefault(context, data, showSearch, onSelect, mask);
    }

    public static void showListDialog(Context context, List<KeyValue> data, boolean showSearch,
                                      Function1<? super KeyValue, Unit> onSelect, int mask) {
        // A second name for showSingleChoiceDefault, with the same mask rules.
        showSingleChoiceDefault(context, data, showSearch, onSelect, mask);
    }

    public static void showOcrPopup(Context context, List<String> contents, String url) {
        PopupUtilsKtKt.showOcrPopup(context, contents, url);
    }

    public static void showViewConfirmDefault(View view, String okText, String cancelText,
                                              Function1<Object, Unit> callback, Function1<Object, Unit> confirmCallback,
                                              int mask) {
        // The receiver here is the view, so okText is bit 0. okText defaults to "知道了", also when
        // null, cancelText defaults to "", and either callback becomes null when its bit is set.
        PopupUtilsKtKt.showViewConfirm(view,
                isDefault(mask, 0) || okText == null ? "知道了" : okText,
                isDefault(mask, 1) || cancelText == null ? "" : cancelText,
                isDefault(mask, 2) ? null : callback,
                isDefault(mask, 3) ? null : confirmCallback);
    }

    /** Picture check (after repeated requests within the hour); a left-out action does nothing. */
    public static void showVerifyPic(Context context, androidx.lifecycle.LifecycleOwner owner,
                                     Function0<Unit> sureClick, Function0<Unit> cancelClick) {
        // The swap happens here, so PopupUtilsKtKt.showVerifyPic always receives two non-null
        // functions.
        PopupUtilsKtKt.showVerifyPic(context, owner, sureClick == null ? NOTHING : sureClick,
                cancelClick == null ? NOTHING : cancelClick);
    }
}
