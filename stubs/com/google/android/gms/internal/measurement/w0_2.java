package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the measurement SDK's result receiver (internal.measurement.zzbz): a task sends one
 * reply, held under "r"; readers wait for it up to the given milliseconds.
 */
public final class w0_2 {
    private final CountDownLatch replied = new CountDownLatch(1);
    private Bundle reply;

    public void send(Bundle bundle) {
        reply = bundle;
        replied.countDown();
    }

    public void send(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        send(bundle);
    }

    public void send(long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        send(bundle);
    }

    public void send(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("r", value);
        send(bundle);
    }

    public void send(List<Bundle> value) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", value == null ? null : new ArrayList<>(value));
        send(bundle);
    }

    /** The reply, or null when none came in time. */
    public Bundle h(long timeoutMillis) {
        try {
            replied.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return reply;
    }

    public String g(long timeoutMillis) {
        return I(h(timeoutMillis), String.class);
    }

    /** The value under "r" when it has the given type, else null. */
    public static <T> T I(Bundle bundle, Class<T> type) {
        Object value = bundle == null ? null : bundle.get("r");
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
