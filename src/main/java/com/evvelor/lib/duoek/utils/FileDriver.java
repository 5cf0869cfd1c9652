package com.evvelor.lib.duoek.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files of the app folders, named by folder path and file name: test, delete, write whole.
 */
public class FileDriver {

    public static boolean isFileExist(String dir, String fileName) {
        return dir != null && fileName != null && new File(dir, fileName).isFile();
    }

    public static void delFile(String dir, String fileName) {
        if (isFileExist(dir, fileName)) {
            //noinspection ResultOfMethodCallIgnored
            new File(dir, fileName).delete();
        }
    }

    /**
     * Writes buf as dir/fileName, replacing an older file; false when it could not be written.
     */
    public static boolean write(String dir, String fileName, byte[] buf) {
        if (dir == null || fileName == null || buf == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(folder, fileName), false)) {
            out.write(buf);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes text (UTF-8) as dir/fileName, replacing an older file.
     */
    public static boolean writeString(String dir, String fileName, String text) {
        return text != null && write(dir, fileName, text.getBytes(StandardCharsets.UTF_8));
    }
}
