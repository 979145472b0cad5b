package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement SDK's task behind beginAdUnitExposure (zzcy) (hidden in the served jar):
 * asks the public AppMeasurementSdk.
 */
public final class o1_2 implements Runnable {
    private final m2_2 sdk;
    private final String adUnitId;

    public o1_2(m2_2 sdk, String adUnitId) {
        this.sdk = sdk;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        sdk.api.beginAdUnitExposure(adUnitId);
    }
}
