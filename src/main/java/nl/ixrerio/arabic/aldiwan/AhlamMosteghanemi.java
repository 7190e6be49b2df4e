/*
 * Activity that plays a fixed list of eight tracks built from URLs through a JcPlayerView and
 * lists them in a RecyclerView that shows each song's progress. It also loads a banner ad and an
 * interstitial ad. onCreate wires the views, fills the player's playlist, registers itself for the
 * player's events and state, and then builds the list, whose adapter reads that same playlist.
 * Back and the home button go through exitOrFinish, which either shows the interstitial or
 * finishes at once.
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class AhlamMosteghanemi extends AppCompatActivity implements JcPlayerView.PlayerEventListener, JcPlayerView.PlayerStateListener {
    private static final String TAG = AhlamMosteghanemi.class.getSimpleName();
    AdView adView;
    InterstitialAd interstitialAd;
    private RecyclerView recyclerView;
    private JcPlayerView player;
    private PlaylistAdapter adapter;


    @Override
    public void onPlayError(Song errorSong) {
        // Names the failed song by its title in a long toast.
        Toast.makeText(this, errorSong.getTitle() + " with problems", Toast.LENGTH_LONG).show();
    }

    /**
     * Only onProgressUpdate and onSongProgressChanged move the progress bar. The other progress callbacks do nothing.
     */
    @Override
    public void onProgressUpdate(SongProgress progress) {
        updateSongProgress(progress);
    }

    @Override
    public void onSongStarted(SongProgress progress) {

    }

    @Override
    public void onSongPaused(SongProgress progress) {

    }

    @Override
    public void onSongStopped(SongProgress progress) {

    }

    @Override
    public void onSongProgressChanged(SongProgress progress) {
        updateSongProgress(progress);
    }

    @Override
    public void onSongCompleted(SongProgress progress) {

    }


    /**
     * The adapter change is posted with runOnUiThread, so it runs on the UI thread whichever
     * thread the callback came from.
     */
    private void updateSongProgress(SongProgress progress) {
        Log.d(TAG, "Song id = " + progress.getSong().getId()
                + ", song duration = " + progress.getDuration()
                + "\n song position = " + progress.getCurrentPosition());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 1 - (duration - position) / duration equals position / duration. At 30000 ms
                // into a 120000 ms song, this gives 1 - 90000/120000 = 0.25.
                float actualProgress = 1F - (float) (progress.getDuration() - progress.getCurrentPosition()) / (float) progress.getDuration();
                adapter.updateProgress(progress.getSong(), actualProgress);
            }
        });
    }

    protected void setupPlaylist() {

        // Adapter and player use the same playlist, so a clicked row's position selects the song
        // played.
        adapter = new PlaylistAdapter(player.getMyPlaylist());

        adapter.setOnItemClickListener(new PlaylistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                player.playAudio(player.getMyPlaylist().get(position));
            }
        });
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // After the adapter is attached, change animations are turned off, so the frequent
        // progress updates redraw rows in place.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Back does not call super. exitOrFinish decides whether to finish.
     */
    public void onBackPressed() {
        exitOrFinish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ahlam_mosteghanemi);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MobileAds.a(this, "YOUR_ADMOB_APP_ID");
        adView = (AdView) findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().d();
        adView.loadAd(adRequest);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        player = (JcPlayerView) findViewById(R.id.jcplayer);

        ArrayList<Song> myMusicArray = new ArrayList<>();
        myMusicArray.add(Song.createFromUrl("                >> \u0623\u062d\u0644\u0627\u0645 \u0645\u0633\u062a\u063a\u0627\u0646\u0645\u064a <<", "https://api.soundcloud.com/tracks/86182813/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        myMusicArray.add(Song.createFromUrl("\u0644\u0648 \u0627\u0646\u0646\u0627 \u0644\u0645 \u0646\u0641\u062a\u0631\u0642", "https://api.soundcloud.com/tracks/116159188/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        myMusicArray.add(Song.createFromUrl(" \u0645\u0646 \u0631\u0648\u0627\u064a\u0629 \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u062c\u0633\u062f", "https://api.soundcloud.com/tracks/88452149/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        myMusicArray.add(Song.createFromUrl(" \u0627\u0628\u062f\u0627\u064b \u0644\u0646 \u062a\u0646\u0633\u0627\u0646\u0649 ", "https://api.soundcloud.com/tracks/86182813/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        myMusicArray.add(Song.createFromUrl("\u0627\u0644\u062a\u0642\u064a\u0646\u0627 \u0627\u0630\u0627", "https://api.soundcloud.com/tracks/97342240/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        myMusicArray.add(Song.createFromUrl("\u0643\u0644 \u0627\u0644\u062a\u0631\u0627\u0648\u064a\u062d", "https://api.soundcloud.com/tracks/88872208/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        myMusicArray.add(Song.createFromUrl(" \u0627\u0644\u0627\u0633\u0648\u062f \u064a\u0644\u064a\u0642 \u0628\u0643 ", "https://api.soundcloud.com/tracks/237252291/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        myMusicArray.add(Song.createFromUrl("\u0645\u0630\u0647\u0648\u0644 \u0628\u0647 \u0627\u0644\u062a\u0631\u0627\u0628", "https://api.soundcloud.com/tracks/89226175/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID&.mp3"));
        player.initPlaylist(myMusicArray);
        // The activity receives both the event callbacks and the state callbacks from the player.
        player.registerEventListener(this);
        player.registerStateListener(this);


        setupPlaylist();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        com.google.android.gms.ads.AdRequest adRequest2 = new com.google.android.gms.ads.AdRequest.Builder().d();
        // The interstitial starts loading here so it may be ready by the time the user leaves.
        interstitialAd.loadAd(adRequest2);

        // The listener's f callback finishes the activity after its super call. So when
        // exitOrFinish shows the interstitial, the activity closes through this callback.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void f() {
                super.f();
                AhlamMosteghanemi.this.finish();
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_share);
        getMenuInflater().inflate(R.menu.mnuresource, menu);
        return true;
    }

    /**
     * The player is released after super.onDestroy.
     */
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * The home and share items are checked separately, and both still pass through
     * super.onOptionsItemSelected.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exitOrFinish();
        }
        if (item.getItemId() == R.id.action_share) {
            shareApp();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();
        // The player pauses every time the activity pauses.
        player.pause();
    }

    /**
     * Sends the app's store listing link as plain text through a chooser titled from
     * R.string.send_to.
     */
    public void shareApp() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=chi3r.aldiwan.audio&gl=NL");
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, getResources().getText(R.string.send_to)));
    }

    public void exitOrFinish() {

        // If interstitialAd.a() is true, interstitialAd.g() runs and the listener's f callback
        // finishes later. Otherwise the activity finishes now.
        if (interstitialAd.a()) {
            interstitialAd.g();
        } else {
            finish();
        }
    }
}
