// Stand-in for the Fire TV Fling SDK (a device SDK, not served): MediaPlayerStatus under the name the
// player side imports.
package s7;

public class PlayerStatus extends d_2 {
    public PlayerStatus(MediaState a) {
        super(a);
    }
}
