/*
 * Synchronises sleep records and device records between the local database and a cloud service
 * using xUtils HTTP posts, and reports each stage as a DataSyncEvent on the default EventBus. Each
 * sync runs as a chain: a method sends one request, and its onSuccess callback advances a counter
 * kept in the companion object and calls the same method again until the list or page is used up.
 * Upload goes device by device through uploadAllDeviceData, then through each device's records in
 * uploadSleepItemData. Download fetches a page of ids in downloadSleepData, then each record by id
 * in downloadSinglePageList, then the next page. Counters, the page number and the two per-request
 * URLs are shared by all calls, so only one chain of each kind may run at a time. A request that
 * fails or gets a non-ok status stops its chain and leaves the counters where they were.
 */
package com.zalrinix.o2smart.http

import android.content.Context
import android.util.Base64
import com.evvelor.baselib.utils.http.BaseHttpUtils
import com.evvelor.lib.jalrelia.mesurement.O2Device
import com.evvelor.lib.jalrelia.mesurement.SleepData
import com.zalrinix.o2smart.config.DETAILS_KEY
import com.zalrinix.o2smart.config.DEVICE_INFO_PREFIX
import com.zalrinix.o2smart.config.DEVICE_UPLOAD_URL
import com.zalrinix.o2smart.config.SINGLE_SLEEP_DATA_URL
import com.zalrinix.o2smart.config.SLEEP_DATA_LIST
import com.zalrinix.o2smart.config.STATUES_KEY
import com.zalrinix.o2smart.config.STAT_KEY
import com.zalrinix.o2smart.config.UPLOAD_SLEEPDATA_URL
import com.zalrinix.o2smart.config.USER_DEVICES_KEY
import com.zalrinix.o2smart.config.USER_DEVICE_LIST
import com.zalrinix.o2smart.event.DataSyncEvent
import com.zalrinix.o2smart.tool.CloudDataSyncUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

/**
 * The class holds no instance state; every entry point and all sync progress live in the companion
 * object, so all callers share one set of counters.
 */
