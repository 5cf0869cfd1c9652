/*
 * Builds comma-separated export files in a share folder under DirUtils.mDir and can empty that
 * folder. saveCsvDoc2BatchShare joins the header and each row into CRLF-terminated lines and
 * merges them in order. It then has the private createFile name the target, and writeDataToFile
 * writes a byte order mark followed by the lines. The public createFile names a file by a
 * millisecond timestamp instead.
 */
package com.evvelor.common.util

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.toDateString
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.text.Charsets

object ShareUtils {

    fun saveCsvDoc2BatchShare(
        startTime: String,
        endTime: String?,
        titles: Array<String>,
        recordDataList: ArrayList<ArrayList<String>>,
        deviceName: String = ""
    ): File? {
        // 1、录入头部信息
        val resultInfoTitle = ArrayList<String>()
        val temp1 = StringBuilder()
        for (header in titles) {
            temp1.append(header).append(",")
        }
        // Swaps the trailing comma for CRLF, so ["a","b"] becomes "a,b\r\n"; titles must not be
        // empty, or replace gets a start of -1.
        val title =
            temp1.replace(temp1.length - 1, temp1.length, "\r\n").toString()
        resultInfoTitle.add(title)

        // 2、录入信息
        val resultData = ArrayList<String>()
        for (data in recordDataList) {
            val temp2 = StringBuilder()
            for (da in data) {
                temp2.append(da).append(",")
            }
            // Same trailing-comma swap per row, so every row needs at least one value.
            val d = temp2.replace(temp2.length - 1, temp2.length, "\r\n").toString()
            resultData.add(d)
        }

        val contentList = containAllData(resultInfoTitle, resultData)

        // With a non-empty endTime the name is "<startTime>-<endTime>", otherwise just startTime,
        // prefixed by "<deviceName>_" when given.
        val file = createFile(deviceName, startTime, endTime, LocalFileType.CSV)
        return writeDataToFile(file, contentList)
    }

    fun deleteShareFile() {
        try {
            val share = File(DirUtils.mDir, "/share/")
            val files = share.listFiles()
            // listFiles returns null when the folder is absent, so nothing happens; only direct
            // entries are deleted.
            files?.forEach {
                it.delete()
            }
            LogUtils.d("delete share file succeed")
        } catch (ex: Exception) {
            LogUtils.d("error = ${ex.message}")
        }
    }

    fun createFile(
        time: Long,
        fileType: LocalFileType,
        productNameWithSn: String = "",
        isReplace: Boolean = false
    ): File {
        val dateStr = time.toDateString("yyyyMMddHHmmss")
        LogUtils.d("createFile, date = $dateStr, fileType = $fileType, productNameWithSn = $productNameWithSn, isReplace = $isReplace")
        val f = File(DirUtils.mDir, "share/")
        if (!f.exists()) {
            LogUtils.d("不存在当前文件目录")
            f.mkdirs()
        }
        // With a product name the result is "<productNameWithSn>_<dateStr>_HeartCheck" plus ext
        // for ECG_PDF, else without the HeartCheck part.
        val head = if (productNameWithSn.isEmpty()) "" else "${productNameWithSn}_"

        var ret = when (fileType) {
            LocalFileType.ECG_PDF -> {
                File(f, "${head}${dateStr}_HeartCheck${fileType.ext}")
            }

            else -> {
                File(f, "${head}${dateStr}${fileType.ext}")
            }
        }

        if (!ret.exists() || isReplace) {
            try {
                // An IOException is ignored and the File is still returned, so callers must cope
                // with it not existing.
                ret.createNewFile()
            } catch (e: IOException) {
            }
        }
        return ret
    }

    private fun createFile(
        deviceName: String,
        startTime: String,
        endTime: String?,
        fileType: LocalFileType
    ): File {
        val f = File(DirUtils.mDir, "share/")
        if (!f.exists()) {
            LogUtils.d("不存在当前文件目录")
            f.mkdirs()
        }
        val head = if (deviceName.isEmpty()) "" else "${deviceName}_"
        val ret = if (!endTime.isNullOrEmpty()) {
            File(f, "${head}${startTime}-${endTime}${fileType.ext}")
        } else {
            File(f, "${head}${startTime}${fileType.ext}")
        }
        // An existing file is kept here; FileOutputStream in writeDataToFile truncates it before
        // writing.
        if (!ret.exists()) {
            try {
                ret.createNewFile()
            } catch (e: IOException) {
            }
        }
        return ret
    }

    private fun containAllData(
        title: List<String>,
        data: List<String>
    ): List<String> {
        val allData = ArrayList<String>()
        title.forEach {
            allData.add(it)
        }
        data.forEach {
            allData.add(it)
        }
        return allData
    }

    private fun writeDataToFile(file: File, contentList: List<String>): File? {
        return try {
            // use closes the stream even on failure; any exception yields null, possibly leaving a
            // partly written file.
            FileOutputStream(file).use { fileOutputStream ->
            // UTF-8 byte order mark
            fileOutputStream.write(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()))
            for (content in contentList.toTypedArray()) {
                val bytes = content.toByteArray(Charsets.UTF_8)
                fileOutputStream.write(bytes)
            }
            fileOutputStream.flush()
            }
            file
        } catch (e: Exception) {
            null
        }
    }
}
