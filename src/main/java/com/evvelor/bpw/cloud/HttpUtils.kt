/*
 * Connects the app to the cloud service for the pressure device. It binds, unbinds and lists
 * devices, fetches and stores blood pressure and ECG records, uploads new readings, edits notes,
 * downloads files and reports Wi-Fi details. Each network call goes through the BaseHttpUtils
 * singleton, and all but the download send the authorization token and a millisecond timestamp.
 * Results return only through listener lambdas carrying an integer code, and local codes 403 to
 * 406 stand for an empty token, a failed bind-flag check, a network failure and an unreadable
 * reply. The two list fetches insert, through async Realm transactions, each record the local
 * database lacks and call back once all inserts finish. getEcgList also runs saveAiResult on each
 * row inside its transaction, and the code reads or writes shared state in
 * BpwConstant.boundDeviceNameList, Bp2wConstant.isDeviceBind and GlobalData.device.
 */
package com.evvelor.bpw.cloud

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.evvelor.baselib.constant.CommonConstant
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.LogUtils as BaseLogUtils
import com.evvelor.baselib.utils.http.BaseHttpUtils
import com.evvelor.baselib.utils.http.FileDownloadCallback
import com.evvelor.baselib.utils.http.HttpCallback
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bpw.data.Bp2wConstant
import com.evvelor.bpw.data.BpwConstant
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only constants; no method returns a value, so callers learn every outcome through their
 * listener lambdas, and the toasts shown on some errors use the context passed in.
 */
object HttpUtils {
    const val TAG = "HttpUtils"

    /**
     * Placeholder for the second listener value when a call has nothing to report there, as in
     * getBoundDeviceList, the update calls and every network failure; callers see -1.
     */
    const val CODE_UNKNOWN = -1

    /**
     * 请求成功
     */
    const val CODE_200 = 200

    /**
     * Reported locally when the authorization string is empty: getBpList, getEcgList,
     * uploadEcgData and uploadWifiInfo return it at once and send no request.
     */
    const val CODE_403 = 403

    /**
     * Reported locally by uploadEcgData and uploadWifiInfo when Bp2wConstant.isDeviceBind holds
     * anything other than 0; no request is sent in that case either.
     */
    const val CODE_404 = 404

    /**
     * Given to listeners whenever onHttpFailure fires, that is, when the request ends in an
     * IOException instead of a body; the two list fetches also send it when a Realm insert fails.
     */
    const val CODE_405 = 405

    /**
     * 数据解析错误
     */
    const val CODE_406 = 406


    /**
     * Posts the user id and rebuilds BpwConstant.boundDeviceNameList from the bluetooth names in
     * the reply, so callers read the list from that shared field after the listener runs rather
     * than from the listener's arguments.
     */
    fun getBoundDeviceList(context: Context, userId: String, authorization: String, listener: (Int,Int) -> Unit) {

        // Request fields go to BaseHttpUtils as a name-to-text map; every method here builds a
        // fresh one per call.
        val maps = HashMap<String, String>()
        maps["userId"] = userId

        // Millisecond clock reading as decimal text, sent next to the token; each method takes a
        // new reading right before its post.
        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_BOUND_LIST,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {
                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "getBoundDeviceList onFailure:  " + e.message)
                    e.printStackTrace()

                    // A network failure leaves boundDeviceNameList as it was, because the clear
                    // below only runs once a response arrives.
                    listener(CODE_405, CODE_UNKNOWN)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    var code = CODE_406

                    Log.d(TAG, "getBoundDeviceList onHttpResponse: responseBody == $responseBody")

                    // Cleared before parsing, so a reply that isn't JSON, has a non-zero code or
                    // lacks data leaves the list empty rather than holding names from an earlier
                    // call.
                    BpwConstant.boundDeviceNameList.clear()
                    try {
                        val jsonObj = JSONObject(responseBody)
                        // A missing or non-numeric code field falls back to CODE_406, so a body of
                        // {} reaches the listener as a parse error.
                        code = jsonObj.optInt("code", CODE_406)
                        val jsonArray = jsonObj.optJSONArray("data")
                        // Success here is code 0, not the 200 the other calls check; with code 0
                        // and an empty array the list simply stays empty.
                        if (code == 0 && jsonArray != null) {
                            val size = jsonArray.length()
                            if (size > 0) {
                                for (i in 0 until size) {
                                    val obj = jsonArray.getJSONObject(i)
                                    val blueToothName = obj.optString("bluetooth")

                                    // Skips empty names and repeats: a data array whose bluetooth
                                    // values are A, B, A leaves the list as [A, B].
                                    if (!TextUtils.isEmpty(blueToothName) && !BpwConstant.boundDeviceNameList.contains(blueToothName)) {
                                        BpwConstant.boundDeviceNameList.add(blueToothName)
                                    }
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        // The exception can come after some names were added, for example from
                        // getJSONObject on an element that isn't an object, so the list may hold
                        // part of the reply while code keeps the value already read.
                        e.printStackTrace()
                    }

                    // The listener gets the reply code, or CODE_406 when there is none; the second
                    // value is always CODE_UNKNOWN.
                    listener(code, CODE_UNKNOWN)
                }
            }
        )
    }

