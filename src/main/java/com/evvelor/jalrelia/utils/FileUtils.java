/*
 * Keeps an image folder under the app's private files directory and writes input streams into
 * files. iniDir must run with a Context before the shared static dir is used, and it only logs
 * when the folder cannot be made. saveFile takes its target folder as a parameter, so it works
 * with dir or any other folder, and creates that folder if it is missing.
 */
package com.evvelor.jalrelia.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static File dir;
    private static final String LOG_TAG = "FILE_LOG";
    public static void iniDir(Context context) {
        File dataBaseDir = context.getFilesDir();
        dir = new File(dataBaseDir, "img/");
        if (!dir.exists()) {
            boolean createResult = dir.mkdir();
            if (!createResult) {
                Log.d(LOG_TAG, "create dir failed");
            }
        }
    }


    public static void saveFile(String name, InputStream bitmap, File dir) {
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, name);
        // An existing file of the same name is deleted first, so each save replaces it instead of
        // appending.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bitmap.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
