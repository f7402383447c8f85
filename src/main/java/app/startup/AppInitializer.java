/*
 * Builds app components once each, initializing their dependencies first, and caches the results
 * in a single process-wide instance. initializeComponent creates a component class by reflection
 * and first initializes each class in its returned list that is not yet cached. It then stores the
 * value the component produces from the application context. The shared initializing set holds the
 * classes still under construction, so a dependency cycle fails at once, and all of this work runs
 * under one static lock.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.startup.b_2;

import tracing.TraceConfig;

public final class AppInitializer {

    public static final Object lock = new Object();

    public static volatile AppInitializer sInstance;

    public final Context appContext;
    public final Set<Class<? extends b_2<?>>> pending;
    public final Map<Class<?>, Object> components;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock, and the Context from the first call is the one kept.
     */
    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public <T> T initializeComponent(
            Class<? extends b_2<?>> component,
            Set<Class<?>> initializing
    ) {
        synchronized (lock) {
            boolean isTracingEnabled = TraceConfig.isEnabled();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // A class already in the set means it depends on itself. For example, if A needs B
                // and B needs A, building A adds A, the recursion builds B, B asks for A, and this
                // throws.
                if (initializing.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName()
                    );
                    throw new IllegalStateException(message);
                }

                Object result;
                if (!components.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Object instance = component.getDeclaredConstructor().newInstance();
                        b_2<?> initializer = (b_2<?>) instance;
                        List<Class<? extends b_2<?>>> dependencies = initializer.a();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends b_2<?>> clazz : dependencies) {
                                if (!components.containsKey(clazz)) {
                                    // The recursive call re-enters the same monitor, which Java
                                    // allows for the thread that already holds it.
                                    initializeComponent(clazz, initializing);
                                }
                            }
                        }
                        result = initializer.b(appContext);
                        // The class is removed only after success; if construction fails, it stays
                        // in the initializing set.
                        initializing.remove(component);
                        components.put(component, result);
                    } catch (Throwable throwable) {
                        throw new InitializationException(throwable);
                    }
                } else {
                    result = components.get(component);
                }
                //noinspection unchecked
                return (T) result;
            } finally {
                Trace.endSection();
            }
        }
    }

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        pending = new HashSet<>();
        components = new HashMap<>();
    }
}
