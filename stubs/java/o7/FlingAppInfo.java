// Stand-in for the Fire TV Fling SDK (a device SDK, not served): the player id that discovery looks for.
package o7;

public class FlingAppInfo {
    public final String playerId;

    public FlingAppInfo(String playerId) {
        this.playerId = playerId;
    }
}
