/*
 * Maps a task id to the four per-task files by handing each lookup to SurveyFilePaths, so code
 * that drops or rewrites a household's files gets the same paths that class builds. Nothing is
 * read, created or deleted here, and no state is kept; each method only returns a File.
 */
package com.dalverio.base.utils;

import java.io.File;

/**
 * The per-task files a household switch drops and rewrites, under the names the household-switch handler uses.
 * They are files of {@link SurveyFilePaths}; Survey2ClearHouseAction, the other household switch, drops the same
 * household files (livestock on hand, household info, loss assessment) and rewrites the index item.
 */
public final class TaskFileUtils {
    /**
     * Only static lookups live here, so the class is never instantiated.
     */
    private TaskFileUtils() {
    }

    /** The household's data. */
    public static File getTaskDataFile(String taskId) {
        return SurveyFilePaths.getHouseInfoFile(taskId);
    }

    /** The livestock on hand kept for the household. */
    public static File getTaskCacheFile(String taskId) {
        return SurveyFilePaths.getCunlanFile(taskId);
    }

    /** The chosen household (HouseIndexItem). */
    public static File getHouseIndexFile(String taskId) {
        return SurveyFilePaths.getIndexItemFile(taskId);
    }

    /** The loss assessment entries made for the household. */
    public static File getTaskDraftFile(String taskId) {
        return SurveyFilePaths.getDsFile(taskId);
    }
}
