/*
 * Tracks consecutive failed server responses and decides whether a new request may be sent.
 * recordResponse clears the count on success-like codes, or increments it and moves blockedUntil
 * forward by a delay from computeBackoff. isRequestAllowed compares the current time against that
 * deadline. The methods synchronize on the instance, so failureCount and blockedUntil are read and
 * written under one lock.
 */
package app.backoff;

import com.google.firebase.installations.Utils;
import com.google.firebase.installations.time.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RequestBackoff {

    public final synchronized boolean isRequestAllowed() {
        // With no recorded failures the deadline is ignored, so reset() does not need to clear
        // blockedUntil.
        if (failureCount != 0) {
            if (System.currentTimeMillis() <= blockedUntil) {
                return false;
            }
        }
        return true;
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    public final synchronized void recordResponse(int statusCode) {
        // 2xx, 401 and 404 count as settled outcomes and clear the failure count instead of
        // blocking.
        boolean shouldReset = (200 <= statusCode && 300 > statusCode)
            || statusCode == 401 || statusCode == 404;
        if (!shouldReset) {
            // The count rises before computeBackoff reads it, so the first failure uses 2 to the
            // power 1.
            failureCount++;
            long delay = computeBackoff(statusCode);
            blockedUntil = System.currentTimeMillis() + delay;
            return;
        }
        reset();
    }

    public int failureCount;
    public long blockedUntil;

    // Rate limiting and server errors back off exponentially with jitter; other failures wait a full day.
    public final long computeBackoff(int statusCode) {
        long backoff;
        synchronized (this) {
            boolean retryable;
            if (statusCode != 429 && (500 > statusCode || 600 <= statusCode)) {
                retryable = false;
            } else {
                retryable = true;
            }

            long delay;
            if (retryable) {
                // The delay is in milliseconds: 2^failureCount plus jitter of 0 to 999. For
                // example, the third failure gives 8 plus jitter, and the 30-minute cap is reached
                // only once 2^n passes 1,800,000, at n = 21.
                double exponential = Math.pow(2.0D, (double)this.failureCount);
                exponential += (double)((long)(Math.random() * (double)1000L));
                delay = (long)Math.min(exponential, (double)MAX_BACKOFF_MILLIS);
            } else {
                delay = NON_RETRY_DELAY_MILLIS;
            }

            backoff = delay;
        }

        return backoff;
    }

    public final Utils clock;

    public static final long NON_RETRY_DELAY_MILLIS =
        TimeUnit.HOURS.toMillis(24L);

    public static final long MAX_BACKOFF_MILLIS =
        TimeUnit.MINUTES.toMillis(30L);

    public RequestBackoff() {
        // Lazily create the shared clock and helper instances.
        this.clock = Utils.getInstance();
    }
}
