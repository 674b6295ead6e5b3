/*
 * Collects a drawn signature. On save, it renders the pad onto a white bitmap on the main thread,
 * then on a worker thread writes a JPEG into the key's image folder and records it in the image
 * table before returning the name and path. The intent extras decide both the file name, through
 * picNamePrefix, and the image row's fields. An empty pad or a missing key stops the save with a
 * toast.
 */
package com.dalverio.survey.ui.components.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.V2SignatureView;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.api.BaseActivity;
import app.calnovex.dao.UserPrefs;
import app.dao.ImageDao;

/**
 * The signature pad. Opened with "registNo" (the key the signature is filed under: a case's report
 * number, a proposal or ledger number), "signType" (which signer: 100/150/200/300/400 on the
 * survey preview, 1000/1500/2000 on the proposal, 111/222 on a new ledger) and "fromType" (the
 * image source the signature belongs to). Saving writes the drawing to the key's image folder, records it as an image
 * (picType "99", picType2 = signType) in place of an earlier signature of the same signer, and
 * returns RESULT_OK with its "picName" and "path".
 */
public class SignatureViewActivity extends BaseActivity {
    /** Read by the signing pages before they build the intent that opens this screen. */
    public static final int Launcher = 0;

    private V2SignatureView signatureView;

    public SignatureViewActivity() {
        super(R.layout.activity_signature_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signatureView = findViewById(R.id.signatureView);
        findViewById(R.id.signClearBtn).setOnClickListener(v -> clear());
        findViewById(R.id.signSaveBtn).setOnClickListener(v -> save());
    }

    /** Drops every stroke drawn so far. */
    private void clear() {
        // Both stroke lists are cleared together, and invalidate redraws the empty pad.
        signatureView.paths.clear();
        signatureView.paints.clear();
        signatureView.invalidate();
    }

    private void save() {
        // An untouched pad has no paths, so nothing is saved.
        if (signatureView.paths.isEmpty()) {
            ToastHelper.Companion.showError(getString(R.string.signature_empty));
            return;
        }
        String registNo = getIntent().getStringExtra("registNo");
        // Missing int extras default to 0, which picNamePrefix turns into "SIGN0_".
        int signType = getIntent().getIntExtra("signType", 0);
        int fromType = getIntent().getIntExtra("fromType", 0);
        if (registNo == null || registNo.isEmpty()) {
            ToastHelper.Companion.showError(getString(R.string.signature_no_key));
            return;
        }
        // For example, signType 1000, key P123 and time 1700000000000 give
        // "TBR_P123_1700000000000.jpg"; the timestamp keeps repeated saves from reusing a name.
        String picName = picNamePrefix(signType) + registNo + "_" + System.currentTimeMillis() + ".jpg";
        File file = SurveyFilePaths.getImageFile(registNo, picName);
        // Drawn here on the main thread because it reads the view; only the file and database work
        // moves to the worker thread.
        Bitmap drawing = drawing();
        // the file and the image table are written off the main thread
        new Thread(() -> {
            try {
                writeDrawing(drawing, file);
            } catch (IOException e) {
                runOnUiThread(() -> ToastHelper.Companion.showError(getString(R.string.signature_save_failed)));
                return;
            }
            // The database is used on this worker thread, not on the main thread.
            record(registNo, signType, fromType, picName, file);
            runOnUiThread(() -> {
                Intent data = new Intent();
                data.putExtra("picName", picName);
                data.putExtra("path", file.getAbsolutePath());
                // The result is set and the screen finished back on the main thread.
                setResult(RESULT_OK, data);
                finish();
            });
        }).start();
    }

    /**
     * Records the saved signature as an image of the key (picType "99", picType2 = signType, not
     * uploaded yet) in place of an earlier one of the same signer and source.
     */
    private static void record(String registNo, int signType, int fromType, String picName, File file) {
        ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();
        // The earlier signature is looked up by key, sign type and source, and replaced only when
        // its source equals fromType.
        Image last = imageDao.findImageByRegistNoAndPicType2(registNo, String.valueOf(signType), fromType);
        if (last != null && last.getFromType() == fromType) {
            // The old file's delete result is ignored.
            SurveyFilePaths.getImageFile(registNo, last.getPicName()).delete();
            imageDao.countImagesByKey(last.getPicName());
        }
        Image image = new Image(0, false, 3, null);
        image.setFromType(fromType);
        image.setUrl(file.getAbsolutePath());
        image.setRegistNo(registNo);
        image.setTestInfoId(registNo);
        image.setUpcliamflag(0);
        image.setCreatedBy(UserPrefs.getCurrentUserCode());
        image.setPicName(picName);
        image.setPicType("99");
        image.setPicType2(String.valueOf(signType));
        imageDao.insertImage(image);
    }

    /** The drawing on white. */
    private Bitmap drawing() {
        // A view not yet laid out has size 0, and createBitmap rejects zero sizes, so each side is
        // at least 1 pixel.
        int width = Math.max(signatureView.getWidth(), 1);
        int height = Math.max(signatureView.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first because JPEG has no alpha channel, and transparent pixels would
        // otherwise come out black.
        canvas.drawColor(Color.WHITE);
        signatureView.draw(canvas);
        return bitmap;
    }

    /** Writes the drawing as a JPEG. */
    private static void writeDrawing(Bitmap bitmap, File file) throws IOException {
        File dir = file.getParentFile();
        // Writing goes on when the folder exists or can be created; otherwise an IOException is
        // thrown, which save turns into a toast.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compressed at quality 90; a false return from compress becomes an IOException, and
            // try-with-resources closes the stream either way.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + file);
            }
        }
    }

    /**
     * The proposal pages find their three signatures by these name parts (applicant, assistant
     * and account manager), a new ledger its two by "sign_<user>_111" and "sign_<user>_222"; the
     * other signers' files carry their sign type.
     */
    private static String picNamePrefix(int signType) {
        // For example, user code u7 with signType 111 gives "sign_u7_111_", and signType 300 gives
        // "SIGN300_".
        switch (signType) {
            case 111:
            case 222:
                return "sign_" + UserPrefs.getCurrentUserCode() + "_" + signType + "_";
            case 1000:
                return "TBR_";
            case 1500:
                return "XBY_";
            case 2000:
                return "KHJL_";
            default:
                return "SIGN" + signType + "_";
        }
    }
}
