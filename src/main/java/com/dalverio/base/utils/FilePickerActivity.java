/*
 * Runs a system file pick inside the transparent UtilsTransActivity host. onCreated opens the
 * chooser as soon as the host exists. onActivityResult turns the returned intent into a list of
 * URIs, calls onPicked or onCancelled, then finishes the host. The callbacks are read only when
 * the result arrives, so they must be set by then, and nothing here resets them afterwards.
 */
package com.dalverio.base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的文件选择器：在透明的 UtilsTransActivity 中打开系统文件选择，可多选，
 * 选中的文件地址交给 onPicked，取消则调用 onCancelled。
 */
public final class FilePickerActivity extends UtilsTransActivity.TransActivityDelegate {
    public static final FilePickerActivity instance = new FilePickerActivity();
    /**
     * The callbacks are static, so only one pick can be pending; a later chooser replaces the
     * callbacks of an earlier one.
     */
    public static kotlin.jvm.functions.Function1<? super List<Uri>, kotlin.Unit> onPicked;
    public static kotlin.jvm.functions.Function0<kotlin.Unit> onCancelled;

    private static final int REQUEST_PICK_FILE = 189;

    @Override
    public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Any MIME type is accepted, and with multiple selection allowed the picked files come
        // back in ClipData rather than in getData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_FILE);
    }

    @Override
    public void onActivityResult(UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
        // Any other request code, a non-OK result or no data is treated as a cancel.
        if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            // Several picks arrive in ClipData, while a single one may arrive only in getData; an
            // OK result carrying neither still calls onPicked, with an empty list.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            if (onPicked != null) {
                onPicked.invoke(uris);
            }
        } else if (onCancelled != null) {
            onCancelled.invoke();
        }
        // Finishing last lets either callback run before the host closes, whatever the outcome.
        activity.finish();
    }
}
