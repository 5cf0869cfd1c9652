/*
 * Reads the whole file into memory. The call does not switch dispatchers itself.
 */
package com.evvelor.jalrelia.history.bloodOxy

import java.io.File

suspend fun readSpo2Bytes(spo2File: File): ByteArray = spo2File.readBytes()
