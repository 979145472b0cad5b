package productdetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * A single shared instance is created in the static block.
 */
public final class CoroutineLauncher {

    public static CoroutineLauncher lastInstance;
    public static final CoroutineLauncher instance;

    static {
        instance = new CoroutineLauncher();
    }

    /**
     * Starts {@code block} as a new job in the scope; the bits of {@code defaultMask} select the
     * default context (1) and the default start mode (2).
     */
    public static Job launchCoroutine$default(CoroutineScope xScopeLauncher, CoroutineContext specificContext, Function2 block, int defaultMask) {
        // Bit 1 replaces the given context with EmptyCoroutineContext. No start is passed in, so the start is
        // DEFAULT whether bit 2 is set or not. For example, mask 3 gives EmptyCoroutineContext
        // with a DEFAULT start.
        CoroutineContext context = specificContext;
        if ((defaultMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start;
        if ((defaultMask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        } else {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(xScopeLauncher, context, start, block);
    }

    /**
     * Runs {@code block} in the continuation's context combined with {@code overrideContext} and
     * returns its result, or the suspended marker.
     */
    public static final Object runWithContext(CoroutineContext overrideContext, Function2 block, Continuation continuation) {
        try {
            return BuildersKt.withContext(overrideContext, block, continuation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates with its own type.
        throw (T) thrown;
    }
}
