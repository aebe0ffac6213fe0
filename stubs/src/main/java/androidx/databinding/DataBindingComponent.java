/*
 * Stand-in for the data binding runtime (androidx.databinding, not served by any registry): the
 * component that generated bindings are handed; this project's bindings need none of its members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
