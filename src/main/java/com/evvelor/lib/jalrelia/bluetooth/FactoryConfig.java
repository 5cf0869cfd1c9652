/*
 * Holds the factory values that the serial-burn frames read: a burn flag, an 11-char serial
 * number, an 8-char branch code and a hardware version char. The constructors allocate fresh
 * arrays and copy from the caller's arrays. The setters store the caller's arrays as given, and
 * the getters return the held arrays, so later changes to those arrays show up in frames built
 * afterwards.
 */
package com.evvelor.lib.jalrelia.bluetooth;

public class FactoryConfig {

    private static final int SN_LENGTH = 11;
    private static final int CODE_LENGTH = 8;

    /**
     * Frame builders read sn[0..10] and branch_code[0..7], so arrays passed to the setters need at
     * least 11 and 8 elements.
     */
    private char[] sn;
    private char[] branch_code;
    private char burn_flag;
    private char hw_version;

    /**
     * Leaves sn and branch_code filled with zero chars.
     */
    public FactoryConfig(char burn_flag, char hw_version) {
        this.sn = new char[SN_LENGTH];
        this.branch_code = new char[CODE_LENGTH];
        this.burn_flag = burn_flag;
        this.hw_version = hw_version;
    }

    public FactoryConfig(char burn_flag,char[] sn) {
        this.sn = new char[SN_LENGTH];
        this.branch_code = new char[CODE_LENGTH];
        this.burn_flag = burn_flag;
        // Copies only sn[0..9] from the argument and forces the eleventh char to 0, so the
        // argument needs at least 10 elements; a shorter one throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < SN_LENGTH; i++) {
            if (i == 10) {
                this.sn[i]=0;
            }else {
                this.sn[i] = sn[i];
            }
        }
        this.hw_version = 'A';
    }

    public FactoryConfig(char burn_flag, char[] sn, char hw_version) {
        this.sn = new char[SN_LENGTH];
        this.branch_code = new char[CODE_LENGTH];
        this.burn_flag = burn_flag;
        for (int i = 0; i < SN_LENGTH; i++) {
            if (i == 10) {
                this.sn[i]=0;
            }else {
                this.sn[i] = sn[i];
            }
        }
        this.hw_version = hw_version;
    }

    public FactoryConfig(char burn_flag, char[] sn, char hw_version, char[] branch_code) {
        this.sn = new char[SN_LENGTH];
        this.branch_code = new char[CODE_LENGTH];
        this.burn_flag = burn_flag;
        for (int i = 0; i < SN_LENGTH; i++) {
            if (i == 10) {
                this.sn[i]=0;
            }else {
                this.sn[i] = sn[i];
            }
        }
        this.hw_version = hw_version;
        for (int i = 0; i < CODE_LENGTH; i++) {
            this.branch_code[i] = branch_code[i];
        }
    }

    public char getBurn_flag() {
        return burn_flag;
    }

    public void setBurn_flag(char burn_flag) {
        this.burn_flag = burn_flag;
    }

    public char[] getSn() {
        return sn;
    }

    public void setSn(char[] sn) {
        this.sn = sn;
    }

    public char getHw_version() {
        return hw_version;
    }

    public void setHw_version(char hw_version) {
        this.hw_version = hw_version;
    }

    public char[] getBranch_code() {
        return branch_code;
    }

    public void setBranch_code(char[] branch_code) {
        this.branch_code = branch_code;
    }
}
