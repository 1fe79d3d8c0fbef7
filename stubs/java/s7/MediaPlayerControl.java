// Stand-in for the Fire TV Fling SDK (a device SDK, not served): CustomMediaPlayer, the player that an
// app on the TV side implements.
package s7;

import java.io.IOException;

public interface MediaPlayerControl extends ServiceImplementation {
    enum SeekMode { Absolute, Relative }

    interface StatusListener {
        void onStatusChange(PlayerStatus status, long position);
    }

    PlayerStatus getStatus() throws IOException;

    void seek(SeekMode seekMode, long value) throws IOException;

    void addStatusListener(StatusListener statusListener);

    void removeStatusListener(StatusListener statusListener);

    long getDuration() throws IOException;

    long getPosition() throws IOException;

    void setPositionUpdateInterval(long interval) throws IOException;

    void setMediaSource(String mimeType, String url, boolean autoPlay, boolean repeat) throws IOException;

    boolean isMimeTypeSupported(String mimeType) throws IOException;

    MediaInfo getMediaInfo() throws IOException;

    void setPlayerStyle(String playerStyle);

    void play() throws IOException;

    void pause() throws IOException;

    void stop() throws IOException;

    double getVolume() throws IOException;

    void setVolume(double v) throws IOException;

    boolean isMute() throws IOException;

    void setMute(boolean b) throws IOException;

    void sendCommand(String command) throws IOException;
}
