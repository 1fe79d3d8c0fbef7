// Stand-in for the Fire TV Fling SDK (a device SDK, not served): MediaPlayerInfo.
package s7;

public class MediaInfo {
}
