/*
 * Drives one MediaPlayer through each song's life. playAudio resets the player, sets its listeners
 * and prepares the song's URL asynchronously. onPrepared then sizes the seek bar and starts
 * playback, which posts a self-repeating progress ticker on the view's Handler. The prepared flag
 * is the shared state that the button, the seek bar and currentProgress all check before asking
 * the player for positions. Start, pause, stop and completion go to PlayerStateListener; ticks,
 * finished seeks and errors go to PlayerEventListener, in registration order. release frees the
 * player, and a later playAudio builds a new one.
 */
package nl.ixrerio.arabic.aldiwan;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import chi3r.aldiwan.audio.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Player view: the title of the current song, a play/pause button and a seek bar. It plays a
 * song of its playlist with a MediaPlayer, which prepares the song's URL in the background and
 * starts once prepared. While a song plays, progress is reported about once a second, and again
 * when a move of the seek bar has taken the song to its new position.
 */
public class JcPlayerView extends LinearLayout {

    public interface PlayerEventListener {
        void onPlayError(Song song);

        void onProgressUpdate(SongProgress songProgress);

        void onSongProgressChanged(SongProgress songProgress);
    }

    public interface PlayerStateListener {
        void onSongStarted(SongProgress songProgress);

        void onSongPaused(SongProgress songProgress);

        void onSongStopped(SongProgress songProgress);

        void onSongCompleted(SongProgress songProgress);
    }

    /**
     * Delay between ticks; the first tick comes one interval after playback starts, so the ticker
     * never reports position 0.
     */
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final TextView titleView;
    private final Button playPauseButton;
    private final SeekBar seekBar;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * view; the ticker and all its removals go through this one handler.
     */
    private final Handler handler = new Handler();
    private final List<PlayerEventListener> eventListeners = new ArrayList<>();
    private final List<PlayerStateListener> stateListeners = new ArrayList<>();
    private List<Song> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private Song currentSong;
    /**
     * True only from onPrepared until the next playAudio, an error or release; it guards seekTo
     * and getDuration, which MediaPlayer rejects before preparation.
     */
    private boolean prepared;

    /**
     * Reposts itself on every run, so once started it keeps ticking until removeCallbacks; pause,
     * completion, error, a new playAudio and release each remove it.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            SongProgress progress = currentProgress();
            seekBar.setProgress(progress.getCurrentPosition());
            for (PlayerEventListener listener : eventListeners) {
                listener.onProgressUpdate(progress);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.jc_player_view, this);
        titleView = findViewById(R.id.playerTitle);
        playPauseButton = findViewById(R.id.playPause);
        seekBar = findViewById(R.id.seekBar);
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses while playing, otherwise starts only when prepared, so taps during
                // preparation or after an error do nothing; after completion a tap starts the song
                // again.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                } else if (prepared) {
                    startPlayback();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                // fromUser leaves out the ticker's own setProgress calls, which would otherwise
                // seek to where the song already is; the bar's max is the duration, so 5000 on a
                // 10000 ms song seeks to 5 s.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Keeps the given list itself, not a copy, so getMyPlaylist and any adapter built on it see
     * the same list.
     */
    public void initPlaylist(List<Song> songs) {
        playlist = songs;
    }

    public List<Song> getMyPlaylist() {
        return playlist;
    }

    public void registerEventListener(PlayerEventListener listener) {
        eventListeners.add(listener);
    }

    public void registerStateListener(PlayerStateListener listener) {
        stateListeners.add(listener);
    }

    public void playAudio(final Song song) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            handler.removeCallbacks(progressTicker);
            // The old song's progress is read before reset, while the player still holds that
            // song; for a song that never got prepared, currentProgress gives zeros instead.
            if (currentSong != null) {
                SongProgress stopped = currentProgress();
                for (PlayerStateListener listener : stateListeners) {
                    listener.onSongStopped(stopped);
                }
            }
            mediaPlayer.reset();
        }
        currentSong = song;
        // Cleared before the new source is set, so clicks, seeks and progress reads treat the
        // player as unprepared until onPrepared.
        prepared = false;
        titleView.setText(song.getTitle());
        playPauseButton.setText(R.string.play);
        seekBar.setProgress(0);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                prepared = true;
                seekBar.setMax(player.getDuration());
                startPlayback();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // prepared stays true after completion, so the play button can start the song
                // again.
                handler.removeCallbacks(progressTicker);
                playPauseButton.setText(R.string.play);
                SongProgress completed = currentProgress();
                for (PlayerStateListener listener : stateListeners) {
                    listener.onSongCompleted(completed);
                }
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer player) {
                SongProgress progress = currentProgress();
                for (PlayerEventListener listener : eventListeners) {
                    listener.onSongProgressChanged(progress);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                handler.removeCallbacks(progressTicker);
                // The player stays in its error state until the next playAudio resets it; clearing
                // prepared keeps the button and seek bar from calling it meanwhile.
                prepared = false;
                reportError(song);
                // Handled here, so no completion follows.
                return true;
            }
        });
        // Only IOException is caught; then prepareAsync is skipped, prepared stays false and
        // nothing plays until another playAudio.
        try {
            mediaPlayer.setDataSource(song.getUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            reportError(song);
        }
    }

    public void pause() {
        // Does nothing unless a song is playing, so onSongPaused is sent only for a real pause;
        // the position is kept for the next start.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTicker);
            playPauseButton.setText(R.string.play);
            SongProgress paused = currentProgress();
            for (PlayerStateListener listener : stateListeners) {
                listener.onSongPaused(paused);
            }
        }
    }

    /**
     * Listeners and playlist are kept; a later playAudio creates a fresh MediaPlayer because
     * mediaPlayer is null again.
     */
    public void release() {
        handler.removeCallbacks(progressTicker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void startPlayback() {
        mediaPlayer.start();
        playPauseButton.setText(R.string.pause);
        SongProgress started = currentProgress();
        for (PlayerStateListener listener : stateListeners) {
            listener.onSongStarted(started);
        }
        handler.postDelayed(progressTicker, PROGRESS_INTERVAL_MS);
    }

    private void reportError(Song song) {
        for (PlayerEventListener listener : eventListeners) {
            listener.onPlayError(song);
        }
    }

    private SongProgress currentProgress() {
        // With no prepared song both numbers are 0, so a reader that divides by duration must
        // allow for zero; currentSong is null before the first playAudio.
        if (!prepared) {
            return new SongProgress(currentSong, 0, 0);
        }
        return new SongProgress(currentSong, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
    }
}
