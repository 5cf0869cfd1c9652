package com.evvelor.lib.jalrelia.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app directory: test, delete, read whole, write whole.
 */
public class FileDriver {

    public static boolean isFileExist(File dir, String fileName) {
        return dir != null && fileName != null && new File(dir, fileName).isFile();
    }

    public static void delFile(File dir, String fileName) {
        if (isFileExist(dir, fileName)) {
            //noinspection ResultOfMethodCallIgnored
            new File(dir, fileName).delete();
        }
    }

    /**
     * The file's bytes, or null when it does not exist or cannot be read.
     */
    public static byte[] read(File dir, String fileName) {
        if (!isFileExist(dir, fileName)) {
            return null;
        }
        File file = new File(dir, fileName);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes buf as dir/fileName, replacing an older file; false when it could not be written.
     */
    public static boolean write(File dir, String fileName, byte[] buf) {
        if (dir == null || fileName == null || buf == null) {
            return false;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName), false)) {
            out.write(buf);
            return true;
        } catch (IOException e) {
            LogTool.d("FileDriver write failed: " + e.getMessage());
            return false;
        }
    }
}
