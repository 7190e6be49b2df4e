/*
 * Runs the same Robolectric checks on each of the six poet screens; screens() gives each one's row
 * count and first two titles. openScreen builds the activity through setup and records the shadow
 * of every MediaPlayer created; JcPlayerView makes its player on the first playAudio, so
 * mediaPlayer stays null until a row is tapped. A song becomes playable by registering media info
 * for its URL before the tap. Time moves only when idle or idleFor runs the paused main looper,
 * which carries preparation, the progress ticker and posted UI work.
 */
package nl.ixrerio.arabic.aldiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import chi3r.aldiwan.audio.R;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** What each poet screen does, checked on all six: each screen's code is its own. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PoetScreenTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {NizarQabbani.class, 20, "               >> نزار قباني<<", "سياف عربي"},
                {MahmoudDarwish.class, 9, "                >> \u0645\u062d\u0645\u0648\u062f \u062f\u0631\u0648\u064a\u0634 <<  ", " أيها المارون "},
                {AhlamMosteghanemi.class, 8, "                >> \u0623\u062d\u0644\u0627\u0645 \u0645\u0633\u062a\u063a\u0627\u0646\u0645\u064a <<", "\u0644\u0648 \u0627\u0646\u0646\u0627 \u0644\u0645 \u0646\u0641\u062a\u0631\u0642"},
                {SamihAlqasim.class, 4, "                >> سميح القاسم <<", "منتصب القامة أمشي"},
                {NazekAlmalaika.class, 12, "أبي الطيب المتنبي 1", "أبي الطيب المتنبي 2"},
                {MadfarNawab.class, 20, " احجار فلسطين ", "ار بي جي "},
        });
    }

    private final Class<? extends AppCompatActivity> screen;
    private final int rowCount;
    private final String firstTitle;
    private final String secondTitle;
    private ActivityController<? extends AppCompatActivity> controller;
    private AppCompatActivity activity;
    private RecyclerView rows;
    private JcPlayerView player;
    private ShadowMediaPlayer mediaPlayer;

    public PoetScreenTest(Class<? extends AppCompatActivity> screen, int rowCount, String firstTitle, String secondTitle) {
        this.screen = screen;
        this.rowCount = rowCount;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }

    @Before
    public void openScreen() {
        // The listener is static and replaced in every test; it keeps the last player created.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> mediaPlayer = shadow);
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
        rows = activity.findViewById(R.id.recyclerView);
        player = activity.findViewById(R.id.jcplayer);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Song song(int row) {
        return player.getMyPlaylist().get(row);
    }

    /** The media player may play the song of that row: it lasts 10 s and is prepared at once. */
    private void playable(int row) {
        // Media info is keyed by the data source made from the URL, so rows with the same URL
        // share it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song(row).getUrl()), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private void tapRow(int row) {
        // The click reaches playAudio through PlaylistAdapter's listener; idle then runs the
        // prepare callback, which starts playback.
        rows.getChildAt(row).performClick();
        idle();
    }

    private int rowProgress(int row) {
        // Lets the next frame draw the row again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((ProgressBar) rows.getChildAt(row).findViewById(R.id.songProgress)).getProgress();
    }

    @Test
    public void opensPortraitWithUpBannerAndPlaylistInOrder() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(rowCount, rows.getAdapter().getItemCount());
        assertEquals(firstTitle, ((TextView) rows.getChildAt(0).findViewById(R.id.songTitle)).getText().toString());
        assertEquals(secondTitle, ((TextView) rows.getChildAt(1).findViewById(R.id.songTitle)).getText().toString());
        // A space around a link becomes part of the address that is asked for.
        for (Song song : player.getMyPlaylist()) {
            assertEquals(song.getUrl().trim(), song.getUrl());
        }
    }

    @Test
    public void rowTapPlaysThatSong() {
        playable(1);
        tapRow(1);

        assertEquals(DataSource.toDataSource(song(1).getUrl()), mediaPlayer.getDataSource());
        // STARTED shows that onPrepared ran startPlayback.
        assertEquals(ShadowMediaPlayer.State.STARTED, mediaPlayer.getState());
    }

    @Test
    public void progressTicksFillThePlayingRow() {
        playable(1);
        tapRow(1);
        // Ticks run at 1000 and 2000 ms; the next, at 3000, is not reached, and rowProgress adds
        // only 100 ms. At 2000 of 10000 ms the fraction is 0.2, so 20 assumes the row bar's max is
        // 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        // Ticked at 2 s of 10 s played.
        assertEquals(20, rowProgress(1));
    }

    @Test
    public void movingTheSeekBarSeeksAndTheRowFollows() {
        playable(1);
        tapRow(1);
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // fromUser is true, so this seeks to 5000 ms on the 10000 ms bar. No tick falls within the
        // 100 ms that rowProgress waits, so the 50 comes from the seek's report: 1 - 5000/10000 =
        // 0.5.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 5000, true);

        // The song is at 5 s of 10 s once the seek is done.
        assertEquals(50, rowProgress(1));
    }

    @Test
    public void aSongThatCannotBePlayedShowsAToast() {
        // Failing while it plays.
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(10000, 0);
        // An error with what 1 and extra 0, 500 ms into playback, reaches onError and then the
        // toast within the 1000 ms idled below.
        failing.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song(2).getUrl()), failing);
        tapRow(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(song(2).getTitle() + " with problems", ShadowToast.getTextOfLatestToast());

        // Failing to open the URL (SamihAlqasim's rows share theirs, so this comes second).
        ShadowMediaPlayer.addException(DataSource.toDataSource(song(1).getUrl()), new IOException("unreachable"));
        tapRow(1);
        assertEquals(song(1).getTitle() + " with problems", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingPausesAndClosingReleasesThePlayer() {
        playable(1);
        tapRow(1);

        // onPause calls player.pause on the song that started above.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, mediaPlayer.getState());
        // onDestroy releases the player, which leaves its shadow in END.
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, mediaPlayer.getState());
    }

    @Test
    public void shareOpensAChooserForTheStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getText(R.string.send_to), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=chi3r.aldiwan.audio&gl=NL", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAndHomeEndTheScreen() {
        // InterstitialAd.a() answers false here, so exitOrShowAd calls finish at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A fresh activity is used because the first one is already finishing.
        AppCompatActivity other = Robolectric.buildActivity(screen).setup().get();
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
