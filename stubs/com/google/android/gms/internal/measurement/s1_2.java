package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement SDK's task behind getAppInstanceId (zzdb) (hidden in the served jar):
 * asks the public AppMeasurementSdk.
 */
public final class s1_2 implements Runnable {
    private final m2_2 sdk;
    private final w0_2 receiver;

    public s1_2(m2_2 sdk, w0_2 receiver) {
        this.sdk = sdk;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.send(sdk.api.getAppInstanceId());
    }
}
