/*
 * Activity that lists a fixed set of remote recordings and plays them in its JcPlayerView, with a
 * banner ad and an interstitial on exit. onCreate fills the player's playlist, registers this
 * activity for player events and builds the adapter from that same list, so click positions match
 * player indices. Progress callbacks update the row bars on the UI thread, and Back and Up both
 * leave through showAdAndExit. The player is paused in onPause and released in onDestroy.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import chi3r.aldiwan.audio.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MahmoudDarwish extends AppCompatActivity implements JcPlayerView.PlayerEventListener, JcPlayerView.PlayerStateListener {

    /**
     * Tag for the debug lines written by logProgress.
     */
    private static final String TAG = MahmoudDarwish.class.getSimpleName();
    private PlaylistAdapter adapter;
    private RecyclerView recyclerView;
    private JcPlayerView jcPlayer;
    InterstitialAd interstitialAd;
    AdView adView;

    /**
     * Logs the song id, duration and position, then passes the played share of the song to the
     * adapter for that song's row.
     */
    private void logProgress(SongProgress progress) {
        Log.d(TAG, "Song id = " + progress.getSong().getId() + ", song duration = " + progress.getDuration() + "\n song position = " + progress.getCurrentPosition());
        // Adapter updates are posted to the main thread. progress is captured by the Runnable and
        // has to stay effectively final.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // share of the song that is still left to play
                float progressBar = (float) (progress.getDuration() - progress.getCurrentPosition()) / (float) progress.getDuration();

                // One minus the remaining share is the played share: 90000 ms played of 120000
                // leaves 0.25, so 0.75 is passed. A zero duration yields NaN or infinity from the
                // float division rather than an exception.
                adapter.updateProgress(progress.getSong(), (1 - progressBar));
            }
        });

    }

    /**
     * Has to follow jcPlayer.initPlaylist, because the adapter is built from getMyPlaylist().
     */
    protected void setupRecyclerView() {
        adapter = new PlaylistAdapter(jcPlayer.getMyPlaylist());
        adapter.setOnItemClickListener(new PlaylistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position is used as an index into the player's own list, so the two
                // must stay in the same order.
                jcPlayer.playAudio(jcPlayer.getMyPlaylist().get(position));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // Change animations are turned off so that the frequent progress refreshes do not animate
        // each row. The cast relies on the default animator extending SimpleItemAnimator.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


    }
    /**
     * Shares the store page as plain text through a chooser titled by the send_to string.
     */
    public void shareApp() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=chi3r.aldiwan.audio&gl=NL");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, this.getResources().getText(R.string.send_to)));

    }
    /**
     * When interstitialAd.a() is true, g() is called without finish(), and closing is left to the
     * listener's f() override. Otherwise the activity finishes immediately.
     */
    public void showAdAndExit() {
        if (interstitialAd.a()) {
            interstitialAd.g();
        } else {
            finish();
        }
    }
    /**
     * Reports the failing song by title in a long toast and does nothing else.
     */
    @Override
    public void onPlayError(nl.ixrerio.arabic.aldiwan.Song mySong) {
        Toast.makeText(this, mySong.getTitle() + " with problems", Toast.LENGTH_LONG).show();
    }


    /**
     * Lifecycle callbacks other than progress take no action here.
     */
    @Override
    public void onSongStarted(SongProgress progress) {
    }

    @Override
    public void onSongPaused(SongProgress progress) {
    }

    @Override
    public void onSongStopped(SongProgress progress) {
    }

    /**
     * Both progress callbacks share one path into logProgress.
     */
    @Override
    public void onProgressUpdate(SongProgress progress) {
        logProgress(progress);
    }

    @Override
    public void onSongProgressChanged(SongProgress progress) {
        logProgress(progress);

    }

    @Override
    public void onSongCompleted(SongProgress progress) {
    }
    /**
     * Back goes through showAdAndExit instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        showAdAndExit();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, and activity_mahmoud_darwish has to provide the
        // adView, recyclerView and jcplayer ids.
        setContentView(R.layout.activity_mahmoud_darwish);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MobileAds.a(this, "YOUR_ADMOB_APP_ID");
        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().d();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        jcPlayer = (JcPlayerView) findViewById(R.id.jcplayer);

        // Order here is display order and click index. Titles are kept exactly as written, spaces
        // included.
        ArrayList<nl.ixrerio.arabic.aldiwan.Song> playlist = new ArrayList<>();
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("                >> \u0645\u062d\u0645\u0648\u062f \u062f\u0631\u0648\u064a\u0634 <<  ",
                "https://srv72.maghreb.space/62234/fa772a25a8683e40f9e853d4203592e4/___www_maghrebspace_net__14122013143110475Mahmoud%20darwich.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl(" أيها المارون ",
                "https://ia801201.us.archive.org/13/items/Mahmoud_Darwish/01%20-%20Mahmoud%20Darwish%20-%20Aaberun.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("أقول كلاماً كتيراً ",
                "https://srv72.maghreb.space/62234/fa772a25a8683e40f9e853d4203592e4/___www_maghrebspace_net__14122013141432354Mahmoud%20darwich.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl(" يا طيرالحمام",
                "https://maghreb.space/62234/fa772a25a8683e40f9e853d4203592e4/___www_maghrebspace_net__21042015185243801Mahmoud%20darwich.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl(" الآن في المنفى",
                "https://srv72.maghreb.space/62234/fa772a25a8683e40f9e853d4203592e4/___www_maghrebspace_net__14122013142338303Mahmoud%20darwich.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl(" لا انام لأحلم ",
                "https://srv72.maghreb.space/62234/fa772a25a8683e40f9e853d4203592e4/___www_maghrebspace_net__14122013141455460Mahmoud%20darwich.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("مقهىً وأنت مع الجريدةً",
                "https://srv72.maghreb.space/62234/fa772a25a8683e40f9e853d4203592e4/___www_maghrebspace_net__14122013143110475Mahmoud%20darwich.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("شكراً",
                "https://maghreb.space/62234/fa772a25a8683e40f9e853d4203592e4/___www_maghrebspace_net__21042015185354844Mahmoud%20darwich.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("لا-شيء يعجبني",
                "https://srv72.maghreb.space/62234/fa772a25a8683e40f9e853d4203592e4/___www_maghrebspace_net__14122013143014108Mahmoud%20darwich.mp3"));

        // The list reaches the player before the listeners are registered and before the adapter
        // reads it back.
        jcPlayer.initPlaylist(playlist);
        jcPlayer.registerEventListener(this);
        jcPlayer.registerStateListener(this);
        setupRecyclerView();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest interadRequest = new AdRequest.Builder().d();

// Load ads into Interstitial Ads
        interstitialAd.loadAd(interadRequest);
        // Attached after loadAd. The f() override calls the base method and then finish(), which
        // is the exit showAdAndExit relies on when it does not finish directly.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void f() {
                super.f();
                finish();
            }


        });

    }
    /**
     * Inflates mnuresource and returns true so the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_share);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mnuresource, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the player whenever the activity is destroyed.
        jcPlayer.release();
    }

    /**
     * Home and share are checked separately, and every item still falls through to the base
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showAdAndExit();
        }

        if (item.getItemId() == R.id.action_share) {
            shareApp();

        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Pausing here stops audio whenever the screen leaves the foreground, for example when the
     * share chooser opens.
     */
    @Override
    public  void onPause(){
        super.onPause();
        jcPlayer.pause();
    }

}
