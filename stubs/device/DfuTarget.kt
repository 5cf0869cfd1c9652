// Stands in for a device in its Nordic DFU bootloader, one level above the radio. The Nordic DFU library
// (no.nordicsemi.android:dfu, served and used as it is) drives a real bootloader over GATT with its own
// Secure/Legacy DFU protocol; that bootloader is not rebuilt here. Instead this takes the start of the app's
// DfuService (the Intent that DfuServiceInitiator.start made, as Robolectric records it), reads the package it
// names as the service does (a ZIP with its manifest.json), keeps the image the service would send, and answers
// with the library's progress and error broadcasts (LocalBroadcastManager, the ones DfuServiceListenerHelper hands
// to the app's DfuProgressListener). It is not a BleDeviceStandIn: no project protocol runs under it.
package device

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import java.io.InputStream
import java.util.zip.CRC32
import java.util.zip.ZipInputStream
import no.nordicsemi.android.dfu.DfuBaseService
import org.json.JSONObject

/** The device at [address] in DFU mode; every package it took whole is kept in [images]. */
class DfuTarget(val address: String) {

    /** One package sent whole: the images' bytes in the order the service sends them and their CRC-32. */
    class Image(val bytes: ByteArray, val crc32: Long, val init: ByteArray?)

    val images = mutableListOf<Image>()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Takes one started service: false when it is not a DFU start. A start for another address fails as the
     * library's does when no device answers; a package that can't be read fails as a file error; otherwise
     * the image goes over in data objects of [OBJECT_SIZE] bytes, each reported as progress, then the device
     * validates, disconnects and reports completion.
     */
    fun take(context: Context, start: Intent): Boolean {
        val target = start.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS) ?: return false
        val steps = mutableListOf<Intent>()
        steps += progress(target, DfuBaseService.PROGRESS_CONNECTING)
        if (target != address) {
            steps += error(target, DfuBaseService.ERROR_DEVICE_DISCONNECTED, DfuBaseService.ERROR_TYPE_COMMUNICATION_STATE)
            post(context, steps)
            return true
        }
        val read = runCatching { read(context, start) }
        val image = read.getOrNull()
        if (image == null) {
            steps += error(target, DfuBaseService.ERROR_FILE_INVALID, DfuBaseService.ERROR_TYPE_OTHER)
            post(context, steps)
            return true
        }
        steps += progress(target, DfuBaseService.PROGRESS_STARTING)
        var sent = 0
        steps += progress(target, 0)
        while (sent < image.bytes.size) {
            sent = minOf(sent + OBJECT_SIZE, image.bytes.size)
            steps += progress(target, sent * 100 / image.bytes.size)
        }
        steps += progress(target, DfuBaseService.PROGRESS_VALIDATING)
        steps += progress(target, DfuBaseService.PROGRESS_DISCONNECTING)
        steps += progress(target, DfuBaseService.PROGRESS_COMPLETED)
        post(context, steps) { images += image }
        return true
    }

    /**
     * The package as the service reads it (the URI first, else the path): a ZIP whose manifest.json names the images
     * (softdevice_bootloader, softdevice, bootloader, application: the order they are sent in) and their init packets.
     * The library's own ArchiveInputStream can't be used on the JVM: it takes entry names relative to "/", an app
     * process's working directory. A .bin/.hex given without a ZIP is not taken (the app's callers all send ZIPs).
     */
    private fun read(context: Context, start: Intent): Image? {
        if (start.getStringExtra(DfuBaseService.EXTRA_FILE_MIME_TYPE) != DfuBaseService.MIME_TYPE_ZIP) return null
        val uri = start.getParcelableExtra<Uri>(DfuBaseService.EXTRA_FILE_URI)
        val path = start.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)
        val input: InputStream = when {
            uri != null && uri.scheme == "file" -> File(uri.path!!).inputStream()
            uri != null -> context.contentResolver.openInputStream(uri) ?: return null
            path != null -> File(path).inputStream()
            else -> return null
        }
        val entries = mutableMapOf<String, ByteArray>()
        ZipInputStream(input.buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (!entry.isDirectory) entries[entry.name] = zip.readBytes()
            }
        }
        val manifest = entries["manifest.json"]?.let { JSONObject(String(it)).optJSONObject("manifest") } ?: return null
        var bytes = ByteArray(0)
        var init: ByteArray? = null
        for (part in listOf("softdevice_bootloader", "softdevice", "bootloader", "application")) {
            val info = manifest.optJSONObject(part) ?: continue
            bytes += entries[info.optString("bin_file")] ?: return null
            init = entries[info.optString("dat_file")] ?: init
        }
        if (bytes.isEmpty()) return null
        return Image(bytes, CRC32().apply { update(bytes) }.value, init)
    }

    private fun progress(target: String, value: Int) = Intent(DfuBaseService.BROADCAST_PROGRESS)
        .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, target)
        .putExtra(DfuBaseService.EXTRA_DATA, value)
        .putExtra(DfuBaseService.EXTRA_PART_CURRENT, 1)
        .putExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 1)

    private fun error(target: String, code: Int, type: Int) = Intent(DfuBaseService.BROADCAST_ERROR)
        .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, target)
        .putExtra(DfuBaseService.EXTRA_DATA, code)
        .putExtra(DfuBaseService.EXTRA_ERROR_TYPE, type)

    /** Sends the broadcasts one by one on the main thread, as the service's would arrive; [done] before the last. */
    private fun post(context: Context, steps: List<Intent>, done: () -> Unit = {}) {
        val broadcasts = LocalBroadcastManager.getInstance(context)
        steps.forEachIndexed { i, step ->
            handler.postDelayed({
                if (i == steps.size - 1) done()
                broadcasts.sendBroadcast(step)
            }, STEP_MS * (i + 1))
        }
    }

    companion object {
        /** The data object size of the Secure DFU bootloader on nRF52 parts. */
        const val OBJECT_SIZE = 4096
        private const val STEP_MS = 30L
    }
}
