package com.evvelor.lib.bodyfat.activity

/**
 * File-private: only code in this file can read it.
 */
private const val QRCODE_URL = "http://qr1.weigongju.org/79816540314"
