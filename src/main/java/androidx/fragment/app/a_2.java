/*
 * A fragment transaction under the short name the app's code makes it by (on a fragment manager):
 * j removes a fragment, h commits (true: allowing the loss of state).
 */
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public a_2 j(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public int h(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
