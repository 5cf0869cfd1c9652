/*
 * Keeps a registry of BLE helper objects per device model, split into five kinds (binding, file
 * download, realtime data, settings and file writing), and routes each app request to the right
 * one by its integer model number. addLoader picks the device family through the is* predicates
 * and creates only the kinds that family supports, keeping any loader already present.
 * changeToCurDevice adds loaders for the current device and its sub-devices, then drops every
 * other model's loaders. Listeners live on loader instances, so the set*Listener calls must come
 * after the loaders exist and must be repeated once a dropped loader is recreated. Command methods
 * look up the loader, sometimes check the model or cast to a concrete class, and log when nothing
 * is registered.
 */
package com.evvelor.lpble.control

import android.util.SparseArray

import androidx.core.util.keyIterator

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.welsanex.blepro.ble.data.Pf10Aw1Config
import com.evvelor.lpble.binding.Aoj20aBleBindLoaderImpl
import com.evvelor.lpble.binding.BabySleepClipBindLoaderImpl
import com.evvelor.lpble.binding.BaseBleBindLoader
import com.evvelor.lpble.binding.BiolandBgmBleBindLoaderImpl
import com.evvelor.lpble.binding.BleBindListener
import com.evvelor.lpble.binding.Bp3CBleBindLoaderImpl
import com.evvelor.lpble.binding.BpBleBindLoaderImpl
import com.evvelor.lpble.binding.BpmBleBindLoaderImpl
import com.evvelor.lpble.binding.CheckmeLiteBindLoaderImpl
import com.evvelor.lpble.binding.CheckmeProBleBIndLoaderImpl
import com.evvelor.lpble.binding.CkPodBleBindLoaderImpl
import com.evvelor.lpble.binding.DuoEkBleBindLoaderImpl
import com.evvelor.lpble.binding.Er3BleBindLoaderImpl
import com.evvelor.lpble.binding.LemBleBindLoaderImpl
import com.evvelor.lpble.binding.O2BleBindLoaderImpl
import com.evvelor.lpble.binding.OxyBleBindLoaderImpl
import com.evvelor.lpble.binding.OxyIIBleBindLoaderImpl
import com.evvelor.lpble.binding.PC100BleBindLoaderImpl
import com.evvelor.lpble.binding.PC300BleBindLoaderImpl
import com.evvelor.lpble.binding.Pc80bBleBindLoaderImpl
import com.evvelor.lpble.binding.Pf10IIBleBindLoaderImpl
import com.evvelor.lpble.binding.IxnedexBleBindLoaderImpl
import com.evvelor.lpble.binding.VentilatorBleBindLoaderImpl
import com.evvelor.lpble.download.A606FileDownloadImpl
import com.evvelor.lpble.download.BaseBleFileDownloader
import com.evvelor.lpble.download.BbClipFileDownloaderImpl
import com.evvelor.lpble.download.BioladBgmFileDownloadImpl
import com.evvelor.lpble.download.BleDownloadListener
import com.evvelor.lpble.download.Bp2ProFileDownloaderImpl
import com.evvelor.lpble.download.Bp3CBleFileDownloadImpl
import com.evvelor.lpble.download.Bp3FileDownloaderImpl
import com.evvelor.lpble.download.BpBleFileDownloaderImpl
import com.evvelor.lpble.download.BpmBleFileDownloadImpl
import com.evvelor.lpble.download.CheckmeLiteFileDownloaderImpl
import com.evvelor.lpble.download.CheckmeProBleFileDownloaderImpl
import com.evvelor.lpble.download.CkPodFileDownloadImpl
import com.evvelor.lpble.download.DuoEkFileDownloaderImpl
import com.evvelor.lpble.download.O2BleFileDownloaderImpl
import com.evvelor.lpble.download.OxyIIBleFileDownloaderImpl
import com.evvelor.lpble.download.Pc80bFileDownloaderImpl
import com.evvelor.lpble.download.Pf10IIBleFileDownloaderImpl
import com.evvelor.lpble.download.IxnedexFileDownloaderImpl
import com.evvelor.lpble.download.SCENE
import com.evvelor.lpble.download.VentilatorBleFileDownloaderImpl
import com.evvelor.lpble.realtime.Aoj20aBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.BabyClipRealTimeLoaderImpl
import com.evvelor.lpble.realtime.BaseBleRealtimeLoader
import com.evvelor.lpble.realtime.BleRealtimeListener
import com.evvelor.lpble.realtime.Bp3CBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.BpBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.BpmBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.CheckmeProBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.CkPodBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.DuoEkBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.Er3BleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.FetalBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.LPM311BleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.O2BleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.OxyBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.OxyIIBleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.PC100BleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.PC300BleRealtimeLoaderImpl
import com.evvelor.lpble.realtime.Pc80bRealtimeLoaderImpl
import com.evvelor.lpble.realtime.PoctorBleRealtimeLoaderImpl
import com.evvelor.lpble.setting.BabySleepClipSettingLoaderImpl
import com.evvelor.lpble.setting.BaseBleSettingLoader
import com.evvelor.lpble.setting.BleSettingListener
import com.evvelor.lpble.setting.BpBleSettingsLoaderImpl
import com.evvelor.lpble.setting.DuoEkBleSettingsLoaderImpl
import com.evvelor.lpble.setting.Er3BleSettingLoaderImpl
import com.evvelor.lpble.setting.O2BleSettingLoaderImpl
import com.evvelor.lpble.setting.OxyBleSettingsLoaderImpl
import com.evvelor.lpble.setting.OxyIIBleSettingLoaderImpl
import com.evvelor.lpble.setting.PC300BleSettingLoaderImpl
import com.evvelor.lpble.setting.Pf10IIBleSettingLoaderImpl
import com.evvelor.lpble.setting.IxnedexBleSettingsLoaderImpl
import com.evvelor.lpble.setting.VentilatorBleSettingsLoaderImpl
import com.evvelor.lpble.write.BaseBleWriteLoader
import com.evvelor.lpble.write.BleWriteListener
import com.evvelor.lpble.write.BpwWriteFileLoader

/**
 * A Kotlin object, so every caller reads and changes this same registry of loaders.
 */
object BleControl {

    /**
     * Each array maps a model number to at most one loader of its kind. SparseArray.get returns
     * null for a model with no entry, and the lookups below handle that by logging, returning
     * false or doing nothing. The arrays are public vars, so code outside this object can also
     * replace or edit them without going through addLoader.
     */
    var bleFileLoaderList: SparseArray<BaseBleFileDownloader> = SparseArray()
    var bleBindLoaderList: SparseArray<BaseBleBindLoader> = SparseArray()
    var bleRealtimeLoaderList: SparseArray<BaseBleRealtimeLoader> = SparseArray()
    var bleSettingList: SparseArray<BaseBleSettingLoader> = SparseArray()
    /**
     * Only the Bp2Pro models (52, 178) and the Bp3 models get a write loader, in addBp2BleLoader
     * and addBp3BleLoader.
     */
    var bleWriteLoaderList: SparseArray<BaseBleWriteLoader> = SparseArray()

