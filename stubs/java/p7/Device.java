// Stand-in for the Fire TV Fling SDK (a device SDK, not served): one discovered RemoteMediaPlayer.
// It keeps the URLs it is asked to play and reports the status it is given.
package p7;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import s7.d_2;

public class Device implements b_2 {
    /** The result listener of play() and getStatus(). */
    public interface ResultCallback<T> extends b_2.b_3<T> {
    }

    private final String name;
    private volatile d_2.MediaState state = d_2.MediaState.NoSource;
    public final List<String> played = new CopyOnWriteArrayList<>();

    public Device(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setState(d_2.MediaState state) {
        this.state = state;
    }

    public AsyncFuture<d_2> getStatus() {
        return new AsyncFuture<>(new d_2(state), null);
    }

    public AsyncFuture<Void> play(String url) {
        played.add(url);
        return new AsyncFuture<>(null, null);
    }
}
