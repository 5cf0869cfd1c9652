/*
 * Saves and looks up per-device analysis files: raw bytes as .dat, waveforms as comma-separated
 * text with a sampling-rate header, and ECG data as HL7 XML. Files live under DirUtils.mDir in a
 * folder named by the decimal device type, with .dat files in host/ and all others in ai/. The
 * save methods build the file name from a time string through createFile, which creates any
 * missing folders and files, and they return null when a caught exception occurs. The lookup
 * methods rebuild the same path, and for .dat and .txt they fall back to a file with the same name
 * but no extension.
 */
package com.evvelor.baselib.ai

import android.content.Context
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.XmlUtil
import com.evvelor.common.util.inform.ByteUtils
import com.evvelor.common.util.kt.LocalFileType
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

object AIFileUtils {


    /**
     * 保存AI的dat文件
     * @param deviceType 设备类型
     * @param time 作为文件名
     */
    fun saveAiDatFile(
        deviceType: Int,
        time: String,
        byteArray: ByteArray
    ): File? {
        var mTime = time
        LogUtils.d("save dat file time = $mTime byteArray = $byteArray dir = ${DirUtils.mDir}")
        try {
            // For deviceType 0x21 only the first 15 characters of time are used, so times that
            // share that prefix name the same file. A shorter string throws, which is caught and
            // recorded, and null is returned.
            mTime = when (deviceType) {
                0x21 -> {
                    mTime.substring(
                        startIndex = 0, endIndex = 15
                    )
                }
                else -> {
                    mTime
                }
            }
            val datFile = createFile(deviceType, mTime, LocalFileType.DAT)
            val isSuccess = FileIOUtils.writeFileFromBytesByStream(datFile, byteArray)
            // When the write reports failure, null is returned without a crash report.
            if (isSuccess) {
                LogUtils.e("save dat file succeed  path : ${datFile?.absolutePath}")
                return datFile
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(IOException("本地保存dat失败 ${e.stackTraceToString()}"))
        }
        return null
    }


    /**
     * 保存AI的txt文件
     * @param deviceType 设备类型
     * @param time 作为文件名
     */
    fun saveAiTxtFile(
        deviceType: Int, time: String, array: Any, samplingRate: String
    ): File? {
        LogUtils.d("save txt file time = $time dir = ${DirUtils.mDir}")
        try {
            val newTime = when (deviceType) {
                0x21 -> {
                    time.substring(
                        startIndex = 0, endIndex = 15
                    )
                }
                else -> {
                    time
                }
            }
            val txtFile = createFile(deviceType, newTime, LocalFileType.TXT)
            val out = BufferedWriter(FileWriter(txtFile))
            // use closes the writer even if writing throws. A ByteArray is first turned into
            // 16-bit samples, and any other array type writes nothing but still returns the
            // created file.
            out.use { writer ->
                when (array) {
                    is FloatArray -> getBufferedWriter(array, writer, samplingRate)
                    is IntArray -> getBufferedWriter(array, writer, samplingRate)
                    is ShortArray -> getBufferedWriter(array, writer, samplingRate)
                    is ByteArray -> getBufferedWriter(
                        getTxtWaveData(array), writer, samplingRate
                    )
                }
            }
            LogUtils.e("save txt file succeed path : ${txtFile?.absolutePath}")
            return txtFile
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(IOException("本地保存txt失败 ${e.stackTraceToString()}"))
        }
        return null
    }


    /**
     * 保存AI的xml文件
     * @param deviceType 设备类型
     * @param time 作为文件名
     */
    fun saveAiXmlFile(
        context: Context,
        deviceType: Int,
        time: String,
        measureTime: Long,
        array: List<ShortArray>,
        leadType: Int,
        gain: String,
    ): File? {
        LogUtils.d("save Xml file time = $time dir = ${DirUtils.mDir}")
        try {
            // The XML time is used as given, without the 0x21 trimming. A null file from
            // createFile skips the XML step and null is returned.
            val xmlFile = createFile(deviceType, time, LocalFileType.XML)
            xmlFile?.let {
                XmlUtil.makeHl7Xml(
                    context = context,
                    file = it,
                    sample = "0.004",
                    gain = gain,
                    ecgDataArray = array,
                    leadType = leadType,
                    measureTime = measureTime
                )
            }
            LogUtils.e("save xml file succeed path : ${xmlFile?.absolutePath}")
            return xmlFile
        } catch (e: Exception) {
            LogUtils.d("本地保存txt 失败")
        }
        return null
    }


    /**
     * 获取dat文件，不存在时查找同名但不含后缀的文件
     * @param deviceType 设备类型
     * @param fileName 文件名
     */
    fun getDatFile(deviceType: Int, fileName: String): File {
        // For example, fileName " 123 " gives host/123.dat. If that is missing, a file named
        // exactly 123 in the same folder is returned instead. If neither exists, the missing .dat
        // File is returned, so callers must check exists().
        var dataFile =
            File(
                DirUtils.mDir + "/" + "$deviceType" + "/host/",
                fileName.trim() + LocalFileType.DAT.ext,
            )
        LogUtils.d("file ${dataFile.name}, ${dataFile.path}")
        if (!dataFile.exists()) {
            LogUtils.d("不存在当前原始数据文件")
            val dir = File(DirUtils.mDir + "/" + "$deviceType" + "/host/")
            if (dir.exists() && dir.isDirectory) {
                val realName = dataFile.name
                if (realName.contains(LocalFileType.DAT.ext)) {
                    val trimName =
                        realName.replace(LocalFileType.DAT.ext, "")
                            .trim()
                    dir.listFiles()?.forEach {
                        if (it.name == trimName) {
                            LogUtils.d("存在不含后缀的原始数据文件")
                            dataFile = it
                        }
                    }
                }
            }
        }
        return dataFile
    }

    /**
     * 获取txt文件，不存在时查找同名但不含后缀的文件
     * @param deviceType 设备类型
     * @param fileName 文件名
     */
    fun getTxtFile(deviceType: Int, fileName: String): File {
        var result = File(
            DirUtils.mDir + "/" + "$deviceType" + "/ai/",
            fileName.trim() + LocalFileType.TXT.ext
        )
        if (!result.exists()) {
            LogUtils.d("不存在当前AI分析文件")
            val dir = File(DirUtils.mDir + "/" + "$deviceType" + "/ai/")
            if (dir.exists() && dir.isDirectory) {
                val realName = result.name
                if (realName.contains(LocalFileType.TXT.ext)) {
                    val trimName =
                        realName.replace(LocalFileType.TXT.ext, "")
                            .trim()
                    dir.listFiles()?.forEach {
                        if (it.name == trimName) {
                            LogUtils.d("存在不含后缀的原始数据文件")
                            result = it
                        }
                    }
                }
            }
        }
        return result
    }


    /**
     * 获取xml文件
     * @param deviceType 设备类型
     * @param fileName 文件名
     */
    fun getXmlFile(deviceType: Int, fileName: String): File {
        // There is no fallback here, and the File is returned whether or not it exists.
        val result = File(
            DirUtils.mDir + "/" + "$deviceType" + "/ai/",
            fileName.trim() + LocalFileType.XML.ext
        )
        if (!result.exists()) {
            LogUtils.e("不存在当前AI分析文件")
        }
        return result
    }


    fun createFile(deviceType: Int, time: String, fileType: LocalFileType): File? {
        try {
            // .dat files go under host/ and every other type goes under ai/. This method returns
            // an existing file unchanged.
            val parentFile = when (fileType) {
                LocalFileType.DAT -> File(DirUtils.mDir, "$deviceType/host/")
                else -> File(DirUtils.mDir, "$deviceType/ai/")
            }
            //创建文件之前，确保目录存在
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            //在该目录下创建文件
            val file = File(parentFile, time + fileType.ext)
            if (!file.exists()) {
                file.createNewFile()
            }
            return file
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(IOException("createFile失败 ${DirUtils.mDir} ${e.stackTraceToString()}"))
            return null
        }
    }


    /**
     * The header (the sampling rate) is written right before the first value with no separator.
     * Values are comma-separated with no trailing comma. An empty wave writes only the header.
     */
    private fun getBufferedWriter(
        wave: ShortArray, bufferedWriter: BufferedWriter, ecgBuffer: String
    ) {
        val waveSize = wave.size
        bufferedWriter.write(ecgBuffer)
        // For example, header "250" with samples [1,2,3] writes 2501,2,3.
        val last = waveSize - 1
        (0 until last).forEach { k ->
            bufferedWriter.write(wave[k].toString())
            bufferedWriter.write(",")
        }
        if (waveSize > 0) bufferedWriter.write(wave[last].toString())
        bufferedWriter.flush()
    }


    /**
     * Uses the same format as the ShortArray version. For example, header "H" with [7] writes H7.
     */
    private fun getBufferedWriter(
        wave: IntArray, bufferedWriter: BufferedWriter, ecgBuffer: String
    ) {
        val waveSize = wave.size
        bufferedWriter.write(ecgBuffer)
        val last = waveSize - 1
        (0 until last).forEach { k ->
            bufferedWriter.write(wave[k].toString())
            bufferedWriter.write(",")
        }
        if (waveSize > 0) bufferedWriter.write(wave[last].toString())
        bufferedWriter.flush()
    }


    /**
     * Floats use Kotlin toString, so 1.0f is written as 1.0.
     */
    private fun getBufferedWriter(
        wave: FloatArray, bufferedWriter: BufferedWriter, ecgBuffer: String
    ) {
        val waveSize = wave.size
        bufferedWriter.write(ecgBuffer)
        val last = waveSize - 1
        (0 until last).forEach { k ->
            bufferedWriter.write(wave[k].toString())
            bufferedWriter.write(",")
        }
        if (waveSize > 0) bufferedWriter.write(wave[last].toString())
        bufferedWriter.flush()
    }

    fun getTxtWaveData(bytes: ByteArray): ShortArray {
        // Reads signed 16-bit values from byte pairs and leaves out the final two bytes. For
        // example, 6 bytes give (6-2)/2 = 2 shorts from the pairs at 0 and 2. With 7 bytes, i
        // takes 0 and 2, so the last three bytes are ignored. Two bytes or fewer give an empty
        // array.
        return if (bytes.size > 2) {
            ShortArray((bytes.size - 2) / 2).also {
                (0..bytes.size - 4 step 2).forEach { i ->
                    it[i / 2] = ByteUtils.toSignedShort(bytes[i], bytes[i + 1])
                }
            }
        } else {
            ShortArray(0)
        }
    }

    //需要上传的文件
    fun needUploadFileTypes(deviceType: Int): Array<String> {
        // Returns file extensions, not names. Types 0x55 and 0x56 upload only .dat, 0x58 uploads
        // only .xml, and every other type uploads .dat and .txt.
        when (deviceType) {
            0x55, 0x56 -> {
                return arrayOf(LocalFileType.DAT.ext)
            }
            0x58 -> {
                return arrayOf(LocalFileType.XML.ext)
            }
            else -> {
                return arrayOf(LocalFileType.DAT.ext, LocalFileType.TXT.ext)
            }
        }
    }
}
