package com.evvelor.lib.duoek.element;

/**
 * The firmware update offered for a device (parsed by Gson from the version query): the application firmware, the
 * bootloader, and the release note.
 */
public class O2MobilePatchDFU {

    private FirmwareBean firmware;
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
