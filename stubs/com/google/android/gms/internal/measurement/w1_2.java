package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the measurement SDK's task behind getUserProperties (zzdf) (hidden in the served jar):
 * asks the public AppMeasurementSdk.
 */
public final class w1_2 implements Runnable {
    private final m2_2 sdk;
    private final String origin;
    private final String prefix;
    private final boolean includeInternal;
    private final w0_2 receiver;

    public w1_2(m2_2 sdk, String origin, String prefix, boolean includeInternal, w0_2 receiver) {
        this.sdk = sdk;
        this.origin = origin;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Bundle values = new Bundle();
        for (Map.Entry<String, Object> entry : sdk.api.getUserProperties(origin, prefix, includeInternal).entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Double) values.putDouble(entry.getKey(), (Double) value);
            else if (value instanceof Long) values.putLong(entry.getKey(), (Long) value);
            else if (value instanceof String) values.putString(entry.getKey(), (String) value);
        }
        receiver.send(values);
    }
}
