// Stand-in for the multidex application base under its short name c.r.f_2 (not served by Maven
// Central): the platform loads every dex file itself, so it is a plain Application.
package c.r;

import android.app.Application;

public class f_2 extends Application {
}
