/*
 * Holds a user's profile as plain fields, set once in the constructor and read through getters.
 * There are no setters, so a changed profile means building a new object. Gson maps each field by
 * its name, so user_id and the other field names are the JSON keys. Height, weight and step size
 * are kept as text, exactly as given.
 */
package com.evvelor.lib.jalrelia.mesurement;

/**
 * The user's profile as sent to and read from the cloud (serialised by Gson).
 */
public class Patient {
    /**
     * resourceType is set by the constructor and serialised, but it has no getter.
     */
    private String resourceType;
    private int user_id;
    private IdentifierBean identifier;
    private String name;
    private String gender;
    private String birthDate;
    private String height;
    private String weight;
    private String stepSize;

    public Patient(String resourceType, int user_id, IdentifierBean identifier, String name, String gender,
                   String birthDate, String height, String weight, String stepSize) {
        this.resourceType = resourceType;
        this.user_id = user_id;
        this.identifier = identifier;
        this.name = name;
        this.gender = gender;
        this.birthDate = birthDate;
        this.height = height;
        this.weight = weight;
        this.stepSize = stepSize;
    }

    public int getUser_id() {
        return user_id;
    }

    public IdentifierBean getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getStepSize() {
        return stepSize;
    }

    /**
     * Ties the profile to a system, a device serial number and the user's medical ID.
     */
    public static class IdentifierBean {
        /**
         * system and serial are set only through the constructor and are sent with the profile.
         * Only medicalId can be read back.
         */
        private String system;
        private String serial;
        private String medicalId;

        public IdentifierBean(String system, String serial, String medicalId) {
            this.system = system;
            this.serial = serial;
            this.medicalId = medicalId;
        }

        public String getMedicalId() {
            return medicalId;
        }
    }
}
