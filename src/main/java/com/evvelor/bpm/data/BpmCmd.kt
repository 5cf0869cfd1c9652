package com.evvelor.bpm.data

/**
 * One frame from the BPM: 02 40 DD, a length byte (type byte plus data), the type byte, the data, and a checksum
 * last. type and data are read from the frame; a frame too short to hold a type gives type 0 and no data.
 */
class BpmCmd(bytes: ByteArray) {

    val type: Byte = if (bytes.size >= 6) bytes[4] else 0

    val data: ByteArray = if (bytes.size >= 6) bytes.copyOfRange(5, bytes.size - 1) else byteArrayOf()
}
