/*
 * Stand-in for androidx.multidex.MultiDexApplication: an Application. On the JVM (and on API 21+)
 * there are no secondary dex files to install, so it adds nothing.
 */
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
