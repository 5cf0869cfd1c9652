/*
 * Registers one ContentObserver on the external images collection between startScreenshotDetection
 * and stopScreenshotDetection. Each change it hears goes to onImageChanged, which checks the read
 * permission, finds the file path through getPath and reports a match to the listener. The
 * activity is held weakly, and each step stops quietly once the activity is gone.
 */
package com.evvelor.lib.vbeat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Watches the media store while started and tells the listener when a new image whose path or
 * name says "screenshot" appears. Without permission to read images it reports that instead.
 */
public class ScreenshotDetectionDelegate {

    public interface ScreenshotDetectionListener {
        void onScreenCaptured(String path, Uri uri);

        void onScreenCaptured(Uri uri);

        void onScreenCapturedWithDeniedPermission();
    }

    private final WeakReference<Activity> activityReference;
    private final ScreenshotDetectionListener listener;
    private ContentObserver contentObserver;

    public ScreenshotDetectionDelegate(Activity activity, ScreenshotDetectionListener listener) {
        this.activityReference = new WeakReference<>(activity);
        this.listener = listener;
    }

    public void startScreenshotDetection() {
        Activity activity = activityReference.get();
        // A second start while an observer is registered does nothing, so only one observer is
        // registered at a time.
        if (activity == null || contentObserver != null) {
            return;
        }
        // Callbacks arrive on the main thread, so the listener can update views directly.
        contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                onImageChanged(uri);
            }
        };
        // notifyForDescendants is true, so changes to single image uris inside the collection are
        // delivered too.
        activity.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
    }

    public void stopScreenshotDetection() {
        Activity activity = activityReference.get();
        if (activity != null && contentObserver != null) {
            activity.getContentResolver().unregisterContentObserver(contentObserver);
        }
        contentObserver = null;
    }

    private void onImageChanged(Uri uri) {
        Activity activity = activityReference.get();
        if (activity == null || uri == null || listener == null) {
            return;
        }
        // API 33 and later check the media images permission; older versions check external
        // storage read.
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // The check runs on every change, so each change heard without the permission gives
            // this callback and no path is read.
            listener.onScreenCapturedWithDeniedPermission();
            return;
        }
        String path = getPath(activity, uri);
        // Lower-casing with Locale.US makes the match case-insensitive under any device locale, so
        // a name like Screenshot_1.png matches.
        if (path != null && path.toLowerCase(Locale.US).contains("screenshot")) {
            listener.onScreenCaptured(path, uri);
        }
    }

    private static String getPath(Activity activity, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
