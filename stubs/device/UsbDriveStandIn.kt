// Stands in for an ECG recorder plugged in through a USB OTG cable as a mass-storage drive, the way
// the ER1 / ER3 recorders offer their files to the phone: at Android's USB layer it is a UsbDevice
// with one Bulk-Only-Transport SCSI interface (class 8, subclass 6, protocol 80, a bulk OUT and a
// bulk IN endpoint). It takes the command blocks sent over bulk transfers and answers them (INQUIRY,
// TEST UNIT READY, READ CAPACITY, READ(10), WRITE(10), REQUEST SENSE) from an in-memory disk: an MBR
// with one FAT32 partition whose root directory holds the files it was given.
// Robolectric's own UsbDeviceConnection shadow only records bulk transfers, so a test hands them to
// bulkTransfer here (a shadow of UsbDeviceConnection in the test, registered with @Config).
package device

import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import java.nio.ByteBuffer
import java.nio.ByteOrder

private const val BLOCK = 512

/** One drive holding [files] (name → content) in its root directory, in the order given. */
class UsbDriveStandIn(files: Map<String, ByteArray>, deviceName: String = "/dev/bus/usb/001/002") {
    private val outEndpoint = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)
    private val inEndpoint = UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)

    val device: UsbDevice = run {
        val storage = UsbInterface(0, 0, "Mass Storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80)
        storage.setEndpoints(arrayOf(outEndpoint, inEndpoint))
        val config = UsbConfiguration(1, "", 0x80, 50)
        config.setInterfaces(arrayOf(storage))
        UsbDevice.Builder(deviceName, 0x0483, 0x5720, 0, 0, 0, "ECG", "ECG Recorder Disk", "1.00",
            arrayOf(config), SERIAL, false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String?) = SERIAL
            })
    }

    private val disk: ByteArray = Fat32Image(files).bytes
    private val blocks = disk.size / BLOCK

    // Bulk-Only Transport state: the data still to go to the host, the write still to come, the status to send
    private var dataIn = ByteArray(0)
    private var dataInPos = 0
    private var writeAt = -1L
    private var writeLeft = 0
    private var writeTag = 0
    private var status: ByteArray? = null
    private var sense = byteArrayOf(0, 0, 0) // key, additional code, qualifier

    init {
        synchronized(drives) { drives.add(this) }
    }

    /** One bulk transfer on [endpoint]: bytes from the host on the OUT endpoint, bytes to it on the IN one. -1 as a stalled pipe. */
    @Synchronized
    fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int): Int =
        if (endpoint === outEndpoint) fromHost(buffer, offset, length) else toHost(buffer, offset, length)

    private fun fromHost(buffer: ByteArray, offset: Int, length: Int): Int {
        if (writeLeft > 0) {
            val n = minOf(length, writeLeft)
            System.arraycopy(buffer, offset, disk, writeAt.toInt(), n)
            writeAt += n; writeLeft -= n
            if (writeLeft == 0) status = csw(writeTag, 0, 0)
            return n
        }
        val cbw = ByteBuffer.wrap(buffer, offset, length).slice().order(ByteOrder.LITTLE_ENDIAN)
        if (length != 31 || cbw.getInt(0) != CBW_SIGNATURE) return -1
        val tag = cbw.getInt(4)
        val expected = cbw.getInt(8)
        val cb = ByteArray(16).also { System.arraycopy(buffer, offset + 15, it, 0, 16) }
        val answer = command(cb, tag, expected) ?: return length // a write: its data comes next
        dataIn = answer.second.copyOf(minOf(answer.second.size, expected))
        dataInPos = 0
        status = csw(tag, expected - dataIn.size, answer.first)
        return length
    }

    private fun toHost(buffer: ByteArray, offset: Int, length: Int): Int {
        if (dataInPos < dataIn.size) {
            val n = minOf(length, dataIn.size - dataInPos)
            System.arraycopy(dataIn, dataInPos, buffer, offset, n)
            dataInPos += n
            return n
        }
        val s = status ?: return -1
        if (length < s.size) return -1
        System.arraycopy(s, 0, buffer, offset, s.size)
        status = null
        return s.size
    }

    /** Runs one SCSI command: (status, data for the host), or null when the host sends data next (WRITE(10)). */
    private fun command(cb: ByteArray, tag: Int, expected: Int): Pair<Int, ByteArray>? {
        val op = cb[0].toInt() and 0xff
        val lba = be32(cb, 2).toLong()
        val count = be16(cb, 7)
        return when (op) {
            0x00 -> ok(ByteArray(0)) // TEST UNIT READY: always ready
            0x03 -> (0 to ByteArray(18).also { // REQUEST SENSE, fixed format; reading it clears the sense
                it[0] = 0x70; it[2] = sense[0]; it[7] = 10; it[12] = sense[1]; it[13] = sense[2]
                sense = byteArrayOf(0, 0, 0)
            })
            0x12 -> ok(ByteArray(36).also { // INQUIRY: a removable direct-access device
                it[1] = 0x80.toByte(); it[2] = 4; it[3] = 2; it[4] = 31
                "ECG     ".toByteArray().copyInto(it, 8)
                "Recorder Disk   ".toByteArray().copyInto(it, 16)
                "1.00".toByteArray().copyInto(it, 32)
            })
            0x25 -> ok(ByteBuffer.allocate(8).putInt(blocks - 1).putInt(BLOCK).array()) // READ CAPACITY(10)
            0x28 -> if (lba + count > blocks) fail(0x05, 0x21) // READ(10)
                else ok(disk.copyOfRange((lba * BLOCK).toInt(), ((lba + count) * BLOCK).toInt()))
            0x2A -> if (lba + count > blocks || expected != count * BLOCK) fail(0x05, 0x21) // WRITE(10)
                else if (count == 0) ok(ByteArray(0))
                else { writeAt = lba * BLOCK; writeLeft = count * BLOCK; writeTag = tag; null }
            else -> fail(0x05, 0x20) // ILLEGAL REQUEST: invalid command operation code
        }
    }

    private fun ok(data: ByteArray) = 0 to data
    private fun fail(key: Int, code: Int): Pair<Int, ByteArray> {
        sense = byteArrayOf(key.toByte(), code.toByte(), 0)
        return 1 to ByteArray(0)
    }

    private fun csw(tag: Int, residue: Int, status: Int): ByteArray = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(CSW_SIGNATURE).putInt(tag).putInt(residue).put(status.toByte()).array()

    private fun be32(b: ByteArray, at: Int) = ByteBuffer.wrap(b, at, 4).int
    private fun be16(b: ByteArray, at: Int) = ((b[at].toInt() and 0xff) shl 8) or (b[at + 1].toInt() and 0xff)

    companion object {
        private const val SERIAL = "0123456789AB"
        private const val CBW_SIGNATURE = 0x43425355 // "USBC"
        private const val CSW_SIGNATURE = 0x53425355 // "USBS"
        private val drives = mutableListOf<UsbDriveStandIn>()

        /** The drive [endpoint] belongs to. */
        fun owning(endpoint: UsbEndpoint): UsbDriveStandIn? =
            synchronized(drives) { drives.lastOrNull { it.inEndpoint === endpoint || it.outEndpoint === endpoint } }
    }
}

