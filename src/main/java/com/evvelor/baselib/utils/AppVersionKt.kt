@file:JvmName("AppVersionKt")

package com.evvelor.baselib.utils

import com.blankj.utilcode.util.LogUtils

/**
 * 对比版本号
 * @param currentVersion String 当前版本号
 * @param latestVersion String? 最新版本号
 * @return 是否需要升级
 */
fun compareVersions(currentVersion: String, latestVersion: String?): Boolean {
  LogUtils.e("currentVersion: $currentVersion----latestVersion: $latestVersion")
  // Identical strings, or a null or empty latest version, never ask for an upgrade. Every
  // dot-separated part must parse as an Int.
  return if (currentVersion == latestVersion) false
  else if (latestVersion.isNullOrEmpty()) false
  else {
    val currentVersionParts = currentVersion.split(".")
    val latestVersionParts = latestVersion.split(".")

    // Compares part by part from the left; the first differing part decides. "1.2.3" against
    // "1.2.4" gives true, and all parts equal gives false.
    if (currentVersionParts.size == latestVersionParts.size || currentVersionParts.size > latestVersionParts.size) {
      for (i in latestVersionParts.indices) {
        when {
          currentVersionParts[i].toInt() > latestVersionParts[i].toInt() -> return false // 版本大于最新版本无须升级
          currentVersionParts[i].toInt() < latestVersionParts[i].toInt() -> return true  // 版本小于最新版本需要升级
          else -> // currentVersionParts[i] == latestVersionParts[i] 跟下一位比较
            // 如果最后一位都比较完了还是相等则无须升级
            if (i == currentVersionParts.indices.last) {
              return false
            }
        }
      }
    } else if (currentVersionParts.size < latestVersionParts.size) {
      // When current has fewer parts, the loop always returns by current's last index, where an
      // upgrade is needed only if any of latest's extra parts is non-zero.
      for (i in latestVersionParts.indices) {
        when {
          currentVersionParts[i].toInt() > latestVersionParts[i].toInt() -> return false // 版本大于最新版本无须升级
          currentVersionParts[i].toInt() < latestVersionParts[i].toInt() -> return true  // 版本小于最新版本需要升级
          currentVersionParts[i].toInt() == latestVersionParts[i].toInt() -> {
            if (i == currentVersionParts.indices.last && i <= latestVersionParts.indices.last) { // 如果前一位相等则比较当前位，如果当前位又是最后一位，则更新版本较低必须升级
              return if (latestVersionParts.drop(i + 1).any { it.toInt() != 0 }) { // 如果当前位为0，则不用升级
                true
              } else {
                false
              }
            }
          }
        }
        if (i == latestVersionParts.indices.last) return false
      }
    }
    false
  }
}
