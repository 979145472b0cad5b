package lorverex;

/**
 * The object returned by F() must implement this, or injection fails with a cast error.
 */
public interface InjectionListener {
    void inject();
}