    /**
     * Takes a single model, unlike the other setters, which take arrays. Assigning bleCmdListener
     * replaces any earlier listener on that loader, because each loader holds just one.
     */
    fun setBleDownloadListener(model: Int, listener: BleDownloadListener) {
        LogUtils.d("setBleBindListener mode = $model")
        val loader = bleFileLoaderList.get(model)
        loader?.let {
            loader.bleCmdListener = listener
        } ?: let {
            LogUtils.d("检查model, model = $model")
        }
    }

    /**
     * The same listener goes to the bind loader of every model in the array. A model without a
     * bind loader is logged and skipped, and the rest are still set.
     */
    fun setBleBindListener(model: IntArray, listener: BleBindListener) {
        LogUtils.d("setBleBindListener model = ${model.joinToString { it.toString() }}")
        model.forEach { modelItem ->
            val loader = bleBindLoaderList.get(modelItem)
            loader?.let {
                loader.bleCmdListener = listener
            } ?: let {
                LogUtils.d("检查model, model = $modelItem")
            }
        }
    }

    /**
     * Same loop for realtime loaders. Missing ones are logged at error level, because a listener
     * set on no loader means realtime callbacks would have nowhere to go.
     */
    fun setBleRealtimeListener(model: IntArray, listener: BleRealtimeListener) {
        LogUtils.d("setBleRealtimeListener model = ${model.joinToString { it.toString() }}")
        model.forEach { modelItem ->
            val loader = bleRealtimeLoaderList.get(modelItem)
            loader?.let {
                loader.bleCmdListener = listener
            } ?: let {
                LogUtils.e("检查model, model = $modelItem")
            }
        }
    }

    // true when none of the given models has a realtime listener set
    fun hasBleRealtimeListener(model: IntArray): Boolean {
        // One flag is collected per model, and true means its realtime loader is missing or has no
        // listener. The result is true only when no flag is true. Example: models [10, 19], where
        // 10 has a listener and 19 has no loader, give [false, true], so the result is false. An
        // empty array gives true.
        val tmpList = mutableListOf<Boolean>()
        model.forEach {
            val loader = bleRealtimeLoaderList.get(it)
            val noListener = loader?.bleCmdListener == null
            tmpList.addAll(listOf(noListener))
        }
        return !tmpList.contains(true)
    }
    /**
     * A model without a settings loader is logged with the whole array, not the single model that
     * failed.
     */
    fun setBleSettingListener(model: IntArray, listener: BleSettingListener) {
        LogUtils.d("setBleSettingListener model = ${model.joinToString { it.toString() }}")
        model.forEach {
            val loader = bleSettingList.get(it)
            loader?.let {
                loader.bleCmdListener = listener
            } ?: let {
                LogUtils.e("检查model, model = ${model.joinToString { it.toString() }}")
            }
        }
    }


    /**
     * Clears only the listener. The loader stays registered, so setBleSettingListener can attach a
     * new one later. An unknown model does nothing and is not logged.
     */
    fun removeBleSettingListener(model: Int) {
        LogUtils.d("removeBleSettingListener model = $model")
        val loader = bleSettingList.get(model)
        loader?.let {
            loader.bleCmdListener = null
        }
    }

    fun removeBleRealtimeListener(model: Int) {
        LogUtils.d("removeBleRealtimeListener model = $model")
        val loader = bleRealtimeLoaderList.get(model)
        loader?.let {
            loader.bleCmdListener = null
        }
    }

    /**
     * Array form of the call above. Each model's realtime listener is cleared, and models without
     * a loader are skipped without a log.
     */
    fun removeBleRealtimeListener(models: IntArray) {
        LogUtils.d("removeBleRealtimeListener model = $models")
        models.forEach {
            val loader = bleRealtimeLoaderList.get(it)
            loader?.let {
                loader.bleCmdListener = null
            }
        }
    }

    /**
     * Only Bp2Pro and Bp3 models have write loaders, so any other model here reaches the error
     * log.
     */
    fun setBleWriteListener(model: IntArray, listener: BleWriteListener) {
        LogUtils.d("setBleWriteListener model = ${model.joinToString { it.toString() }}")
        model.forEach { modelItem ->
            val loader = bleWriteLoaderList.get(modelItem)
            loader?.let {
                loader.bleCmdListener = listener
            } ?: let {
                LogUtils.e("检查model, model = $modelItem")
            }
        }
    }

    /**
     * Runs first when invoked by clearAllLoader's pass, in the same keep-or-drop way as the other
     * categories, with one extra step.
     */
    private fun clearAllWriteLoader(saveModel: IntArray) {
        LogUtils.d("clearAllWriteLoader $saveModel")
        // Every write loader, including those for models in saveModel, first gets
        // finishWriteFiles(false). Switching devices therefore ends a write in progress even for a
        // model that is kept.
        for (index in 0 until bleWriteLoaderList.size()) {
            val key = bleWriteLoaderList.keyAt(index)
            val value = bleWriteLoaderList.valueAt(index)
            value?.finishWriteFiles(false)
        }
        // Keys are collected before any removal, so the array is not changed while keyIterator
        // walks it by index.
        val clearModelList = mutableListOf<Int>()
        bleWriteLoaderList.keyIterator().forEach {
            if (!saveModel.contains(it)) {
                clearModelList.add(it)
            }
        }
        // Each dropped loader gets clear() before its entry is emptied and removed. A model added
        // again later gets a new loader with no listener.
        clearModelList.forEach {
            bleWriteLoaderList.get(it)?.clear()
            bleWriteLoaderList.put(it, null)
            bleWriteLoaderList.remove(it)
        }
    }

    /**
     * Adds loaders for the current model and each sub model, then removes every loader whose model
     * is not one of them.
     */
    fun changeToCurDevice(curModel: Int, subModel: List<Int>) {
        addLoader(curModel)
        subModel.forEach {
            addLoader(it)
        }
        // Adding must come before clearing. The keep set is curModel plus subModel, so their
        // loaders survive, and existing ones stay the same instances because add* methods only
        // fill empty slots. Example: with loaders for 10 and 19, changeToCurDevice(19, listOf(82))
        // leaves 19 untouched, adds bind and file loaders for 82, and removes all of 10's loaders.
        clearAllLoader(intArrayOf(curModel) + subModel)
        LogUtils.d("bind loader list size = ${bleBindLoaderList.size()}")
        LogUtils.d("file loader list size = ${bleFileLoaderList.size()}")
        LogUtils.d("realtime loader list size = ${bleRealtimeLoaderList.size()}")
        LogUtils.d("bleSettingList size = ${bleSettingList.size()}")
    }

    /**
     * Applies the keep-or-drop pass to all five categories. An empty saveModel drops every loader.
     * Write loaders are also told to finish before being dropped.
     */
    fun clearAllLoader(saveModel: IntArray) {
        clearAllBindLoader(saveModel)
        clearAllFileLoader(saveModel)
        clearAllRealtimeLoader(saveModel)
        clearAllSettingLoader(saveModel)
        clearAllWriteLoader(saveModel)
    }

