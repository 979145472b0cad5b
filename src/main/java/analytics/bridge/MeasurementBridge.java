/*
 * Adapts an m2_2 instance to the f6_2 interface by building, for each call, a task object from
 * that instance and the call's arguments and handing it to m2_2.a. Methods that return a value
 * also create a fresh w0_2 receiver, pass it into the task, and read it back through g or h with a
 * long argument of 50, 500, 5000 or 10000. Typed reads go through w0_2.I with the expected class,
 * and a null from it is replaced by a fixed fallback. Void methods hand off their task and return
 * without reading anything back.
 */
package analytics.bridge;

import android.os.Bundle;

import b6.f6_2;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements f6_2 {
    public final m2_2 measurement;

    public MeasurementBridge(final m2_2 measurement2) {
        measurement = measurement2;
    }

    /**
     * Unlike f, g and j, which pass 500L, this read passes 50L; the string from g is returned as
     * is, with no fallback.
     */
    @Override
    public final String d() {
        final m2_2 sdk = measurement;
        final w0_2 receiver = new w0_2();
        sdk.a(new s1_2(sdk, receiver));

        return receiver.g(50L);
    }

    @Override
    public final String f() {
        final m2_2 sdk = measurement;
        final w0_2 receiver = new w0_2();
        sdk.a(new v1_2(sdk, receiver));

        return receiver.g(500L);
    }

    @Override
    public final String g() {
        final m2_2 sdk = measurement;
        final w0_2 receiver = new w0_2();
        sdk.a(new r1_2(sdk, receiver));

        return receiver.g(500L);
    }

    /**
     * Reads a Long through h and w0_2.I; when that yields null the result is a random long
     * instead, and nothing marks it as a fallback.
     */
    @Override
    public final long i() {
        final m2_2 sdk = measurement;
        final w0_2 receiver = new w0_2();
        sdk.a(new t1_2(sdk, receiver));

        final Long id = w0_2.I(receiver.h(500L), Long.class);
        if (id == null) {
            // The fallback seeds a new Random with nanoTime XOR currentTimeMillis and adds the
            // pre-incremented shared counter sdk.c: if c was 4 and nextLong gives 100, the result
            // is 105 and c is left at 5. The sum wraps on long overflow.
            return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++sdk.c;
        } else {
            return id.longValue();
        }
    }

    @Override
    public final String j() {
        final m2_2 sdk = measurement;
        final w0_2 receiver = new w0_2();
        sdk.a(new u1_2(sdk, receiver));

        return receiver.g(500L);
    }

    /**
     * Like l, n, q and r, this only hands its task to m2_2.a and reads nothing back, so no w0_2
     * receiver is created.
     */
    @Override
    public final void k(final String str) {
        final m2_2 sdk = measurement;
        sdk.a(new o1_2(sdk, str));
    }

    @Override
    public final void l(final String str, final String str2, final Bundle bundle) {
        final m2_2 sdk = measurement;
        sdk.a(new k1_2(sdk, str, str2, bundle));
    }

    @Override
    public final List<Bundle> m(final String str, final String str2) {
        final m2_2 sdk = measurement;
        final w0_2 receiver = new w0_2();
        sdk.a(new l1_2(sdk, str, str2, receiver));

        // Reads with 5000L; a null from w0_2.I becomes Collections.emptyList(), which is
        // immutable, so callers must not add to the returned list.
        final List<Bundle> list = w0_2.I(receiver.h(5000L), List.class);
        if (list == null) {
            return Collections.emptyList();
        } else {
            return list;
        }
    }

    @Override
    public final void n(final Bundle bundle) {
        final m2_2 sdk = measurement;
        sdk.a(new j1_2(sdk, bundle));
    }

    @Override
    public final int o(final String str) {
        final m2_2 sdk = measurement;
        final w0_2 receiver = new w0_2();
        sdk.a(new z1_2(sdk, str, receiver));

        // Reads an Integer with 10000L, the largest value passed in this class; a null becomes the
        // fixed fallback 25.
        final Integer count = w0_2.I(receiver.h(10000L), Integer.class);
        if (count == null) {
            return 25;
        } else {
            return count.intValue();
        }
    }

    @Override
    public final Map<String, Object> p(final String str, final String str2, final boolean flag) {
        final Map<String, Object> map;

        final m2_2 sdk = measurement;
        final w0_2 receiver = new w0_2();
        sdk.a(new w1_2(sdk, str, str2, flag, receiver));

        final Bundle bundle = receiver.h(5000L);
        // A missing or empty bundle gives the immutable Collections.emptyMap(); otherwise a new
        // HashMap sized to the bundle is returned, which callers may modify.
        if (bundle == null || bundle.size() == 0) {
            map = Collections.emptyMap();
        } else {
            final HashMap resultMap = new HashMap(bundle.size());
            map = resultMap;
            // Only Double, Long and String values are copied.
            for (final String key : bundle.keySet()) {
                // For a bundle {a: 1.5, b: true, c: "x", d: 7L} the result is {a=1.5, c=x, d=7};
                // the Boolean is dropped, and an Integer would be dropped too, since only Long
                // passes the integer check.
                final Object value = bundle.get(key);
                if (value instanceof Double) {
                    resultMap.put(key, Double.valueOf(((Double) value).doubleValue()));
                } else if (value instanceof Long) {
                    resultMap.put(key, Long.valueOf(((Long) value).longValue()));
                } else if (value instanceof String) {
                    resultMap.put(key, (String) value);
                }
            }
        }
        return map;
    }

    @Override
    public final void q(final String str, final String str2, final Bundle bundle) {
        final m2_2 sdk = measurement;
        sdk.a(new a2_2(sdk, str, str2, bundle));
    }

    @Override
    public final void r(final String str) {
        final m2_2 sdk = measurement;
        sdk.a(new p1_2(sdk, str));
    }
}
