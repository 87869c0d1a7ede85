/*
 * Stand-in (see ViewDataBinding): InverseBindingListener under its short name; k is onChange.
 */
package androidx.databinding;

public interface d_2 {
    void k();
}
