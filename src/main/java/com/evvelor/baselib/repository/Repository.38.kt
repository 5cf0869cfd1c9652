package com.evvelor.baselib.repository

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.bloodOxy.PopupData
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.data.user.NpsDto
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.lang
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.time.TimeUtils
import java.util.Locale
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine-based API calls that fetch video guides,
// firmware upgrade information, NPS survey data and popup content.
class Repository : BaseRepository() {
    // Retrofit service used to perform the network requests; the calls return null when it is absent.
    private val api: CommonService?

    /**
     * Fetches operation guide video configurations.
     *
     * @param type Video category.
     * @param caseId Optional case filter.
     * @return Server [Response] with the list of video configs.
     */
    suspend fun getVideoConfig(
        type: Int,
        caseId: Int?,
    ): Response<List<OperationGuideVideoConfig>>? = withContext(Dispatchers.IO) {
        // A null result here means no service was available, and no request is built.
        val service = api ?: return@withContext null
        // Merge optional parameters into a sorted map used for the HTTP query
        val params = TreeMap<String, Any>()
        params["type"] = type
        // A null caseId leaves the key out entirely rather than sending it as null.
        caseId?.let { params["caseId"] = it }
        executeResponse(service.getVideoConfig(params))
    }

    /**
     * Checks available firmware upgrades for the provided versions.
     *
     * @param type Device type.
     * @param nowBlVersion Current bootloader version.
     * @param nowFwVersion Current firmware version.
     * @param branchCode Optional branch code.
     * @param deviceSn Optional device serial number.
     * @param bluetoothName Optional Bluetooth name.
     * @return Server [Response] carrying [FirmwareUpgradeInfo].
     */
    suspend fun getFirmwareUpgrade(
        type: Int,
        nowBlVersion: String,
        nowFwVersion: String,
        branchCode: String?,
        deviceSn: String?,
        bluetoothName: String?,
    ): Response<FirmwareUpgradeInfo>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        // Build parameter map. Both versions and language are always sent,
        // while optional identifiers are added only when available.
        val params = TreeMap<String, Any>()
        // The TreeMap iterates keys alphabetically, whatever the insertion order. With all fields
        // set: bluetoothName, branchCode, deviceSn, language, nowBootLoaderVersion,
        // nowFirmwareVersion, type.
        params["type"] = type
        params["nowBootLoaderVersion"] = nowBlVersion
        params["nowFirmwareVersion"] = nowFwVersion
        params["language"] = lang
        branchCode?.let { params["branchCode"] = it }
        deviceSn?.let { params["deviceSn"] = it }
        bluetoothName?.let { params["bluetoothName"] = it }
        executeResponse(service.checkFirmwareUpgrade(params), ignoreEmptyData = true)
    }

    suspend fun getFirmwareUpgradeForUpdater(
        updaterBleName: String?,
    ): Response<FirmwareUpgradeInfo>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        // Only the updater's Bluetooth name is sent.
        val params = TreeMap<String, Any?>()
        // The key is always sent. With a null name it maps to null, which this map type allows.
        params["upgradeBluetoothName"] = updaterBleName
        // This uses the same endpoint and empty-data flag as getFirmwareUpgrade, but sends none of
        // its version or type fields.
        executeResponse(service.checkFirmwareUpgrade(params), ignoreEmptyData = true)
    }

    /**
     * Retrieves NPS survey data for the current language.
     */
    suspend fun getNps(): Response<NpsDto>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        val params = TreeMap<String, Any>()
        params["language"] = lang
        executeResponse(service.getNps(params))
    }

    /**
     * Submits NPS score and comments to the server.
     */
    suspend fun submitNps(userId: Int, score: Int, options: String?, suggestion: String?): Response<String>? =
        withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any?>()
            params["userId"] = userId
            params["score"] = score
            // Unlike the optional fields elsewhere, options and suggestion are put even when null,
            // so both keys are always present.
            params["options"] = options
            params["suggestion"] = suggestion
            executeResponse(service.submitNps(params))
        }

    suspend fun getPopup(): Response<PopupData>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        val params = TreeMap<String, Any>()

        // Prefer the locale country; fallback to the application's country ISO code when
        // empty; then fallback to language-based heuristic.
        val countryFromLocale = TimeUtils.getLocale().country
        val countryFromAppInfo = BaseApplication.countryISOCode
        // The chosen country is never empty. For example, a locale with language "zh" and no
        // country, and an empty app code, sends "CN". Any other language in that case sends "US".
        val country = when {
            !countryFromLocale.isNullOrEmpty() -> countryFromLocale
            !countryFromAppInfo.isNullOrEmpty() -> countryFromAppInfo
            else -> if (Locale.getDefault().language == "zh") "CN" else "US"
        }
        params["country"] = country

        executeResponse(service.getPopup(params))
    }

    suspend fun closePopup(): Response<String>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        // No parameters are sent; the request carries no country or language.
        executeResponse(service.closePopup())
    }
}
