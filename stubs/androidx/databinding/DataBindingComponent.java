// Stand-in for androidx.databinding.DataBindingComponent (not served by Maven Central): the
// component handed through the bindings; this app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
