package com.evvelor.baselib.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The open activities of a module in start order, so the module can close them all at once.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // A finished activity is dropped first, so the stack holds only live screens.
        List<Activity> finished = new ArrayList<>();
        for (Activity a : activityStack) {
            if (a.isFinishing() || a.isDestroyed()) finished.add(a);
        }
        activityStack.removeAll(finished);
        activityStack.add(activity);
    }

    /** Finishes every activity it holds. */
    public void appExit() {
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
