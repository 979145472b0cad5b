package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement SDK's task behind getMaxUserProperties (zzdj) (hidden in the served jar):
 * asks the public AppMeasurementSdk.
 */
public final class z1_2 implements Runnable {
    private final m2_2 sdk;
    private final String origin;
    private final w0_2 receiver;

    public z1_2(m2_2 sdk, String origin, w0_2 receiver) {
        this.sdk = sdk;
        this.origin = origin;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.send(sdk.api.getMaxUserProperties(origin));
    }
}
