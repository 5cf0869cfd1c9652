/*
 * Keeps sleep recordings (SleepData) and device records (O2Device) in a local xUtils database and
 * exposes them to the app as a singleton. Records come in from device downloads, from server
 * responses and from the device JSON kept in SpUtils. Many queries filter on the current serial
 * number from SpUtils. Read, deleted, uploaded and note states are changed in place with column
 * updates rather than by rewriting rows. Sleep records are also turned into a deduplicated,
 * newest-first HistoryDto list and into clamped chart points. The shared DbManager is set only
 * when getInstance is first read, and every method dereferences it with !!.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.text.TextUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.lib.jalrelia.application.BleApplication
import com.evvelor.lib.jalrelia.mesurement.O2Device
import com.evvelor.lib.jalrelia.mesurement.SleepData
import com.zalrinix.o2smart.bean.ChartViewDto
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.bean.SleepDataItemDto
import com.zalrinix.o2smart.config.ALL_DEVICES
import org.json.JSONException
import org.json.JSONObject
import org.xutils.DbManager
import org.xutils.common.util.KeyValue
import org.xutils.db.sqlite.WhereBuilder
import org.xutils.ex.DbException
import org.xutils.x

/**
 * The constructor is private, so getInstance is the only way to get an instance; that same access
 * is what opens the database.
 */
class DbSQLiteUtils private constructor() {
    /**
     * Column names and operators passed to xUtils selectors and WhereBuilder; each string must
     * match a column of the SleepData or O2Device table, so renaming one here changes which column
     * every query below hits.
     */
    private val mSN = "mSN"
    private val equal = "="
    private val mFileName = "mFileName"
    private val mIsRead = "mIsRead"
    private val isDeleted = "isDeleted"
    private val note = "note"
    private val mIsUploaded = "mIsUploaded"
    private val mId = "mId"
    private val mResourceId = "resourceId"
    private val mIN = "IN"
    private val mIsInfoUpload = "isInfoUpload"
    private val mDeviceId = "deviceId"
    private val mDeviceList = "deviceList"


    companion object {

        /**
         * Null until the lazy getInstance block runs, then shared by all calls for the life of the
         * process.
         */
        private var dbManager: DbManager? = null

        /**
         * On first access, looks up BleApplication by class name in the app hash map and opens the
         * database from its daoConfig; if the map holds no BleApplication under that key, the
         * non-null cast throws and no instance is created.
         */
        val getInstance: DbSQLiteUtils by lazy {
            dbManager = x.getDb((BaseApplication.getAppHashMap()[BleApplication::class.java.name] as BleApplication).daoConfig)
            // 实例化DbUtils
            DbSQLiteUtils()
        }
    }

