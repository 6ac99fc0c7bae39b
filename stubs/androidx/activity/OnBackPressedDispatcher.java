// Stand-in for androidx.activity.OnBackPressedDispatcher (not served by Maven Central): with no
// callbacks of its own, back runs the activity's default back handling.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
