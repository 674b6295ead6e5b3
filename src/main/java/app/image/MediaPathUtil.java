/*
 * Looks up the file-system path behind a content Uri by reading the MediaStore DATA column of the
 * query's first row, logging any runtime failure and returning an empty path instead.
 */
package app.image;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Objects;

import android.util.Log;

public final class MediaPathUtil {
    /**
     * Get absolute path from Uri.
     */
    public static String getPathFromUri(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        String path = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        try {
            cursor = resolver.query(uri, proj, null, null, null);
            // A null cursor turns into a NullPointerException here, which the RuntimeException
            // catch handles like any other failed lookup.
            Objects.requireNonNull(cursor);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // On an empty cursor there is no current row, so getString throws and the catch leaves
            // path empty.
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } catch (RuntimeException e) {
            Log.e("VideoUtil", String.format("Failed in getting absolute path for Uri %s with Exception %s", uri.toString(), e.toString()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
