package io.getstream.log.android.file

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands the app's log files to other apps. The files are the ones under `files/logs` of the
 * running application; they are offered through the app's FileProvider (authority
 * `<package>.fileprovider`, paths in R.xml.log_file_paths) with one ACTION_SEND_MULTIPLE chooser.
 */
object StreamLogFileManager {

    private const val LOG_DIR = "logs"

    /**
     * Opens a share chooser with every log file. Does nothing when there is no log file yet.
     */
    fun share() {
        val app = currentApplication() ?: return
        val files = File(app.filesDir, LOG_DIR).listFiles()?.filter { it.isFile && it.length() > 0 }
        if (files.isNullOrEmpty()) return
        val authority = app.packageName + ".fileprovider"
        val uris = ArrayList<Uri>(files.map { FileProvider.getUriForFile(app, authority, it) })
        val send = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("text/plain")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        app.startActivity(
            Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    // The object is reached without a Context, so the running Application is looked up.
    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application?
    } catch (e: Exception) {
        null
    }
}
