/*
 * Alias layer over the view helpers. The click names all land on setThrottledClick with a 500 ms
 * default. The dialog and picker names fill in fixed texts, flags or date bounds, then call the
 * full showConfirmDialog, showTimeRangePicker or showSingleChoice. The image names pass to
 * ImageUtils. The location values read LocationPrefsKt on every access, and no state is held here.
 */
package com.dalverio.base.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.request.target.Target
import com.dalverio.base.model.KeyValue
import java.io.File
import java.util.Date

// Other names the screens use for the helpers of ViewUtilsKt.kt, PopupUtilsKt.kt and ImageUtils.kt.

/** Click handler that ignores taps within [interval] ms of the last accepted one. */
fun <T : View> T.setThrottledClickDefault(interval: Long = 500L, action: (T) -> Any?) =
    setThrottledClick(interval) { action(it) }

/**
 * This and the next three names behave exactly like setThrottledClickDefault: the default is 500
 * ms and the tapped view is passed to action.
 */
fun <T : View> T.throttledClick(interval: Long = 500L, action: (T) -> Any?) = setThrottledClick(interval) { action(it) }

fun <T : View> T.setThrottledClickListener(interval: Long = 500L, action: (T) -> Any?) =
    setThrottledClick(interval) { action(it) }

fun <T : View> T.setDebouncedOnClick(interval: Long = 500L, action: (T) -> Any?) = setThrottledClick(interval) { action(it) }

fun <T : View> T.onClick(interval: Long = 500L, action: (T) -> Any?) = setThrottledClick(interval) { action(it) }

fun TextView.onTextChange(afterTextChanged: (String) -> Unit) = addTextChangeListener(afterTextChanged)

/** Rounds the view's corners with the radius in pixels. */
fun View.setRoundedOutline(radius: Int) = makeRound(radius.toFloat())

/** Runs [action] each time the lifecycle reaches ON_RESUME. */
fun Lifecycle.runOnResume(action: () -> Unit) {
    // The observer is never removed, so action runs on every resume, not just once. Because
    // androidx's LifecycleRegistry replays events up to the current state when an observer is
    // added, adding this while already resumed runs action at once.
    addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) action()
    })
}

/**
 * The JvmName is needed because this function and the extension above both compile to a static
 * runOnResume(Lifecycle, Function0), which would clash on the JVM.
 */
@JvmName("runOnResumeOf")
fun runOnResume(lifecycle: Lifecycle, action: () -> Unit) = lifecycle.runOnResume(action)

/**
 * Message box with one action: [onConfirm] runs on the sure button. Null texts take the confirm
 * dialog's defaults; [cancelable] lets a tap outside or Back close it.
 */
fun Context.showMessageDialog(
    title: String? = null,
    message: String = "",
    sureText: String? = null,
    cancelText: String? = null,
    cancelable: Boolean = false,
    onConfirm: (() -> Unit)? = null
) {
    // A null title, sure text or cancel text is replaced by the fixed texts shown. The single
    // cancelable flag drives both the outside-tap close and the Back close.
    showConfirmDialog(
        title = title ?: "温馨提示",
        content = message,
        sureText = sureText ?: "确认",
        cancelText = cancelText ?: "取消",
        canclelOutside = cancelable,
        cancelOnBackPressed = cancelable,
        onConfirm = onConfirm
    )
}

/**
 * Date picker bounded by [start] and [end]; a missing date opens at now, a missing bound lies ten
 * years from the opening date.
 */
fun Context.showTimeRangePickerDefault(date: Date?, start: Date?, end: Date?, handler: (Date) -> Unit) {
    // The default bounds are computed from at, not from the clock. A given date therefore shifts
    // both missing bounds with it, while a null date makes them ten years either side of now.
    val at = date ?: Date()
    showTimeRangePicker(
        at,
        start ?: CommonUtils.dateOffset(at, -10, 0, 0),
        end ?: CommonUtils.dateOffset(at, 10, 0, 0),
        time = handler
    )
}

/**
 * showSingleChoice hands the picked KeyValue in as the lambda's receiver, and these two names pass
 * it on as a plain argument. showSelectPopup always shows the search box.
 */
