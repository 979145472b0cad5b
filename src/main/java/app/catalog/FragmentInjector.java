/*
 * Contract the fragment component is cast to so a HiltFragmentBase can inject itself.
 */
package app.catalog;

public interface FragmentInjector {
    void inject();
}
