/*
 * Resolves a location for the user on a background thread, falling back to the default locale's
 * country code, and checks that code against a fixed list of country codes.
 */
package com.evvelor.baselib.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager

import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.LogUtils

import java.util.Locale

import kotlin.concurrent.thread

object LocationUtils {
    /**
     * Holds 28 uppercase codes matched exactly against Locale.getDefault().country by
     * isCountIsoCodes and isEuropeanUnion.
     */
    val COUNTS_ISO_CODES = arrayOf(
        "IT", "DE", "FR", "HR", "GB", "PT", "GR", "NL", "ES",
        "PL", "SE", "AT", "CY", "CZ", "DK", "BE", "RO", "BG", "HU", "FI",
        "LU", "SK", "LT", "IE", "EE", "LV", "SI", "MT"
    )

    fun startLocation(context: Context, listener: ((addr: String) -> Unit)) {
        LogUtils.d("location start")
        // The listener runs on this worker thread, so callers that update views must switch to the
        // main thread themselves.
        thread {
            try {
                val manger = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only fine location permission is checked; without it the locale country code is
                // reported instead of an address.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    listener(getCountry())
                    return@thread
                } else {
                    // The passive provider returns only a cached fix, so this can be null even
                    // when location services are on.
                    val location = manger.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                    if (location != null) {
                        val geocoder = Geocoder(context)
                        val geoResult = geocoder.getFromLocation(
                            location.latitude, location.longitude, 1
                        )
                        // maxResults is 1, so the listener gets at most one address line here; a
                        // null or empty result means it is never called.
                        geoResult?.forEach {
                            LogUtils.d("location item + $it")
                            listener(it.getAddressLine(0))
                        }
                    } else {
                        listener(getCountry())
                    }
                }
            } catch (e: Exception) {
                // Any exception, such as a geocoder I/O error, falls back to the locale country
                // code.
                listener(getCountry())
            }
        }
    }

    fun isLocationEnable(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps: Boolean = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network: Boolean = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        LogUtils.d("$gps" + "-- location service: gps -- network -- $network")
        // True when either GPS or network is enabled; the passive provider used above is not
        // checked.
        return gps || network
    }

    fun getCountry(): String {
        return Locale.getDefault().country
    }

    fun isCountIsoCodes(): Boolean {
        val country = getCountry()
        return COUNTS_ISO_CODES.contains(country)
    }

    @JvmStatic
    fun isEuropeanUnion(): Boolean {
        // Same check as isCountIsoCodes, exposed with @JvmStatic for Java callers.
        return COUNTS_ISO_CODES.contains(Locale.getDefault().country)
    }

    fun isJapan(): Boolean {
        return Locale.getDefault().country == "JP"
    }

}
