// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): screen adaptation switch. This stand-in never
// rescales the density; it only keeps the stopped/started state.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean stop;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public void stop(Activity activity) {
        stop = true;
    }

    public void restart() {
        stop = false;
    }

    public boolean isStop() {
        return stop;
    }
}
