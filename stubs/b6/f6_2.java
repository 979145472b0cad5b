package b6;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement SDK's interface gms.measurement.internal.zzil (not in the served
 * play-services-measurement-sdk-api jar): the calls analytics.bridge.MeasurementBridge answers.
 */
public interface f6_2 {
    String d();

    String f();

    String g();

    long i();

    String j();

    void k(String adUnitId);

    void l(String name, String origin, Bundle params);

    List<Bundle> m(String origin, String prefix);

    void n(Bundle conditionalProperty);

    int o(String origin);

    Map<String, Object> p(String origin, String prefix, boolean includeInternal);

    void q(String origin, String name, Bundle params);

    void r(String adUnitId);
}
