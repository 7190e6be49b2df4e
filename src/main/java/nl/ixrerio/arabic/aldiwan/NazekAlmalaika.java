/*
 * Plays a fixed list of twelve remote MP3 recordings in a JcPlayerView, with a RecyclerView of
 * rows below it, a banner ad, and an interstitial tied to leaving the screen. onCreate builds the
 * Song list and hands it to the player with initPlaylist. It then registers this activity as both
 * event and state listener, and only after that calls setupPlaylist, so the adapter wraps the
 * player's own list. Progress callbacks from the player go through updateSongProgress into the
 * adapter on the UI thread. Back and home both go through exitOrShowAd. Playback is paused in
 * onPause and the player is released in onDestroy.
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

public class NazekAlmalaika extends AppCompatActivity implements JcPlayerView.PlayerEventListener, JcPlayerView.PlayerStateListener {

    private static final String logTag = NazekAlmalaika.class.getSimpleName();
    private JcPlayerView player;
    private RecyclerView playlistView;
    private PlaylistAdapter playlistAdapter;
    AdView bannerAd;
    InterstitialAd interstitialAd;

    /**
     * Logs the raw values, then turns them into the fraction of the song played for the row that
     * owns the song; onProgressUpdate and onSongProgressChanged both route here.
     */
    private void updateSongProgress(final SongProgress songProgress) {
        Log.d(logTag, "Song id = " + songProgress.getSong().getId() + ", song duration = "
                + songProgress.getDuration() + "\n song position = " + songProgress.getCurrentPosition());
        // Posting through runOnUiThread keeps the adapter update on the main thread, whichever
        // thread delivered the callback, since RecyclerView adapters must only be changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Algebraically this is position / duration: for duration 200000 and position
                // 50000 it gives 1 - 150000/200000 = 0.25. The float cast makes the division
                // fractional. A zero duration yields NaN or infinity rather than an exception.
                float percent = 1 - (float) (songProgress.getDuration() - songProgress.getCurrentPosition())
                        / songProgress.getDuration();
                playlistAdapter.updateProgress(songProgress.getSong(), percent);
            }
        });
    }

    /**
     * Must run after player.initPlaylist, because the adapter is built over
     * player.getMyPlaylist(); row positions then index the same list the player holds.
     */
    protected void setupPlaylist() {
        playlistAdapter = new PlaylistAdapter(player.getMyPlaylist());
        playlistAdapter.setOnItemClickListener(new PlaylistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is used directly as an index into the player's list, so the
                // adapter and the player must keep the same order and size.
                player.playAudio(player.getMyPlaylist().get(position));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        playlistView.setLayoutManager(layoutManager);
        playlistView.setAdapter(playlistAdapter);
        // Change animations are turned off so the frequent progress updates redraw a row in place
        // instead of cross-fading it each time. The cast relies on the RecyclerView's animator
        // being a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) playlistView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * Sends the store link as plain text through the system chooser, titled from the send_to
     * string resource.
     */
    public void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=chi3r.aldiwan.audio&gl=NL");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }
    /**
     * Shared by the back and home buttons. When a() on the interstitial returns true, g() is
     * called and finish is not called here; otherwise the activity finishes at once.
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
        // Only a long toast with the title and a fixed English suffix is shown; no retry or skip
        // is attempted here.
        Toast.makeText(this, song.getTitle() + " with problems", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProgressUpdate(SongProgress songProgress) {
        updateSongProgress(songProgress);
    }

    /**
     * Start, pause, completion and stop need no action; rows are refreshed only through the two
     * progress callbacks.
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
        exitOrShowAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the adView, recyclerView and jcplayer ids, because the results
        // of findViewById are used below without null checks.
        setContentView(R.layout.activity_nazek_almalaika);
        // With the orientation locked to portrait, turning the device does not recreate the
        // activity, so the player and ads set up below are kept.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MobileAds.a(this, "YOUR_ADMOB_APP_ID");
        // Look up the AdView as a resource and load a request.
        bannerAd = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().d();
        bannerAd.loadAd(adRequest);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home, where it
        // is handled like back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        playlistView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);

        // Each entry pairs a title with an archive.org URL via Song.createFromUrl; list order
        // becomes the row order the adapter shows.
        ArrayList<Song> playlist = new ArrayList<>();
        playlist.add(Song.createFromUrl("أبي الطيب المتنبي 1","https://ia600505.us.archive.org/33/items/motanabi_mp3/shehab00h/01.mp3"));
        playlist.add(Song.createFromUrl("أبي الطيب المتنبي 2","https://ia600505.us.archive.org/33/items/motanabi_mp3/shehab00h/02.mp3"));
        playlist.add(Song.createFromUrl(" أبي الطيب المتنبي 3","https://ia600505.us.archive.org/33/items/motanabi_mp3/shehab00h/03.mp3"));
        playlist.add(Song.createFromUrl("أبي الطيب المتنبي 4","https://ia600505.us.archive.org/33/items/motanabi_mp3/shehab00h/04.mp3"));
        playlist.add(Song.createFromUrl(" أبي الطيب المتنبي 5","https://ia800505.us.archive.org/33/items/motanabi_mp3/shehab00h/05.mp3"));
        playlist.add(Song.createFromUrl("أبي الطيب المتنبي 6","https://ia800505.us.archive.org/33/items/motanabi_mp3/shehab00h/06.mp3"));
        playlist.add(Song.createFromUrl("أبي الطيب المتنبي 7","https://ia800505.us.archive.org/33/items/motanabi_mp3/shehab00h/07.mp3"));
        playlist.add(Song.createFromUrl("أبي الطيب المتنبي 8","https://ia800505.us.archive.org/33/items/motanabi_mp3/shehab00h/08.mp3"));
        playlist.add(Song.createFromUrl(" أبي الطيب المتنبي 9","https://ia600505.us.archive.org/33/items/motanabi_mp3/shehab00h/09.mp3"));
        playlist.add(Song.createFromUrl("أبي الطيب المتنبي 10","https://ia800505.us.archive.org/33/items/motanabi_mp3/shehab00h/10.mp3"));
        playlist.add(Song.createFromUrl(" أبي الطيب المتنبي 11","https://ia800505.us.archive.org/33/items/motanabi_mp3/shehab00h/11.mp3"));
        playlist.add(Song.createFromUrl("أبي الطيب المتنبي 12","https://ia800505.us.archive.org/33/items/motanabi_mp3/shehab00h/12.mp3"));
        // initPlaylist must fill the player's list before setupPlaylist reads it, and both
        // listener registrations are what route progress into updateSongProgress.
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
        // The f() override finishes the activity after calling the superclass method; exitOrShowAd
        // skips finish on its g() branch, so closing then depends on f() being invoked.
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
        // Inflates mnuresource, which supplies the action_share item handled in
        // onOptionsItemSelected; returning true lets the menu show.
        getMenuInflater().inflate(R.menu.mnuresource, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources once the activity is gone; player was assigned in onCreate,
        // so this assumes onCreate completed.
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
        // The two checks are independent and super is called afterwards in every case, so the
        // return value always comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio whenever the activity leaves the foreground; this activity has no matching
        // call that resumes it.
        player.pause();
    }
        
}