    /**
     * The predicates are checked in order, and the first match decides the loader set. A model
     * that matches none, such as 24 or 33, gets no loaders and only the size logs run. Calling
     * this again for a registered model changes nothing, because each add* method fills only empty
     * slots.
     */
    fun addLoader(model: Int) {
        if (isO2(model)) {
            addO2BleLoader(model)
        } else if (isFingerOxyBlood(model)) {
            addFingerOxyBleLoader(model)
        } else if (isBp2(model)) {
            addBp2BleLoader(model)
        } else if (isBp3(model)) {
            addBp3BleLoader(model)
        } else if (isBp3C(model)) {
            addBp3CBleLoader(model)
        } else if (isIxneDex(model)) {
            addIxneDexLoader(model)
        } else if (isDuoekEcg(model)) {
            addDuoEkLoader(model)
        } else if (isPc80B(model)) {
            addPc80bLoader(model)
        } else if (isCkPod(model)) {
            addCkPodLoader(model)
        } else if (isBpm(model)) {
            addBpmLoader(model)
        } else if (isPC100(model)) {
            addPC100Loader(model)
        } else if (isAoj20a(model)) {
            addAoj20aLoader(model)
        } else if (isBabyTone(model)) {
            addBabyToneLoader(model)
        } else if (isLem(model)) {
            addLemLoader(model)
        } else if (isPc300(model) || isPc200(model)) {
            addPC300Loader(model)
        } else if (isLPM311(model)) {
            addLPM311Loader(model)
        } else if (isPoctorM3102(model)) {
            addPoctorLoader(model)
        } else if (isM12(model) || isLepodPro(model) || isSubDeviceM5(model)) {
            addEr3Loader(model)
        } else if (isCheckmePro(model)) {
            addCheckmeProLoader(model)
        } else if (isCheckmeLite(model)) {
            addCheckmeLiteLoader(model)
        } else if (isOxyII(model)) {
            addOxyIILoader(model)
        } else if (isPF10II(model)) {
            addPf10BWLoader(model)
        } else if (isBabySleepClip(model)) {
            addBabyPatchLoader(model)
        } else if (isBiolandBGM(model)) {
            addBiolandBgmLoader(model)
        } else if (isVentilator(model)) {
            addVentilatorLoader(model)
        } else if (isA606(model)) {
            addA606Loader(model)
        }
        LogUtils.d("bind loader list size = ${bleBindLoaderList.size()}")
        LogUtils.d("file loader list size = ${bleFileLoaderList.size()}")
        LogUtils.d("realtime loader list size = ${bleRealtimeLoaderList.size()}")
        LogUtils.d("bleSettingList size = ${bleSettingList.size()}")
    }

    /**
     * Applies the single-model addLoader to each entry in order, without clearing anything.
     */
    fun addLoader(models: IntArray){
        models.forEach {
            addLoader(it)
        }
    }


    /**
     * Same keep-or-drop pass as for write loaders, but without a finish call, so a dropped file
     * downloader only gets clear().
     */
    private fun clearAllFileLoader(saveModel: IntArray) {
        val clearModelList = mutableListOf<Int>()
        bleFileLoaderList.keyIterator().forEach {
            if (!saveModel.contains(it)) {
                clearModelList.add(it)
            }
        }
        clearModelList.forEach {
            bleFileLoaderList.get(it)?.clear()
            bleFileLoaderList.put(it, null)
            bleFileLoaderList.remove(it)
        }
    }

    /**
     * Dropping a bind loader here also drops the listener set on it, so setBleBindListener has to
     * run again if the model is added back.
     */
    private fun clearAllBindLoader(saveModel: IntArray) {
        val clearModelList = mutableListOf<Int>()
        bleBindLoaderList.keyIterator().forEach {
            if (!saveModel.contains(it)) {
                clearModelList.add(it)
            }
        }
        clearModelList.forEach {
            bleBindLoaderList.get(it)?.clear()
            bleBindLoaderList.put(it, null)
            bleBindLoaderList.remove(it)
        }
    }

    /**
     * Once a model's realtime loader is dropped here, hasBleRealtimeListener reports false for any
     * array containing that model.
     */
    private fun clearAllRealtimeLoader(saveModel: IntArray) {
        val clearModelList = mutableListOf<Int>()
        bleRealtimeLoaderList.keyIterator().forEach {
            if (!saveModel.contains(it)) {
                clearModelList.add(it)
            }
        }
        clearModelList.forEach {
            bleRealtimeLoaderList.get(it)?.clear()
            bleRealtimeLoaderList.put(it, null)
            bleRealtimeLoaderList.remove(it)
        }
    }

    /**
     * After this pass, factoryReset and the device-specific setting calls only log for models
     * whose settings loader was dropped.
     */
    private fun clearAllSettingLoader(saveModel: IntArray) {
        val clearModelList = mutableListOf<Int>()
        bleSettingList.keyIterator().forEach {
            if (!saveModel.contains(it)) {
                clearModelList.add(it)
            }
        }
        clearModelList.forEach {
            bleSettingList.get(it)?.clear()
            bleSettingList.put(it, null)
            bleSettingList.remove(it)
        }
    }

