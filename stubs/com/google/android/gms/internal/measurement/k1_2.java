package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the measurement SDK's task behind clearConditionalUserProperty (zzco) (hidden in the served jar):
 * asks the public AppMeasurementSdk.
 */
public final class k1_2 implements Runnable {
    private final m2_2 sdk;
    private final String name;
    private final String origin;
    private final Bundle params;

    public k1_2(m2_2 sdk, String name, String origin, Bundle params) {
        this.sdk = sdk;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public void run() {
        sdk.api.clearConditionalUserProperty(name, origin, params);
    }
}
