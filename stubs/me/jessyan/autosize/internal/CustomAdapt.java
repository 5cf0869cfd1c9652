// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CustomAdapt): an activity or fragment that sets its own
// design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
