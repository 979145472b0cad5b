/*
 * Declares a single callback that performs member injection for an activity.
 */
package app.voucher.inject;

public interface ActivityComponent {
    void injectActivity();
}