class SyncDataHttpUtils {
    /**
     * The fields below hold the chain state. The upload indexes and uploadProgress reset when an
     * upload chain reaches its end. The download page, index and progress reset when the last page
     * ends, and devicesInfoIndex resets when the device query list ends. None of them resets on an
     * error or a non-ok reply.
     */
    companion object {
        /**
         * 上传设备索引
         */
        private var uploadDevicesIndex = 0

        /**
         * 上传记录项索引
         */
        private var uploadSleepItemIndex = 0

        /**
         *下载页码
         */
        private var downloadPageNo = 1

        /**
         * 下载单条数据的url
         */
        private var downloadSingleUrl = ""

        /**
         * 上传进度
         */
        private var uploadProgress = 0

        /**
         * 下载进度
         */
        private var downloadProgress = 0

        /**
         * 下载数据的索引
         */
        private var downloadIndex = 0

        /**
         * 下载设备信息的索引
         */
        private var devicesInfoIndex = 0

        /**
         * 下载设备信息的网址
         */
        private var downloadDevicesUrl = ""


        /**
         * Builds the POST for one step of a chain. taskType picks the endpoint: 0 device upload, 1
         * record upload, 2 record-id page, 3 single record, 4 device list, 5 single device; any
         * other value gives an empty path. Types 2, 3 and 5 read companion fields, so
         * downloadPageNo, downloadSingleUrl or downloadDevicesUrl must be set before the call. For
         * example, with downloadPageNo at 3, type 2 resolves to SLEEP_DATA_LIST followed by 3,
         * then goes through BaseHttpUtils.cloudUrl.
         */
        private fun getRequestParams(
            context: Context,
            taskType: Int,
            bodyContent: String
        ): RequestParams {
            val url = when (taskType) {
                0 -> DEVICE_UPLOAD_URL
                1 -> UPLOAD_SLEEPDATA_URL
                2 -> SLEEP_DATA_LIST + downloadPageNo
                3 -> downloadSingleUrl
                4 -> USER_DEVICE_LIST
                5 -> downloadDevicesUrl
                else -> ""
            }

            val params = RequestParams(BaseHttpUtils.cloudUrl(url))
            params.addHeader(STAT_KEY[0], SpUtils.getToken(context).trim()) // a token saved before NO_WRAP ends with a line break, which no header may hold
            // The next two headers both take STAT_KEY[3] as their value. The body goes as JSON
            // with a 15 000 ms connect timeout, and the download and query steps pass an empty
            // string as the body.
            params.addHeader(STAT_KEY[1], STAT_KEY[3])
            params.addHeader(STAT_KEY[2], STAT_KEY[3])
            params.isAsJsonContent = true
            params.connectTimeout = 15 * 1000
            params.bodyContent = bodyContent

            return params
        }

        /**
         * 判断请求是否成功
         */
        private fun isRequestSuccess(result: JSONObject): Boolean {
            // optString returns an empty string when the key is missing, so an absent status
            // counts as failure; only the exact text ok passes, and case matters.
            val stat = result.optString(STATUES_KEY[0])
            return if (stat.isNotEmpty() && stat == "ok") {
                return true
            } else {
                false
            }
        }

        /**
         * 获取本地睡眠数据的数量
         */
        private fun getLocationSleepSize(dbUtils: DbSQLiteUtils): Int {
            // A null list from the database counts as zero records; the list is fetched twice,
            // once for the null check and once for its size.
            return if (dbUtils.getLocationSleepList() != null) {
                dbUtils.getLocationSleepList()!!.size
            } else {
                0
            }
        }


        /**
         * 上传设备信息
         */
        fun uploadAllDeviceData(context: Context, list: List<O2Device>, dbUtils: DbSQLiteUtils) {
            // Entry point of the upload chain, which the callbacks call again with the same list.
            // The total is re-read from the database on each call and becomes the third argument
            // of every event this call posts.
            val countSize = getLocationSleepSize(dbUtils)
            // At the end of the device list, all upload state resets and stage 2 is posted; an
            // empty list reaches this at once, without any request.
            if (uploadDevicesIndex >= list.size) {
                uploadDevicesIndex = 0
                uploadSleepItemIndex = 0
                uploadProgress = 0
                EventBus.getDefault().post(DataSyncEvent(0, 2, countSize))
                return
            }

            // Each device is posted before its records, so the server id from this reply is stored
            // with the device before its records go up.
            val item = list[uploadDevicesIndex]
            val determineBody = CloudDataSyncUtils.makeDeviceData(item)
            LogUtils.e(this, "上传设备信息：$determineBody")
            x.http().post(getRequestParams(context, 0, determineBody),
                object : Callback.CommonCallback<JSONObject> {
                    override fun onCancelled(cex: Callback.CancelledException?) {
                        LogUtils.e(this, "上传设备信息 onCancelled")
                    }

                    override fun onError(ex: Throwable, isOnCallback: Boolean) {
                        LogUtils.e(this, "上传设备信息 onError" + ex.message)
                    }

                    override fun onFinished() {
                        LogUtils.e(this, "上传设备信息 onFinished")
                    }

                    override fun onSuccess(result: JSONObject) {
                        // A reply without ok status leaves uploadDevicesIndex unchanged and calls
                        // nothing further, so the chain stops here and a later call starts again
                        // at this same device.
                        if (isRequestSuccess(result)) {
                            val sid = result.getString(USER_DEVICES_KEY[2])
                            dbUtils.changeDeviceIsUpload(item, sid)
                            // Stage 0 is posted only when the first device in the list is
                            // accepted, which marks the start of the upload.
                            if (uploadDevicesIndex == 0) {
                                EventBus.getDefault().post(DataSyncEvent(0, 0, countSize))
                            }
                            // A device with records hands the chain to uploadSleepItemData, which
                            // advances uploadDevicesIndex itself when it runs out; a device with
                            // none moves straight to the next device.
                            val sleepList = dbUtils.getSnSleepList(item.sn)!!
                            if (sleepList.isNotEmpty()) {
                                uploadSleepItemData(context, sleepList, list, dbUtils, countSize)
                            } else {
                                uploadDevicesIndex++
                                uploadSleepItemIndex = 0
                                uploadAllDeviceData(context, list, dbUtils)
                            }
                        }
                        LogUtils.e(this, "上传设备信息 onSuccess：$result")
                    }
                })
        }

        /**
         * 上传设备上的数据
         */
        private fun uploadSleepItemData(
            context: Context, sleepList: List<SleepData>, list: List<O2Device>,
            dbUtils: DbSQLiteUtils, countSize: Int
        ) {
            LogUtils.e(this, "上传一条数据 执行次数：$uploadSleepItemIndex")
            // Once every record of this device is sent, the chain moves to the next device and
            // returns to uploadAllDeviceData, and the record index restarts at 0.
            if (uploadSleepItemIndex >= sleepList.size) {
                uploadDevicesIndex++
                uploadSleepItemIndex = 0
                uploadAllDeviceData(context, list, dbUtils)
                return
            }

            // Records go one at a time, in list order; the next one is sent only from this
            // request's success callback.
            val item = sleepList[uploadSleepItemIndex]
            val det = CloudDataSyncUtils.makeOneSleepData(item)
            x.http().post(getRequestParams(context, 1, det),
                object : Callback.CommonCallback<JSONObject> {
                    override fun onCancelled(cex: Callback.CancelledException?) {
                        LogUtils.e(this, "上传一条数据 onCancelled")
                    }

                    override fun onError(ex: Throwable, isOnCallback: Boolean) {
                        LogUtils.e(this, "上传一条数据 onError" + ex.message)
                    }

                    override fun onFinished() {
                        LogUtils.e(this, "上传一条数据 onFinished")
                    }

                    override fun onSuccess(result: JSONObject) {
                        if (isRequestSuccess(result)) {
                            // uploadProgress is not reset between devices, so the stage 1 counter
                            // runs across the whole pass. With two devices holding 3 and 2
                            // records, it goes from 1 to 5.
                            uploadSleepItemIndex++
                            uploadProgress++
                            EventBus.getDefault()
                                .post(DataSyncEvent(uploadProgress, 1, countSize))
                            // The resource id returned by the server is stored against the local
                            // record, which marks it uploaded before the next record is sent.
                            val resourceIdStr = result.getString(DETAILS_KEY[0])
                            dbUtils.changeDeviceItemIsUpload(item, resourceIdStr)
                            uploadSleepItemData(context, sleepList, list, dbUtils, countSize)
                        }
                        LogUtils.e(this, "上传一条数据 onSuccess：$result")
                    }
                })
        }

        /**
         * 单独上传一条睡眠数据
         */
        fun uploadOneSleepData(context: Context, sleepList: List<SleepData>, dbUtils: DbSQLiteUtils) {
            // The total here is the size of the given list, not the database count that the device
            // chain uses.
            val countSize = sleepList.size
            // This shares uploadSleepItemIndex and uploadProgress with the device upload chain.
            // Both are reset when either chain completes, so only a stopped chain's values decide
            // where this one starts.
            LogUtils.e(this, "直接上传单条数据的情况：$uploadSleepItemIndex")
            LogUtils.e(this, "直接上传单条数据的情况：${sleepList.size}")
            // When the list is empty or all its records are done, the shared counters reset and
            // stage 2 is posted.
            if (uploadSleepItemIndex >= sleepList.size) {
                uploadSleepItemIndex = 0
                uploadProgress = 0
                EventBus.getDefault().post(DataSyncEvent(0, 2, countSize))
                LogUtils.e(this, "数据全部上传完成：")
                return
            }

            val item = sleepList[uploadSleepItemIndex]
            val det = CloudDataSyncUtils.makeOneSleepData(item)
            x.http().post(getRequestParams(context, 1, det),
                object : Callback.CommonCallback<JSONObject> {
                    override fun onCancelled(cex: Callback.CancelledException?) {
                        LogUtils.e(this, "上传一条数据 onCancelled")
                    }

                    override fun onError(ex: Throwable, isOnCallback: Boolean) {
                        LogUtils.e(this, "上传一条数据 onError")
                    }

                    override fun onFinished() {
                        LogUtils.e(this, "上传一条数据 onFinished")
                    }

                    override fun onSuccess(result: JSONObject) {
                        if (isRequestSuccess(result)) {
                            uploadSleepItemIndex++
                            uploadProgress++

                            if (uploadProgress == 1) {
                                EventBus.getDefault()
                                    .post(DataSyncEvent(0, 0, sleepList.size))
                            }

                            EventBus.getDefault()
                                .post(DataSyncEvent(uploadProgress, 1, countSize))
                            // The record is marked as in the device chain, then the method calls
                            // itself with the same list and the advanced index.
                            val resourceIdStr = result.getString(DETAILS_KEY[0])
                            dbUtils.changeDeviceItemIsUpload(item, resourceIdStr)
                            uploadOneSleepData(context, sleepList, dbUtils)
                        }
                        LogUtils.e(this, "上传一条数据 onSuccess：$result")
                    }
                })
        }

        /**
         * 下载云端的数据
         */
        fun downloadSleepData(context: Context, dbUtils: DbSQLiteUtils) {

            // Fetches one page of resource ids. The page number comes from downloadPageNo, which
            // starts at 1 and only goes up in downloadSinglePageList when the reply reports more
            // pages.
            x.http().post(getRequestParams(context, 2, ""),
                object : Callback.CommonCallback<JSONObject> {
                    override fun onCancelled(cex: Callback.CancelledException?) {
                        LogUtils.e(this, "获取账号下所有数据C onCancelled")
                    }

                    override fun onError(ex: Throwable, isOnCallback: Boolean) {
                        LogUtils.e(this, "获取账号下所有数据D ${ex.message}")
                    }

                    override fun onFinished() {
                        LogUtils.e(this, "获取账号下所有数据A onFinished")
                    }

                    override fun onSuccess(result: JSONObject) {
                        if (isRequestSuccess(result)) {

                            // The total from the first page is posted as stage 3, once per
                            // download, before any record is fetched.
                            if (downloadPageNo == 1) {
                                val totalCount = result.optInt(STATUES_KEY[6])
                                EventBus.getDefault().post(DataSyncEvent(0, 3, totalCount))
                            }
                            dealDownloadData(context, result, dbUtils)
                        }
                        LogUtils.e(this, "获取账号下所有数据B onSuccess：$result")
                    }
                })
        }

        /**
         * 处理下载的数据
         */
        private fun dealDownloadData(context: Context, result: JSONObject, dbUtils: DbSQLiteUtils) {
            LogUtils.e(this, "处理下载数据：$result")
            // The set drops repeated ids while the list keeps the server's order; ids a, b, a
            // become a, b, so only two records are fetched.
            val resourceIdSet = HashSet<String>()
            val resourceIdList = ArrayList<String>()
            val items = result.getJSONArray(STATUES_KEY[7])

            LogUtils.e(this, "处理下载数据：${items.length()}")
            val itemCount = items.length()
            // The count guard keeps the do-while from reading index 0 of an empty array. An empty
            // page still goes on to downloadSinglePageList, which then either asks for the next
            // page or finishes.
            if (itemCount > 0) {
                var i = 0
                do {
                    val item = items.getJSONObject(i)
                    val resourceId = item.getString(STATUES_KEY[5])
                    if (!resourceIdSet.contains(resourceId)) {
                        resourceIdSet.add(resourceId)
                        resourceIdList.add(resourceId)
                    }
                } while (++i < itemCount)
            }

            LogUtils.e(this, "服务器睡眠数据：${resourceIdList.size}")
            // The more-pages flag and the total come from this page's reply and are passed down,
            // so that after the last id the per-record chain can decide whether to fetch another
            // page.
            downloadSinglePageList(
                context,
                resourceIdList,
                dbUtils,
                result.getBoolean(STATUES_KEY[8]),
                result.optInt(STATUES_KEY[6])
            )
        }


        /**
         * 下载当前页的数据
         */
        private fun downloadSinglePageList(
            context: Context,
            resourceIdList: ArrayList<String>,
            dbUtils: DbSQLiteUtils,
            hasMore: Boolean, totalCount: Int
        ) {
            // After the page's last id, either the next page starts with downloadIndex back at 0,
            // or page, index and progress reset and stage 5 is posted with the total.
            if (downloadIndex >= resourceIdList.size) {
                if (hasMore) {
                    downloadPageNo++
                    downloadIndex = 0
                    downloadSleepData(context, dbUtils)
                } else {
                    downloadPageNo = 1
                    downloadIndex = 0
                    downloadProgress = 0
                    EventBus.getDefault().post(DataSyncEvent(0, 5, totalCount))
                }
                return
            }

            // The URL field must be set before getRequestParams runs with type 3, since that call
            // reads it; it is rebuilt for each id.
            downloadSingleUrl = SINGLE_SLEEP_DATA_URL + resourceIdList[downloadIndex]
            x.http().post(getRequestParams(context, 3, ""),
                object : Callback.CommonCallback<JSONObject> {
                    override fun onCancelled(cex: Callback.CancelledException?) {
                        LogUtils.e(this, "数据的详细信息：onCancelled")
                    }

                    override fun onError(ex: Throwable, isOnCallback: Boolean) {
                        LogUtils.e(this, "数据的详细信息：onError")
                    }

                    override fun onFinished() {
                        LogUtils.e(this, "数据的详细信息：onFinished")
                    }

                    override fun onSuccess(result: JSONObject) {
                        if (isRequestSuccess(result)) {
                            // downloadProgress carries across pages, so stage 4 counts every
                            // record of the whole download against the first page's total, while
                            // the index counts within a page.
                            downloadIndex++
                            downloadProgress++
                            EventBus.getDefault()
                                .post(DataSyncEvent(downloadProgress, 4, totalCount))
                            // The record's Base64 text is decoded to bytes and saved with the
                            // device serial number, taken from a nested object, and the resource
                            // id.
                            val resourceId = result.optString(DETAILS_KEY[0])
                            val snStr = result.getJSONObject(DETAILS_KEY[3])
                                .optString(DETAILS_KEY[4])

                            val oxiData = Base64.decode(
                                result.getString(DETAILS_KEY[5]),
                                Base64.NO_WRAP
                            )

                            dbUtils.saveCloudData(oxiData, snStr, resourceId)
                            downloadSinglePageList(
                                context,
                                resourceIdList,
                                dbUtils,
                                hasMore,
                                totalCount
                            )
                        }
                        LogUtils.e(this, "数据的详细信息：$result")
                    }
                })
        }

        /**
         * 下载当前登录的用户下的设备信息
         */
        fun downloadDeviceInfo(context: Context, dbUtils: DbSQLiteUtils) {
            // Lists the devices of the signed-in user, then queries each one. The reply's device
            // ids are deduplicated in order, as with the record ids.
            x.http().post(getRequestParams(context, 4, ""),
                object : Callback.CommonCallback<JSONObject> {
                    override fun onCancelled(cex: Callback.CancelledException?) {
                        LogUtils.e(this, "当前用户的设备列表：onCancelled")
                    }

                    override fun onError(ex: Throwable, isOnCallback: Boolean) {
                        LogUtils.e(this, "当前用户的设备列表：onError")
                    }

                    override fun onFinished() {
                        LogUtils.e(this, "当前用户的设备列表：onFinished")
                    }

                    override fun onSuccess(result: JSONObject) {
                        if (isRequestSuccess(result)) {
                            val resourceIdSet = HashSet<String>()
                            val resourceIdList = ArrayList<String>()

                            val items = result.getJSONArray(USER_DEVICES_KEY[0])
                            val itemCount = items.length()
                            if (itemCount > 0) {
                                var i = 0
                                do {
                                    val item = items.getJSONObject(i)
                                    val devId = item.getString(USER_DEVICES_KEY[1])
                                    if (!resourceIdSet.contains(devId)) {
                                        resourceIdSet.add(devId)
                                        resourceIdList.add(devId)
                                    }
                                } while (++i < itemCount)
                            }
                            // devicesInfoIndex is reset when a query chain reaches its end, so the
                            // per-device queries start at 0 unless an earlier chain stopped early.
                            queryOneDevicesInfo(context, dbUtils, resourceIdList)
                        }
                        LogUtils.e(this, "当前用户的设备列表：：$result")
                    }
                })
        }

        /**
         * 逐条查询设备信息
         */
        private fun queryOneDevicesInfo(
            context: Context,
            dbUtils: DbSQLiteUtils,
            deviceIdList: List<String>
        ) {
            // At the end of the list the index goes back to 0 and nothing is posted on the
            // EventBus, unlike the record chains; an empty list ends here with no request.
            if (devicesInfoIndex >= deviceIdList.size) {
                devicesInfoIndex = 0
                return
            } else {
                // This URL field is set before getRequestParams runs with type 5, which reads it.
                downloadDevicesUrl = DEVICE_INFO_PREFIX + deviceIdList[devicesInfoIndex]
            }

            x.http().post(getRequestParams(context, 5, ""),
                object : Callback.CommonCallback<JSONObject> {
                    override fun onCancelled(cex: Callback.CancelledException?) {
                        LogUtils.e(this, "queryOneDevicesInfo：onCancelled")
                    }

                    override fun onError(ex: Throwable, isOnCallback: Boolean) {
                        LogUtils.e(this, "queryOneDevicesInfo：onError")
                    }

                    override fun onFinished() {
                        LogUtils.e(this, "queryOneDevicesInfo：onFinished")
                    }

                    override fun onSuccess(result: JSONObject) {
                        if (isRequestSuccess(result)) {
                            // The index advances only on an ok reply, so a failed query stops the
                            // chain at this device.
                            devicesInfoIndex++
                            val deviceId = result.getString(USER_DEVICES_KEY[2])
                            val deviceSn = result.getString(USER_DEVICES_KEY[3])
                            // For a serial ending in 5678, the built name is the mapped product
                            // name, a space, then 5678.
                            val productType = result.getString(USER_DEVICES_KEY[4])
                            // 显示名称：设备名 + 序列号后四位
                            val displayName =
                                "${DataUtils.transferDeviceName(productType)} ${
                                    deviceSn.substring(deviceSn.length - 4)
                                }"
                            val deviceInfo = result.getString(USER_DEVICES_KEY[5])
                            // The id, the raw info string and the built name are saved, then the
                            // next device is queried.
                            dbUtils.saveDownloadDevice(deviceId, deviceInfo, displayName)
                            queryOneDevicesInfo(context, dbUtils, deviceIdList)
                        }

                        LogUtils.e(this, "queryOneDevicesInfo：$result")
                    }
                })
        }

    }
}
