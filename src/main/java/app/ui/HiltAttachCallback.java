/*
 * Callback that HiltFragmentWithInit invokes once per fragment, on its first attach.
 */
package app.ui;

public interface HiltAttachCallback {
    void onHiltAttach();
}
