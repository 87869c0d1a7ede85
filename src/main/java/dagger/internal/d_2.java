/*
 * Dagger's InstanceFactory under the short name the app's copies of Stripe's components use: a
 * (create) makes a factory of one non-null instance.
 */
package dagger.internal;

public final class d_2 implements Factory<Object> {
    private final InstanceFactory<Object> factory;

    private d_2(InstanceFactory<Object> factory) {
        this.factory = factory;
    }

    public static d_2 a(Object instance) {
        return new d_2((InstanceFactory<Object>) InstanceFactory.create(instance));
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
