// Stands in for the old support library's android.support.v4.app.FragmentActivity (not served; the app uses
// androidx). AndPermission 1.1.2 names it as the type of its support Fragment's getActivity(); the JVM needs the
// class to verify AndPermission. An Activity, as it was.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
