/*
 * Wraps the BleInterface and BleScanUtils singletons to send commands and make connections, and
 * parses the byte packets of a file download. A download packet is read little-endian: bytes 3-4
 * give its number and bytes 5-6 its payload length. getDownloadByte copies that many bytes
 * starting at index 7, and bytes 7-10 are read as a file size. dataLengthError bounds the length
 * that getDownloadByte will copy. addDataToPool places each payload and returns the whole pool
 * once the last numbered packet arrives.
 */
package com.zalrinix.o2smart.tool

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.ble.BleInterface
import com.zalrinix.o2smart.ble.BleScanUtils

class BleUtils {
    companion object {

        /**
         * 系统是否连接蓝牙状态
         */
        fun isConnectState(): Boolean {
            return BleInterface.getInstance.isConnectState
        }

        /**
             * 主机是否离线
             */
        fun deviceOffline(context: Context): Boolean {
            // The !! throws if SpUtils yields null for the flag.
            return SpUtils.getBoolean(context, "offline_offline_state")!!
        }

        /**
             * 发送蓝牙数据
             */
        fun sendBleCmd(activity: BaseActivity, statues: Int, values: String) {
            LogUtils.e(this, "sendBleCmd：" + deviceOffline(activity))
            // Commands are sent only when the offline_offline_state flag is true, and timer dialog
            // type 1 is shown first.
            if (deviceOffline(activity)) {
                O2Tools.showTimerDialog(activity, 1)
                BleInterface.getInstance.sendDataBle(statues, values)
            }
        }

        /**
         * 发送下载数据
         */
        fun sendDownloadBleCmd(statues: Int, fileName: String) {
            BleInterface.getInstance.sendDownloadBle(statues, fileName)
        }

        /**
             * 设置连接数据是否刷新
             */
        fun setIsRefresh(isType: Boolean) {
            BleInterface.getInstance.setIsRefresh(isType)
        }

        /**
         *  开始连接
         */
        fun startConnect(activity: BaseActivity, device: BluetoothDevice) {
            O2Tools.showTimerDialog(activity, 3)
            BleInterface.getInstance.connect(activity, device)
            // Scanning is stopped after connecting only when isO2Style is false.
            if (!O2Tools.isO2Style(activity)) {
                BleScanUtils.getInstance.stopScanBle()
            }
        }

        /**
         *  断开连接
         */
        fun disconnectBle(activity: BaseActivity) {
            LogUtils.e(activity, "disconnectBle")
            BleInterface.getInstance.disBleConnect(false)
        }

        /**
         * 判断数据是否成功
         */
        fun bleIsSuccess(byteArray: ByteArray):Boolean{
            // Reads bytes 0 and 1 directly, so the array needs at least two bytes.
            return (byteArray[0] == 0x55.toByte() && byteArray[1] == 0x00.toByte())
        }

        /**
         * 获取本次数据编号
         */
        fun getDownloadNumber(byteArray: ByteArray):Int{
            // Example: bytes 3 and 4 holding 0x34 and 0x12 give 0x1234, which is 4660.
            return (toByte(3, byteArray) or
                    toByteShl(4, 8, byteArray))
        }

        /**
         * 获取文件大小
         */
        fun getDownloadFileSize(byteArray: ByteArray):Int{
            // Reads four bytes, lowest first. If byte 10 is 0x80 or above, the Int comes out
            // negative.
            return (toByte(7, byteArray) or
                    toByteShl(8, 8, byteArray) or
                    toByteShl(9, 16, byteArray) or
                    toByteShl(10, 24, byteArray))
        }

        /**
         * 检验数据长度
         */
        fun dataLengthError(byteArray: ByteArray): Boolean{
            // The payload must fit within 512 bytes and within the array size minus 8, so a
            // 20-byte packet allows at most 12.
            return (getDownloadNumber(byteArray) < 0 ||
                    getDownloadLength(byteArray) > 512 ||
                    getDownloadLength(byteArray) > byteArray.size - 8)
        }

        /**
         * 获取本包数据长度
         */
        private fun getDownloadLength(byteArray: ByteArray):Int{
            return (toByte(5, byteArray) or
                    toByteShl(6, 8, byteArray))
        }

        /**
         * 取出本包数据内容
         */
        fun getDownloadByte(byteArray: ByteArray): ByteArray{
            val temp = ByteArray(getDownloadLength(byteArray))
            // Index 7 plus the length must stay inside the array, which the size-minus-8 check in
            // dataLengthError keeps.
            for (i in 0..temp.size - 1) {
                temp[i] = byteArray[i + 7]
            }
            return temp
        }

        /**
         * 对比文件
         */
        fun getDownloadFile(context: Context,fileList: String,dbManager: DbSQLiteUtils):List<String>{
            val beds = SpUtils.getDeviceFileList(fileList)
            val dbBeans = dbManager.getSqlFileList(context)!!
            LogUtils.e(this, "主机文件列表$beds")
            LogUtils.e(this, "数据文件列表$dbBeans")
            // With an empty database list, the device list is returned whole instead of going
            // through differenceSet.
            if (!dbBeans.isEmpty()) {
                return O2Tools.differenceSet(
                        beds,
                        dbBeans
                )
            } else {
                return beds
            }
        }

        /**
         *写入数据池
         */
        fun addDataToPool(buf: ByteArray?, dataPool: ByteArray?, downloadNumber: Int, dataNumber: Int): ByteArray? {
            // Returns null for a missing or empty buffer, a missing pool, or a write past the
            // pool's end. For example, packet 2 with 100 bytes fills indices 1024 to 1123, so it
            // needs a pool of at least 1124.
            if (buf == null || buf.size == 0 || dataPool == null
                    || (downloadNumber * 512) + buf.size > dataPool.size) {
                return null
            }
            for (i in 0 .. buf.size -1) {
                dataPool[i + (downloadNumber * 512)] = buf[i]
            }
            // Only the packet numbered dataNumber-1 returns the pool; earlier packets return null
            // even though their bytes were written.
            if (downloadNumber == dataNumber - 1) {
               return dataPool
            } else {
                return null
            }
        }

        private fun toByte(index: Int, byteArray: ByteArray): Int {
            // Masking with 0xFF turns a signed byte such as -1 into 255 before any shift.
            return 0xFF and byteArray[index].toInt()
        }

        private fun toByteShl(index: Int, number: Int, byteArray: ByteArray): Int {
            return toByte(index, byteArray) shl number
        }
    }
}
