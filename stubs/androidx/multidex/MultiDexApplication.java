// Stand-in for androidx.multidex.MultiDexApplication (not served by Maven Central): the platform
// loads every dex file itself, so it is a plain Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
