package com.google.android.gms.internal.measurement;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Stand-in for the measurement SDK core (internal.measurement.zzef), whose members the served jar
 * keeps private: it runs each task it is given, and the tasks ask the public AppMeasurementSdk.
 */
public final class m2_2 {
    public final AppMeasurementSdk api;
    /** Counter the caller bumps for each locally generated event id. */
    public int c;

    public m2_2(AppMeasurementSdk api) {
        this.api = api;
    }

    /** Runs the task at once; AppMeasurementSdk does its own queueing and waiting. */
    public void a(Runnable task) {
        task.run();
    }
}
