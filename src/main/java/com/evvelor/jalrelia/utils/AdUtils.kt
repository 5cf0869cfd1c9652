/*
 * Builds and parses the JSON exchanged with an ad endpoint, sends it through one shared OkHttp
 * client, downloads ad files and decides from stored preferences whether an ad is due. makeRequest
 * produces the body for post, readAd turns a reply string into an AdResponse, and needShowAd later
 * re-parses the copy saved under "saved_ad". download writes to a temporary name and moves the
 * file into place only when the byte count matches. post and download block the calling thread, so
 * they must run off the Android main thread.
 */
package com.evvelor.jalrelia.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.lib.oxysmart.data.GlobalData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class AdUtils {

    /**
     * Country and language default to the device locale at the moment the object is constructed.
     */
    class AdRequest (
            val device: String,
            val branchCode: String,
            val location: String = Locale.getDefault().country,
            val language: String = Locale.getDefault().language
    )
    class AdResponse (
        val status: String,
        val showAd: Int,
        val imgSrc: String,
        val link: String,
        val interval: Long
    )

    companion object{
        val JSON = "application/json; charset=utf-8".toMediaType()
        val client = OkHttpClient()
        val AD_URL = "https://cloud.vendor.example/apis/ad"

        fun makeRequest(device: String, branchCode: String): String{
            return Klaxon().toJsonString(AdRequest(device, branchCode))
        }

        fun readAd(jsonStr: String): AdResponse? {
            val klaxon = Klaxon()
            val parser = klaxon.parser(AdResponse::class)
            // The cast throws if the text is not a top-level JSON object. Parse errors are not
            // caught here.
            val json = parser.parse(StringReader(jsonStr)) as JsonObject
            return klaxon.fromJsonObject(json, AdResponse::class.java, AdResponse::class) as AdResponse?
        }

        fun makeAdStr(ad: AdResponse): String {
            return Klaxon().toJsonString(ad)
        }

        fun post(url: String, json: String): String? {
            val requestBody = json.toRequestBody(JSON)
            val request: Request = Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build()
            try
            {
                // execute is synchronous. The body is returned whatever the HTTP status is, and
                // null comes back only on an IOException.
                val response = client.newCall(request).execute()
                Log.d("KOTLIN", response.toString())
                return response.body?.string()
            }
            catch (e: IOException)
            {
                Log.d("KOTLIN", e.toString())
                return null
            }
        }

        fun download(fileName: String?, url: String?): Boolean {
            if (fileName == null || url == null) return false
            val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()
            // Writing to a tmp-prefixed file keeps a partial download from replacing an existing
            // target file.
            val tmpFile = File(FileUtils.dir, "tmp$fileName")
            val targetFile = File(FileUtils.dir, fileName)
            val bfs = ByteArray(4096)
            val output = FileOutputStream(tmpFile)
            var total: Long = 0
            val len: Long
            var response: Response? = null
            try
            {
                response = client.newCall(request).execute()
                // A non-2xx status jumps to the catch block, so it returns false just like a
                // network failure.
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val input = response.body!!.byteStream()
                len = response.body!!.contentLength()
                var read = 0
                while (input.read(bfs).also { read = it } > 0)
                {
                    output.write(bfs, 0, read)
                    total += read.toLong()
                }
                output.flush()
                output.close()
                input.close()
            }
            catch (e: IOException)
            {
                Log.d("KOTLIN", e.toString())
                output.close()
                response?.close()
                return false
            }
            // The length comes from the response header. Only an exact match deletes any old
            // target and renames the temp file into place.
            if (total != len) {
                return false
            } else {
                if (targetFile.exists()) targetFile.delete()
                tmpFile.renameTo(targetFile)
                return true
            }
        }

        fun needShowAd(context: Context): Boolean{
            var shouldShow = false
            val ad = SharedPreUtils.readSharedString(context,"saved_ad")
            if (ad.isNullOrEmpty()) return false
            val skipAdToday = SharedPreUtils.readLong(context,"skip_ad_today")
            val adResponse = AdUtils.readAd(ad)
            val now = System.currentTimeMillis()
            SharedPreUtils.readLong(context,"last_ad_shown")
            if (adResponse != null && adResponse.showAd != 0) {
                val interval = adResponse.interval
                // Times are epoch milliseconds. With skip_ad_today at 1000, an interval of 500 and
                // now at 1600, 600 >= 500, so the ad is shown. A stored skip of 0 shows it
                // whenever showAd is nonzero.
                if(skipAdToday == 0L || now - skipAdToday >= interval)
                    shouldShow = true
            }
            return shouldShow
        }

        fun makeDeviceMode(name:String):String{
            val model =
            Bluetooth.DEVICE_MODEL_NAME_INTERNAL[Bluetooth.getDeviceModel(name)]
            return model
        }

        fun makeDevice(name: String): String{
            var device = name
            if (TextUtils.isEmpty(device)) return ""
            // The listed names map to "oem"; any other name is returned unchanged.
            when(device) {
                "VCOMIN" -> device = "oem"
                "MD1000AF4" -> device = "oem"
                "AOJ-20A" -> device = "oem"
                "PC-100:" -> device = "oem"
                "PC-60F_SN" -> device = "oem"
                "VTM 20F" -> device = "oem"
                else -> {}
            }
            return device
        }

        fun isLookeeDevice(code: String) = arrayOf<String>("").contains(GlobalData.device?.branchCode)
    }
}
