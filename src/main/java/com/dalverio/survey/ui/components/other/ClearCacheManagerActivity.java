/*
 * Measures the internal and external cache directories and shows their total size as a readable
 * label. After the user confirms, it clears Glide's memory cache, deletes everything inside both
 * directories, and measures again. The directories themselves are kept; only their contents are
 * removed.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;

import java.io.File;

import app.api.BaseActivity;
import kotlin.Unit;

/**
 * Shows how much the app's caches hold (the internal and external cache folders, where the
 * pictures are cached too) and empties them after a confirmation.
 */
public class ClearCacheManagerActivity extends BaseActivity {
    public ClearCacheManagerActivity() {
        super(R.layout.activity_clear_cache_manager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSize();
        // The confirm dialog calls clear() only from its confirm callback; cancelling leaves the
        // caches untouched.
        findViewById(R.id.btnClearCache).setOnClickListener(v -> PopupUtilsKt.showConfirmDialog(this, null,
                "确认要清理缓存吗?", getString(R.string.account_cache_clear), null, false, false, false, false,
                null, null, () -> {
                    clear();
                    return Unit.INSTANCE;
                }, 1017));
    }

    private File[] cacheDirs() {
        // getExternalCacheDir can return null when external storage is unavailable, and both
        // sizeOf and clear skip a null entry.
        return new File[]{getCacheDir(), getExternalCacheDir()};
    }

    private void showSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        ((TextView) findViewById(R.id.tvCacheSize)).setText(Formatter.formatFileSize(this, size));
    }

    private void clear() {
        // Glide requires clearMemory to be called on the main thread, which is where this dialog
        // callback runs.
        Glide.get(this).clearMemory();
        for (File dir : cacheDirs()) {
            // Only the children are deleted, so the cache directories stay in place for later use.
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        showSize();
        ToastHelper.Companion.show(getString(R.string.account_cache_cleared));
    }

    private static long sizeOf(File file) {
        // Recursive: a null or missing file counts as 0, a file counts its length, and a directory
        // counts the sum of its children. A directory whose listing fails counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // Depth-first: children are removed first because File.delete fails on a non-empty
        // directory. A failed delete is ignored and leaves that file in place.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
