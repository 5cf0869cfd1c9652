/*
 * Decodes a four-byte ECG analysis result into boolean condition flags and a single severity
 * indicator. The byte constructor reads the bytes as a little-endian 32-bit integer. It treats the
 * all-ones value as a poor signal; for any other value it sets one flag per tested bit. It then
 * derives indicator from the flags in a fixed priority. The no-argument constructor leaves every
 * flag false and indicator 0, and all fields stay publicly writable.
 */
package com.jalrelia.ecgai.util.bp

open class BpEcgAiDiagnosis {
    var isRegular = false
    var isPoorSignal = false
    var isFastHr = false
    var isSlowHr = false
    var isIrregular = false
    var isPvcs = false
    var isHeartPause = false
    var isFibrillation = false
    var isWideQrs = false
    var isProlongedQtc = false
    var isShortQtc = false
    var isStElevation = false
    var isStDepression = false
    /**
     * Computed only at the end of the byte constructor, so changing flags afterwards through their
     * setters does not update it.
     */
    var indicator = 0

    constructor()

    constructor(bytes: ByteArray?) {

        // A null array, or one whose length is not exactly four, leaves the same state as the
        // no-argument constructor: every flag false and indicator 0, so even isRegular stays
        // false.
        if (bytes == null || bytes.size != 4) {
            return
        }
        //正常	正常			 0x00000000   初始值
        //信号不好	信号不好			 0xffffffff
        val dia =
            (bytes[0].toInt() and 0xff) + ((bytes[1].toInt() and 0xff) shl 8) + ((bytes[2].toInt() and 0xff) shl 16) + ((bytes[3].toInt() and 0xff) shl 24)

        // bytes[0] is the lowest byte, and masking with 0xff stops negative bytes from
        // sign-extending. For example, bytes 05 00 00 00 give 5, which sets isFastHr (0x1) and
        // isIrregular (0x4) and yields indicator 2. isRegular is set only on an exact zero, and
        // then every bit test below fails.
        if (dia == 0) {
            isRegular = true
        }

        // -1 skips all bit tests, so a poor signal never carries any other condition flag, and
        // isRegular stays false. Bits above 0x400 are never examined.
        if (dia == -1) {
            isPoorSignal = true
        } else {
            //心率快	心率快			 0x00000001
            if ((dia and 0x00000001) == 0x00000001) {
                isFastHr = true
            }
            //心率慢	心率慢			 0x00000002
            if ((dia and 0x00000002) == 0x00000002) {
                isSlowHr = true
            }
            //心率不齐	心率不齐			 0x00000004
            if ((dia and 0x00000004) == 0x00000004) {
                isIrregular = true
            }
            //	室性期前收缩	室性期前收缩			 0x00000008
            if ((dia and 0x00000008) == 0x00000008) {
                isPvcs = true
            }
            //心跳停搏	心跳停搏			 0x00000010
            if ((dia and 0x00000010) == 0x00000010) {
                isHeartPause = true
            }
            //	心房纤颤	心房纤颤			 0x00000020
            if ((dia and 0x00000020) == 0x00000020) {
                isFibrillation = true
            }
            //QRS增宽	QRS增宽			0x00000040
            if ((dia and 0x00000040) == 0x00000040) {
                isWideQrs = true
            }
            //QTC期延长
            if ((dia and 0x00000080) == 0x00000080) {
                isProlongedQtc = true
            }
            //QTC期缩短	QTC期缩短			 0x00000100
            if ((dia and 0x00000100) == 0x00000100) {
                isShortQtc = true
            }
            //	ST段抬高	ST段抬高			 0x00000200
            if ((dia and 0x00000200) == 0x00000200) {
                isStElevation = true
            }
            //ST段弓降	ST段弓降			0x00000400
            if ((dia and 0x00000400) == 0x00000400) {
                isStDepression = true
            }
        }

        //0正常 1提示 2警告 3干扰
        this.indicator =
            if (isPoorSignal) {
                // The branches are tested in order, so a poor signal outranks everything else, and
                // a rate flag gives 1 only when no rhythm, QRS, QTc or ST flag is set. For
                // example, a fast rate plus ST depression gives 2.
                3
            } else if (isIrregular || isPvcs || isHeartPause || isFibrillation || isWideQrs || isProlongedQtc || isShortQtc || isStElevation || isStDepression) {
                2
            } else if (isSlowHr || isFastHr) {
                1
            } else {
                0
            }
    }

    /**
     * Lists every flag in declaration order, followed by indicator.
     */
    override fun toString(): String {
        return "EcgDiagnosis{" +
                "isRegular=" + this.isRegular +
                ", isPoorSignal=" + this.isPoorSignal +
                ", isFastHr=" + this.isFastHr +
                ", isSlowHr=" + this.isSlowHr +
                ", isIrregular=" + this.isIrregular +
                ", isPvcs=" + this.isPvcs +
                ", isHeartPause=" + this.isHeartPause +
                ", isFibrillation=" + this.isFibrillation +
                ", isWideQrs=" + this.isWideQrs +
                ", isProlongedQtc=" + this.isProlongedQtc +
                ", isShortQtc=" + this.isShortQtc +
                ", isStElevation=" + this.isStElevation +
                ", isStDepression=" + this.isStDepression +
                ", indicator=" + this.indicator +
                '}'
    }
}
