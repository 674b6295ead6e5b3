/*
 * Builds every on-disk path from one root and creates folders along the way, so callers can write
 * a returned file directly. Each lookup goes through dir, which rebuilds the root with getRootDir
 * and then creates the target folder. Nothing is cached, so every call repeats these folder checks
 * and picks up the current choice between external and internal storage.
 */
package com.dalverio.base.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Where the app keeps its files: everything lies under {@code <app files>/survey}, the app's external
 * files folder when there is one, else its internal one. Per-task files sit in {@code task/<taskId>},
 * photos in {@code image/<registNo>}. The folder of a returned file exists; the file may not.
 */
public final class SurveyFilePaths {

    private SurveyFilePaths() {
    }

    /** The root folder, made when missing. */
    public static File getRootDir() {
        // A null or empty external path falls back to the internal app files path.
        String base = PathUtils.getExternalAppFilesPath();
        if (base == null || base.isEmpty()) {
            base = PathUtils.getInternalAppFilesPath();
        }
        return ensureDir(new File(base, "survey"));
    }

    /** Makes the folder (and its parents) when missing; returns it. */
    public static File ensureDir(File dir) {
        // Returns dir whether or not the folder could be made, since the outcome of
        // createOrExistsDir is not passed on.
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    private static File dir(String... names) {
        File dir = getRootDir();
        for (String name : names) {
            // String.valueOf turns a null name into the folder "null"; for example, dir("task",
            // "42") gives <root>/task/42.
            dir = new File(dir, String.valueOf(name));
        }
        return ensureDir(dir);
    }

    private static File taskFile(String taskId, String name) {
        // Example: taskFile("42", "base.json") gives <root>/task/42/base.json.
        return new File(dir("task", taskId), name);
    }

    // ---------------------------------------------------------------- photos and attachments

    /** A photo (or recorded video) of the case {@code registNo}. */
    public static File getImageFile(String registNo, String picName) {
        return new File(dir("image", registNo), picName);
    }

    /** A photo of the land {@code landId} in a verification. */
    public static File landImageFile(String landId, String fileName) {
        // Land photos sit in land/<landId>, beside the image and task folders under the root.
        return new File(dir("land", landId), fileName);
    }

    /** A stored attachment of the policy. */
    public static File getPolicyAttachment(String policyNo, String fileName) {
        return new File(dir("policy", policyNo), fileName);
    }

    // ---------------------------------------------------------------- per-task data

    public static File getBaseFile(String taskId) {
        return taskFile(taskId, "base.json");
    }

    public static File getCaseFile(String taskId) {
        return taskFile(taskId, "case.json");
    }

    public static File getPolicyFile(String taskId) {
        return taskFile(taskId, "policy.json");
    }

    public static File getHistoryFile(String taskId) {
        return taskFile(taskId, "history.json");
    }

    public static File getOfflineFile(String taskId) {
        return taskFile(taskId, "offline.json");
    }

    /** Livestock on hand (存栏) of the task. */
    public static File getCunlanFile(String taskId) {
        return taskFile(taskId, "cunlan.json");
    }

    public static File getCollectFile(String taskId) {
        return taskFile(taskId, "collect.json");
    }

    public static File getHouseInfoFile(String taskId) {
        return taskFile(taskId, "house_info.json");
    }

    public static File getIndexItemFile(String taskId) {
        return taskFile(taskId, "index_item.json");
    }

    public static File getPublicFile(String taskId) {
        return taskFile(taskId, "public.json");
    }

    /** Loss assessment (定损) entries of the task. */
    public static File getDsFile(String taskId) {
        return taskFile(taskId, "ds.json");
    }

    public static File getSumFile(String taskId) {
        return taskFile(taskId, "sum.json");
    }

    /** The form script downloaded for the task. */
    public static File getJsFile(String taskId) {
        // Saved under the name form.json in the task folder, next to decoder.html from
        // getDecoderFile.
        return taskFile(taskId, "form.json");
    }

    /** The page that runs the form script. */
    public static File getDecoderFile(String taskId) {
        return taskFile(taskId, "decoder.html");
    }

    /** Household folders, one per user code. */
    public static File getHouseDir() {
        // Only the house folder itself is made here; the per-user-code folders below it are not.
        return dir("house");
    }

    public static File getHouseZipFile(String taskId) {
        // The zip lies in the task folder, not under the house folder.
        return taskFile(taskId, "house.zip");
    }

    // ---------------------------------------------------------------- documents

    /** The survey record PDF of the case. */
    public static File getRecordPdfFile(String key) {
        // The key is joined to a suffix, so key "A1" gives pdf/A1_record.pdf, and getApplyPdfFile
        // gives pdf/A1_apply.pdf; both documents of a case share the pdf folder.
        return new File(dir("pdf"), key + "_record.pdf");
    }

    /** The claim application PDF of the case. */
    public static File getApplyPdfFile(String key) {
        return new File(dir("pdf"), key + "_apply.pdf");
    }

    /** The check record PDF of a farm patrol. */
    public static File getPatrolFile(String patrolId) {
        // Patrol PDFs are named by the id alone, for example patrol/P7.pdf.
        return new File(dir("patrol"), patrolId + ".pdf");
    }

    /** The user manual PDF. */
    public static File getManualFile() {
        // A single fixed path, doc/manual.pdf, so writing a newer manual there replaces the old
        // one.
        return new File(dir("doc"), "manual.pdf");
    }
}
