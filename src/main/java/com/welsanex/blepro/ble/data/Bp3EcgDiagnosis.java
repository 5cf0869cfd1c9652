/*
 * Turns an ECG analysis result code into six boolean flags and builds a Chinese summary string
 * from whichever flags are set. The code comes either as an int or as a four-byte little-endian
 * payload, and both constructors decode it the same way: 0 means regular, -1 and -2 are special
 * codes that exclude each other, and any other value is read as bit flags. Setters can change
 * flags afterwards, and getResultMess reads them each time it is called.
 */
package com.welsanex.blepro.ble.data;

public class Bp3EcgDiagnosis {

    private  byte[]  bytes;
    private  boolean isRegular = false;
    private  boolean isPoorSignal = false;
    private  boolean isLessThan30s = false;
    private   boolean isFastHr = false;
    private  boolean isSlowHr = false;
    private  boolean isIrregular = false;

    public Bp3EcgDiagnosis () {}

    /**
     * 十进制的NTS算法诊断
     * @param ntsDiagnosis int类型
     */
    public Bp3EcgDiagnosis(int ntsDiagnosis) {
      // Zero also reaches the else branch below, but it has no bits set, so only isRegular ends up
      // true.
      if (ntsDiagnosis == 0) {
          isRegular = true;
      }
      // -1 and -2 have every low bit set (-1 is 0xFFFFFFFF), so they are checked first; otherwise
      // they would also set the fast, slow and irregular flags.
      if (ntsDiagnosis==-1) {
          isPoorSignal  = true;
      } else if (ntsDiagnosis==-2) {
          isLessThan30s  = true;
      } else {
          // Bits combine, so 5 (binary 101) sets both isFastHr and isIrregular.
          if ((ntsDiagnosis & 0x01)==0x01) {
              isFastHr  = true;
          }
          if ((ntsDiagnosis & 0x02)==0x02) {
              isSlowHr  = true;
          }
          if ((ntsDiagnosis & 0x04)==0x04) {
              isIrregular  = true;
          }
      }
    }

    public Bp3EcgDiagnosis (byte[] data) {
        bytes = data;
        // The array is kept even when its length is wrong; then every flag stays false and
        // getResultMess returns an empty string. A null array throws NullPointerException here.
        if (data.length != 4) return;
        // little-endian 32-bit diagnosis value
        int stateValue = (data[0]&0xFF) + ((data[1]&0xFF)<<8) + ((data[2]&0xFF)<<16) + ((data[3]&0xFF)<<24);
        // The shift by 24 reaches the sign bit, which is how negative codes arise: bytes FE FF FF
        // FF give 0xFFFFFFFE, which is -2, so only isLessThan30s is set.
        if (stateValue == 0) {
            isRegular = true;
        }
        if (stateValue==-1) {
            isPoorSignal  = true;
        } else if (stateValue==-2) {
            isLessThan30s  = true;
        } else {
            if ((stateValue & 0x01)==0x01) {
                isFastHr  = true;
            }
          if ((stateValue & 0x02)==0x02) {
              isSlowHr  = true;
          }
          if ((stateValue & 0x04)==0x04) {
              isIrregular  = true;
          }
      }
    }


    /**
     * Messages are appended in a fixed order, each ending in "; ", so a trailing separator
     * remains.
     */
    public String getResultMess () {
        String mess = "";
        if (isRegular) {
            mess += "正常心电; ";
        }
        if (isIrregular) {
            mess += "不规则心电; ";
        }
        if (isSlowHr) {
            mess += "HR<60bpm，心率过缓; ";
        }
        if (isFastHr) {
            mess += "HR>120bpm，心率过速; ";
        }
        if (isLessThan30s) {
            mess += "不满30s不分析; ";
        }
        if (isPoorSignal) {
            mess += "波形质量差、信号弱，或者导联一直脱落等算法无法分析; ";
        }
        return mess;
    }




    /**
     * Returns the stored array itself, so changes by the caller show up here.
     */
    public byte[] getBytes () {
        return bytes;
    }
    public void setBytes (byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isRegular() {
        return isRegular;
    }

    public void setRegular(boolean regular) {
        isRegular = regular;
    }

    public boolean isPoorSignal() {
        return isPoorSignal;
    }

    public void setPoorSignal(boolean poorSignal) {
        isPoorSignal = poorSignal;
    }

    public boolean isLessThan30s() {
        return isLessThan30s;
    }

    public void setLessThan30s(boolean lessThan30s) {
        isLessThan30s = lessThan30s;
    }

    public boolean isFastHr() {
        return isFastHr;
    }

    public void setFastHr(boolean fastHr) {
        isFastHr = fastHr;
    }

    public boolean isSlowHr() {
        return isSlowHr;
    }

    public void setSlowHr(boolean slowHr) {
        isSlowHr = slowHr;
    }

    public boolean isIrregular() {
        return isIrregular;
    }

    public void setIrregular(boolean irregular) {
        isIrregular = irregular;
    }

    @Override
    public String toString() {
        // Calls getResultMess, so the text follows any flag changed by a setter.
        return "Bp3EcgDiagnosis{" +
                "isRegular = " + isRegular +
                ", isPoorSignal = " + isPoorSignal +
                ", isLessThan30s = " + isLessThan30s +
                ", isFastHr = " + isFastHr +
                ", isSlowHr = " + isSlowHr +
                ", isIrregular = " + isIrregular + 
                ", resultMess = " + getResultMess() +
                '}';
    }
}
