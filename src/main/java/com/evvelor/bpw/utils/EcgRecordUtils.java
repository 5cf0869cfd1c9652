package com.evvelor.bpw.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class EcgRecordUtils {

    /**
     * This reads the whole file as comma-separated text and returns the fields after the header
     * (rate, lead and gain, after an "F-..." prefix when there is one) as samples. It returns null
     * for a missing or unreadable file, or for no fields after the header.
     */
    public static short[] file2short(File file) {
        if (file.exists()) {
            String[] data;
            try (
                    BufferedReader br = new BufferedReader(new FileReader(file))) {
                StringBuilder sbr = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    // Lines are joined with no separator, so values on adjacent lines must still
                    // be split by a comma.
                    sbr.append(line);
                }
                data = sbr.toString().split(",");
            } catch (Exception e) {
                return null;
            }
            // the header fields are not wave samples
            int head = data[0].startsWith("F") ? 4 : 3;
            int dataLen = data.length - head;
            if (dataLen > 0) {
                short[] shortData = new short[dataLen];
                for (int i = 0; i < dataLen; i++) {
                    // parseShort accepts only -32768..32767 with no spaces. Any other field throws
                    // here, outside the try.
                    shortData[i] = Short.parseShort(data[i + head]);
                }
                return shortData;
            } else {
                return null;
            }
        }
        return null;
    }
}
