// Stand-in for the data binding library's R (not served by Maven Central): its one id, merged into
// the app's resources as libraries' ids are.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.zalmera.mememaker.R.id.dataBinding;
    }
}
