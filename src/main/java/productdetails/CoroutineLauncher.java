package productdetails;

import androidx.lifecycle.e1_2;

import b6.d0_2;
import b6.k2_2;
import b6.l2_2;
import b6.o2_2;

import bb.y_2;

import com.google.android.gms.internal.measurement.ha_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineStart;

import wa.c1_2;
import wa.e0_2;
import wa.h0_2;
import wa.i1_2;
import wa.n1_2;
import wa.s0_2;
import wa.t0_2;
import wa.x_2;

/**
 * A single shared instance is created in the static block.
 */
public final class CoroutineLauncher implements l2_2 {

    public static CoroutineLauncher lastInstance;
    public static final CoroutineLauncher instance;

    static {
        instance = new CoroutineLauncher();
    }

    /**
     * Starts {@code block} as a new job in the scope; the bits of {@code defaultMask} select the
     * default context (1) and the default start mode (2).
     */
    public static i1_2 launchCoroutine$default(x_2 xScopeLauncher, wa.u_2 specificContext, na.p_2 block, int defaultMask) {
        // Bit 1 replaces the given context with ga.g_2.a. Bit 2 must be set: otherwise start stays
        // null and the isLazy call throws NullPointerException. For example, mask 3 gives ga.g_2.a
        // with a DEFAULT start.
        ga.f_2 context = specificContext;
        if ((defaultMask & 1) != 0) {
            context = ga.g_2.a;
        }
        CoroutineStart start;
        if ((defaultMask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        } else {
            start = null;
        }
        // The scope context is merged with the chosen context. h0_2.a is added only when no
        // element exists under the key used below as interceptorKey.
        ga.f_2 newContext = wa.s_2.a(xScopeLauncher.f(), context, true);
        cb.b_2 dispatcher = h0_2.a;
        if (newContext != dispatcher && newContext.d0(ga.e_2.a_2.a) == null) {
            newContext = newContext.Z(dispatcher);
        }
        i1_2 coroutine;
        // A lazy start keeps the block in c1_2. Other modes use a plain i1_2.
        if (start.isLazy()) {
            coroutine = new c1_2(newContext, block);
        } else {
            coroutine = new i1_2(newContext, true);
        }
        // The coroutine is both receiver and completion, and the job returns without waiting for
        // the block.
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    /**
     * Runs {@code block} in the continuation's context combined with {@code overrideContext} and
     * returns its result, or the suspended marker.
     */
    public static final Object runWithContext(ga.f_2 overrideContext, na.p_2 block, ga.d_2 continuation) {
        try {
            ga.f_2 originalContext = continuation.getContext();
            // Folding the override context from FALSE decides between a plain Z and a merge
            // through wa.s_2.a.
            boolean foldContexts = (Boolean) overrideContext.c0(Boolean.FALSE, wa.t_2.a);
            boolean suspended = false;
            ga.f_2 newContext;
            if (!foldContexts) {
                newContext = originalContext.Z(overrideContext);
            } else {
                newContext = wa.s_2.a(originalContext, overrideContext, false);
            }
            e1_2.b(newContext);
            Object result;
            // An unchanged context runs the block directly, wrapped around the caller's
            // continuation.
            if (newContext == originalContext) {
                bb.t_2 coroutine = new bb.t_2<>(continuation, newContext);
                result = k2_2.b(coroutine, coroutine, block);
            } else {
                ga.e_2.a_2 interceptorKey = ga.e_2.a_2.a;
                boolean sameInterceptor = oa.j_2.a(newContext.d0(interceptorKey), originalContext.d0(interceptorKey));
                t0_2 incompleteState = null;
                // With a different interceptor, the block is started through e0_2 and its state
                // decides whether the caller suspends.
                if (!sameInterceptor) {
                    e0_2 coroutine2 = new e0_2<>(continuation, newContext);
                    try {
                        p5.b_2.g(b6.t0_2.e(b6.t0_2.c(block, coroutine2, coroutine2)), ea.m_2.a, null);
                    } catch (Throwable e) {
                        coroutine2.resumeWith(p5.b_2.c(e));
                        throw e;
                    }
                    // State 0: undecided, 1: suspended, 2: already resumed.
                    while (true) {
                        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = e0_2.r;
                        int state = atomicIntegerFieldUpdater.get(coroutine2);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            break;
                        }
                        // Winning 0 to 1 marks the caller as suspended. If the swap fails the
                        // state is read again, because the block may have finished in the
                        // meantime.
                        if (atomicIntegerFieldUpdater.compareAndSet(coroutine2, 0, 1)) {
                            suspended = true;
                            break;
                        }
                    }
                    if (suspended) {
                        result = CoroutineSingletons.COROUTINE_SUSPENDED;
                    } else {
                        // A t0_2 result is unwrapped to its inner state when one is present. A
                        // wa.o_2 result rethrows the throwable it holds.
                        result = coroutine2.v();
                        if (result instanceof t0_2) {
                            incompleteState = (t0_2) result;
                        }
                        if (incompleteState != null) {
                            s0_2 innerState = incompleteState.a;
                            if (innerState != null) {
                                result = innerState;
                            }
                        }
                        if (result instanceof wa.o_2) {
                            throw ((wa.o_2) result).a;
                        }
                    }
                } else {
                    // Same interceptor but a different context: y_2.b installs the context state,
                    // and the finally block restores it even when the block throws.
                    n1_2 coroutine3 = new n1_2<>(continuation, newContext);
                    ga.f_2 coroutineContext = coroutine3.g;
                    Object oldState = y_2.b(coroutineContext, null);
                    try {
                        result = k2_2.b(coroutine3, coroutine3, block);
                    } finally {
                        y_2.a(coroutineContext, oldState);
                    }
                }
            }
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                d0_2.d(continuation);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object zza() {
        List list = o2_2.a;
        return (int) ha_2.d.zza().z();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates with its own type.
        throw (T) thrown;
    }
}
