/*
 * Writes the bytes of a response body to a file of the given name in the public Downloads
 * directory by streaming input straight to output.
 */
package ua.lormelor.lormelor.activities

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import logging.Logger

internal class DownloadReportPdfCoroutine(
    private val fileName: String,
    private val body: okhttp3.ResponseBody
) {
    // Saves the response body into the public Downloads folder; failures are only logged
    suspend operator fun invoke() {
        try {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            // Both streams are closed by use even when the copy throws, and the exception then
            // reaches the catch and is logged.
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            Logger.log("downloadReportPdf sucess")
        } catch (e: Exception) {
            Logger.logThrowable(e)
        }
    }
}
