package com.evvelor.lib.jalrelia.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open screens of the O2 module, so that one screen can close another one (finishActivity) or
 * all of them (appExit).
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.removeIf(Activity::isFinishing);
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Finishes every open screen of this class. */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                activity.finish();
                it.remove();
            }
        }
    }

    /** Finishes every open screen and forgets them. */
    public synchronized void finishAllActivity() {
        appExit();
    }

    /** Finishes every open screen. */
    public synchronized void appExit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
