/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which the
 * registry does not serve. The project declares no binding adapters of its own, so its component
 * holds none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
