/*
 * Plain mutable holder for five strings: version, hardware version, model, region and file
 * location. The constructor sets all five together, and each one can then be read or replaced on
 * its own through its getter and setter.
 */
package com.evvelor.lib.jalrelia.element;

public class O2MobilePatch {
    private String version;
    private String hardware_version;
    private String model;
    private String region;
    /**
     * Stored exactly as given; nothing here resolves or checks the location.
     */
    private String fileLocate;

    /**
     * No argument is checked, so any field may be null.
     */
    public O2MobilePatch(String version, String hardware_version, String model, String region, String fileLocate) {
        this.version = version;
        this.hardware_version = hardware_version;
        this.model = model;
        this.region = region;
        this.fileLocate = fileLocate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHardware_version() {
        return hardware_version;
    }

    public void setHardware_version(String hardware_version) {
        this.hardware_version = hardware_version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFileLocate() {
        return fileLocate;
    }

    public void setFileLocate(String fileLocate) {
        this.fileLocate = fileLocate;
    }

    /**
     * Prints every field in declaration order as name='value' pairs, such as
     * O2MobilePatch{version='1', ...}; a null field appears as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "O2MobilePatch{" +
                "version='" + version + '\'' +
                ", hardware_version='" + hardware_version + '\'' +
                ", model='" + model + '\'' +
                ", region='" + region + '\'' +
                ", fileLocate='" + fileLocate + '\'' +
                '}';
    }
}
