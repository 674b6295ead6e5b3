/*
 * Writes task files to disk, creating the parent folder first so a fresh task folder needs no
 * setup, and turns a stored script into a page the web view can load. Every write replaces the
 * whole file.
 */
package com.dalverio.base.utils

import android.util.Base64
import network.json.GsonProvider
import java.io.File

/**
 * Writes the downloaded form script of a task to its files: the response as JSON, the script
 * itself (sent as Base64) and the page that runs it.
 */
object FileStoreUtils {

    /** Writes [value] as JSON, replacing the file's content. */
    fun writeJson(file: File, value: Any?) {
        file.parentFile?.mkdirs()
        // Gson writes a null value as the text null, so the file is still replaced.
        file.writeText(GsonProvider.GSON.toJson(value))
    }

    /** Decodes [base64] and writes the bytes, replacing the file's content. */
    fun writeBase64(file: File, base64: String) {
        file.parentFile?.mkdirs()
        // The Base64 text is decoded before the file is opened, so malformed input throws
        // IllegalArgumentException and leaves the file unchanged.
        file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
    }

    /**
     * Makes the file a page the web view can load: a script that is not yet a page is wrapped in
     * a script element; a file that already starts with markup is left as it is.
     */
    fun writeHtmlPage(file: File) {
        val content = file.readText()
        // The file must already exist, since it is read first. Leading blanks are skipped, so "
        // <html>" is kept while "alert(1)" is wrapped. writeText writes UTF-8, which matches the
        // charset the wrapper declares.
        if (content.trimStart().startsWith("<")) return
        file.writeText(
            "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><script>\n" + content +
                "\n</script></head><body></body></html>\n"
        )
    }
}
