/*
 * Implements the s7 MediaPlayerControl interface around a field of Android's MediaPlayer type. As
 * written, every query returns a fixed value (null, 0 or false) and every command returns without
 * doing anything, so no order of calls or shared state affects the results.
 */
package com.alrilio.android.leaguegenius.service;

import android.media.MediaPlayer;

import java.io.IOException;

import s7.MediaInfo;
import s7.MediaPlayerControl;
import s7.MediaPlayerControl.SeekMode;
import s7.MediaPlayerControl.StatusListener;
import s7.PlayerStatus;

public class Player implements MediaPlayerControl {
    private MediaPlayer mPlayer;

    /**
     * Callers receive null here rather than a PlayerStatus, so they must check for null before
     * reading it.
     */
    @Override
    public PlayerStatus getStatus() throws IOException {
        return null;
    }

    @Override
    public void seek(SeekMode seekMode, long value) throws IOException {

    }

    @Override
    public void addStatusListener(StatusListener statusListener) {

    }

    @Override
    public void removeStatusListener(StatusListener statusListener) {

    }

    /**
     * Duration and position both report 0 whatever source was set.
     */
    @Override
    public long getDuration() throws IOException {
        return 0;
    }

    @Override
    public long getPosition() throws IOException {
        return 0;
    }

    @Override
    public void setPositionUpdateInterval(long interval) throws IOException {

    }

    @Override
    public void setMediaSource(String mimeType, String url, boolean autoPlay, boolean repeat) throws IOException {

    }

    /**
     * Every MIME type, including null, is reported as unsupported.
     */
    @Override
    public boolean isMimeTypeSupported(String mimeType) throws IOException {
        return false;
    }

    @Override
    public MediaInfo getMediaInfo() throws IOException {
        return null;
    }

    @Override
    public void setPlayerStyle(String playerStyle) {

    }

    @Override
    public void play() throws IOException {

    }

    @Override
    public void pause() throws IOException {

    }

    @Override
    public void stop() throws IOException {

    }

    /**
     * A volume of 0 is reported while isMute still reports false.
     */
    @Override
    public double getVolume() throws IOException {
        return 0;
    }

    @Override
    public void setVolume(double v) throws IOException {

    }

    @Override
    public boolean isMute() throws IOException {
        return false;
    }

    @Override
    public void setMute(boolean b) throws IOException {

    }

    @Override
    public void sendCommand(String command) throws IOException {

    }
}
