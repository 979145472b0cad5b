/*
 * Holds the event-bus Logger and MainThreadSupport in one static instance that is chosen when the
 * class loads. createInstance probes reflectively for an Android main looper. If one exists, it
 * builds the pair from AndroidComponentsImpl. Otherwise, or if that build throws, instance is
 * null, and callers must cope with that.
 */
package app.events;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import org.greenrobot.eventbus.android.AndroidComponents;

abstract public class PlatformComponents {
    /**
     * This field holds the Logger, while the MainThreadSupport is in the field named logger.
     */
    final public Logger executor;
    final public MainThreadSupport logger;
    public PlatformComponents(Logger executor, MainThreadSupport logger) {
        this.executor = executor;
        this.logger = logger;
    }
    public static final PlatformComponents instance = createInstance();
    final private static PlatformComponents createInstance() {
        // The Android implementation is only used when a main looper exists.
        boolean androidAvailable;
        try {
            // Reflection avoids a hard link to android.os.Looper, so this class can still load off
            // Android; a null main looper also counts as unavailable.
            androidAvailable = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            androidAvailable = false;
        }
        if (androidAvailable) {
            try {
                AndroidComponents android = (AndroidComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
                return new PlatformComponents(android.logger, android.defaultMainThreadSupport) {};
            } catch (Throwable ignored) {
            }
        }
        // Reached when no main looper was found or when building the Android components threw.
        return null;
    }
}