/**
 * A disk image: an MBR whose one partition (type 0x0C, FAT32 with LBA) starts at block 2048 and holds a
 * FAT32 file system, one block per cluster, two FATs, with the files in its root directory under long
 * names (VFAT entries before each 8.3 entry).
 */
private class Fat32Image(files: Map<String, ByteArray>) {
    private val reserved = 32
    private val start = 2048
    private val names = files.keys.toList()
    private val clusterCount = { n: Int -> (n + BLOCK - 1) / BLOCK }
    private val rootEntries = 1 + names.sumOf { 1 + (it.length + 12) / 13 } + 1 // label, entries, end mark
    private val rootClusters = clusterCount(rootEntries * 32)
    private val dataClusters = rootClusters + files.values.sumOf { clusterCount(it.size) } + 64 // room to spare
    private val fatSectors = clusterCount((dataClusters + 2) * 4)
    private val sectors = reserved + 2 * fatSectors + dataClusters
    val bytes = ByteArray((start + sectors) * BLOCK)
    private val part = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)

    init {
        // MBR
        bytes[446 + 4] = 0x0C
        part.putInt(446 + 8, start).putInt(446 + 12, sectors)
        bytes[510] = 0x55; bytes[511] = 0xAA.toByte()
        bootSector(at(0)); bootSector(at(6)) // and its backup
        // FS information sector
        part.putInt(at(1), 0x41615252).putInt(at(1) + 484, 0x61417272)
            .putInt(at(1) + 488, 64).putInt(at(1) + 492, dataClusters + 2 - 64).putInt(at(1) + 508, 0xAA550000.toInt())
        // FAT: the media and end entries, the root directory's chain, then each file's
        fat(0, 0x0FFFFFF8); fat(1, 0x0FFFFFFF)
        var next = chain(2, rootClusters)
        val dir = ByteBuffer.wrap(bytes, cluster(2), rootClusters * BLOCK).slice().order(ByteOrder.LITTLE_ENDIAN)
        dir.put(shortEntry("ECG RECORD ".toByteArray(), 0x08, 0, 0))
        names.forEachIndexed { i, name ->
            val content = files.getValue(name)
            val first = if (content.isEmpty()) 0 else next
            if (content.isNotEmpty()) {
                System.arraycopy(content, 0, bytes, cluster(first), content.size)
                next = chain(first, clusterCount(content.size))
            }
            val short = shortName(name, i + 1)
            longEntries(name, checksum(short)).forEach { dir.put(it) }
            dir.put(shortEntry(short, 0x20, first, content.size))
        }
    }

    /** Byte offset of partition sector [s]. */
    private fun at(s: Int) = (start + s) * BLOCK
    private fun cluster(c: Int) = at(reserved + 2 * fatSectors + (c - 2))
    private fun fat(c: Int, value: Int) = repeat(2) { part.putInt(at(reserved + it * fatSectors) + c * 4, value) }

    /** Links [n] clusters from [first]; gives the next free cluster. */
    private fun chain(first: Int, n: Int): Int {
        for (c in first until first + n) fat(c, if (c == first + n - 1) 0x0FFFFFFF else c + 1)
        return first + n
    }

    private fun bootSector(o: Int) {
        byteArrayOf(0xEB.toByte(), 0x58, 0x90.toByte()).copyInto(bytes, o)
        "MSWIN4.1".toByteArray().copyInto(bytes, o + 3)
        part.putShort(o + 11, BLOCK.toShort())
        bytes[o + 13] = 1 // sectors per cluster
        part.putShort(o + 14, reserved.toShort())
        bytes[o + 16] = 2 // FATs
        bytes[o + 21] = 0xF8.toByte() // fixed disk
        part.putShort(o + 24, 63).putShort(o + 26, 255).putInt(o + 28, start)
        part.putInt(o + 32, sectors).putInt(o + 36, fatSectors).putShort(o + 40, 0).putInt(o + 44, 2)
        part.putShort(o + 48, 1).putShort(o + 50, 6)
        bytes[o + 64] = 0x80.toByte(); bytes[o + 66] = 0x29
        part.putInt(o + 67, 0x1E5A2C01)
        "ECG RECORD ".toByteArray().copyInto(bytes, o + 71)
        "FAT32   ".toByteArray().copyInto(bytes, o + 82)
        bytes[o + 510] = 0x55; bytes[o + 511] = 0xAA.toByte()
    }

    /** An 8.3 name made from the long one: its first six letters, "~" and a number, and up to three of its extension. */
    private fun shortName(name: String, n: Int): ByteArray {
        val clean = { s: String -> s.uppercase().filter { it.isLetterOrDigit() } }
        val dot = name.lastIndexOf('.')
        val base = clean(if (dot > 0) name.substring(0, dot) else name)
        val ext = if (dot > 0) clean(name.substring(dot + 1)).take(3) else ""
        val tail = "~$n"
        return (base.take(8 - tail.length) + tail).padEnd(8).plus(ext.padEnd(3)).toByteArray(Charsets.US_ASCII)
    }

    private fun checksum(short: ByteArray): Int =
        short.fold(0) { sum, b -> (((sum and 1) shl 7) + (sum shr 1) + (b.toInt() and 0xff)) and 0xff }

    /** The VFAT entries of [name], last part first, 13 UTF-16 units each. */
    private fun longEntries(name: String, sum: Int): List<ByteArray> {
        val parts = (name.length + 12) / 13
        val units = IntArray(parts * 13) { if (it < name.length) name[it].code else if (it == name.length) 0 else 0xFFFF }
        return (parts downTo 1).map { ord ->
            val e = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN)
            e.put(0, (if (ord == parts) ord or 0x40 else ord).toByte())
            e.put(11, 0x0F); e.put(13, sum.toByte())
            val slots = (1..9 step 2) + (14..24 step 2) + (28..30 step 2)
            slots.forEachIndexed { k, pos -> e.putShort(pos, units[(ord - 1) * 13 + k].toShort()) }
            e.array()
        }
    }

    private fun shortEntry(short: ByteArray, attr: Int, first: Int, size: Int): ByteArray {
        val e = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN)
        short.copyInto(e.array())
        e.put(11, attr.toByte())
        val date = ((2024 - 1980) shl 9) or (3 shl 5) or 5 // 2024-03-05, 12:00
        val time = 12 shl 11
        e.putShort(14, time.toShort()).putShort(16, date.toShort()).putShort(18, date.toShort())
        e.putShort(20, (first ushr 16).toShort()).putShort(22, time.toShort()).putShort(24, date.toShort())
        e.putShort(26, first.toShort()).putInt(28, size)
        return e.array()
    }
}
