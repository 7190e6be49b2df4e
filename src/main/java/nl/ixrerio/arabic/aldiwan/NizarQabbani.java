/*
 * Plays twenty remote MP3 recordings from one archive.org item through a JcPlayerView. A
 * RecyclerView shows their rows and their progress. Ads appear as a banner and as an interstitial
 * checked on exit. The activity serves as the player's event and state listener. Every progress
 * callback ends in the adapter's updateProgress on the main thread, and row clicks go back into
 * the player by index. Setup in onCreate has a required order: views first, then the playlist,
 * then listeners, then the adapter. Leaving runs through exitOrShowAd; onPause and onDestroy pause
 * and release the player.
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

public class NizarQabbani extends AppCompatActivity implements JcPlayerView.PlayerEventListener, JcPlayerView.PlayerStateListener {

    private static final String logTag = NizarQabbani.class.getSimpleName();
    private JcPlayerView player;
    private RecyclerView playlistView;
    private PlaylistAdapter playlistAdapter;
    AdView bannerAd;
    InterstitialAd interstitialAd;

    /**
     * Common sink for both progress callbacks: it logs the song id, duration and position, then
     * posts the row update to the UI thread.
     */
    private void updateSongProgress(final SongProgress songProgress) {
        Log.d(logTag, "Song id = " + songProgress.getSong().getId() + ", song duration = "
                + songProgress.getDuration() + "\n song position = " + songProgress.getCurrentPosition());
        // The Runnable captures songProgress as final, so the values read inside are those of this
        // callback even if later ones arrive first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Equal to position divided by duration: a 120000 duration at position 90000 gives
                // 1 - 30000/120000 = 0.75. At the start it is 0 and at the end 1. A duration of
                // zero produces NaN or infinity, not an exception.
                float percent = 1 - (float) (songProgress.getDuration() - songProgress.getCurrentPosition())
                        / songProgress.getDuration();
                // The adapter gets the Song itself rather than an index, so it has to find the
                // matching row on its own.
                playlistAdapter.updateProgress(songProgress.getSong(), percent);
            }
        });
    }

    /**
     * Depends on player, playlistView and the initialised playlist all being set, which is why
     * onCreate calls it last among the player steps.
     */
    protected void setupPlaylist() {
        playlistAdapter = new PlaylistAdapter(player.getMyPlaylist());
        playlistAdapter.setOnItemClickListener(new PlaylistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row index maps straight into player.getMyPlaylist(), the same list the
                // adapter was built on, so the two never disagree on which song a row is.
                player.playAudio(player.getMyPlaylist().get(position));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        playlistView.setLayoutManager(layoutManager);
        playlistView.setAdapter(playlistAdapter);
        // Turning off change animations stops each progress tick from triggering a row cross-fade;
        // the cast expects the default animator type to be in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) playlistView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * Builds an ACTION_SEND intent carrying the store link as text/plain and lets the user pick
     * the target app from a chooser.
     */
    public void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=chi3r.aldiwan.audio&gl=NL");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }
    /**
     * Called from onBackPressed and from the home item. If a() returns true on the interstitial,
     * g() is called and the activity stays; otherwise it finishes immediately.
     */
    public void exitOrShowAd(){
        if (interstitialAd.a()) {
            interstitialAd.g();
        } else {
            finish();
        }
    }

    @Override
    public void onPlayError(Song song) {
        // Reports the failed song by title in a long toast; the player is not told to do anything
        // else.
        Toast.makeText(this, song.getTitle() + " with problems", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProgressUpdate(SongProgress songProgress) {
        updateSongProgress(songProgress);
    }

    /**
     * Left empty: row state changes only through the progress path, not on start, pause,
     * completion or stop.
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

    /**
     * Back is rerouted so it can go through the interstitial check before closing.
     */
    @Override
    public void onBackPressed() {
        exitOrShowAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_nizar_qabbani has to define adView, recyclerView and jcplayer, since the
        // lookups below are dereferenced without null checks.
        setContentView(R.layout.activity_nizar_qabbani);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // MobileAds.a runs before any ad view loads, so it comes first in the ad setup.
        MobileAds.a(this, "YOUR_ADMOB_APP_ID");
        // Look up the AdView as a resource and load a request.
        bannerAd = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().d();
        bannerAd.loadAd(adRequest);
        // Enables the up arrow; its press arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        playlistView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);

        // Twenty entries, each a display title and a URL passed to Song.createFromUrl. Titles keep
        // their spaces exactly as written, and the list order is the order the rows appear in.
        ArrayList<Song> playlist = new ArrayList<>();
        playlist.add(Song.createFromUrl("               >> نزار قباني<<","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/AckoukiLissamaa.mp3"));
        playlist.add(Song.createFromUrl("سياف عربي","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/sayyaf.mp3"));
        playlist.add(Song.createFromUrl("مهرولون","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/muharweloune.mp3"));
        playlist.add(Song.createFromUrl("عيد ميلادي","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/melady.mp3"));
        playlist.add(Song.createFromUrl("تقرير","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/taqrer.mp3"));
        playlist.add(Song.createFromUrl("التلميذ ","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/tilmide.mp3"));
        playlist.add(Song.createFromUrl("عيناكِ","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/3aynak.mp3"));
        playlist.add(Song.createFromUrl(" حوار ","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/7ewar.mp3"));
        playlist.add(Song.createFromUrl("قولي احبك","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/koliohibboka.mp3"));
        playlist.add(Song.createFromUrl("أشكوك لي السماء","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/AckoukiLissamaa.mp3"));
        playlist.add(Song.createFromUrl("بيروت والحب والمطر","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/BayroutHobbMatar.mp3"));
        playlist.add(Song.createFromUrl("هذه البلاد شقة مفروشة","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/antar.mp3"));
        playlist.add(Song.createFromUrl(" آسپرین ","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/aspirin.mp3"));
        playlist.add(Song.createFromUrl("استجوابِ","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/estejwab.mp3"));
        playlist.add(Song.createFromUrl("القرار","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/algarar.mp3"));
        playlist.add(Song.createFromUrl("في الحب ","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/filhob.mp3"));
        playlist.add(Song.createFromUrl(" أنا لست مهتماً ","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/saqat.mp3"));
        playlist.add(Song.createFromUrl("من يوميات كلب مثقف","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/hawhawlol.mp3"));
        playlist.add(Song.createFromUrl("اياك ان تتصوري","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/iyyakiantadonni.mp3"));
        playlist.add(Song.createFromUrl("جريمةِ","https://archive.org/download/9asaidNizar9abbeni-TessgiletteZemene-/jaremah.mp3"));


        // initPlaylist runs first so getMyPlaylist is filled when setupPlaylist builds the
        // adapter; the two registrations attach this activity's callbacks.
        player.initPlaylist(playlist);
        player.registerEventListener(this);
        player.registerStateListener(this);
        setupPlaylist();
        // Create the InterstitialAd and set the adUnitId.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestInter = new AdRequest.Builder().d();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequestInter);
        // f() calls finish after the superclass method. Because exitOrShowAd does not finish on
        // the g() branch, the activity closes then only when f() is invoked.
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
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.findItem(R.id.action_share);
        // The action_share item in mnuresource is what onOptionsItemSelected checks for; returning
        // true shows the menu.
        getMenuInflater().inflate(R.menu.mnuresource, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the superclass teardown; without it the player's resources
        // would outlive the activity.
        player.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == android.R.id.home) {
            exitOrShowAd();
        }
        if(item.getItemId()==R.id.action_share){
            shareApp();
        }
        // The home and share checks are not exclusive, and the superclass result is returned in
        // every case, including for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops when the activity leaves the foreground; nothing in this activity resumes
        // it, so playback restarts only on a new request.
        player.pause();
    }

}
