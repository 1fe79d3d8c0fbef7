// Stand-in for the Fire TV Fling SDK (a device SDK, not served): RemoteMediaPlayer, its
// FutureListener (b_3) and AsyncFuture, under the names the app imports.
package p7;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface b_2 {
    String getName();

    /** FutureListener: told when a call on the device has finished. */
    interface b_3<T> {
        void futureIsNow(Future<T> future);
    }

    /** AsyncFuture: an already finished call; e(listener) is getAsync. */
    final class AsyncFuture<T> implements Future<T> {
        private final T value;
        private final Throwable failure;

        public AsyncFuture(T value, Throwable failure) {
            this.value = value;
            this.failure = failure;
        }

        public void e(b_3<T> listener) {
            listener.futureIsNow(this);
        }

        @Override
        public T get() throws ExecutionException {
            if (failure != null) throw new ExecutionException(failure);
            return value;
        }

        @Override
        public T get(long timeout, TimeUnit unit) throws ExecutionException {
            return get();
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }
    }
}
