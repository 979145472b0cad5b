package t5;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for play-services-auth-api-phone's internal feature list (zzac), which has no public
 * equivalent: the features the SMS retriever client asks of the service.
 */
public final class b_2 {
    public static final Feature[] b = {new Feature("sms_retrieve", 1L), new Feature("user_consent", 3L)};
}