    /**
     * Asks the server for the bind state of one device serial for this user and passes the reply's
     * code and data fields straight to the listener; what data means is left to the caller.
     */
    fun getDeviceBindState(
        context: Context,
        userId: String,
        deviceSn: String,
        authorization: String,
        listener: (Int,Int) -> Unit
    ) {

        val maps = HashMap<String, String>()
        maps["userId"] = userId
        maps["deviceSn"] = deviceSn

        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_GET_BIND_STATE,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {
                override fun onHttpFailure(call: Call, e: IOException) {
                    e.printStackTrace()

                    listener(CODE_405, CODE_UNKNOWN)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    // Both default to 0, so a body that isn't JSON reaches the listener as (0, 0),
                    // the same pair as a reply whose code and data are both 0.
                    var code = 0
                    var data: Int = 0

                    Log.d(TAG, "get bind state onResponse: $responseBody")

                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        data = jsonObj.optInt("data", 0)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // No toast is shown here on any code, unlike the list and update calls.
                    listener(code, data)
                }
            }
        )
    }


    /**
     * Sends user id, device serial and the given device name under the bluetooth field; the reply
     * is handled exactly like getDeviceBindState: (code, data) with 0 fallbacks, or (CODE_405,
     * CODE_UNKNOWN) on network failure.
     */
    fun bindDevice(
        context: Context,
        userId: String,
        deviceSn: String,
        deviceName: String,
        authorization: String,
        listener: (Int,Int) -> Unit
    ) {

        val maps = HashMap<String, String>()
        maps["userId"] = userId
        maps["deviceSn"] = deviceSn
        maps["bluetooth"] = deviceName


        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_BIND,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {
                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "unbind device onFailure:  " + e.message)
                    e.printStackTrace()

                    listener(CODE_405, CODE_UNKNOWN)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    var code = 0
                    var data: Int = 0

                    Log.d(TAG, "unbind device onResponse: $responseBody")

                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        data = jsonObj.optInt("data", 0)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    listener(code, data)
                }
            }
        )
    }

    /**
     * Same request shape and reply handling as bindDevice without the bluetooth field, posted to
     * the unbind URL.
     */
    fun unbindDevice(
        context: Context,
        userId: String,
        deviceSn: String,
        authorization: String,
        listener: (Int,Int) -> Unit
    ) {

        val maps = HashMap<String, String>()
        maps["userId"] = userId
        maps["deviceSn"] = deviceSn


        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_UNBIND,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {
                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "unbind device onFailure:  " + e.message)
                    e.printStackTrace()

                    listener(CODE_405, CODE_UNKNOWN)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    var code = 0
                    var data: Int = 0

                    Log.d(TAG, "unbind device onResponse: $responseBody")

                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        data = jsonObj.optInt("data", 0)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    listener(code, data)
                }
            }
        )
    }

    /**
     * Posts user id and serial to the delete URL with the same (code, data) handling as the other
     * device calls; none of these three calls touches boundDeviceNameList, which only
     * getBoundDeviceList rewrites.
     */
    fun delDevice(
        context: Context,
        userId: String,
        deviceSn: String,
        authorization: String,
        listener: (Int,Int) -> Unit
    ) {

        val maps = HashMap<String, String>()
        maps["userId"] = userId
        maps["deviceSn"] = deviceSn


        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_DEL_DEVICE,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {
                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "delete device onFailure:  " + e.message)
                    e.printStackTrace()

                    listener(CODE_405, CODE_UNKNOWN)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    var code = 0
                    var data = 0

                    Log.d(TAG, "delete bind state onResponse: $responseBody")

                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        data =jsonObj.optInt("data", 0)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    listener(code, data)
                }
            }
        )
    }


    /**
     * Fetches one page of blood pressure records for this device and user and inserts into Realm
     * each record not stored yet; the listener gets one code after all those inserts have
     * committed, or at once when there is nothing to insert. Defaults ask for page 0 with 5
     * records of device type 1.
     */
    fun getBpList(
        context: Context,
        pageNum: Int = 0,
        pageSize: Int = 5,
        member: String = "",
        deviceType: Int = 1,
        userId: String,
        deviceSn: String,
        authorization: String,
        listener: (Int) -> Unit
    ) {
        // An empty token ends the call before any request: the sign-out toast shows and the
        // listener gets CODE_403.
        if (authorization.isEmpty()) {
            ToastUtils.show(context, R.string.bpw_msg_accout_out)
            listener(CODE_403)
            return
        }

        val maps = HashMap<String, String>()
        maps["userId"] = userId
        maps["deviceSn"] = deviceSn
        // Page number and size go out as decimal text, so the defaults send "0" and "5".
        maps["pageNum"] = pageNum.toString()
        maps["pageSize"] = pageSize.toString()
        maps["member"] = member
        maps["deviceType"] = deviceType.toString()

        val currentTimeStamp = System.currentTimeMillis().toString()
        // Read once when the request is sent, not when the reply arrives, so every record from
        // this page gets the same device name, or empty text when GlobalData.device is null.
        val deviceName = GlobalData.device?.name ?: ""
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_GET_BP_LIST,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {


                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "getBpList onFailure:  " + e.message)
                    e.printStackTrace()

                    listener(CODE_405)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    Log.d(TAG, "getBpList onResponse: $responseBody")
                    // With these defaults, a body that isn't JSON leaves code at 0, which is not
                    // CODE_200, so it takes the error branch with msg still empty.
                    var code = 0
                    var msg = ""
                    var jsonArray: JSONArray? = null
                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        msg = jsonObj.optString("msg")
                        jsonArray = jsonObj.optJSONArray("data")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Only 200 counts as success here, unlike the 0 that getBoundDeviceList
                    // accepts.
                    if (code == CODE_200) {
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // totalUpdateSize counts the inserts started in this loop and
                            // currentUpdateIndex counts those whose transaction committed.
                            // Example: a page of 5 with 2 already stored starts 3 inserts, and the
                            // listener runs on the third success.
                            var currentUpdateIndex = 0
                            var totalUpdateSize = 0
                            val size = jsonArray.length()
                            for (i in 0 until size) {
                                // Fields read with getString or getInt must be present; the opt
                                // reads fall back instead, to empty text for member, remark and
                                // avatar and to 1 for dataType.
                                val id = jsonArray.getJSONObject(i).getString("id")
                                val measureTime = jsonArray.getJSONObject(i).getString("measureTime")
                                val sys = jsonArray.getJSONObject(i).getInt("sys")
                                val dia = jsonArray.getJSONObject(i).getInt("dia")
                                val map = jsonArray.getJSONObject(i).getInt("map")
                                val pulseRate = jsonArray.getJSONObject(i).getInt("pulseRate")
                                val member = jsonArray.getJSONObject(i).optString("member")
                                val dataType = jsonArray.getJSONObject(i).optInt("dataType", 1)
                                val remark = jsonArray.getJSONObject(i).optString("remark")
                                val fileId = jsonArray.getJSONObject(i).getString("fileId")
                                val avatar = jsonArray.getJSONObject(i).optString("avatar")

                                // Maps the server dataType to the local measureMode: 1 gives 0, 3
                                // gives 1, and any other value, such as 2, gives 2. A missing
                                // dataType counts as 1 and so gives 0.
                                val measureMode = when (dataType) {
                                    1 -> 0
                                    3 -> 1
                                    else -> 2
                                }

                                // Looks for a local row with the same serial, a fileName equal to
                                // the server's fileId, and the same user; a match means the record
                                // was stored before and is skipped.
                                val tmpBpResult = BpApplication.bpRealm.where(BpwBpResult::class.java)
                                    .equalTo("deviceSn", deviceSn)
                                    .equalTo("fileName", fileId)
                                    .equalTo("userId", userId)
                                    .findFirst()

                                Log.d(
                                    TAG,
                                    "getBpList tmpBpResult.fileName: ${tmpBpResult?.fileName} | fileId -> $fileId | userId -> $userId | deviceSn -> $deviceSn"
                                )

                                //只在根据fileName,userId,deviceSn从本地数据库中查不到时插入数据
                                if (measureTime.isNotEmpty() && "null" != measureTime && tmpBpResult == null) {
                                    // Counted before the transaction is queued, so the total
                                    // covers every insert this page starts; records whose
                                    // measureTime is empty or the text "null" are neither inserted
                                    // nor counted.
                                    totalUpdateSize++
                                    BpApplication.bpRealm.executeTransactionAsync(
                                        {
                                            // The next local primary key is the current maximum id
                                            // plus one, read inside the transaction: with a
                                            // maximum of 41 the new row gets 42, and an empty
                                            // table gives 1.
                                            val tmpId = it.where(BpwBpResult::class.java).max("id")
                                            val currentIdNum: Int = if (tmpId == null) {
                                                1
                                            } else {
                                                tmpId.toInt() + 1
                                            }
                                            val bpResult =
                                                it.createObject(
                                                    BpwBpResult::class.java,
                                                    currentIdNum
                                                )


                                            // remoteId keeps the server's id and fileName (below)
                                            // keeps its fileId, the value the duplicate check
                                            // above matches on, while the primary key stays local.
                                            bpResult.remoteId = id
                                            bpResult.sys = sys
                                            bpResult.dia = dia
                                            bpResult.mean = map
                                            bpResult.pr = pulseRate
                                            // Empty values or the literal text "null" leave name
                                            // and note as createObject made them.
                                            if (member.isNotEmpty() && "null" != member) {
                                                bpResult.name = member
                                            }

                                            if (remark.isNotEmpty() && "null" != remark) {
                                                bpResult.note = remark
                                            }
                                            bpResult.measureMode = measureMode
                                            bpResult.fileName = fileId
                                            bpResult.avatar = avatar

                                            // measureTime is read as UTC in this fixed pattern
                                            // with a literal trailing Z; a string in any other
                                            // shape makes parse throw, which cancels this
                                            // transaction and runs the error callback below.
                                            val sdf =
                                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'") // 定义输入日期字符串的格式
                                            sdf.timeZone =
                                                TimeZone.getTimeZone("GMT") // 设置目标时间步的时区为 GMT+0
                                            val date =
                                                sdf.parse(measureTime) // 将日志格式的字符串转换为 Date 对象
                                            bpResult.date = date
                                            // time holds seconds: a date 1,700,000,000,123 ms
                                            // after the epoch stores 1,700,000,000.
                                            bpResult.time = date.time / 1000

                                            bpResult.userId = userId
                                            bpResult.deviceSn = deviceSn
                                            bpResult.uploadState = 1
                                            bpResult.isUploaded = true // from the cloud: not for SyncDataService to send again
                                            bpResult.deviceName = deviceName

                                            it.copyToRealm(bpResult)
                                        },
                                        {
                                            // Runs once per committed insert; the listener gets
                                            // the server code only when the number of successes
                                            // reaches the total.
                                            currentUpdateIndex++
                                            //只有当解析的数据全部插入到本地数据后，再调回调接口
                                            if (currentUpdateIndex == totalUpdateSize) {
                                                listener(code)
                                            }
                                        },
                                        {
                                            // A failed insert reports CODE_405 at once and does
                                            // not add to currentUpdateIndex.
                                            listener(CODE_405)
                                        })

                                }
                            }

                            // Reached after the loop has queued every insert; when none was
                            // queued, because all records were already stored or none had a usable
                            // measureTime, no transaction callback will run, so the listener is
                            // called here.
                            if (totalUpdateSize == 0) {
                                listener(code)
                            }
                        } else {
                            // A 200 with an empty or missing data array still reports success.
                            listener(code)
                        }

                    } else {
                        listener(code)

                        // Code 20012 gets the fixed unbind message and any other error shows the
                        // server's msg; the listener has already been called by then.
                        if (code == 20012) {
                            ToastUtils.show(context, R.string.bpw_msg_device_unbind)
                        } else {
                            ToastUtils.show(context, msg)
                        }
                    }
                }
            }
        )
    }

    /**
     * Changes the member and remark of one server record chosen by its id, always sending memberId
     * as empty text. A 200 reaches the listener as (200, CODE_UNKNOWN); any other code shows the
     * server's msg as a toast and passes that code on.
     */
    fun updateBpData(
        context: Context,
        id: String,
        fileId: String,
        member: String = "",
        remark: String = "",
        userId: String,
        authorization: String,
        listener: (Int,Int) -> Unit
    ) {
        val maps = HashMap<String, String>()
        maps["id"] = id
        maps["member"] = member
        maps["memberId"] = ""
        maps["remark"] = remark

        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_UPDATE_BP_DATA,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {


                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "updateBpData onFailure:  " + e.message)
                    e.printStackTrace()

                    listener(CODE_405, CODE_UNKNOWN)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    Log.d(TAG, "updateBpData onResponse: $responseBody")
                    var code = 0
                    var msg = ""
                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        msg = jsonObj.optString("msg")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // A body that isn't JSON leaves code at 0, so it also ends in the toast
                    // branch, with an empty msg.
                    if (code == CODE_200) {
                        listener(CODE_200, CODE_UNKNOWN)

                    } else {
                        ToastUtils.show(context, msg)

                        listener(code, CODE_UNKNOWN)
                    }


                }
            }
        )
    }

    /**
     * Posts one blood pressure reading and passes the caller's own BpwBpResult back in every
     * callback, along with a code and the server id as text, so the caller can match the reply to
     * its local row.
     */
    fun uploadBpData(
        context: Context,
        dataType: Int = 1,
        dia: Int,
        sys: Int,
        fileId: String,
        map: Int,
        measureTime: String,
        member: String = "",
        pulseRate: Int,
        remark: String,
        deviceType: Int = 1,
        userId: String,
        deviceSn: String,
        authorization: String,
        result: BpwBpResult,
        listener: (BpwBpResult, Int, String) -> Unit
    ) {

        // Every value goes out as text; numbers use toString, so a sys of 120 is sent as "120".
        val maps = HashMap<String, String>()
        maps["userId"] = userId
        maps["deviceSn"] = deviceSn
        maps["dataType"] = dataType.toString()
        maps["dia"] = dia.toString()
        maps["sys"] = sys.toString()
        maps["fileId"] = fileId
        maps["map"] = map.toString()
        maps["measureTime"] = measureTime
        maps["member"] = member
        maps["pulseRate"] = pulseRate.toString()
        maps["remark"] = remark
        maps["deviceType"] = deviceType.toString()

        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_UPLOAD_BP_DATA,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {


                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "uploadBpData onFailure:  " + e.message)
                    e.printStackTrace()
                    // On network failure the id text is empty and the code is CODE_405.
                    listener(result, CODE_405, "")
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    Log.d(TAG, "uploadBpData onResponse: $responseBody")
                    try {
                        val jsonObject = JSONObject(responseBody)
                        val code: Int = jsonObject.optInt("code", 0)
                        val msg = jsonObject.optString("msg")
                        LogUtils.e("上传血压数据：$responseBody")
                        // optString gives empty or "null" text when data is missing or JSON null;
                        // Gson returns null for either, which leads to the else branch below.
                        val data = jsonObject.optString("data")

                        val bpwBpResult = Gson().fromJson(
                            data,
                            BpwBpResult::class.java
                        ) //用Gson解析的特点是，data对应的类需要用@SerializedName修饰成员变量，如果没有则默认为成员变量名做key，以json属性：成员变量 一一对应来解析
                        if (bpwBpResult != null) {
                            val id = bpwBpResult.id
                            // The code is passed on as the server gave it, even when it isn't 200,
                            // together with the parsed object's id as text.
                            listener(result, code, id.toString())
                        } else {
                            // Without parsed data, a 200 is turned into CODE_406 so it can't be
                            // taken as a completed upload; any other code passes unchanged, and
                            // the id text is empty in both cases.
                            listener(result, if (code == CODE_200) CODE_406 else code, "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Reached when the body itself is not JSON.
                        listener(result, CODE_406, "")
                    }
                }
            }
        )
    }

    /**
     * Same page fetch, duplicate check and insert counting as getBpList, but for ECG records. Each
     * inserted row also gets its member and AI analysis fields from saveAiResult inside the same
     * transaction.
     */
    fun getEcgList(
        context: Context,
        pageNum: Int = 0,
        pageSize: Int = 5,
        member: String = "",
        deviceType: Int = 1,
        userId: String,
        deviceSn: String,
        authorization: String,
        listener: (Int) -> Unit
    ) {
        if (authorization.isEmpty()) {
            ToastUtils.show(context, R.string.bpw_msg_accout_out)
            listener(CODE_403)
            return
        }

        val maps = HashMap<String, String>()
        maps["userId"] = userId
        maps["deviceSn"] = deviceSn
        maps["pageNum"] = pageNum.toString()
        maps["pageSize"] = pageSize.toString()
        maps["member"] = member
        maps["deviceType"] = deviceType.toString()

        val currentTimeStamp = System.currentTimeMillis().toString()
        val deviceName = GlobalData.device?.name ?: ""
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_GET_ECG_LIST,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {
                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "getEcgList onFailure:  " + e.message)
                    e.printStackTrace()

                    listener(CODE_405)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    Log.d(TAG, "getEcgList onResponse: $responseBody")
                    var code = 0
                    var msg = ""
                    var jsonArray: JSONArray? = null
                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        msg = jsonObj.optString("msg")
                        jsonArray = jsonObj.optJSONArray("data")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (code == CODE_200) {
                        if (jsonArray != null && jsonArray.length() > 0) {
                            var currentUpdateIndex = 0
                            var totalUpdateSize = 0
                            val size = jsonArray.length()
                            for (i in 0 until size) {
                                val id = jsonArray.getJSONObject(i).getString("id")
                                val measureTime = jsonArray.getJSONObject(i).getString("measureTime")
                                Log.d(TAG, "getEcgList onResponse: measureTime -> $measureTime")
                                // heartRate, fileUrl, fileId, id and measureTime must be present;
                                // the remaining fields fall back to empty text or 0.
                                val heartRate = jsonArray.getJSONObject(i).getInt("heartRate")
                                val fileUrl = jsonArray.getJSONObject(i).getString("fileUrl")
                                val member = jsonArray.getJSONObject(i).optString("member")
                                val remark = jsonArray.getJSONObject(i).optString("remark")
                                val fileId = jsonArray.getJSONObject(i).getString("fileId")
                                val diagnosisResult =
                                    jsonArray.getJSONObject(i).optInt("diagnosisResult")
                                // Same id field as above, read with optString; it goes to
                                // saveAiResult as ecgId while id goes to remoteId.
                                val ecgId = jsonArray.getJSONObject(i).optString("id")
                                val memberId = jsonArray.getJSONObject(i).optString("memberId")
                                val avatar = jsonArray.getJSONObject(i).optString("avatar")
                                val isAnalysis = jsonArray.getJSONObject(i).optInt("isAnalysis")
                                val aiDiagnosis = jsonArray.getJSONObject(i).optString("aiDiagnosis")
                                val aiSuggestion =
                                    jsonArray.getJSONObject(i).optString("aiSuggestion")
                                val analysisUrl = jsonArray.getJSONObject(i).optString("analysisUrl")
                                BaseLogUtils.e("下拉刷新：" + jsonArray.getJSONObject(i))

                                val tmpEcgResult = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                                    .equalTo("deviceSn", deviceSn)
                                    .equalTo("fileName", fileId)
                                    .equalTo("userId", userId)
                                    .findFirst()

                                //只在根据fileName,userId,deviceSn从本地数据库中查不到时插入数据
                                if (measureTime.isNotEmpty() && "null" != measureTime && tmpEcgResult == null) {
                                    totalUpdateSize++
                                    BpApplication.bpRealm.executeTransactionAsync(
                                        {
                                            // Same next-key rule as for blood pressure rows:
                                            // maximum id plus one, or 1 for an empty table.
                                            val tmpId = it.where(BpwEcgResult::class.java).max("id")
                                            val currentIdNum: Int = if (tmpId == null) {
                                                1
                                            } else {
                                                tmpId.toInt() + 1
                                            }
                                            val ecgResult =
                                                it.createObject(
                                                    BpwEcgResult::class.java,
                                                    currentIdNum
                                                )


                                            ecgResult.remoteId = id

                                            val sdf =
                                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'") // 定义输入日期字符串的格式
                                            sdf.timeZone =
                                                TimeZone.getTimeZone("GMT") // 设置目标时间步的时区为 GMT+0
                                            val date =
                                                sdf.parse(measureTime) // 将日志格式的字符串转换为 Date 对象
                                            Log.d(
                                                TAG,
                                                "getEcgList onResponse: storedTime -> ${
                                                    Utils.getDateStrGMT0(
                                                        date,
                                                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                                    )
                                                }"
                                            )
                                            ecgResult.date = date
                                            ecgResult.time = date.time / 1000
                                            ecgResult.hr = heartRate
                                            ecgResult.fileUrl = fileUrl
                                            if (member.isNotEmpty() && "null" != member) {
                                                ecgResult.name = member
                                                ecgResult.member = member
                                            }

                                            if (remark.isNotEmpty() && "null" != remark) {
                                                ecgResult.note = remark
                                            }
                                            // diagnosisResult defaults to 0 and is reinterpreted
                                            // as unsigned before result2Array, so -1 becomes
                                            // 4294967295 while 0 stays 0.
                                            ecgResult.diagnose =
                                                BpwEcgResult.result2Array(diagnosisResult.toUInt())
                                            ecgResult.fileName = fileId
                                            ecgResult.isUploaded = true // from the cloud: not for SyncDataService to send again
                                            ecgResult.userId = userId
                                            Log.d(TAG, "getEcgList onResponse: deviceSn -> $deviceSn")
                                            ecgResult.deviceSn = deviceSn
                                            Log.d(TAG, "getEcgList onResponse: deviceName -> $deviceName")
                                            ecgResult.deviceName = deviceName


                                            // isAnalysis为2或3时保存AI分析结果
                                            val tempData = Gson().fromJson(
                                                jsonArray.getJSONObject(i).toString(),
                                                RealmAnalysisResults::class.java
                                            )

                                            // Runs before copyToRealm so the fields it sets on
                                            // ecgResult go into the stored row; tempData is the
                                            // whole server record parsed by Gson, so it carries
                                            // every key that RealmAnalysisResults maps, not only
                                            // the values passed next to it.
                                            saveAiResult(
                                                ecgResult,
                                                ecgId,
                                                member,
                                                memberId,
                                                avatar,
                                                isAnalysis,
                                                aiDiagnosis,
                                                aiSuggestion,
                                                analysisUrl,
                                                tempData
                                            )

                                            it.copyToRealm(ecgResult)
                                        },
                                        {
                                            currentUpdateIndex++
                                            //只有当解析的数据全部插入到本地数据后，再调回调接口
                                            if (currentUpdateIndex == totalUpdateSize) {
                                                listener(code)
                                            }
                                        },
                                        {
                                            // Reports CODE_405 for the failed insert, then prints
                                            // the error.
                                            listener(CODE_405)
                                            it.printStackTrace()
                                        })

                                }
                            }

                            if (totalUpdateSize == 0) {
                                listener(code)
                            }
                        } else {
                            listener(code)
                        }

                    } else {
                        listener(code)

                        if (code == 20012) {
                            ToastUtils.show(context, R.string.bpw_msg_device_unbind)
                        } else {
                            ToastUtils.show(context, msg)
                        }
                    }
                }
            }
        )
    }

    fun updateEcgData(
        context: Context,
        id: String,
        member: String = "",
        remark: String = "",
        authorization: String,
        listener: (Int,Int) -> Unit
    ) {
        val maps = HashMap<String, String>()
        maps["id"] = id
        maps["member"] = member
        maps["memberId"] = ""
        maps["remark"] = remark

        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_UPDATE_ECG_DATA,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {


                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "updateEcgData onFailure:  " + e.message)
                    e.printStackTrace()

                    listener(CODE_405, CODE_UNKNOWN)
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    Log.d(TAG, "updateEcgData onResponse: $responseBody")
                    var code = 0
                    var msg = ""
                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        msg = jsonObj.optString("msg")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (code == CODE_200) {
                        listener(CODE_200, CODE_UNKNOWN)

                    } else {
                        ToastUtils.show(context, msg)

                        listener(code, CODE_UNKNOWN)
                    }


                }
            }
        )
    }


    /**
     * Uploads one ECG reading through httpPostFile, with the fields plus two files, the main one
     * under fileKey and a text one under txtFileKey. The callback returns the caller's
     * BpwEcgResult, a code and a RealmAnalysisResults that is empty unless the server accepted the
     * upload.
     */
    fun uploadEcgData(
        context: Context,
        deviceSn: String,
        deviceType: Int = 1,
        fileKey: String,
        fileContent: File,
        txtFileKey: String,
        txtFileContent: File,
        heartRate: Int,
        measureTime: String,
        fileId: String,
        measureState: String,
        diagnosis: UInt,
        userId: String,
        member: String,
        remark: String,
        authorization: String,
        result: BpwEcgResult,
        listener: (BpwEcgResult, Int, RealmAnalysisResults) -> Unit
    ) {
        // Two local checks run before any request: an empty token gives CODE_403, then a bind flag
        // other than 0 gives CODE_404; unlike uploadWifiInfo, neither shows a toast.
        if (authorization.isEmpty()) {
            listener(result, CODE_403, RealmAnalysisResults())
            return
        }

        if (Bp2wConstant.isDeviceBind != 0) {
            listener(result, CODE_404, RealmAnalysisResults())
            return
        }

        val maps = HashMap<String, String>()
        maps["deviceSn"] = deviceSn
        maps["deviceType"] = deviceType.toString()
        maps["heartRate"] = heartRate.toString()
        maps["measureTime"] = measureTime
        Log.d(TAG, "uploadEcgData measureTime -> $measureTime")
        maps["fileId"] = fileId
        Log.d(TAG, "uploadEcgData fileId -> $fileId")
        maps["measureState"] = measureState
        // diagnosis is unsigned, so its text never has a minus sign: 4294967295u is sent as
        // "4294967295".
        maps["diagnosisResult"] = diagnosis.toString()
        maps["userId"] = userId
        maps["member"] = member
        maps["remark"] = remark

        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPostFile(
            CommonConstant.LP_URL_UPLOAD_ECG_DATA,
            authorization,
            currentTimeStamp,
            maps,
            fileKey,
            fileContent,
            txtFileKey,
            txtFileContent,
            object : HttpCallback() {


                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "uploadEcgData onFailure:  " + e.message)
                    e.printStackTrace()

                    listener(result, CODE_405, RealmAnalysisResults())
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    Log.d(TAG, "uploadEcgData onResponse: $responseBody")
                    try {
                        val jsonObject = JSONObject(responseBody)
                        val code: Int = jsonObject.optInt("code", 0)
                        val msg = jsonObject.optString("msg")

                        // getJSONObject throws when data is missing or is not an object, which
                        // lands in the catch with CODE_406 even if the code field was 200.
                        val data = jsonObject.getJSONObject("data")
                        val realmAnalysisResults = Gson().fromJson(
                            data.toString(),
                            RealmAnalysisResults::class.java
                        )

                        LogUtils.e("上传Ecg数据：$realmAnalysisResults")

                        // Only 200 and 90005 pass on the parsed analysis; every other code gets a
                        // new empty RealmAnalysisResults, so the third value is meaningful only
                        // for those two codes.
                        if (code == 200 || code == 90005) {
                            listener(result, code, realmAnalysisResults)
                        } else {
                            listener(result, code, RealmAnalysisResults())
                        }
                    } catch (e: JSONException) {
                        Log.d(TAG, "uploadEcgData onResponse::  JSONException")
                        e.printStackTrace()

                        listener(result, CODE_406, RealmAnalysisResults())
                    }
                }
            }
        )
    }


    /**
     * Downloads fileUrl into destFile through BaseHttpUtils, without token or timestamp. Start and
     * progress events are ignored, so the caller only hears the outcome through onSuccess or
     * onError.
     */
    fun downloadFile(
        context: Context,
        fileUrl: String,
        destFile: File,
        onSuccess: (File) -> Unit,
        onError: (File, Throwable) -> Unit
    ) {

        BaseHttpUtils.getInstance().downloadFile(
            fileUrl,
            object : FileDownloadCallback(destFile) {
                override fun onStart(file: File, contentLength: Long) {

                }

                override fun onProgress(file: File, progress: Int) {

                }

                override fun onFailure(file: File, e: IOException) {
                    // The base class handler runs first, then the caller's lambda gets the same
                    // file and error.
                    super.onFailure(file, e)

                    onError(file, e)
                }

                // As with failure, the base handler runs before the caller's onSuccess gets the
                // file.
                override fun onSuccess(file: File) {
                    super.onSuccess(file)

                    onSuccess(file)
                }
            }
        )
    }

    /**
     * Reports the device's Wi-Fi name and an availability flag for this user. Both local checks
     * show a toast and return a text message with their code, and a network failure can call both
     * onError and listener.
     */
    fun uploadWifiInfo(
        context: Context,
        deviceSn: String,
        authorization: String,
        userId: String,
        wifi: String,
        isAvailable: Int,
        listener: (Int, String) -> Unit,
        onError: (Throwable, String) -> Unit
    ) {

        if (authorization.isEmpty()) {
            ToastUtils.show(context, R.string.bpw_msg_accout_out)
            listener(CODE_403, "you have signed out!")
            return
        }

        if (Bp2wConstant.isDeviceBind != 0) {
            ToastUtils.show(context, R.string.bpw_msg_device_unbind)
            listener(CODE_404, "You need bind a device")

            return
        }


        val maps = HashMap<String, String>()
        maps["userId"] = userId
        maps["deviceSn"] = deviceSn
        maps["wifi"] = wifi
        maps["isAvailable"] = isAvailable.toString()


        val currentTimeStamp = System.currentTimeMillis().toString()
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_UPLOAD_WIFI_INFO,
            authorization,
            currentTimeStamp,
            maps,
            object : HttpCallback() {
                override fun onHttpFailure(call: Call, e: IOException) {
                    Log.d(TAG, "uploadWifiInfo onFailure:  " + e.message)
                    e.printStackTrace()

                    // onError runs only when the exception has a message; listener gets CODE_405
                    // with empty text in either case.
                    e.message?.let { msg ->
                        onError(e, msg)
                    }

                    listener(CODE_405, "")
                }

                override fun onHttpResponse(call: Call, responseBody: String) {
                    Log.d(TAG, "uploadWifiInfo onResponse: $responseBody")
                    var code = 0
                    var msg = ""
                    try {
                        val jsonObj = JSONObject(responseBody)
                        code = jsonObj.optInt("code", 0)
                        msg = jsonObj.optString("msg")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Both branches pass code and msg the same way; the only difference is the
                    // toast for codes other than 200, which also covers a body that isn't JSON
                    // (code 0, empty msg).
                    if (code == CODE_200) {

                        listener(code, msg)

                    } else {
                        ToastUtils.show(context, msg)

                        listener(code, msg)
                    }

                }
            }
        )
    }

    /**
     * Copies id, member and analysis fields onto the given ECG row without writing the row itself,
     * so the caller must still store it, as getEcgList does with copyToRealm. The verdict, the
     * suggestion and the separate analysis record are only set when isAnalysis is 2 or 3.
     */
    fun saveAiResult(
        bpwEcgResult: BpwEcgResult,
        ecgId: String,
        member: String,
        memberId: String,
        avatar: String,
        isAnalysis: Int,
        aiDiagnosis: String,
        aiSuggestion: String,
        analysisUrl: String,
        results: RealmAnalysisResults
    ) {
        // ecgId is always overwritten, even with empty text; member and name follow the same
        // empty-or-"null" rule as in getEcgList.
        bpwEcgResult.ecgId = ecgId
        if (member.isNotEmpty() && "null" != member) {
            bpwEcgResult.name = member
            bpwEcgResult.member = member
        }
        // memberId, memberIcon and analysisUrl are set with no check, so empty server values
        // replace earlier ones with empty text.
        bpwEcgResult.memberId = memberId
        bpwEcgResult.memberIcon = avatar
        bpwEcgResult.analysisUrl = analysisUrl

        LogUtils.e("添加分析结果成功：$ecgId >>> $member >>> $isAnalysis")

        // Example: an isAnalysis of 1 skips this block, leaving isAnalysis, aiDiagnosis and
        // aiSuggestion on the row unchanged and adding no analysis record.
        if (isAnalysis == 2 || isAnalysis == 3) {
            bpwEcgResult.isAnalysis = isAnalysis
            bpwEcgResult.aiDiagnosis = aiDiagnosis
            bpwEcgResult.aiSuggestion = aiSuggestion
            //添加分析结果
            AiResultRealmDao.addAnalysisResults(results)
        }
    }
}
