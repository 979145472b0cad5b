/*
 * Callback that HiltFragmentWithRetry invokes once per fragment, on its first attach.
 */
package app.ui;

public interface HiltInitCallback {
    void onHiltInit();
}
