/*
 * Holds the factory settings: a burn flag, an 11-char serial number, a hardware version char and
 * an 8-char branch code. The constructors copy the serial into the object's own array and force
 * its last slot to char 0, so at most ten of the caller's chars are kept. The hardware version
 * defaults to 'A' when it is not given.
 */
package com.zalrinix.o2smart.bean;

public class FactoryConfigDto {
    /**
     * Eleven slots: ten copied chars plus a trailing 0.
     */
    private static final int SN_LENGTH = 11;
    private static final int CODE_LENGTH = 8;
    private char burnFlag;
    private char[] sn = new char[SN_LENGTH];
    private char hwVersion;
    private char[] branchCode = new char[CODE_LENGTH];

    public FactoryConfigDto(char burnFlag, char[] sn) {
        this.burnFlag = burnFlag;
        // Reads only sn[0] to sn[9], so a shorter array throws ArrayIndexOutOfBoundsException.
        // Example: "AB12345678X" is stored as "AB12345678" followed by 0, and the X is dropped.
        for (int i = 0; i < SN_LENGTH; i++) {
            if(i==SN_LENGTH-1)
                this.sn[i] = (char) 0;
            else
                this.sn[i] = sn[i];
        }
        this.hwVersion = 'A';
    }

    public FactoryConfigDto(char burnFlag, char[] sn,char hwVersion) {
        this.burnFlag = burnFlag;
        for (int i = 0; i < SN_LENGTH; i++) {
            if(i==SN_LENGTH-1)
                this.sn[i] = (char) 0;
            else
                this.sn[i] = sn[i];
        }
        this.hwVersion = hwVersion;
    }

    public FactoryConfigDto(char burnFlag, char hwVersion) {
        this.burnFlag = burnFlag;
        // Here the serial is all zeros.
        this.sn = new char[SN_LENGTH];
        for (int i = 0; i < SN_LENGTH; i++) {
            this.sn[i] = (char) 0;
        }
        this.hwVersion = hwVersion;
    }
    public FactoryConfigDto(char burnFlag, char[] sn,char hwVersion,char[] branchCode) {
        this.burnFlag = burnFlag;
        for (int i = 0; i < SN_LENGTH; i++) {
            if(i==SN_LENGTH-1)
                this.sn[i] = (char) 0;
            else
                this.sn[i] = sn[i];
        }
        this.hwVersion = hwVersion;
        // Copies exactly eight chars, so a shorter array throws and any extra chars are ignored.
        // The other constructors leave the branch code as all zeros.
        for (int i = 0; i < CODE_LENGTH; i++) {
            this.branchCode[i] = branchCode[i];
        }
    }

    public char getBurnFlag() {
        return burnFlag;
    }

    public void setBurnFlag(char burnFlag) {
        this.burnFlag = burnFlag;
    }

    public char[] getSn() {
        // Returns the stored array itself, so a caller's writes change this object.
        return sn;
    }

    public void setSn(char[] sn) {
        // Stores the given array as it is, with no length check and no trailing 0.
        this.sn = sn;
    }

    public char getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(char hwVersion) {
        this.hwVersion = hwVersion;
    }

    public char[] getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(char[] branchCode) {
        this.branchCode = branchCode;
    }

    public static int getCodeLength() {
        return CODE_LENGTH;
    }

    public static int getSnLength() {
        return SN_LENGTH;
    }
}
