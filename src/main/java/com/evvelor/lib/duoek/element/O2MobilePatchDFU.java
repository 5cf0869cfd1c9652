/*
 * A plain holder read back through getters; any key missing from the JSON leaves its field null.
 */
package com.evvelor.lib.duoek.element;

import com.google.gson.annotations.SerializedName;

/**
 * The firmware update offered for a device (parsed by Gson from the version query): the application firmware, the
 * bootloader, and the release note.
 */
public class O2MobilePatchDFU {

    /**
     * Either spelling of the key fills the field, for example "Firmware" or "firmware".
     */
    @SerializedName(value = "Firmware", alternate = {"firmware"})
    private FirmwareBean firmware;
    @SerializedName(value = "Bootloader", alternate = {"bootloader"})
    private BootloaderBean bootloader;
    private String releaseNote;

    public FirmwareBean getFirmware() {
        return firmware;
    }

    public BootloaderBean getBootloader() {
        return bootloader;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public static class FirmwareBean {
        /**
         * The file location and version string are both kept exactly as given in the JSON, without
         * parsing.
         */
        private String fileLocate;
        private String version;

        public String getFileLocate() {
            return fileLocate;
        }

        public String getVersion() {
            return version;
        }
    }

    public static class BootloaderBean {
        private String fileLocate;
        private String version;

        public String getFileLocate() {
            return fileLocate;
        }

        public String getVersion() {
            return version;
        }
    }
}
