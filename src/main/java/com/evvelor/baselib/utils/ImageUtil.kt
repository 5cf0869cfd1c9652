/*
 * Converts between local image files and Base64 text with NO_WRAP; IOExceptions are swallowed and
 * reported only through the return value.
 */
package com.evvelor.baselib.utils

import android.util.Base64

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ImageUtil {

    /**
     * 图片转成base64字符串
     * @param path 图片本地路径
     * @return base64字符串，读取失败时为null
     */
    fun imageToBase64(path: String): String? {
        // An empty path returns an empty string, whereas a read failure returns null.
        if (path.isEmpty()) {
            return ""
        }
        var ins: FileInputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            ins = FileInputStream(path)
            //创建一个数组distInputStream的流内的字节数
            data = ByteArray(ins.available())
            ins.read(data)
            result = Base64.encodeToString(data, Base64.NO_WRAP)

        } catch (e: IOException) {
        } finally {
            try {
                ins?.close()
            } catch (e: IOException) {
            }
        }
        return result
    }

    fun base64ToFile(base64Str: String, path: String): Boolean {
        var result = false
        try {
            val data = Base64.decode(base64Str, Base64.NO_WRAP)
            for (i in data.indices) {
                if (data[i] < 0) {
                    //调整异常数据
                    data[i] = (data[i] + 256).toByte()
                }
            }
            // use closes the stream even if write or flush throws; result then stays false.
            FileOutputStream(path).use { out ->
                out.write(data)
                out.flush()
            }
            result = true
        } catch (e: IOException) {
        }
        return result
    }


}
