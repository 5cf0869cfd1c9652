package com.evvelor.lib.jalrelia.element;

import com.google.gson.annotations.SerializedName;

/**
 * The DFU update offered for a device, parsed by Gson from the version query: the application
 * firmware and the bootloader, each with its version and download location.
 */
public class O2MobilePatch_DFU {

    @SerializedName(value = "Firmware", alternate = {"firmware"})
    private FirmwareBean firmware;
    @SerializedName(value = "Bootloader", alternate = {"bootloader"})
    private BootloaderBean bootloader;

    public FirmwareBean getFirmware() {
        return firmware;
    }

    public BootloaderBean getBootloader() {
        return bootloader;
    }

    public static class FirmwareBean {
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
