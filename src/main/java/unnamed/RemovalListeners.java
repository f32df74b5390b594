package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

@GwtIncompatible
public final class RemovalListeners {
  private RemovalListeners() {}

  /**
   * Creates an asynchronous {@code RemovalListener} which forwards its notifications to a separate
   * {@code Executor} for processing. The executor is responsible for calling the listener for each
   * forwarded notification.
   *
   * @param listener the listener to forward notifications to after they are delegated through the
   *     executor
   * @param executor the executor used for calling the listener on each forwarded notification
   * @return an asynchronous {@code RemovalListener} which forwards each notification received to
   *     the specified listener via the specified executor
   */
  public static <K, V> RemovalListener<K, V> asynchronous(
      final RemovalListener<K, V> listener, final Executor executor) {

    // Both arguments are checked when the listener is built, not when the first notification
    // arrives.
    Preconditions.checkNotNull(listener);
    Preconditions.checkNotNull(executor);
    return new RemovalListener<K, V>() {
      @Override
      public void onRemoval(final RemovalNotification<K, V> notification) {
        // onRemoval returns once the task is handed over; the executor decides when, and on which
        // thread, the listener runs.
        executor.execute(
            new Runnable() {
              @Override
              public void run() {
                listener.onRemoval(notification);
              }
            });
      }
    };
  }
}
