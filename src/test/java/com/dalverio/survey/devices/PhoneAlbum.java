/*
 * Wraps Robolectric's FakeMediaProvider in a ContentProvider that install registers under
 * MediaStore.AUTHORITY. Every call goes straight through except insert. insert first replaces a
 * wildcard MIME type with one taken from the display name. For each new item it then points the
 * content resolver's output stream for that item at a file under the app's files dir, so writes to
 * a new album item land in that file. install has to run before the app inserts anything.
 */
package com.dalverio.survey.devices;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The phone's media store as the app sees it: Robolectric's fake media provider, which takes a
 * picture whose type is given as a wildcard ("image/*") as the phone's does, typed by its file name,
 * and keeps the picture's bytes in a file of its own. The tests and the start runner put it in place.
 */
public class PhoneAlbum extends ContentProvider {
    private final FakeMediaProvider media = new FakeMediaProvider();

    /** Puts this album in place of the fake one for the running test. */
    public static void install() {
        Robolectric.setupContentProvider(PhoneAlbum.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // The wrapped provider gets this provider's context, with no ProviderInfo.
        media.attachInfo(getContext(), null);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return media.query(uri, projection, selection, args, order);
    }

    @Override
    public String getType(Uri uri) {
        return media.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Both values may be absent; with a null ContentValues nothing is retyped and the insert
        // just passes through.
        String mime = values == null ? null : values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (mime != null && mime.endsWith("/*") && name != null && name.contains(".")) {
            String typed = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            // An extension MimeTypeMap does not know falls back to image/jpeg.
            values.put(MediaStore.MediaColumns.MIME_TYPE, typed == null ? "image/jpeg" : typed);
        }
        Uri item = media.insert(uri, values);
        // A null item means the fake provider made no row, and then no stream is registered.
        if (item != null) {
            // The picture's bytes go to the album's own file (the provider's file descriptors
            // cannot be closed under this JDK without opening java.io to Robolectric).
            File file = new File(getContext().getFilesDir(), "album/" + item.getLastPathSegment() + "_" + name);
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    // The folder is created on every open, so the first write also works in a
                    // fresh files dir.
                    file.getParentFile().mkdirs();
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    // The supplier cannot throw checked exceptions, so a failed open is rethrown
                    // unchecked.
                    throw new UncheckedIOException(e);
                }
            });
        }
        return item;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return media.delete(uri, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return media.update(uri, values, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return media.openFile(uri, mode);
    }
}