    /**
     * 本地数据库数据
     */
    fun getSleepList(context: Context): List<SleepData>? {
        // The empty list is returned only when the query throws a DbException; otherwise the
        // caller gets whatever findAll returns.
        var list: List<SleepData>? = mutableListOf()
        try {
            // Limits results to the serial number currently stored in SpUtils, so records of other
            // devices are excluded.
            list = dbManager!!.selector(SleepData::class.java)
                    .where(mSN, equal, SpUtils.getSn(context)).findAll()
        } catch (e: DbException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * 本地数据库数据 未删除的数据
     */
    @Throws(DbException::class)
    fun getUploadSleepList(): List<SleepData>? {
        // Matches rows whose isDeleted is NULL or false, across all serial numbers; a DbException
        // reaches the caller.
        return dbManager!!
                .selector(SleepData::class.java)
                .where(isDeleted, equal, null).or(isDeleted, equal, false)
                .findAll()
    }

    /**
     * 获取所有的数据库中的睡眠数据
     * */
    fun getLocationSleepList(): List<SleepData>? {
        // Runs the full-table query once as a null check and again for the returned value.
        return if (dbManager!!.findAll(SleepData::class.java) == null) {
            null
        } else {
            dbManager!!.findAll(SleepData::class.java)
        }

    }

    /**
     * 获取未上传到服务器的数据设备信息
     */
    fun getUploadSleepListData(): List<O2Device>? {
        return dbManager!!
                .selector(O2Device::class.java)
                .where(mIsInfoUpload, equal, null)
                .or(mIsInfoUpload, equal, false)
                .findAll()
    }

    /**
     * 未上传到服务器的数据
     */
    @Throws(DbException::class)
    private fun getUnSyncSleepData(): List<SleepData>? {
        // Checks that the table yields a result before running the two filtered queries; otherwise
        // returns null at once.
        val sleepData = getLocationSleepList()
        return if (sleepData == null) {
            null
        } else {
            // Not-uploaded rows are gathered in two queries because an isDeleted of NULL is not
            // matched by "= false"; the second query covers those rows and its results are
            // appended.
            val syncData: MutableList<SleepData> = dbManager!!.selector(SleepData::class.java)
                    .where(mIsUploaded, equal, false).and(isDeleted, equal, false)
                    .findAll()
            val errorSync: List<SleepData> = dbManager!!.selector(SleepData::class.java)
                    .where(mIsUploaded, equal, false).and(isDeleted, equal, null)
                    .findAll()
            syncData.addAll(errorSync)
            LogUtils.e(this, "未上传的睡眠数据A：")
            LogUtils.e(this, "未上传的睡眠数据：" + syncData.size)
            // An empty merge becomes null, so callers get null both for an empty table and for
            // nothing pending.
            if(syncData.size == 0){
                null
            }else{
                syncData
            }
        }
    }

    /**
     *  获取当前用户文件列表
     */
    fun getSqlFileList(context: Context): MutableList<String> {
        val fileList = mutableListOf<String>()
        // getSleepList is queried twice, once as a null check and once to collect one file name
        // per record, duplicates included.
        if (getSleepList(context) != null) {
            getSleepList(context)!!.forEach {
                fileList.add(it.fileName)
            }
        }
        return fileList
    }

    /**
     *  查询历史记录（按文件名去重，按开始时间倒序）
     */
    fun queryHistoryList(context: Context): MutableList<HistoryDto> {
        val list = mutableListOf<HistoryDto>()
        val listFileName = mutableListOf<String>()
        // Public file that each newly kept record is written into below.
        val file = FileManagerUtils.getPublicInitFile()
        if (getSleepList(context) != null) {
            getSleepList(context)!!.forEach {
                // Deleted records are skipped, but the log line after this block still runs for
                // every record.
                if (!it.isDeleted) { // 数据未删除
                    val id = it.id
                    val data = it.dataBuf
                    val isRead = it.isRead
                    val fileName = it.fileName
                    val history = HistoryDto(context, id, data, isRead, fileName)
                    // Only the first record for each file name is kept and written; later records
                    // with the same name are dropped, so which one survives depends on the query's
                    // row order.
                    if (!listFileName.contains(it.fileName)) {
                        list.add(history)
                        listFileName.add(it.fileName)
                        // 新增写入到文件中
                        val liveDataName = ALL_DEVICES[SpUtils.getInt(context, "connect_device_model")!!]
                        FileManagerUtils.writeFile(file, it.fileName, liveDataName, it.dataBuf)
                    }
                }
                LogUtils.e(this, "历史数据：" + it.fileName)
            }
        }
        // Sorts newest first by mStartTime; e.g. start times 100 and 200 end up as 200, 100. Equal
        // times keep their relative order.
        list.sortWith(Comparator { first, second ->
            when {
                first.mStartTime > second.mStartTime -> {
                    -1
                }
                first.mStartTime < second.mStartTime -> {
                    1
                }
                else -> {
                    0
                }
            }
        })
        return list
    }

    /**
     *  更新数据库数据状态 修改是否已读或是否删除
     */
    fun updateData(context: Context, fileName: String, isType: Int) {
        // isType 0 selects the read flag and 1 the deleted flag; the chosen column is set to true
        // on rows matching the current serial number and file name.
        val  ifType = when (isType) {
            0 -> mIsRead
            1 -> isDeleted
            else -> ""
        }
        dbManager!!.update(SleepData::class.java, WhereBuilder.b(mSN, equal, SpUtils.getSn(context))
                .and(mFileName, equal, fileName),
                KeyValue(ifType, true))
    }

    /**
     *  删除历史数据
     */
    fun deleteHistoryData(listIds: ArrayList<Int>) {
        // Soft delete: rows whose id is in the list only get isDeleted set to true and stay in the
        // table.
        dbManager!!.update(SleepData::class.java, WhereBuilder.b(mId, mIN, listIds), KeyValue(isDeleted, true) )
    }

    /**
     *  查询报告的备注
     */
    fun querySleepNote(context: Context, fileName: String): String {
        // First row matching both the current serial number and the file name.
        val sleepData = dbManager!!.selector(SleepData::class.java)
                .where(WhereBuilder.b(mSN, equal, SpUtils.getSn(context))
                        .and(mFileName, equal, fileName))
                .findFirst()
        // A missing row and a null note both give "", so callers never receive null.
        return if(sleepData == null){
            ""
        }else{
            if(sleepData.note == null){
                ""
            }else{
                sleepData.note
            }
        }
    }

    /**
     *  保存笔记
     */
    fun updateSleepNote(context: Context, fileName :String, values:String):String{
        // Overwrites the note on matching rows; the given value is returned whether or not any row
        // matched.
        dbManager!!.update(SleepData::class.java, WhereBuilder.b(mSN, equal, SpUtils.getSn(context))
                .and(mFileName, equal, fileName),
                KeyValue(note, values))
        return values
    }

    /**
     * 保存下载好的文件到数据库中
     */
    fun saveDownloadFile(context: Context, fileName: String, byteArray: ByteArray) {
        // Builds the record from the current serial number, the file name and the raw bytes;
        // saveOrUpdate inserts it or replaces the row with the same primary key.
        val sqlData = SleepData(SpUtils.getSn(context), fileName, byteArray, false)
        LogUtils.e(this,"fileName："+fileName)
        // Save failures are logged and swallowed, so the caller cannot tell whether the record was
        // stored.
        try {
            dbManager!!.saveOrUpdate(sqlData)
        } catch (e: DbException) {
            LogUtils.e(this,"保存失败："+e.message)
            e.printStackTrace()
        }
    }

    /**
     * 单独更新设备信息
     */
    fun saveDevicesInfo(context: Context) {
        // Decodes the device JSON and saved name from SpUtils; the !! throws if SpUtils has no
        // device data.
        val deviceJson = SpUtils.getDeviceData(context)!!.getJsonString()
        val deviceData = O2Device.decodeO2Device(deviceJson, SpUtils.getSaveDeviceName(context))

        LogUtils.e(this,"保存数据库信息："+SpUtils.getDeviceData(context)!!.getJsonString())
        LogUtils.e(this,"保存数据库信息："+SpUtils.getSaveDeviceName(context))
        // Looks the device up with the current serial number as id; the decoded device is saved
        // when no row exists or its getSleepData returns null, otherwise nothing is written.
        val device = dbManager!!.findById(O2Device::class.java, SpUtils.getSn(context))
        if(device?.getSleepData(dbManager) == null){
            dbManager!!.saveOrUpdate(deviceData)
        }

    }

    /**
     * 未保存设备名时（如重装应用后），根据数据库中的设备恢复设备名和设备型号
     */
    fun getUninstallApp(context: Context) {
        // Restores preferences from the device table after they were lost.
        val deviceList = dbManager!!.selector(O2Device::class.java).findAll()
        val savedDeviceName = SpUtils.getSaveDeviceName(context)
        LogUtils.e(this,"卸载前设备名："+savedDeviceName)
        // Runs only when the table has at least one device and no name is saved; only the first
        // device is used.
        if(deviceList != null
                && deviceList.size > 0
                && TextUtils.isEmpty(savedDeviceName)){
            val deviceName = O2Tools.getVisibilityName(deviceList[0])
            // The two listed branch codes get the fixed display name "Checkme O2 Max"; any other
            // device uses O2Tools.getVisibilityName.
            if(deviceList[0].branchCode != "2B010000" && deviceList[0].branchCode != "2B010100"){
                SpUtils.putString(context, "save_device_name", deviceName)
            }else{
                SpUtils.putString(context, "save_device_name", "Checkme O2 Max")
            }
            // The stored model index comes from the corrected device name, independent of the
            // branch-code choice above.
            val name = O2Tools.changeCorrectName(deviceList[0].deviceName)
            SpUtils.putInt(context, "connect_device_model", O2Tools.getDeviceModel(name))
            deviceList.forEach {
                LogUtils.e(this,"卸载前设备信息："+it.deviceName)
                LogUtils.e(this,"卸载前设备信息："+it.branchCode)
            }
            LogUtils.e(this,"卸载前设备名："+SpUtils.getSaveDeviceName(context))
            LogUtils.e(this,"卸载前设备名："+SpUtils.getInt(context, "connect_device_model"))
            LogUtils.e(this,"卸载前设备名："+deviceList[0].deviceName)
        }
    }

    /**
     * 清除所有的服务器同步状态
     */
    fun clearUploadStatusSleep(){
        // Sets mIsUploaded to false on every sleep record, deleted ones included, with one update
        // per id; the table is queried twice.
        if (getLocationSleepList() != null) {
            getLocationSleepList()!!.forEach {
                dbManager!!.update(SleepData::class.java, WhereBuilder.b(mId, equal, it.id),
                        KeyValue(mIsUploaded, false))
            }
        }
    }

    /**
     * 标记本次数据已上传，并保存resourceId
     */
    fun updateLoadData( result:JSONObject , sleepData: SleepData){
        // resourceId is read before any update, so a response without it throws JSONException and
        // leaves the record unchanged; the two updates are separate, so if the second fails the
        // uploaded flag stays set.
        try{
            val resourceId = result.getString(mResourceId)
            dbManager!!.update(SleepData::class.java, WhereBuilder.b(mId, equal, sleepData.id),
                    KeyValue(mIsUploaded, true))
            dbManager!!.update(SleepData::class.java, WhereBuilder.b(mId, equal, sleepData.id),
                    KeyValue(mResourceId, resourceId))

        }catch (e: DbException){
            e.printStackTrace()
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * 保存从服务器获取的睡眠数据，已存在时只更新resourceId
     */
    @Throws(DbException::class)
    fun saveCloudData(resourceData:ByteArray, sn:String, resourceId:String) {
        // Decodes the server bytes into a record, then checks for an existing row with the same
        // serial number and file name.
        val data = SleepData.decodeSleepDataForServer(resourceId, sn, resourceData)
        if(dbManager!!.selector(SleepData::class.java)
                        .where(mSN, equal,sn)
                        .and(mFileName, equal,data.fileName).findFirst() != null){
            // For an existing row only resourceId changes, so its stored data, note and flags are
            // kept.
            dbManager!!.update(SleepData::class.java, WhereBuilder.b(mSN, equal, sn)
                    .and(mFileName, equal, data.fileName)
                    , KeyValue(mResourceId, resourceId))
        }else{
            dbManager!!.saveOrUpdate(data)
        }
    }

    /**
     * 标记设备信息已上传，并保存deviceId
     */
    fun updateCloudDataIsRead(context: Context ,result:JSONObject ) {
        // isInfoUpload is set before deviceId is read, so a response without deviceId leaves the
        // flag true and deviceId unchanged.
        try {
            val sn = SpUtils.getSn(context)

            dbManager!!.update(O2Device::class.java,
                    WhereBuilder.b(mSN, equal, sn),KeyValue(mIsInfoUpload, true))

            val id = result.getString(mDeviceId)

            dbManager!!.update(O2Device::class.java,
                    WhereBuilder.b(mSN, equal, sn),KeyValue(mDeviceId, id))
        } catch (e: DbException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     *  转换ChartList
     */
    fun getChartList(context: Context ,historyList : MutableList<HistoryDto>, chartType : Byte) : MutableList<ChartViewDto>{
        val list = mutableListOf<ChartViewDto>()
        // Device type 5 raises the pulse-rate cap from 180 to 255.
        val maxHeartAdult = if(SpUtils.getDeviceType(context) == 5){
            255
        } else{
            180
        }
        // Each history entry yields at most one point; entries whose file name does not parse to a
        // date give none.
        historyList.forEach {
            val dateYAxis = DateUtils.fileNameToDate(it.mFileName)
            val mDeviceMode = it.mDeviceMode.toInt()
            // Types 1, 2, 3, 7 and 8 use entries with device mode 0; types 4, 5 and 6 use mode 1.
            when (chartType.toInt()) {
                1 -> {
                    if (dateYAxis != null && mDeviceMode == 0) {
                        if(it.mO2Score == -1){

                        }else{
                            // The score is scaled by 0.1, e.g. 85 becomes 8.5; a score of -1 gives
                            // no point.
                            list.add(ChartViewDto((it.mO2Score * 0.1).toFloat(), dateYAxis))
                        }
                    }
                }
                2 -> {
                    if (dateYAxis != null && mDeviceMode == 0) {
                        // ODI values are capped at 50, e.g. 63 plots as 50.
                        list.add(ChartViewDto(if (it.m4PercentODI >= 50) 50f else it.m4PercentODI.toFloat(), dateYAxis))
                    }
                }
                3 -> {
                    if (dateYAxis != null && mDeviceMode == 0) {
                        // Lowest SpO2 is clamped to 70..95, e.g. 97 plots as 95, 68 as 70 and 88
                        // as 88.
                        if (it.mLowestSPO2 >= 95) {
                            list.add(ChartViewDto(95.0f, dateYAxis))
                        } else if (it.mLowestSPO2 <= 70) {
                            list.add(ChartViewDto(70.0f, dateYAxis))
                        } else {
                            list.add(ChartViewDto(it.mLowestSPO2.toFloat(), dateYAxis))
                        }
                    }
                }
                4 -> {
                    if (dateYAxis != null && mDeviceMode == 1) {
                        // An average of -1 gives no point; other values are clamped to 70..95 as
                        // in type 3.
                        if(it.mAverageSPO2 == (-1).toByte()){

                        }else{
                            if (it.mAverageSPO2 >= 95) {
                                list.add(ChartViewDto(95.0f, dateYAxis))
                            } else if (it.mAverageSPO2 <= 70) {
                                list.add(ChartViewDto(70.0f, dateYAxis))
                            } else {
                                list.add(ChartViewDto(it.mAverageSPO2.toFloat(), dateYAxis))
                            }
                        }
                    }
                }
                5 -> {//平均脉率
                    val sleepList = mutableListOf<SleepDataItemDto>()
                    var averagePr = 0
                    // Readings of 65535 are left out of the mean, e.g. 60, 65535, 70 averages to
                    // 65.
                    it.sleepList.forEach { sListIn ->
                        if (sListIn.mPR != 65535) {
                            sleepList.add(sListIn)
                            averagePr += sListIn.mPR
                        }
                    }
                    if (sleepList.size != 0) {
                        // Integer division truncates, e.g. 61 + 62 = 123, divided by 2 gives 61.
                        averagePr /= sleepList.size
                        if (dateYAxis != null && mDeviceMode == 1) {
                            when {
                                // The mean is clamped between 30 and maxHeartAdult, e.g. 200 plots
                                // as 180 unless the device type is 5.
                                averagePr >= maxHeartAdult -> {
                                    list.add(ChartViewDto(maxHeartAdult.toFloat(), dateYAxis))
                                }
                                averagePr <= 30 -> {
                                    list.add(ChartViewDto(30.0f, dateYAxis))
                                }
                                else -> {
                                    list.add(ChartViewDto(averagePr.toFloat(), dateYAxis))
                                }
                            }
                        }
                    }
                }
                6 -> {
                    if (dateYAxis != null && mDeviceMode == 1) {
                        // Step counts are plotted as they are, without clamping.
                        val stepCount = it.mStepResult
                        list.add(ChartViewDto(stepCount.toFloat(), dateYAxis))
                    }
                }
                7 -> {
                    // Same clamping as type 4, but for device mode 0.
                    if (dateYAxis != null && mDeviceMode == 0 ) {
                        if(it.mAverageSPO2 == (-1).toByte()){

                        }else{
                            if (it.mAverageSPO2 >= 95) {
                                list.add(ChartViewDto(95.0f, dateYAxis))
                            } else if (it.mAverageSPO2 <= 70) {
                                list.add(ChartViewDto(70.0f, dateYAxis))
                            } else {
                                list.add(ChartViewDto(it.mAverageSPO2.toFloat(), dateYAxis))
                            }
                        }
                    }
                }
                // Same averaging and clamping as type 5, but for device mode 0.
                8 -> {//平均脉率
                    val sleepList = mutableListOf<SleepDataItemDto>()
                    var averagePr = 0
                    it.sleepList.forEach { sListIn ->
                        if (sListIn.mPR != 65535) {
                            sleepList.add(sListIn)
                            averagePr += sListIn.mPR
                        }
                    }
                    if (sleepList.size != 0) {
                        averagePr /= sleepList.size
                        if (dateYAxis != null && mDeviceMode == 0) {
                            when {
                                averagePr >= maxHeartAdult -> {
                                    list.add(ChartViewDto(maxHeartAdult.toFloat(), dateYAxis))
                                }
                                averagePr <= 30 -> {
                                    list.add(ChartViewDto(30.0f, dateYAxis))
                                }
                                else -> {
                                    list.add(ChartViewDto(averagePr.toFloat(), dateYAxis))
                                }
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * 获取数据库所有的设备信息
     */
    fun getAllDevicesInfo(): List<O2Device>? {
        return dbManager!!.selector(O2Device::class.java).findAll()
    }

    /**
     * 获取未上传的设备信息
     */
    fun getDeviceInfoList(): List<O2Device>? {
        // Same filter as getUploadSleepListData, written with safe calls.
        return dbManager!!.selector(O2Device::class.java)?.where(mIsInfoUpload, equal, null)
                ?.or(mIsInfoUpload, equal, false)?.findAll()
    }

    @Throws(DbException::class)
    fun getSnSleepList(sn :String): List<SleepData>? {
        // All records for the given serial number, deleted ones included.
        return dbManager!!.selector(SleepData::class.java).where(mSN, equal,sn).findAll()
    }

    /**
     * 获取未同步的数据集合
     */
    fun getSleepDataList(): List<SleepData>? {
        // Same two-query merge as getUnSyncSleepData, but without the table check or the
        // empty-to-null mapping; when the first query gives null the second result is returned
        // alone.
        val dataList = dbManager!!.selector(SleepData::class.java).where(mIsUploaded, equal, false).and(isDeleted,equal,false).findAll()
        val dataList2 = dbManager!!.selector(SleepData::class.java).where(mIsUploaded, equal, false).and(isDeleted,equal,null).findAll()
        return if(dataList != null){
            dataList.addAll(dataList2)
            dataList
        }else{
            dataList2
        }
    }

    /**
     * 获取当前设备类型的展示数据
     */
    fun getDeviceTypeList(deviceType: String): MutableList<O2Device> {
        val list = mutableListOf<O2Device>()
        // Display names are normalized the same way as in getUninstallApp before being compared
        // with deviceType; the !! throws if the device query returns null.
        getAllDevicesInfo()!!.forEach {
            var deviceName = O2Tools.changeCorrectName(it.deviceName)
            if(it.branchCode == "2B010000" || it.branchCode == "2B010100"){
                deviceName = "Checkme O2 Max"
            }
            if (deviceType == deviceName) {
                list.add(it)
            }
            LogUtils.e(this, "getDeviceTypeListA："+it.deviceName)
            LogUtils.e(this, "getDeviceTypeListB："+deviceType)
            LogUtils.e(this, "getDeviceTypeListC："+deviceName)
        }
        return list
    }

    @Throws(DbException::class)
    fun saveDownloadDevice(deviceId: String, deviceInfo: String, deviceName: String) {
        // Saves the decoded device only when decodeO2DeviceForServer returns non-null.
        O2Device.decodeO2DeviceForServer(deviceId, deviceInfo, deviceName)?.let { dbManager!!.saveOrUpdate(it) }
    }

    /**
     * 更新已经上传成功的设备信息
     */
    @Throws(DbException::class)
    fun changeDeviceIsUpload(device: O2Device, deviceId: String) {
        // Updates every device row with this serial number in two separate writes, flag first and
        // then deviceId.
        dbManager!!.update(O2Device::class.java, WhereBuilder.b(mSN, equal, device.sn)
                , KeyValue(mIsInfoUpload, true))
        dbManager!!.update(O2Device::class.java, WhereBuilder.b(mSN, equal, device.sn)
                , KeyValue(mDeviceId, deviceId))
    }

    /**
     * 成功上传到服务器后更新数据
     */
    @Throws(DbException::class)
    fun changeDeviceItemIsUpload(sleepData: SleepData, resourceId: String) {
        // Same two writes as updateLoadData, but DbException reaches the caller and resourceId is
        // passed in directly.
        dbManager!!.update(SleepData::class.java,
                WhereBuilder.b(mId, equal, sleepData.id),
                KeyValue(mIsUploaded, true))
        dbManager!!.update(SleepData::class.java,
                WhereBuilder.b(mId, equal, sleepData.id),
                KeyValue(mResourceId, resourceId))
    }

}
