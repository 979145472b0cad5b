package viewmodel;

import android.os.Looper;

import b6.z_2;

import java.util.HashSet;

/**
 * An implementation of {@link v8.a_2} that calls {@link c9.a_2#a()} on every registered
 * listener, on the main thread only.
 */
public final class CallbackDispatcher implements v8.a_2 {
  public final HashSet<c9.a_2> listeners = new HashSet<>();

  /**
   * Throws IllegalStateException unless called on the main thread. Listeners run in HashSet order,
   * which is unspecified, and each one runs once however often it was added.
   */
  public final void notifyListeners() {
    // The main thread is looked up once and cached.
    if (z_2.d == null) {
      z_2.d = Looper.getMainLooper().getThread();
    }
    if (Thread.currentThread() != z_2.d) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
    for (c9.a_2 listener : listeners) {
      listener.a();
    }
  }
}
