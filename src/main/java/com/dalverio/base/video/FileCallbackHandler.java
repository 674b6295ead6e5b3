package com.dalverio.base.video;

import util.FileUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The parameter is the copy source and this.file is the destination. The source is then deleted
 * and this.file is passed to saveVideo.
 */
public final class FileCallbackHandler extends Lambda implements Function1 {
    public FileCallbackHandler(File file, BaseTRTCVideoActivity baseTRTCVideoActivity) {
        super(1);
        this.file = file;
        activity = baseTRTCVideoActivity;
    }

    public final BaseTRTCVideoActivity activity;
    public final File file;

    @Override
    public Object invoke(Object p1) {
        File file = (File) p1;
        FileUtils.copyFile(file, this.file);
        FileUtils.deleteFile(file);
        activity.saveVideo(this.file);
        return Unit.INSTANCE;
    }
}
