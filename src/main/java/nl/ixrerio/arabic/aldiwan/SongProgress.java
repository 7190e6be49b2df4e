/*
 * An immutable snapshot made by JcPlayerView.currentProgress. Before preparation or after an
 * error, both numbers are 0, so readers that divide by duration must allow for zero.
 */
package nl.ixrerio.arabic.aldiwan;

/**
 * Where playback of a song stands: its duration and current position, in milliseconds.
 */
public class SongProgress {
    private final Song song;
    private final int duration;
    private final int currentPosition;

    public SongProgress(Song song, int duration, int currentPosition) {
        this.song = song;
        this.duration = duration;
        this.currentPosition = currentPosition;
    }

    public Song getSong() {
        return song;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
