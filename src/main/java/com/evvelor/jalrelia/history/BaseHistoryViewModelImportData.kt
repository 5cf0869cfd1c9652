/*
 * Imports ECG recordings and their event markers from a USB file list into the repository,
 * skipping names already stored for this device serial and user. Names starting with R or W are
 * appended to dataFile and names starting with E to eventFile, both view-model state that is not
 * cleared here. Device type 88 goes through er3Copy; other devices copy each data file with
 * progress, store events from the matching E file, then insert the converted ECG record.
 */
package com.evvelor.jalrelia.history

import android.content.Context
import com.github.mjdev.libaums.fs.UsbFile
import com.welsanex.blepro.ble.data.Er1EcgFile
import com.welsanex.blepro.ble.data.Er1EventFile
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.mapper.ble2db.convertToEcgData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgEventData
import com.jalrelia.db.room.UserData

suspend fun BaseHistoryViewModel.importData(
    device: DeviceInfo?,
    userData: UserData?,
    list: List<UsbFile>,
    chunkSize: Int,
    context: Context
) {
    // 遍历list, 把所有匹配的ecg和.evt文件保存自动下来
    val deviceSn = device?.deviceSn?: ""
    val userId = userData?.userId?: ""
    val ecgList = repository.getEcgDataByDeviceSnAndUserId(deviceSn, userId)
    val localFileList = ArrayList<String>()
    ecgList.forEach {
        localFileList.add(it.fileName)
    }
    // Files are compared by name only, so a USB file whose name equals any stored fileName is
    // skipped.
    val newList = list.filter { !localFileList.contains(it.name) }
    dataFile.addAll(newList.filter { (it.name.startsWith("R")|| it.name.startsWith("W")) })
    eventFile.addAll(newList.filter { it.name.startsWith("E")})

    // With no queued data files, progress is reset to (0,0,0) and any event files are left unused.
    if (dataFile.isEmpty()) {
        _progress.postValue(Triple(0, 0, 0))
        return
    }

    if(device?.deviceType == 88){
        index = 0
        er3Copy(chunkSize,dataFile,userData,device,context)
    }else{
        // Any exception ends the loop for the remaining files and is only printed; inserts already
        // made stay.
        try {
            dataFile.forEachIndexed { index, usbFile ->
                val byteFile = copyFileFromUsb(chunkSize, usbFile, ImportProgressListener(this,index))
                if(byteFile != null){
                    // Every R in the name becomes E, so R01 pairs with E01; a W file finds no
                    // match unless its name contains an R.
                    val evtName = usbFile.name.replace("R","E")
                    val fileEntry = eventFile.find {
                        it.name == evtName
                    }
                    if (fileEntry != null) {
                        getEventFileFromUsb(fileEntry)?.let {
                            val file = Er1EventFile(it)
                            val list1 = file.events.map {
                                EcgEventData(markPosition = it.tagIndex, fileName = usbFile.name)
                            }
                            repository.insertEcgEventData(list1)
                        }
                    }

                    if(device != null){
                        Er1EcgFile(byteFile).convertToEcgData(usbFile.name,device,userData).run {
                            repository.insertUploadEcgData(byteFile,null,this,AppConfig.DUOEK_ECG_TXT_BUFFER)

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