fun Context.showSingleChoiceDefault(data: List<KeyValue>, showSearch: Boolean = true, callback: (KeyValue) -> Unit) =
    showSingleChoice(data, showSearch) { callback(this) }

fun Context.showSelectPopup(data: List<KeyValue>, onSelect: (KeyValue) -> Unit) =
    showSingleChoice(data, true) { onSelect(this) }

/** Loads the image with the transforms; a name avatar of [text] shows when it fails. */
fun ImageView.loadWithTransforms(
    image: Any?,
    vararg transform: ImageTransform,
    size: Float = 60f,
    text: String = "暂无",
    highlight: Boolean = false
) = ImageUtils.loadImageWithPlaceholder(
    this, image, if (transform.isEmpty()) null else arrayOf(*transform), 0, 0, 0, 0, 0, 0, size, text, highlight,
    if (transform.isEmpty()) 0b11111110 else 0b11111100
)

/** The image as a local file (original size unless given); null on failure. Blocks. */
fun Any?.fetchImageFileWithDefaults(width: Int = Target.SIZE_ORIGINAL, height: Int = Target.SIZE_ORIGINAL): File? =
    ImageUtils.fetchImageFileWithDefaults(this, width, height, 0)

/**
 * This is the non-extension form; it calls the ImageUtils overload that takes only the source.
 */
fun fetchImageFileWithDefaults(source: Any?): File? = ImageUtils.fetchImageFileWithDefaults(source)

// The last known location (see LocationPrefsKt).
val province: String get() = LocationPrefsKt.getProvince()
/**
 * Each read goes straight to LocationPrefsKt, so the value reflects whatever was stored last, with
 * no copy cached here.
 */
val city: String get() = LocationPrefsKt.getCity()
val district: String get() = LocationPrefsKt.getDistrict()
val latitude: String get() = LocationPrefsKt.getLatitude()
val longitude: String get() = LocationPrefsKt.getLongitude()
val fullAddress: String get() = LocationPrefsKt.getFullAddress()

/** Non-extension form of BaseActivity.showIssueDialog. */
fun showIssueDialog(activity: app.api.BaseActivity, issueId: Int) = activity.showIssueDialog(issueId)

/**
 * Confirm box for [message]; the action, under whichever name the caller gives it, runs on the sure
 * button. [forceConfirm] keeps a tap outside or Back from closing it; [showCancel] false hides the
 * cancel button.
 */
fun Context.showConfirmDialog(
    message: String,
    forceConfirm: Boolean = false,
    showCancel: Boolean = true,
    onConfirm: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    callback: (() -> Unit)? = null,
    onConfirmClick: (() -> Unit)? = null
) {
    // The first non-null of the four names wins, checked in order: onConfirm, action, callback,
    // onConfirmClick. For example, with onConfirm null and callback set, callback runs; if several
    // are given, the later ones are ignored.
    val sure = onConfirm ?: action ?: callback ?: onConfirmClick
    // Both flags are inverted here. showCancel=false sets autoUnderstand, and forceConfirm=true
    // turns off both the outside-tap close and the Back close.
    showConfirmDialog(
        content = message,
        autoUnderstand = !showCancel,
        canclelOutside = !forceConfirm,
        cancelOnBackPressed = !forceConfirm,
        onConfirm = sure
    )
}

/** Non-extension form of View.setThrottledClick. */
fun <T : View> setThrottledClick(view: T, interval: Long = 500L, action: (T) -> Any?) = view.setThrottledClick(interval) { action(it) }

/** Confirm box for [content]; [police] runs on the sure button. */
fun Context.showConfirmDialog(content: String, police: () -> Unit) {
    // Only the sure text is fixed here; the title and cancel text are left to the full dialog's
    // defaults.
    showConfirmDialog(content = content, sureText = "确认", onConfirm = police)
}

/** Notice box for [content]; with [hasCancel] it has a cancel button and a tap outside or Back closes it. */
fun Context.showConfirmDialog(content: String, hasCancel: Boolean) {
    // No confirm action is passed. With hasCancel=false the box sets autoUnderstand and cannot be
    // closed by an outside tap or by Back.
    showConfirmDialog(
        content = content,
        autoUnderstand = !hasCancel,
        canclelOutside = hasCancel,
        cancelOnBackPressed = hasCancel
    )
}
