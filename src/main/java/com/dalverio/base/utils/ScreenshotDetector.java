/*
 * Detects new screenshots by watching MediaStore image collections and publishing the newest
 * matching image's content URI. The content resolver and both observers are created lazily on
 * first access. On a change, an observer fetches its collection's most recently modified row. It
 * checks the row's MIME type, path, age and last recorded path, then hands the row's URI to
 * latestScreenshotUri and records the path.
 */
package com.dalverio.base.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.x_2;

import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.core.BasePopupView;
import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class ScreenshotDetector {
    public static BasePopupView popupView;
    public static final ScreenshotDetector instance = new ScreenshotDetector();
    public static final x_2<Uri> latestScreenshotUri = new x_2<>();
    public static final Lazy contentResolver$delegate = LazyKt.lazy(ContentResolverProvider.INSTANCE);
    public static final Lazy internalObserver$delegate = LazyKt.lazy(InternalObserverFactory.INSTANCE);
    public static final Lazy externalObserver$delegate = LazyKt.lazy(ExternalObserverFactory.INSTANCE);

    public static final class MediaContentObserver extends ContentObserver {
        public final Uri uri;

        public MediaContentObserver(Handler handler, Uri uri) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            ScreenshotDetector screenshotDetector = ScreenshotDetector.instance;
            Uri uri = this.uri;
            Cursor cursor = null;
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    Bundle bundle = new Bundle();
                    bundle.putString("android:query-arg-sql-sort-order", "date_modified DESC");
                    bundle.putString("android:query-arg-sql-limit", "1 offset 0");
                    // On API 30 and above, the sort and limit go in query-argument keys; older
                    // versions append the limit to the sort-order string. Both return at most the
                    // single most recently modified row.
                    cursor = screenshotDetector.getContentResolver().query(uri, new String[]{"_id", "mime_type", "_data", "date_modified"}, bundle, null);
                } else {
                    cursor = screenshotDetector.getContentResolver().query(uri, new String[]{"_id", "mime_type", "_data", "date_modified"}, null, null, "date_modified desc limit 1");
                }
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    if (!PictureMimeType.isHasImage(cursor.getString(cursor.getColumnIndex("mime_type")))) {
                        return;
                    }
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    Intrinsics.checkNotNullExpressionValue(path, "path");
                    // The path must contain "screen" in any letter case and must differ from the
                    // last recorded path, so repeated notifications for one file are reported
                    // once.
                    if (!StringsKt.contains(path, "screen", true) || screenshotDetector.isRecordedPath(path)) {
                        return;
                    }
                    // date_modified is stored in seconds, hence the change to milliseconds.
                    // Example: 1000 becomes 1,000,000 ms; at 1,006,000 ms the 6,000 ms gap exceeds
                    // 5000, so the row is skipped.
                    long modifiedMillis = cursor.getLong(cursor.getColumnIndex("date_modified")) * 1000;
                    // Only images modified within the last five seconds count as new screenshots
                    if (System.currentTimeMillis() - modifiedMillis > 5000) {
                        return;
                    }
                    // Builds the item's content URI by appending its _id to the watched collection
                    // URI.
                    Uri withAppendedId = ContentUris.withAppendedId(uri, id);
                    Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(uri, id)");
                    ScreenshotDetector.latestScreenshotUri.l(withAppendedId);
                    screenshotDetector.saveRecordedPath(path);
                }
            } catch (Exception e) {
                // Any query or column failure is logged and swallowed. The finally block still
                // closes the cursor, including after the early returns above.
                AppLogger.instance.logThrowable(e, 10);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public final ContentResolver getContentResolver() {
        Object value = ((Lazy) contentResolver$delegate).getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-contentResolver>(...)");
        return (ContentResolver) value;
    }

    /**
     * The preferences file is named after the path's class, so every call uses the same file, and
     * its single "data" key holds only the latest saved path. Both methods lock this detector.
     */
    public final synchronized boolean isRecordedPath(String path) {
        return Intrinsics.areEqual(path, SPUtils.getInstance(path.getClass().getName()).getString("data"));
    }

    public final synchronized void saveRecordedPath(String path) {
        // The third argument true makes SPUtils commit the write at once rather than apply it in
        // the background.
        SPUtils.getInstance(path.getClass().getName()).put("data", path, true);
    }
}
