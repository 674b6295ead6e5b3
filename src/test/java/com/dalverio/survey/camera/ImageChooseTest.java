/*
 * Checks the in-app album chooser. Two photo rows and their files are stored, one per user, and
 * the chooser opened after logging in must offer only the logged-in user's. The chosen paths come
 * back through the static MapUtils.onChooseCallBack, which the test replaces with a collector and
 * tearDown clears. Confirming with nothing checked shows a toast and leaves the chooser open;
 * after the first row is checked, one list holding that photo's absolute path is handed back and
 * the chooser finishes.
 */
package com.dalverio.survey.camera;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.other.camera.ImageChooseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.camera.MapUtils;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * APP相册: the chooser lists the photos the user took in the app and hands the chosen ones' files to
 * the photo list that opened it; choosing none is refused. Opened as the photo lists' "APP相册"
 * choice opens it (no screen of the app offers that choice yet: they all take photos directly).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageChooseTest {
    /**
     * A fresh host for each test, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
        // The callback is static, so it is cleared so that one test's collector never receives
        // another test's results.
        MapUtils.onChooseCallBack = null;
    }

    @Test
    public void theChosenPhotoGoesBackAndChoosingNoneIsRefused() throws Exception {
        // Logs in as dv0001 and opens the work tab before any photo is stored.
        com.dalverio.survey.report.UiSteps.workTab(host);
        Image mine = keep("camera_a1", "app_dv0001_1.jpg", "dv0001");
        // A photo stored under another user, so the filter has something to leave out.
        keep("camera_b2", "app_dv0002_1.jpg", "dv0002");

        List<List<String>> handedBack = new ArrayList<>();
        MapUtils.onChooseCallBack = paths -> {
            // A copy is recorded, so the value kept is exactly what was passed at that moment.
            handedBack.add(new ArrayList<>(paths));
            return Unit.INSTANCE;
        };
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageChooseActivity.class);
        intent.putExtra("khzl", false);
        ImageChooseActivity chooser = host.start(intent, ImageChooseActivity.class);
        RecyclerView list = (RecyclerView) AppHost.find(chooser, "imageChooseRv");
        host.idleUntil(() -> list.getChildCount() > 0, 5000);
        // dataModel holds what the chooser loaded; a size of 1 means the other user's photo was
        // left out.
        assertEquals("only the user's own photo is offered", 1, chooser.dataModel.getData().size());

        AppHost.tap(chooser, "imageChooseSure");
        host.idleUntil(() -> AppHost.lastToast() != null, 5000);
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("请先选择照片"));
        assertTrue(handedBack.isEmpty());
        assertFalse(chooser.isFinishing());

        ((CheckBox) list.getChildAt(0).findViewById(R.id.cameraCheckBox)).setChecked(true);
        // The box of the first bound row is checked directly, then confirm is pressed again.
        AppHost.tap(chooser, "imageChooseSure");
        host.idleUntil(() -> !handedBack.isEmpty(), 5000);
        assertEquals(1, handedBack.size());
        // The path handed back must equal the file keep wrote for the chosen row.
        assertEquals(List.of(mine.getFile().getAbsolutePath()), handedBack.get(0));
        assertTrue(chooser.isFinishing());
    }

    /** A photo taken earlier in the app, kept on the phone. */
    private static Image keep(String record, String picName, String user) throws Exception {
        Image photo = new Image(0, true);
        photo.setCreatedBy(user);
        photo.setPicName(picName);
        photo.setPicType("1");
        photo.setRegistNo(record);
        photo.setTestInfoId(record);
        photo.setFromType(4);
        // The file path is built from the fields set above, so it is taken after them; the folders
        // are made because they may not exist.
        File file = photo.getFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The insert runs on its own thread and is joined, so the row is stored before the chooser
        // loads.
        Thread writer = new Thread(() -> AppDatabase.Companion.getDatabase().imageDao().insertImage(photo));
        writer.start();
        writer.join();
        return photo;
    }
}
