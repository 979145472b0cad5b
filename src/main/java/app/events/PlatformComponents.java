package app.events;

import b6.e2_2;
import b6.f2_2;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import qb.f_2;

abstract public class PlatformComponents {
    final public f_2 executor;
    final public f2_2 logger;
    public PlatformComponents(e2_2 executor, f2_2 logger) {
        this.executor = executor;
        this.logger = logger;
    }
    /**
     * Built once when the class initializes, and it may be null, so callers must handle that.
     */
    public static final PlatformComponents instance = createInstance();
    final private static PlatformComponents createInstance() {
        // The Android implementation is only used when a main looper exists.
        boolean androidAvailable;
        try {
            // Reflection keeps this class loadable when android.os.Looper is missing, as on a
            // plain JVM.
            androidAvailable = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            androidAvailable = false;
        }
        if (androidAvailable) {
            try {
                // Any failure while constructing the Android implementation falls back to null.
                return (PlatformComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
