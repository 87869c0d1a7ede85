/*
 * Provider that forwards each get() call to f() on the wrapped
 * com.google.android.material.transition.j_2 and returns whatever that yields, with nothing cached
 * between calls.
 */
package com.stripe.android.customersheet.injection;

final public class DelegatingProvider implements javax.inject.Provider {
  final public int switchId;

  final public com.google.android.material.transition.j_2 delegate;

  public DelegatingProvider(com.google.android.material.transition.j_2 provider, int switchId) {
    this.switchId = switchId;
    this.delegate = provider;
  }

  @Override // javax.inject.Provider
  final public Object get() {
    // All four branches make the same call on the same delegate, so switchId is stored but has no
    // effect on the outcome.
    switch (switchId) {
      case 0: {
        com.google.android.material.transition.j_2 value = delegate;
        return value.f();
      }

      case 1: {
        com.google.android.material.transition.j_2 value = delegate;
        return value.f();
      }

      case 2: {
        com.google.android.material.transition.j_2 value = delegate;
        return value.f();
      }

      default: {
        com.google.android.material.transition.j_2 value = delegate;
        return value.f();
      }
    }
  }
}
