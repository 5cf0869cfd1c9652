package com.evvelor.lib.oxysmart.data;

import android.content.Context;

import java.io.File;

/**
 * Folders of the OxySmart module: pic_dir holds the report pictures that are shared.
 */
public class O2Constant {

    public static File pic_dir;

    public static void initAppDir(Context context) {
        if (context == null) {
            return;
        }
        pic_dir = context.getExternalFilesDir("pics");
        if (pic_dir == null) {
            pic_dir = new File(context.getFilesDir(), "pics");
        }
        if (!pic_dir.exists()) {
            pic_dir.mkdirs();
        }
    }
}
