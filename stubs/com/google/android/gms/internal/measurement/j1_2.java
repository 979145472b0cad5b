package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the measurement SDK's task behind setConditionalUserProperty (zzcn) (hidden in the served jar):
 * asks the public AppMeasurementSdk.
 */
public final class j1_2 implements Runnable {
    private final m2_2 sdk;
    private final Bundle property;

    public j1_2(m2_2 sdk, Bundle property) {
        this.sdk = sdk;
        this.property = property;
    }

    @Override
    public void run() {
        sdk.api.setConditionalUserProperty(property);
    }
}
