package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement SDK's task behind getConditionalUserProperties (zzcp) (hidden in the served jar):
 * asks the public AppMeasurementSdk.
 */
public final class l1_2 implements Runnable {
    private final m2_2 sdk;
    private final String origin;
    private final String prefix;
    private final w0_2 receiver;

    public l1_2(m2_2 sdk, String origin, String prefix, w0_2 receiver) {
        this.sdk = sdk;
        this.origin = origin;
        this.prefix = prefix;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.send(sdk.api.getConditionalUserProperties(origin, prefix));
    }
}
