package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the measurement SDK's task behind logEvent (zzef.zzz) (hidden in the served jar):
 * asks the public AppMeasurementSdk.
 */
public final class a2_2 implements Runnable {
    private final m2_2 sdk;
    private final String origin;
    private final String name;
    private final Bundle params;

    public a2_2(m2_2 sdk, String origin, String name, Bundle params) {
        this.sdk = sdk;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        sdk.api.logEvent(origin, name, params);
    }
}
