/*
 * Stand-in (see ViewDataBinding): the listener a two-way binding runs when its view's value changes.
 */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
