/*
 * Holds a set of cleared-listeners that a Hilt-built view model registers for.
 * HiltViewModelFactory attaches notifyListeners as a closeable, so it runs when that view model is
 * cleared.
 */
package viewmodel;

import android.os.Looper;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.ThreadUtil;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;

/**
 * An implementation of {@link ActivityRetainedLifecycle} that calls onCleared() on every registered
 * listener, on the main thread only.
 */
public final class CallbackDispatcher implements ActivityRetainedLifecycle, ViewModelLifecycle {
  /**
   * Being a HashSet, adding the same listener twice stores it once, and the notification order is
   * unspecified.
   */
  public final HashSet<RetainedLifecycle.OnClearedListener> listeners = new HashSet<>();

  /**
   * Listeners stay registered after being notified. A call off the main thread throws before any
   * listener runs.
   */
  public final void notifyListeners() {
    if (!ThreadUtil.isMainThread()) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
    for (RetainedLifecycle.OnClearedListener listener : listeners) {
      listener.onCleared();
    }
  }

  @Override
  public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
    listeners.remove(listener);
  }
}
