/*
 * Application class for the blood pressure module: it fills in the module hooks of BaseApplication
 * by initialising the xUtils library, creating the app and device directories, and publishing
 * three Realm instances through the companion object. getModuleDeviceTypeList queries the stored
 * BeDevice records in bpRealm to report which device families the user has saved, and onTerminate
 * closes the three Realms. getBp2wBoundDeviceList posts the user id with the saved token to a
 * bound-list endpoint and merges the returned Bluetooth names into
 * BpwConstant.boundDeviceNameList.
 */
package com.evvelor.bp.activity

import android.app.Application
import android.content.Context
import android.util.Log

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.constant.CommonConstant
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.utils.http.BaseHttpUtils
import com.evvelor.baselib.utils.http.HttpCallback
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.bp.data.BpConstant
import com.evvelor.bpw.data.BpwConstant

import io.realm.Realm

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject
import org.xutils.x

import java.io.IOException

/**
 * 血压模块BpApplication
 *
 */

const val BP_DEVICE_NAME = "BP2"

const val BP2A_DEVICE_NAME = "BP2A"

const val BP2T_DEVICE_NAME = "BP2T"

const val BPM_DEVICE_NAME = "BO2T"

const val BPM_NO_BLE_DEVICE_NAME = "BPM B02"

const val BP2W_DEVICE_NAME = "BP2 Connect"

class BpApplication : BaseApplication() {
    companion object {
        /**
         * These are set only in initModuleData. Reading any of them earlier throws
         * UninitializedPropertyAccessException, which also applies to getModuleDeviceTypeList and
         * onTerminate.
         */
        lateinit var bpRealm: Realm
        lateinit var bpRealmNoBle: Realm
        lateinit var bpRealmUser: Realm
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun initModuleApp(application: Application?) {
        x.Ext.init(application);
    }

    override fun initModuleData(application: Application?) {
        val context = application!!.applicationContext
        // Directories are prepared before the Realms are assigned; the device directory is
        // initialised here with an empty name.
        initInternalDir(context)

        bpRealm = BP_REALM
        bpRealmNoBle = BP_NOBLE_REALM
        bpRealmUser = USER_REALM
    }

    private fun initInternalDir(context: Context) {
        BpConstant.initAppDir(context)
        com.evvelor.baselib.utils.FileUtil.initBpFile(context)
        BpConstant.initDeviceDir(context, "")
    }

    override fun getModuleDeviceTypeList(): ArrayList<String> {
        val deviceTypes = ArrayList<String>()
        // Each check below runs independently over all stored devices and adds its type at most
        // once, in a fixed order. For example, stored names "BP2T 01" and "B02 X" yield [BP2A, BPM
        // B02], and an empty table yields an empty list.
        val beDevices = bpRealm.where(BeDevice::class.java).findAll();

        // The trailing space keeps BP2A, BP2T and BP2W names from matching the plain BP2 family.
        if (beDevices.stream().filter { it.name.startsWith("BP2 ") }.count() > 0) {
            deviceTypes.add(BP_DEVICE_NAME)
        }

        // BP2T names are reported under BP2A_DEVICE_NAME, not BP2T_DEVICE_NAME.
        if (beDevices.stream()
                .filter { it.name.startsWith("BP2A ") || it.name.startsWith("BP2T ") }
                .count() > 0) {
            deviceTypes.add(BP2A_DEVICE_NAME)
        }

        // This is an exact name match, unlike the prefix checks around it.
        if (beDevices.stream().filter { it.name == "BPM-188" }.count() > 0) {
            deviceTypes.add(BPM_DEVICE_NAME)
        }

        if (beDevices.stream().filter { it.name.startsWith("B02") }.count() > 0) {
            deviceTypes.add(BPM_NO_BLE_DEVICE_NAME)
        }

        if (beDevices.stream().filter { it.name.startsWith("BP2W") }.count() > 0) {
            deviceTypes.add(BP2W_DEVICE_NAME)
        }
        return deviceTypes
    }

    /**
     * 当App被销毁时结束Realm
     */
    override fun onTerminate() {
        super.onTerminate()
        bpRealm.close()
        bpRealmNoBle.close()
        bpRealmUser.close()
    }

    private fun getBp2wBoundDeviceList(context: Context) {
        val httpParams: HashMap<String, String> = HashMap()
        val sharedPrefHelper = SharedPrefHelper.newInstance(context)
        val userId = sharedPrefHelper.readStringValue("new_user_id")
        httpParams["userId"] = userId

        val token = sharedPrefHelper.readStringValue("new_token")
        // A fresh timestamp is passed alongside the token to httpPost for each request.
        val timestamp = System.currentTimeMillis().toString()

        val httpHelper = BaseHttpUtils.getInstance()
        val httpUrl = CommonConstant.LP_URL_BOUND_LIST
        httpHelper.httpPost(httpUrl, token, timestamp, httpParams, object : HttpCallback() {
            override fun onHttpFailure(call: Call, e: IOException) {
                Log.d("BpApplication", "getBp2wBoundDeviceList onFailure:  " + e.message)
                e.printStackTrace()
            }

            override fun onHttpResponse(call: Call, response: String) {
                Log.d("BpApplication", "getBp2wBoundDeviceList onResponse: $response")
                try {
                    val responseJson = JSONObject(response)
                    // A missing code field reads as 0 and is therefore treated as success.
                    val code = responseJson.optInt("code", 0)
                    val msg = responseJson.optString("msg")
                    val dataJsonArray = responseJson.optJSONArray("data")

                    if (code == 0) {
                        // Collects non-empty names without duplicates before touching the shared
                        // list. Because getJSONObject throws for a non-object element before the
                        // merge runs, a malformed array leaves boundDeviceNameList unchanged.
                        val bindList: MutableList<String> = ArrayList<String>()

                        if (dataJsonArray != null) {
                            val arrayLength = dataJsonArray.length()
                            if (arrayLength > 0) {
                                var i = 0

                                while (i < arrayLength) {
                                    val json = dataJsonArray.getJSONObject(i)
                                    val blueName = json.optString("bluetooth")
                                    if (blueName.isNotEmpty()) {
                                        if (!bindList.contains(blueName)) {
                                            bindList.add(blueName)
                                        }
                                    }
                                    i++
                                }

                                // The merge only adds and never removes: names already in
                                // boundDeviceNameList stay. For example, a response with bluetooth
                                // values A, A and empty adds A just once.
                                bindList.forEach { blueName ->
                                    if (!BpwConstant.boundDeviceNameList.contains(blueName)) {
                                        BpwConstant.boundDeviceNameList.add(blueName)
                                    }
                                }
                            }
                        }
                    } else {
                        Log.d("BpApplication", "getBp2wBoundDeviceList error: $response")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

}