    /**
     * The O2 group gets file, bind, realtime and settings loaders, but no write loader. The o2Set*
     * commands and o2GetBabyO2nBoxInfo rely on the O2 classes created here. Each null check keeps
     * an existing instance, along with any listener already on it.
     */
    private fun addO2BleLoader(model: Int) {
        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, O2BleFileDownloaderImpl(model))
        }

        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, O2BleBindLoaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, O2BleRealtimeLoaderImpl(model))
        }

        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, O2BleSettingLoaderImpl(model))
        }
        LogUtils.d("addO2BleLoader success, model = $model")
    }

    /**
     * Finger oximeters get bind, realtime and settings loaders but no file loader, so the
     * file-list methods log "file loader is null" for them.
     */
    private fun addFingerOxyBleLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, OxyBleBindLoaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, OxyBleRealtimeLoaderImpl(model))
        }

        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, OxyBleSettingsLoaderImpl(model))
        }
        LogUtils.d("addOxyBleLoader success, model = $model")
    }

    /**
     * Bind, realtime and settings classes are shared with the Bp3 group. The file downloader
     * depends on isBp2Pro: models 52 and 178 get Bp2ProFileDownloaderImpl, which
     * startGetBp2ProFileList and startSyncUser cast to, while others such as 19 get
     * BpBleFileDownloaderImpl.
     */
    private fun addBp2BleLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, BpBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            if (isBp2Pro(model)) {
                bleFileLoaderList.put(model, Bp2ProFileDownloaderImpl(model))
            } else {
                bleFileLoaderList.put(model, BpBleFileDownloaderImpl(model))
            }
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, BpBleRealtimeLoaderImpl(model))
        }

        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, BpBleSettingsLoaderImpl(model))
        }

        // In this group only 52 and 178 get a write loader, so startWritFile and isWritingFile do
        // nothing useful for 19, 23, 31, 32 or 192.
        if (isBp2Pro(model)) {
            if (bleWriteLoaderList.get(model) == null) {
                bleWriteLoaderList.put(model, BpwWriteFileLoader(model))
            }
        }


        LogUtils.d("addBpBleLoader success, model = $model")
    }

    /**
     * Bp3 models get all five kinds. Their file downloader is the Bp3FileDownloaderImpl class that
     * startGetBp3FileList and startSyncUser cast to.
     */
    private fun addBp3BleLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, BpBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, Bp3FileDownloaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, BpBleRealtimeLoaderImpl(model))
        }

        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, BpBleSettingsLoaderImpl(model))
        }

        if (bleWriteLoaderList.get(model) == null) {
            bleWriteLoaderList.put(model, BpwWriteFileLoader(model))
        }

        LogUtils.d("addBpBleLoader success, model = $model")
    }
    /**
     * Bp3C models get bind, file and realtime loaders but no settings loader. The file downloader
     * is the class startBp3CFileList casts to.
     */
    private fun addBp3CBleLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, Bp3CBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, Bp3CBleFileDownloadImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, Bp3CBleRealtimeLoaderImpl(model))
        }
        LogUtils.d("addBp3CBleLoader success, model = $model")
    }

    /**
     * Ixnedex models get no realtime loader, so startRtTask for 9 and 207 only logs.
     */
    private fun addIxneDexLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, IxnedexBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, IxnedexFileDownloaderImpl(model))
        }

        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, IxnedexBleSettingsLoaderImpl(model))
        }
        LogUtils.d("addIxneDexLoader success, model = $model")
    }

    /**
     * DuoEk models get bind, file, realtime and settings loaders. This includes 147 and 148, whose
     * file lists go through startGetBleFileListByClick, because startGetBleFileList refuses them.
     */
    private fun addDuoEkLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, DuoEkBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, DuoEkFileDownloaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, DuoEkBleRealtimeLoaderImpl(model))
        }

        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, DuoEkBleSettingsLoaderImpl(model))
        }

        LogUtils.d("addDuoEkLoader success, model = $model")
    }

    /**
     * PC-80B models (43, 92, 102) get bind, file and realtime loaders, with no settings loader.
     */
    private fun addPc80bLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, Pc80bBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, Pc80bFileDownloaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, Pc80bRealtimeLoaderImpl(model))
        }

        LogUtils.d("addPc80bLoader success, model = $model")
    }

    /**
     * CkPod models get the same three kinds as PC-80B, each with its own classes.
     */
    private fun addCkPodLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, CkPodBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, CkPodFileDownloadImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, CkPodBleRealtimeLoaderImpl(model))
        }

        LogUtils.d("addCkPodLoader success, model = $model")
    }

    /**
     * Model 26 gets bind, file and realtime loaders, with no settings loader.
     */
    private fun addBpmLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, BpmBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, BpmBleFileDownloadImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, BpmBleRealtimeLoaderImpl(model))
        }

        LogUtils.d("addBpmLoader success, model = $model")
    }

    /**
     * Model 17 gets only bind and realtime loaders, so file-list and settings calls log for it.
     */
    private fun addPC100Loader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, PC100BleBindLoaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, PC100BleRealtimeLoaderImpl(model))
        }
        LogUtils.d("addBpmLoader success, model = $model")
    }

    private fun addPC300Loader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, PC300BleBindLoaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, PC300BleRealtimeLoaderImpl(model))
        }

        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, PC300BleSettingLoaderImpl(model))
        }
        LogUtils.d("addPC300Loader success, model = $model")
    }

    /**
     * Realtime only. getDeviceConfig and every file or settings call only log for model 78.
     */
    private fun addLPM311Loader(model: Int) {
        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, LPM311BleRealtimeLoaderImpl(model))
        }
        LogUtils.d("addLPM311Loader success, model = $model")
    }

    /**
     * Realtime only for model 79, like LPM311.
     */
    private fun addPoctorLoader(model: Int) {
        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, PoctorBleRealtimeLoaderImpl(model))
        }
        LogUtils.d("addPoctorLoader success, model = $model")
    }

    /**
     * Model 18 gets bind and realtime loaders only.
     */
    private fun addAoj20aLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, Aoj20aBleBindLoaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, Aoj20aBleRealtimeLoaderImpl(model))
        }
        LogUtils.d("addAoj20aLoader success, model = $model")
    }

    /**
     * Realtime only, using FetalBleRealtimeLoaderImpl for every isBabyTone model.
     */
    private fun addBabyToneLoader(model: Int) {
        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, FetalBleRealtimeLoaderImpl(model))
        }
        LogUtils.d("addBabyToneLoader success, model = $model")
    }

    /**
     * Model 27 gets only a bind loader, so startRtTask and file calls only log for it.
     */
    private fun addLemLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, LemBleBindLoaderImpl(model))
        }

        LogUtils.d("addLemLoader success, model = $model")
    }

    private fun addEr3Loader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, Er3BleBindLoaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, Er3BleRealtimeLoaderImpl(model))
        }
        LogUtils.d("addEr3Loader success, model = $model")
        // The settings loader is added after the success log and only for model 151. For 152, 95
        // and 176, factoryReset only logs.
        if (isLepodPro(model)) {
            if (bleSettingList.get(model) == null) {
                bleSettingList.put(model, Er3BleSettingLoaderImpl(model))
            }
        }
    }

    /**
     * Model 185 gets bind, realtime, settings and file loaders. The settings class is the one
     * setBabySleepClipConfig checks for.
     */
    private fun addBabyPatchLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, BabySleepClipBindLoaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {

            bleRealtimeLoaderList.put(model, BabyClipRealTimeLoaderImpl(model))
        }
        if (bleSettingList.get(model) == null) {

            bleSettingList.put(
                model,
                BabySleepClipSettingLoaderImpl(model)
            )
        }
        if (bleFileLoaderList.get(model) == null) {

            bleFileLoaderList.put(
                model,
                BbClipFileDownloaderImpl(model)
            )
        }
    }

    /**
     * Model 91 gets bind, realtime and file loaders. The file downloader is what
     * startCheckmeProFileList and getFileForUserList cast to or check for.
     */
    private fun addCheckmeProLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, CheckmeProBleBIndLoaderImpl(model))
        }

        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, CheckmeProBleRealtimeLoaderImpl(model))
        }
        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, CheckmeProBleFileDownloaderImpl(model))
        }
    }

    /**
     * Model 56 gets bind and file loaders only, so startRtTask only logs for it.
     */
    private fun addCheckmeLiteLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, CheckmeLiteBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, CheckmeLiteFileDownloaderImpl(model))
        }
    }

    /**
     * OxyII models get bind, file, realtime and settings loaders. The file and settings classes
     * are the ones startOxyIIFileList and oxyIISetConfig need.
     */
    private fun addOxyIILoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, OxyIIBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, OxyIIBleFileDownloaderImpl(model))

        }
        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, OxyIIBleRealtimeLoaderImpl(model))
        }
        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, OxyIIBleSettingLoaderImpl(model))
        }
    }

    /**
     * PF10II models reuse OxyBleRealtimeLoaderImpl from the finger oximeter group for realtime
     * data. Bind, file and settings use PF10II classes.
     */
    private fun addPf10BWLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, Pf10IIBleBindLoaderImpl(model))
        }
        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, Pf10IIBleFileDownloaderImpl(model))
        }
        if (bleRealtimeLoaderList.get(model) == null) {
            bleRealtimeLoaderList.put(model, OxyBleRealtimeLoaderImpl(model))
        }
        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, Pf10IIBleSettingLoaderImpl(model))
        }
    }

    /**
     * Model 82 gets bind and file loaders. The file class is the one resetBiolandBgmGetFileState
     * checks for.
     */
    private fun addBiolandBgmLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, BiolandBgmBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, BioladBgmFileDownloadImpl(model))
        }
        LogUtils.d("addBiolandBgmLoader success, model = $model")
    }

    /**
     * Ventilators get bind, file and settings loaders but no realtime loader.
     * startVentilatorGetFileList casts the file loader to the class stored here.
     */
    private fun addVentilatorLoader(model: Int) {
        if (bleBindLoaderList.get(model) == null) {
            bleBindLoaderList.put(model, VentilatorBleBindLoaderImpl(model))
        }

        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, VentilatorBleFileDownloaderImpl(model))
        }

        if (bleSettingList.get(model) == null) {
            bleSettingList.put(model, VentilatorBleSettingsLoaderImpl(model))
        }
        LogUtils.d("addVentilatorLoader success, model = $model")
    }

    /**
     * Model 206 gets only a file loader, and startGetBleFileList refuses 206, so that generic call
     * never reaches this downloader.
     */
    private fun addA606Loader(model: Int) {
        if (bleFileLoaderList.get(model) == null) {
            bleFileLoaderList.put(model, A606FileDownloadImpl(model))
        }

        LogUtils.d("addA606Loader success, model = $model")
    }


    /**
     * The type check makes this a no-op for any model whose file downloader is not the Bioland
     * one, and also for unknown models.
     */
    fun resetBiolandBgmGetFileState(model: Int) {
        val fileDownloader = bleFileLoaderList.get(model)
        if (fileDownloader is BioladBgmFileDownloadImpl) {
            fileDownloader.restGetFileState()
        }
    }


    /**
     * Includes isBP2Wifi, so 32, 52 and 178 go through addBp2BleLoader too. There, 52 and 178 are
     * told apart by isBp2Pro.
     */
    fun isBp2(model: Int): Boolean =
        (model == 19) || (model == 23) || (model == 31)  || isBP2Wifi(model) || (model == 192)

    /**
     * A union of fixed models, the inclusive range 139..141 and several family predicates. It
     * comes second in addLoader, and none of its models are also isO2, so every match gets
     * finger-oximeter loaders, or PF10II ones only through the later branch.
     */
    fun isFingerOxyBlood(model: Int): Boolean =
        (model == 14) || (model == 15) || (model == 30) || (model == 51) || (model == 54)
                || (model == 60) || isSp20(model) || (model == 70) || (model == 93)
                || (model == 109) || (model == 162) || (model == 190) || isAp20(model)
                || isOldFingerOxyBlood(model) || (model in (139..141))
                || isPF10(model) || isPF20(model) || isS6W(model) || isS7W(model)

    /**
     * 11 and 113 are also isO2 models, so addLoader gives them O2 loaders, while the S7W and PF20
     * models get finger-oximeter loaders.
     */
    fun isChildOxy(model: Int): Boolean = (model == 11) || (model == 113) || isS7W(model) || isPF20(model)

    /**
     * Goes through the bind loader. LPM311, Poctor, BabyTone and A606 models have none, so for
     * them this only logs.
     */
    fun getDeviceConfig(model: Int) {
        val bindLoader = bleBindLoaderList.get(model)
        bindLoader?.let {
            bindLoader.cmdDeviceConfig()
        } ?: let {
            LogUtils.d("检查model=$model bind loader is null")
        }
    }

    /**
     * The general file-list request. Because let is inline, each return inside it leaves the whole
     * method. Models with a dedicated start method, or with no request of this kind, are refused
     * before cmdBleFileNames runs.
     */
    fun startGetBleFileList(
        model: Int,
        dbFileForUser: SparseArray<List<String>>?,
        scene: SCENE = SCENE.HISTORY
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("getFileNames, model = $model")
            // 52 is a Bp2Pro model served by startGetBp2ProFileList, and 56 is served by
            // startCheckmeLiteFileList.
            if(model == 52 ||  model == 56){
                LogUtils.e("检查API")
                return
            }
            // Model 82 ignores the scene argument and always asks with SCENE.HISTORY_SING.
            if(model == 82){
                fileLoader.cmdBleFileNames(dbFileForUser, SCENE.HISTORY_SING)
                return
            }
            // 91 goes through startCheckmeProFileList, and 178, the other Bp2Pro model, goes
            // through startGetBp2ProFileList.
            if(model == 91 || model == 178){
                LogUtils.e("检查API")
                return
            }
            if (model == 206) {
                LogUtils.d("A606不提供主动获取文件指令")
                return
            }
            // OxyII uses startOxyIIFileList and Bp3C uses startBp3CFileList.
            if(isOxyII(model) || isBp3C(model)){
                LogUtils.e("检查API")
                return
            }
            // 147 and 148 use startGetBleFileListByClick, which accepts only these two.
            if (isEr1Screen(model)) {
                LogUtils.e("检查API")
                return
            }
            if (isVentilator(model)) {
                LogUtils.e("检查API")
                return
            }
            // Every other model with a file loader gets cmdBleFileNames with the caller's scene,
            // which defaults to SCENE.HISTORY.
            fileLoader.cmdBleFileNames(dbFileForUser, scene)
        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Only ventilator models proceed. Others are logged at error level.
     */
    fun startVentilatorGetFileList(
        model: Int,
        downloadFilter: String,
        dbFileForUser: List<Pair<String, Long>>?,
        scene: SCENE = SCENE.HISTORY
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("getFileNames, model = $model,downloadFilter = $downloadFilter, dbFileForUser = ${dbFileForUser?.joinToString()}")
            if (isVentilator(model)) {
                // The statement-form cast matches what addVentilatorLoader stores and smart-casts
                // fileLoader for the next line.
                fileLoader as VentilatorBleFileDownloaderImpl
                fileLoader.startVentilatorGetFile(downloadFilter, dbFileForUser, scene)
            } else {
                LogUtils.e("检查API")
            }
        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Accepts only 147 and 148, the models the general request refuses, and passes the caller's
     * scene unchanged.
     */
    fun startGetBleFileListByClick(
        model: Int,
        dbFileForUser: SparseArray<List<String>>?,
        scene: SCENE = SCENE.HISTORY
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("getFileNames, model = $model")
            if (isEr1Screen(model)) {
                fileLoader.cmdBleFileNames(dbFileForUser, scene)
            } else {
                LogUtils.e("检查API")
            }
        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Only Bp3C models continue. The return leaves the whole method, because let is inline.
     */
    fun startBp3CFileList(
        model: Int,
        fileType: Int,
        dbFileForUser: SparseArray<List<String>>?,
        scene: SCENE = SCENE.HISTORY
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("getFileNames, model = $model,fileType = $fileType ")
            if(!isBp3C(model)){
                LogUtils.e("检查API")
                return
            }
            // The cast matches the Bp3CBleFileDownloadImpl that addBp3CBleLoader registers.
            // fileType is passed through unchanged.
            fileLoader as Bp3CBleFileDownloadImpl
            fileLoader.startGetFile(fileType ,dbFileForUser,scene)
        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Only model 91 acts. Any other model with a file loader produces only the request log and
     * nothing else.
     */
    fun startCheckmeProFileList(
        model: Int,
        userList: ArrayList<Pair<Int, Long>>,
        dataTypeList: List<Int>,
        dbFileForUser: SparseArray<List<String>>?
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("getFileNames, model = $model,userList = ${userList.joinToString()}, dbFileForUser = $dbFileForUser")
            if (model == 91) {
                fileLoader as CheckmeProBleFileDownloaderImpl
                fileLoader.startGetFileWithUser(userList, dataTypeList, dbFileForUser)
            }
        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Only model 56 acts. isSilentDownload defaults to false and is passed to the downloader
     * unchanged.
     */
    fun startCheckmeLiteFileList(
        model: Int,
        dataTypeList: List<Int>,
        dbFile: SparseArray<List<String>>?,
        isSilentDownload: Boolean = false
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("getFileNames, model = $model")
            if (model == 56) {
                fileLoader as CheckmeLiteFileDownloaderImpl
                fileLoader.startGetFile(dataTypeList, dbFile, isSilentDownload)
            }
        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Callers must pass an OxyII model. The check only logs and does not return, and the cast
     * below throws ClassCastException for any other downloader class.
     */
    fun startOxyIIFileList(model: Int, p: List<Pair<Int, List<String>>>) {
        if (!isOxyII(model)) {
            LogUtils.d("检查model=$model")
        }

        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            fileLoader as OxyIIBleFileDownloaderImpl
            // Each file-name list is copied into a new MutableList, so the downloader gets its own
            // copies paired with the same integer keys.
            fileLoader.startReadFileNames(p.map { it.first to it.second.toMutableList() })
        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Passes isSuccess to the model's downloader. An unknown model is only logged.
     */
    fun finisBleFileDownload(model: Int, isSuccess: Boolean) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            fileLoader.finishDownloadFiles(isSuccess)
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    /**
     * Sets the readFileEnable flag on the model's downloader. Without a downloader, nothing is
     * stored.
     */
    fun setReadFileEnable(model: Int, isEnable: Boolean) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            fileLoader.readFileEnable = isEnable
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    /**
     * Reads back the same flag. It returns false when the model has no downloader, so false can
     * also mean "not registered".
     */
    fun getReadFileEnable(model: Int): Boolean {
        val fileLoader = bleFileLoaderList.get(model)
        return fileLoader?.let {
            fileLoader.readFileEnable
        } ?: let {
            false
        }
    }


    /**
     * Returns false when the model has no write loader, which covers every model outside Bp2Pro
     * and Bp3.
     */
    fun isWritingFile(model: Int): Boolean {
        val writeLoader = bleWriteLoaderList.get(model)
        return writeLoader?.let {
            writeLoader.isWriting
        } ?: let {
            false
        }
    }

    /**
     * isCharging only appears in the log. For a BpwWriteFileLoader, writeEnable is set to true
     * before the write starts. Any other model, or none, does nothing.
     */
    fun startWritFile(
        model: Int,
        isCharging: Boolean,
        userList: LeBp2wUserList,
        scene: SCENE
    ) {
        LogUtils.d("startWritFile isCharging = $isCharging")
        val writeLoader = bleWriteLoaderList.get(model)
        if (writeLoader is BpwWriteFileLoader) {
            writeLoader.writeEnable = true
            writeLoader.startWriteUserFile(userList, scene)
        }
    }

    /**
     * Acts only for Bp2Pro models 52 and 178. The default dataTypeList is a one-element list
     * holding 6. Other models with a file loader produce only the log line.
     */
    fun startGetBp2ProFileList(
        model: Int,
        userId: String,
        dbFile: SparseArray<List<String>>?,
        scene: SCENE = SCENE.HISTORY,
        nowAppUser10Crc: FileListCrc,
        dataTypeList: List<Int> = mutableListOf(6)
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("startGetBp2ProFileList, model = $model, userId = $userId,  scene = $scene")
            if (isBp2Pro(model)) {
                fileLoader as Bp2ProFileDownloaderImpl
                fileLoader.startBp2ProGetFile(userId, dataTypeList, dbFile, scene, nowAppUser10Crc)
            }

        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Acts only for isBp3 models, whose downloader the cast expects. deviceStatus is passed first,
     * ahead of userId, and not checked here.
     */
    fun startGetBp3FileList(
        model: Int,
        userId: String,
        deviceStatus : Int,
        dbFile: SparseArray<List<String>>?,
        scene: SCENE = SCENE.HISTORY,
        nowAppUser10Crc: FileListCrc,
        dataTypeList: List<Int> = mutableListOf(6)
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("startGetBp2ProFileList, model = $model, userId = $userId,  scene = $scene, deviceStatus = $deviceStatus")
            if (isBp3(model)) {
                fileLoader as Bp3FileDownloaderImpl
                fileLoader.startBp3GetFile(deviceStatus,userId, dataTypeList, dbFile, scene, nowAppUser10Crc)
            }

        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * scene defaults to SCENE.RECONNECTED_BLE. Bp2Pro and Bp3 call startSyncUser on different
     * downloader classes with the same arguments. Other models only log.
     */
    fun startSyncUser(
        model: Int,
        userId: String,
        nowAppUser10Crc: FileListCrc,
        scene: SCENE = SCENE.RECONNECTED_BLE
    ) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            LogUtils.d("startSyncUser, model = $model")
            if (isBp2Pro(model)) {
                fileLoader as Bp2ProFileDownloaderImpl
                fileLoader.startSyncUser(userId, scene, nowAppUser10Crc)
            }else if(isBp3(model)){
                fileLoader as Bp3FileDownloaderImpl
                fileLoader.startSyncUser(userId, scene, nowAppUser10Crc)
            }
        } ?: let {
            LogUtils.d("检查model=$model file loader is null")
        }
    }

    /**
     * Sends cmdStartRtData to each listed model's realtime loader in array order. Models without
     * one, such as the Ixnedex pair, are logged and skipped.
     */
    fun startRtTask(model: IntArray) {
        LogUtils.d("startRtTask, model = ${model.joinToString { it.toString() }}")
        model.forEach { modelItem ->
            val rtLoader = bleRealtimeLoaderList.get(modelItem)
            rtLoader?.let {
                rtLoader.cmdStartRtData()
            } ?: let {
                LogUtils.d("model = $modelItem")
            }
        }
    }

    /** The same for one model (as the BP3-C and BPM home view models call it). */
    fun startRtTask(model: Int) = startRtTask(intArrayOf(model))

    /**
     * Hands the same afterStop to each realtime loader found. Missing models are skipped silently,
     * so with an empty array or no loaders, this method never passes afterStop on.
     */
    fun stopRtTask(model: IntArray, afterStop: () -> Unit = {}) {
        LogUtils.d("stopRtTask, model = ${model.joinToString { it.toString() }}")
        model.forEach {
            val rtLoader = bleRealtimeLoaderList.get(it)
            rtLoader?.stopRtTask(afterStop)
        }
    }

    /**
     * Only O2BleBindLoaderImpl, created by addO2BleLoader, handles this command. Another bind
     * loader class does nothing, and a missing one is logged.
     */
    fun o2GetBabyO2nBoxInfo(model: Int) {
        val bindLoader = bleBindLoaderList.get(model)
        bindLoader?.let {
            if (bindLoader is O2BleBindLoaderImpl) {
                bindLoader.cmdBabyO2nBoxInfo()
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    /**
     * Both arrays are logged and passed unchanged to the O2 setting loader, with no check that
     * their lengths agree.
     */
    fun o2SetComposeValue(model: Int, type: Array<String>, value: IntArray) {
        LogUtils.d("o2SetComposeValue model = $model" + " type = ${type.joinToString()}, value = ${value.joinToString()}")
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetComposeValue(type, value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    /**
     * Each single-value o2Set* method below has this shape: look up the setting loader, forward
     * the raw value only to an O2BleSettingLoaderImpl, ignore other classes and log a missing
     * loader. No range check is done here.
     */
    fun o2SetOxiThr(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetOxiThr(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetOxiSwitch(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetOxiSwitch(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetMotor(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetMotor(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetPedtar(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetPedtar(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetLightingMode(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetLightingMode(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetHRSwitch(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetHRSwitch(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetHRLowThr(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetHRLowThr(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetHRHighThr(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetHRHighThr(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetLightStr(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetLightStr(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetSpO2SW(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetSpO2SW(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    fun o2SetBuzzer(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetBuzzer(value)
            }
        } ?: let {
            LogUtils.d("model = $model")
        }
    }

    /**
     * The missing-loader logs of o2SetMtSW, o2SetMtThr and o2SetIvSW all carry the label
     * o2SetIvSW, so that text alone does not show which call ran.
     */
    fun o2SetMtSW(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetMtSW(value)
            }
        } ?: let {
            LogUtils.d("o2SetIvSW model = $model")
        }
    }

    fun o2SetMtThr(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetMtThr(value)
            }
        } ?: let {
            LogUtils.d("o2SetIvSW model = $model")
        }
    }

    fun o2SetIvSW(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetIvSW(value)
            }
        } ?: let {
            LogUtils.d("o2SetIvSW model = $model")
        }
    }

    fun o2SetIvThr(model: Int, value: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdSetIvThr(value)
            }
        } ?: let {
            LogUtils.d("o2SetIvThr model = $model")
        }
    }

    /**
     * Takes no value. Like the setters, it only reaches an O2 setting loader.
     */
    fun o2CloseAllReminder(model: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is O2BleSettingLoaderImpl) {
                settingLoader.cmdCloseAllReminder()
            }
        } ?: let {
            LogUtils.d("o2CloseAllReminder model = $model")
        }
    }

    /**
     * Only OxyIIBleSettingLoaderImpl, created for OxyII models, receives the config. The object is
     * forwarded as given.
     */
    fun oxyIISetConfig(model: Int, config: OxyIIConfig) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is OxyIIBleSettingLoaderImpl) {
                settingLoader.cmdSetConfig(config)
            }
        } ?: let {
            LogUtils.d("oxyIISetConfig model = $model")
        }
    }

    /**
     * Only Pf10IIBleSettingLoaderImpl, registered by addPf10BWLoader for isPF10II models, receives
     * the config.
     */
    fun pf10IISetConfig(model: Int, config: Pf10Aw1Config) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is Pf10IIBleSettingLoaderImpl) {
                settingLoader.cmdSetConfig(config)
            }

        } ?: let {
            LogUtils.d("pf10IISetConfig model = $model")
        }
    }


    /**
     * Unlike the other setting commands, this has no class check, so any registered settings
     * loader receives cmdFactoryReset through the base type.
     */
    fun factoryReset(model: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            it.cmdFactoryReset()
        } ?: let {
            LogUtils.d("factoryReset model = $model")
        }
    }


    /**
     * Reaches PC-300 and PC-200 models, which share PC300BleSettingLoaderImpl. type is forwarded
     * unchanged.
     */
    fun setPc300GlucometerType(model: Int, type: Int) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is PC300BleSettingLoaderImpl) {
                settingLoader.cmdSetPc300GlucometerType(type)
            }
        } ?: let {
            LogUtils.d("setPc300GlucometerType model = $model")
        }
    }


    /**
     * Only the CheckmePro downloader answers. The model number is passed along again as the
     * command argument.
     */
    fun getFileForUserList(model: Int) {
        val fileLoader = bleFileLoaderList.get(model)
        fileLoader?.let {
            if (fileLoader is CheckmeProBleFileDownloaderImpl) {
                fileLoader.sendGetUserListCmd(model)
            }
        } ?: let {
            LogUtils.d("getFileForUserList model = $model")
        }
    }

    /**
     * Only model 185's BabySleepClipSettingLoaderImpl acts, and it receives the model number
     * alongside the config.
     */
    fun setBabySleepClipConfig(model: Int, config: BbsmP1Config) {
        val settingLoader = bleSettingList.get(model)
        settingLoader?.let {
            if (settingLoader is BabySleepClipSettingLoaderImpl) {
                settingLoader.setBabySleepClipConfig(model, config)
            }
        } ?: let {
            LogUtils.d("setBabySleepClipConfig model = $model")
        }
    }

    /**
     * startGetBleFileList checks the literal 206 rather than this predicate. Both give the same
     * result.
     */
    fun isA606(model: Int): Boolean {
        return model == 206
    }

    /*设备型号的判断*/
    fun isAoj20a(model: Int): Boolean {
        return model == 18
    }

    fun isAp20(model: Int): Boolean {
        return model == 41 || model == 100
    }

    /**
     * All three models are also isO2 (63..65 and 199), so addLoader gives them O2 loaders.
     */
    fun isBBSM(model: Int): Boolean {
        return model == 64 || model == 65 || model == 199
    }

    fun isBBSM_S3(model: Int): Boolean {
        return model == 199
    }

    /**
     * 52 and 178 are also isBp2Pro. All three models feed isBp2.
     */
    fun isBP2Wifi(model: Int): Boolean {
        return (model == 32) || (model == 52) || (model == 178)
    }

    /**
     * None of these models matches an addLoader branch, so no loaders are ever created for them.
     */
    fun isBabyFat(model: Int): Boolean {
        return model == 24 || model == 40 || model == 47 || model == 53 || model == 62 || model == 106 || model == 121 || model == 129 || model == 166
    }

    /**
     * Every model here is also inside isO2, which calls this predicate as well.
     */
    fun isBabyOxy(model: Int): Boolean {
        return model == 13 || model == 29 || model == 199 || model == 64 || model == 65
    }

    fun isBabySleepClip(model: Int): Boolean {
        return (model == 185)
    }

    fun isBabyTone(model: Int): Boolean {
        return model == 12 || model == 21 || model == 28 || model == 50
    }

    fun isBiolandBGM(model: Int): Boolean {
        return model == 82
    }

    /**
     * A subset of isBP2Wifi. It selects the Pro file downloader and the write loader inside
     * addBp2BleLoader.
     */
    fun isBp2Pro(model: Int): Boolean {
        return (model == 52) || (model == 178)
    }

    /**
     * 136 and 196 are also isBp3_Wifi, and 195 and 196 are also isBp3OnlyBp.
     */
    fun isBp3(model: Int): Boolean {
        return (model == 195) || (model == 136) || (model == 196)
    }

    /**
     * Models in this set are refused by startGetBleFileList and served by startBp3CFileList.
     */
    fun isBp3C(model: Int): Boolean {
        return (model == 131) || (model == 132) || (model == 167) || (model == 188) || (model == 189)
    }

    // 不支持ecg 的 bp3 设备
    fun isBp3OnlyBp(model: Int) = (model == 195) || (model == 196)

    fun isBp3_Wifi(model: Int): Boolean {
        return (model == 196) || (model == 136)
    }

    fun isBpm(model: Int): Boolean {
        return (model == 26)
    }

    fun isCheckmeLite(model: Int): Boolean {
        return (model == 56)
    }

    fun isCheckmePro(model: Int): Boolean {
        return (model == 91)
    }

    fun isCkPod(model: Int): Boolean {
        return (model == 22) || (model == 114)
    }

    /**
     * 147 and 148 are also isEr1Screen, and 149 is also isEr2. addLoader sends all of them to the
     * DuoEk loaders.
     */
    fun isDuoekEcg(model: Int): Boolean {
        return (model == 7) || (model == 8)   || (model == 16) || (model == 127)|| (model == 145)|| (model == 165)|| (model == 147) || (model == 148) || (model == 149)
    }

    /**
     * A wider union than isDuoekEcg: it also covers the Ixnedex, PC-80B and Er3-path models, plus
     * 33. The range 147..149 is inclusive. addLoader does not use it.
     */
    fun isEcg(model: Int): Boolean {
        return (model == 7) || (model == 8) || (model == 9) || (model == 16) || (model == 33) || (model == 43)
                || (model == 92) || (model == 102) || (model == 127) || (model == 145) || (model == 165)
                || (model == 207) || (model == 151) || (model == 152) || (model in (147..149))
    }

    /**
     * 73 and 146 match no addLoader branch. The other models here get DuoEk loaders.
     */
    fun isEr1(model: Int): Boolean {
        return (model == 7) || (model == 16) || (model == 73) || (model == 127) || (model == 145) || (model == 146) || (model == 147) || (model == 148)
    }

    fun isEr1Screen(model: Int): Boolean {
        return (model == 147) || (model == 148)
    }

    /**
     * 33, 74, 75 and 77 match no addLoader branch. 8, 149 and 165 get DuoEk loaders.
     */
    fun isEr2(model: Int): Boolean {
        return (model == 149) || (model == 8) || (model == 77) || (model == 74) || (model == 75) || (model == 165) || (model == 33)
    }

    fun isF1Fat(model: Int): Boolean {
        return (model == 24)
    }

    fun isLPM311(model: Int): Boolean {
        return model == 78
    }

    fun isLem(model: Int): Boolean =
        (model == 27)

    fun isLepodPro(model: Int): Boolean {
        return (model == 151)
    }

    fun isM12(model: Int): Boolean {
        return (model == 152)
    }

    /**
     * Equals isWlBodyFat without 62 and 106. None of these models gets loaders from addLoader.
     */
    fun isMultiUserScale(model: Int): Boolean {
        return model == 40 || model == 47 || model == 53 || model == 121 || model == 129 || model == 166
    }

    /**
     * The ranges are inclusive: 1..6 covers six models and 63..65 covers three. The explicit 13
     * and 29 repeat what isBabyOxy already covers.
     */
    fun isO2(model: Int): Boolean {
        return (model == 10) || (model == 11) || (model == 13) || (model == 20) || (model == 25) || (model == 29) || (model == 69) || (model == 101) ||
                (model == 130) || isBabyOxy(model) || isO2Sleep(model)
                || (model == 203) || (model == 113) || (model == 112)
                || (model in (1..6)) || (model in (63..65))
    }

    fun isO2Sleep(model: Int): Boolean {
        return model == 199
    }

    /**
     * Every model here is also isFingerOxyBlood, which calls this. 35, 36, 37, 42, 97 and 98 reach
     * that group only through this predicate.
     */
    fun isOldFingerOxyBlood(model: Int): Boolean {
        return (model == 14) || (model == 15) || (model == 30) || (model == 51) || (model == 60)
                || (model == 93) || (model == 109) || (model == 140) || (model == 162) || (model == 190) || (model == 41)
                || (model == 42) || (model in (97..100)) || (model in (35..37))
    }

    fun isOxyII(model: Int): Boolean {
        return (model == 124) || (model == 144) || (model == 175) || (model == 180)
    }

    fun isPC100(model: Int): Boolean {
        return (model == 17)
    }

    fun isPC68B(model: Int): Boolean {
        return (model == 54)
    }

    /**
     * The inclusive range 85..88 plus 57 gives five models, all routed to finger-oximeter loaders.
     */
    fun isPF10(model: Int): Boolean {
        return (model in (85..88)) || (model == 57)
    }

    fun isPF10II(model: Int): Boolean {
        return (model == 133) || (model == 134) || (model == 181)
    }

    fun isPF20(model: Int): Boolean {
        return (model == 58) || (model == 89) || (model == 90)
    }


    /**
     * These models share the PC-300 branch of addLoader.
     */
    fun isPc200(model: Int): Boolean {
        return (model == 186) || (model == 187) || (model == 104)
    }

    fun isPc300(model: Int): Boolean {
        return (model == 55) || (94 == model) || (model == 111) || (model == 128)
    }

    fun isPc80B(model: Int): Boolean {
        return (model == 43) || (92 == model) || (102 == model)
    }

    fun isPoctorM3102(model: Int): Boolean {
        return (model == 79)
    }

    /**
     * Used by addLoader for models 9 and 207. Both are also isEcg.
     */
    fun isIxneDex(model: Int): Boolean {
        return (model == 9) || (model == 207)
    }

    fun isS6W(model: Int): Boolean {
        return (model == 80) || (model == 84)
    }

    fun isS7W(model: Int): Boolean {
        return (model == 81) || (model == 83)
    }

    fun isSp20(model: Int): Boolean {
        return (model == 51) || (model == 93) || (model == 99)
    }
    /**
     * Returns true for 82, the same model as isBiolandBGM. addLoader tests isBiolandBGM, so 82
     * gets Bioland loaders.
     */
    fun isSubDeviceG427B(model: Int): Boolean {
        return (model == 82)
    }

    /**
     * Both models go to addEr3Loader. Neither gets a settings loader, since only 151 does.
     */
    fun isSubDeviceM5(model: Int): Boolean {
        return (model == 95) || (model == 176)
    }

    /**
     * 209 matches no addLoader branch, so it never gets loaders.
     */
    fun isT31(model: Int): Boolean {
        return (model == 209)
    }

    /**
     * Both models get ventilator loaders and are refused by startGetBleFileList.
     */
    fun isVentilator(model: Int): Boolean {
        return (model == 200) || (model == 107)
    }

    /**
     * The same set as isBabyFat without 24, which isF1Fat marks on its own.
     */
    fun isWlBodyFat(model: Int): Boolean {
        return model == 40 || model == 47 || model == 53 || model == 62 || model == 106 || model == 121 || model == 129 || model == 166
    }

}
