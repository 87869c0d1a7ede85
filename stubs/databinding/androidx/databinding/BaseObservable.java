/*
 * Stand-in (see ViewDataBinding): the observable base of a binding. Nothing in the app listens to a
 * binding's properties, so a changed property has no one to tell.
 */
package androidx.databinding;

public class BaseObservable {
    public void notifyPropertyChanged(int fieldId) {
    }
}
