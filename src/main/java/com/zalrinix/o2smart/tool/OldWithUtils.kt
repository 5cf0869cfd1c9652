/*
 * Static helpers that pass the app's saved device and account preferences to the remote-linker
 * module reached through CommonDelegate, and read previously bound oximeter records from the BLE
 * module's xUtils database. Device name, firmware version, serial number and login data are read
 * from SpUtils, packed into BaseLibCommonDeviceInfo or BaseLibCommonAccountInfo, and handed to the
 * delegate. Entry points that depend on login either forward to the delegate or open the login
 * screen. Firmware support is decided by parsing a dotted version and comparing it with a minimum
 * chosen from the saved device name. getCloudSn queries stored records for the first module device
 * type it finds and also back-fills the stored software version and device model.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.common.BaseLibCommonAccountInfo
import com.evvelor.baselib.common.BaseLibCommonDeviceInfo
import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.jalrelia.application.BleApplication
import com.evvelor.lib.jalrelia.mesurement.O2Device
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.cloud.LoginEnterActivity
import org.xutils.x
import java.util.regex.Pattern

/**
 * All helpers live in the companion object and keep no instance state; every value comes from
 * preferences, the app map or the database on each call.
 */
class OldWithUtils {
    companion object {
        /**
         * Sends an implicit intent, so the target is whichever activity declares the "noBle.app"
         * action in its intent filter; no extras are attached.
         */
        fun startNoBle(activity: BaseActivity) {
            val intent = Intent()
            intent.action = "noBle.app"
            activity.startActivity(intent)
        }

        fun isLinkSupportDevice(context: Context): Boolean {
            //true就是能支持
            val devicesNmae = SpUtils.getSaveDeviceName(context)
            // Index 1 of the stored device info is read as the module firmware version; when it is
            // empty, the separately saved software version is used instead.
            var moduleSfotWareVer = SpUtils.getDeviceInfo(context, 1)!!

            val softwareVer = SpUtils.getSoftwareVer(context)
            if (TextUtils.isEmpty(moduleSfotWareVer)) {
                moduleSfotWareVer = softwareVer
            }
            if (!TextUtils.isEmpty(devicesNmae) && !TextUtils.isEmpty(moduleSfotWareVer)) {
                // Name matching ignores case and Oxylink is tested first, so a name containing
                // both words takes the Oxylink rule; any other name, or an empty name or version,
                // yields false.
                if (devicesNmae.toLowerCase().contains("oxylink")) {
                    // isContain is false, so an Oxylink needs a version strictly above 1.1.0:
                    // "1.1.0" gives false, while "1.1.1" and "1.2.0" give true.
                    return compareVersion(moduleSfotWareVer, false)
                } else if (devicesNmae.toLowerCase().contains("o2ring")) {
                    return compareO2RingVer(moduleSfotWareVer)
                }
            }
            return false
        }

        /**
         * Needs at least three dot-separated integer parts, and any parts after the third are
         * ignored; a missing dot, fewer than three parts or a part that is not an integer gives
         * false.
         */
        private fun compareO2RingVer(version: String): Boolean {
            val SIGN = "."
            if (!version.contains(SIGN)) return false
            val versionArr = version.split(Regex("\\.")).toTypedArray()
            if (versionArr.size < 3) {
                return false
            }
            val num0 = versionArr[0].toIntOrNull()
            val num1 = versionArr[1].toIntOrNull()
            val num2 = versionArr[2].toIntOrNull()

            if (num0 == null || num1 == null || num2 == null) return false

            //不低于1.7.0就可以显示
            when {
                // Major, then minor, then patch are compared in turn; once major is 1 and minor is
                // 7, both patch cases return true, so "1.7.0" and "1.7.5" pass while "1.6.9" stops
                // at the minor check.
                num0 > 1 -> return true
                num0 < 1 -> return false
                num1 > 7 -> return true
                num1 < 7 -> return false
                num2 > 0 -> return true
                num2 <= 0 -> return true
            }
            return false
        }

        /**
         * Uses the same three-part parse as compareO2RingVer but with a 1.1.0 threshold; isContain
         * decides only the exact 1.1.0 case, so "1.1.0" with true returns true.
         */
        private fun compareVersion(version: String, isContain: Boolean): Boolean {
            val SIGN = "."
            LogUtils.e(this, "compareVersion\uff1a${version}")
            if (!version.contains(SIGN)) return false
            val versionArr = version.split(Regex("\\.")).toTypedArray()
            LogUtils.e(this, "versionArr  length \uff1a${versionArr.size}")

            if (versionArr.size < 3) {
                return false
            }
            // Each of the first three parts must consist of digits before toInt is called on it.
            if (!isNumeric(versionArr[0]) || !isNumeric(versionArr[1]) || !isNumeric(versionArr[2])) {
                return false
            }
            val num0 = versionArr[0].toInt()
            val num1 = versionArr[1].toInt()
            val num2 = versionArr[2].toInt()

            LogUtils.e(this, "num0->${num0} num1->${num1} num2->${num2}")
            //高于1.1.0就可以显示，等于1.1.0时由isContain决定
            when {
                num0 > 1 -> return true
                num0 < 1 -> return false
                num1 > 1 -> return true
                num1 < 1 -> return false
                num2 > 0 -> return true
                num2 < 0 -> return false
                num2 == 0 -> return isContain
            }
            return false
        }

        private fun isNumeric(content: String): Boolean {
            // The pattern is applied with matches(), so the whole string must be made of digits.
            val pattern = Pattern.compile("[0-9]*")
            val isNum = pattern.matcher(content)
            return isNum.matches()
        }


        /**
         * The login flag is passed to the delegate together with the saved device name; without a
         * login, the login screen opens instead.
         */
        fun remoteLinkerClick(context: BaseActivity) {
            val isLogin = SpUtils.isLogin(context) //先判断是否登录
            if (isLogin) {

                CommonDelegate.getInstance().remoteLinkerDelegate.checkRemoteLinkerBind(
                    context,
                    isLogin,
                    SpUtils.getSaveDeviceName(context)
                )


            } else {
                // FLAG_ACTIVITY_SINGLE_TOP reuses a LoginEnterActivity that is already at the top
                // of the stack instead of stacking another copy.
                context.startActivity(
                    Intent(
                        context,
                        LoginEnterActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }

        }

        fun refreshRemoteLinkerInfo(context: Context) {
            val deviceName = SpUtils.getSaveDeviceName(context)
            if (!TextUtils.isEmpty(deviceName)) {
                val sn = SpUtils.getSn(context)
                // Index 13 of the stored device info supplies the branch code that is sent with
                // the serial number.
                val branchCode = SpUtils.getDeviceInfo(context, 13)

                val deviceModel = BaseLibCommonDeviceInfo().apply {
                    this.deviceName = deviceName
                    this.deviceSN = sn
                    this.branchCode = branchCode
                }
                CommonDelegate.getInstance().remoteLinkerDelegate.saveDeviceInfoToRemoteLinkerModule(
                    deviceModel
                )

                LogUtils.e(this, "RemoteLinker\uff1a${deviceName}")
                LogUtils.e(this, "RemoteLinker\uff1a${sn}")
                LogUtils.e(this, "RemoteLinker\uff1a${branchCode}")
            }

            // Account data is pushed even when no device name is saved, so this call also serves
            // as a plain account refresh.
            saveUserAccountInfo(context)
        }

        /**
         * 最后显示
         */
        fun showRemoteLinkerDialog(context: Context) {
            val deviceName = SpUtils.getSaveDeviceName(context)
            // Nothing is shown unless a BLE connection is active and a device name has been saved.
            if (BleUtils.isConnectState()) {
                if (!TextUtils.isEmpty(deviceName)) {
                    // Refreshing first gives the module current device and account data before its
                    // dialog appears.
                    refreshRemoteLinkerInfo(context)
                    // Login state is passed to the dialog below as a lambda, so the delegate reads
                    // it when it calls it rather than now.
                    LogUtils.e(this, "RemoteLinkerDialog\uff1a${SpUtils.getDeviceInfo(context, 0)}")
                    LogUtils.e(this, "RemoteLinkerDialog\uff1a${SpUtils.getDeviceInfo(context, 1)}")
                    /*****
                     * 显示Dialog
                     * context Context
                     * isSuppport 设备是否支持
                     * deviceName 设备名称
                     * branchCode 分支码
                     */
                    CommonDelegate.getInstance().remoteLinkerDelegate.showSupportRemoteLinkerDialog(
                        context,
                        { SpUtils.isLogin(context) },
                        deviceName,
                        SpUtils.getDeviceInfo(context, 1)
                    )
                }
            }
        }

        /**
         * The token (user info 0), user name (1) and user id (5) are read along with the saved
         * password; the token goes into the email field, and nothing is sent unless both token and
         * password are non-empty.
         */
        fun saveUserAccountInfo(context: Context) {
            val token = SpUtils.getUserInfo(context, 0)
            val password = SpUtils.getLoginPassword(context)
            val userName = SpUtils.getUserInfo(context, 1)
            val userId = SpUtils.getUserInfo(context, 5)
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(password)) {

                val accountInfo = BaseLibCommonAccountInfo().apply {
                    this.userName = userName
                    this.email = token
                    this.password = password
                    this.userId = userId!!.toInt()
                }
                CommonDelegate.getInstance().remoteLinkerDelegate.saveUserAccountInfoToRemoteLinkerModule(
                    accountInfo
                )

                LogUtils.e(this, "RemoteLinker\uff1a${userName}")
                LogUtils.e(this, "RemoteLinker\uff1a${token}")
                LogUtils.e(this, "RemoteLinker\uff1a${userId}")
            } else {
                LogUtils.e(this, "不能设置账户信息")
            }


        }


        /**
         * type is forwarded to getOldDeviceSnList, so the result can be a serial, a branch code or
         * a software version, taken from the first matching record.
         */
        fun getCloudSn(context: Context, type: Int): String {

            val deviceTypeList = arrayListOf<String>()

            //从APPhashMap中获得所有已绑定的设备TypeList
            for (key in AppConfig.moduleApps) {
                //获取App
                val app = BaseApplication.getAppHashMap()[key]
                // Device types from every registered module app are gathered in
                // AppConfig.moduleApps order, but only the first one is used below.
                if (app != null && app.moduleDeviceTypeList != null && app.moduleDeviceTypeList.size > 0) {
                    val appDeviceTypes = app.moduleDeviceTypeList
                    deviceTypeList.addAll(appDeviceTypes)
                }
            }

            // Returns an empty string when no module reports a device type; the next check does
            // the same when no stored record matches that type.
            if (deviceTypeList.isEmpty() && deviceTypeList.size == 0) {
                return ""
            }

            val oldDeviceSnList = getOldDeviceSnList(type, deviceTypeList[0])
            if (oldDeviceSnList.isEmpty() && oldDeviceSnList.size == 0) {
                return ""
            }


            val deivceSn: String = oldDeviceSnList[0] //取第一个

            // When no software version is saved, the first stored record's version is saved; this
            // query matches the same records as the one above, so its first element exists.
            if (TextUtils.isEmpty(SpUtils.getSoftwareVer(context))) {
                val softwareVer = getOldDeviceSnList(2, deviceTypeList[0])[0] //取第一个
                SpUtils.putString(context, "device_Software_Ver", softwareVer)
            }
            val deviceServiceType = SpUtils.getDeviceType(context)
            // A stored device type of 0 leads to saving the model that O2Tools derives from the
            // first device type.
            if (deviceServiceType == 0) {
                val deviceModel = O2Tools.getDeviceModel(deviceTypeList[0])
                SpUtils.putInt(context, "connect_device_model", deviceModel)
            }


            LogUtils.e(this, "设备列表：${deviceTypeList}")
            LogUtils.e(this, "设备列表：${oldDeviceSnList}")
            LogUtils.e(this, "设备列表：${deivceSn}")
            LogUtils.e(this, "设备列表：${SpUtils.getSoftwareVer(context)}")
            LogUtils.e(this, "设备列表：${SpUtils.getDeviceType(context)}")

            return deivceSn
        }

        //启动wifiBox
        fun startWifiBox(context: Context) {
            // Logged-in users get their account data refreshed in the module before the share-code
            // screen opens; others see the add-remote dialog.
            val isLogin = SpUtils.isLogin(context)
            if (isLogin) {
                //刷新账户信息
                saveUserAccountInfo(context)
                CommonDelegate.getInstance().remoteLinkerDelegate.jumpToAcceptShareCodeActivity(
                    context
                )
            } else {
                CommonDelegate.getInstance().remoteLinkerDelegate.showAddOtherRemoteViewDialog()
            }
        }

        private fun getProductName(productName: String?): String? {
            return productName?.replace("Checkme O2", "O2")
                ?.replace("SnoreO2", "O2BAND")
                ?.replace("Checkme O2 Max", "O2M")
        }

        /**
         * @param type 0:sn  1：branchCode  2:softwareVer
         */
        fun getOldDeviceSnList(type: Int, deviceType: String): List<String> {
            val deviceList = arrayListOf<String>()
            //添加旧项目添加的已绑定的设备
            val bleApplication =
                BaseApplication.getAppHashMap()["com.evvelor.lib.jalrelia.application.BleApplication"] as BleApplication?
            //获取应用程序的数据库连接
            val db =
                x.getDb(bleApplication!!.daoConfig) //orm
            // Product names map to the prefix stored in mDeviceName: "Checkme O2" becomes "o2",
            // "Checkme O2 Max" becomes "o2m" and "SnoreO2" becomes "O2BAND"; other values are used
            // as given.
            val deviceName = when (deviceType) {
                "Checkme O2" -> "o2"
                "Checkme O2 Max" -> "o2m"
                "SnoreO2" -> "O2BAND"
                else -> deviceType
            }
            /**
             * 转换设备类型
             */
            LogUtils.e(this, "转换的设备名：${deviceType}")
            LogUtils.e(this, "转换的设备名：${deviceName}")
            // The SnoreO2 pattern is added when the mapped name is "O2BAND", so both "SnoreO2"
            // and "O2BAND" take this branch.
            val allDevice = if (deviceName == "O2BAND") {
                db.selector(
                    O2Device::class.java
                ).where(
                    "mDeviceName", "like", "$deviceName %"
                ).or(
                    "mDeviceName", "like", "SnoreO2 %"
                ).findAll()
            } else {
                // The LIKE pattern requires the prefix to be followed by a space, so "o2" matches
                // "o2 1234" but not "o2m 1234".
                db.selector(
                    O2Device::class.java
                ).where(
                    "mDeviceName", "like", "$deviceName %"
                ).findAll()
            }

            if (allDevice != null && allDevice.size > 0) {
                allDevice.forEach {
                    // type picks the column to collect; any other value adds nothing, so the list
                    // comes back empty, just as it does when no record matches.
                    when (type) {
                        0 -> deviceList.add(it.sn)
                        1 -> deviceList.add(it.branchCode)
                        2 -> deviceList.add(it.softwareVer)
                    }
                    LogUtils.e(this, "Sn：${it.sn}")
                    LogUtils.e(this, "branchCode：${it.branchCode}")
                    LogUtils.e(this, "branchCode：${it.softwareVer}")
                    LogUtils.e(this, it.deviceName)
                }
            }
            return deviceList
        }

        /**
         * Passes the name and branch code straight to BasePrefUtils.
         */
        fun saveDefaultDeviceName(context: Context, devicesName: String, branchCode: String) {
            BasePrefUtils.saveDefaultDeviceName(context, devicesName, branchCode)
        }
    }
}
