// Stands in for the old support library's android.support.v4.app.Fragment (not served; the app uses
// androidx). Only AndPermission 1.1.2's overloads name it, and javac needs the class to resolve them.
package android.support.v4.app;

public class Fragment {
}
