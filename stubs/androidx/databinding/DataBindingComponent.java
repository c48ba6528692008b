// A small stand-in for the androidx data-binding runtime, which no Maven registry serves.
package androidx.databinding;

/** Holder of binding adapters; the bindings here need none. */
public interface DataBindingComponent {
}
