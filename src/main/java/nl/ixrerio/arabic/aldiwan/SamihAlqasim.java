/*
 * A poet screen: it builds a fixed playlist, hands it to the JcPlayerView and shows it in a
 * RecyclerView whose row taps play that row's song. It listens to both player listener kinds, but
 * only progress reports and errors act: ticks and finished seeks go through updateSongProgress to
 * the row's bar on the UI thread, and errors show a toast. Back and the up button both go through
 * exitOrShowAd. Pausing the activity pauses playback, and destroying it releases the player.
 */
package nl.ixrerio.arabic.aldiwan;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import chi3r.aldiwan.audio.R;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class SamihAlqasim extends AppCompatActivity implements JcPlayerView.PlayerEventListener, JcPlayerView.PlayerStateListener {

    private static final String logTag = SamihAlqasim.class.getSimpleName();
    private JcPlayerView player;
    private RecyclerView playlistView;
    private PlaylistAdapter playlistAdapter;
    AdView bannerAd;
    InterstitialAd interstitialAd;

    /**
     * Reached only from ticks and finished seeks, which both happen once the song is prepared, so
     * duration is the real length: at 2000 of 10000 ms, 1 - 8000/10000 gives 0.2.
     */
    private void updateSongProgress(final SongProgress songProgress) {
        Log.d(logTag, "Song id = " + songProgress.getSong().getId() + ", song duration = "
                + songProgress.getDuration() + "\n song position = " + songProgress.getCurrentPosition());
        // RecyclerView rows are changed on the UI thread, whichever thread the player reports on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fraction of the song played, position / duration.
                float percent = 1 - (float) (songProgress.getDuration() - songProgress.getCurrentPosition())
                        / songProgress.getDuration();
                playlistAdapter.updateProgress(songProgress.getSong(), percent);
            }
        });
    }

    protected void setupPlaylist() {
        // The adapter wraps the player's list itself, so a row position picks the same Song that
        // playAudio then receives.
        playlistAdapter = new PlaylistAdapter(player.getMyPlaylist());
        playlistAdapter.setOnItemClickListener(new PlaylistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                player.playAudio(player.getMyPlaylist().get(position));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        playlistView.setLayoutManager(layoutManager);
        playlistView.setAdapter(playlistAdapter);
        // Change animations are off so the notifyItemChanged sent on every tick redraws the row in
        // place; the cast expects the default animator, and getItemAnimator gives null if the
        // animator was removed.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) playlistView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    public void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=chi3r.aldiwan.audio&gl=NL");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }
    public void exitOrShowAd(){
        // When an ad is shown, the listener set in onCreate finishes the activity once it closes.
        if (interstitialAd.a()) {
            interstitialAd.g();
        } else {
            finish();
        }
    }

    @Override
    public void onPlayError(Song song) {
        // The text is the title plus a fixed suffix; PoetScreenTest checks it exactly.
        Toast.makeText(this, song.getTitle() + " with problems", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProgressUpdate(SongProgress songProgress) {
        updateSongProgress(songProgress);
    }

    /**
     * The state callbacks do nothing here, so after a pause, stop or completion a row keeps the
     * fraction of its last tick or seek.
     */
    @Override
    public void onSongStarted(SongProgress songProgress) {

    }

    @Override
    public void onSongPaused(SongProgress songProgress) {
    }

    @Override
    public void onSongCompleted(SongProgress songProgress) {
    }

    @Override
    public void onSongProgressChanged(SongProgress songProgress) {
        updateSongProgress(songProgress);
    }

    @Override
    public void onSongStopped(SongProgress songProgress) {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back finishes only through exitOrShowAd.
        exitOrShowAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samih_alqasim);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MobileAds.a(this, "YOUR_ADMOB_APP_ID");
        bannerAd = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().d();
        bannerAd.loadAd(adRequest);
        // getSupportActionBar gives null when the theme has no action bar, and these calls would
        // then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        playlistView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);

        // The track ids are placeholders, to be filled in as in AhlamMosteghanemi.
        ArrayList<Song> playlist = new ArrayList<>();
        // List order is row order; the titles, spaces and marks included, are what the tests
        // expect for the first two rows.
        playlist.add(Song.createFromUrl("                >> سميح القاسم <<","https://api.soundcloud.com/tracks/YOUR_TRACK_ID/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        playlist.add(Song.createFromUrl("منتصب القامة أمشي","https://api.soundcloud.com/tracks/YOUR_TRACK_ID/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        playlist.add(Song.createFromUrl("تقدموا","https://api.soundcloud.com/tracks/YOUR_TRACK_ID/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        playlist.add(Song.createFromUrl("خطاب في سوق البطالة","https://api.soundcloud.com/tracks/YOUR_TRACK_ID/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));

        player.initPlaylist(playlist);
        // Registered before any row can be tapped, so the first song's reports already reach this
        // activity.
        player.registerEventListener(this);
        player.registerStateListener(this);
        // The adapter reads player.getMyPlaylist(), so initPlaylist must already have run.
        setupPlaylist();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestInter = new AdRequest.Builder().d();
        interstitialAd.loadAd(adRequestInter);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void f(){
                super.f();
                finish();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mnuresource, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker and frees the MediaPlayer; the view holds none until another playAudio.
        player.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and share are checked separately, and every item still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            exitOrShowAd();
        }
        if(item.getItemId()==R.id.action_share){
            shareApp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause keeps the song prepared at its position, so the play button resumes there.
        player.pause();
    }

}
