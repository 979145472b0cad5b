/*
 * Single-method hook that ActivityContextListener calls to inject an activity.
 */
package app.ui.injection;

public interface ActivityInjector {

    void inject();

}
