package measurement;

import com.google.android.gms.internal.measurement.m2_2;

/**
 * A class that holds an instance of an {@link m2_2}.
 */
public final class MeasurementHolder {
    /**
     * Fixed at construction. The holder never checks or replaces it.
     */
    public final m2_2 service;

    public MeasurementHolder(m2_2 service) {
        this.service = service;
    }
}
