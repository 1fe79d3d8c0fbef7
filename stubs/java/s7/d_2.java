// Stand-in for the Fire TV Fling SDK (a device SDK, not served): MediaPlayerStatus; a is its state.
package s7;

public class d_2 {
    public enum MediaState { NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error }

    public final MediaState a;

    public d_2(MediaState a) {
        this.a = a;
    }
}
