/*
 * Stand-in for ML Kit's MlKitContext (ML Kit, which no registry serves): the registry of ML Kit
 * components, each made once on first request.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MlKitContext {
    private static final MlKitContext instance = new MlKitContext();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static MlKitContext getInstance() {
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No ML Kit component " + t.getName(), e);
            }
        }));
    }
}
