/*
 * Cover image and web page URL of an ad, Serializable so it can be passed as an Intent extra.
 */
package com.evvelor.jalrelia.history.other

import java.io.Serializable

data class ActivityItem(
    val cover: String,
    val h5Url: String
): Serializable
