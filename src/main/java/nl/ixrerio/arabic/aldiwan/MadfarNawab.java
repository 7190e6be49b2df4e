/*
 * Activity that lists a fixed set of remote audio tracks in a RecyclerView and plays them through
 * the JcPlayerView in its layout, with a banner ad and an interstitial on the way out. onCreate
 * builds the Song list and hands it to the player. It then registers this activity as event and
 * state listener, and only after that builds the adapter from the player's own playlist, so row
 * positions and player indices line up. Progress callbacks go through logProgress, which turns
 * position and duration into a played fraction for the adapter on the UI thread. Back and the Up
 * button both exit through showAdAndExit, and the player is paused in onPause and released in
 * onDestroy.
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

public class MadfarNawab extends AppCompatActivity implements JcPlayerView.PlayerEventListener, JcPlayerView.PlayerStateListener {

    /**
     * Tag for the debug lines written by logProgress.
     */
    private static final String TAG = MadfarNawab.class.getSimpleName();
    private PlaylistAdapter adapter;
    private RecyclerView recyclerView;
    private JcPlayerView jcPlayer;
    /**
     * Assigned in onCreate and read by showAdAndExit, so an exit path taken before onCreate has
     * run would meet a null field.
     */
    InterstitialAd interstitialAd;
    AdView adView;

    /**
     * Logs the song id, duration and position, then hands the played share of the song to the
     * adapter so that song's row can draw its bar.
     */
    private void logProgress(SongProgress progress) {
        Log.d(TAG, "Song id = " + progress.getSong().getId() + ", song duration = " + progress.getDuration() + "\n song position = " + progress.getCurrentPosition());
        // Player callbacks are not assumed to arrive on the main thread, and adapter changes must
        // happen there. The anonymous Runnable captures progress, so that parameter has to stay
        // effectively final.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // share of the song that is still left to play
                float progressBar = (float) (progress.getDuration() - progress.getCurrentPosition()) / (float) progress.getDuration();

                // Subtracting the remaining share from 1 gives the played share. A duration of
                // 200000 and a position of 50000 give 150000 / 200000 = 0.75 left, so 0.25 goes to
                // the adapter. A zero duration makes the float division yield NaN or infinity
                // instead of throwing.
                adapter.updateProgress(progress.getSong(), (1 - progressBar));
            }
        });

    }

    /**
     * Must run after jcPlayer.initPlaylist, because the adapter is built from getMyPlaylist() and
     * would otherwise see no songs.
     */
    protected void setupRecyclerView() {
        adapter = new PlaylistAdapter(jcPlayer.getMyPlaylist());
        adapter.setOnItemClickListener(new PlaylistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked adapter position indexes straight into the player's list, which only
                // works because the adapter holds that same list in the same order.
                jcPlayer.playAudio(jcPlayer.getMyPlaylist().get(position));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // Change animations are switched off because progress updates refresh rows many times per
        // second. With them on, each refresh would animate a replacement of the row. The cast
        // holds for RecyclerView's default animator, which extends SimpleItemAnimator.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


    }
    /**
     * Sends a plain-text share of the app's store page. Android picks the target app through a
     * chooser.
     */
    public void shareApp() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=chi3r.aldiwan.audio&gl=NL");
        sendIntent.setType("text/plain");
        // The chooser title comes from the send_to string resource, so it follows the device
        // language.
        startActivity(Intent.createChooser(sendIntent, this.getResources().getText(R.string.send_to)));

    }
    /**
     * Branches on interstitialAd.a(). When it is true, g() is called and finish() is not, so the
     * activity closes only if the listener's f() override set in onCreate runs later. When it is
     * false, the activity finishes at once.
     */
    public void showAdAndExit() {
        if (interstitialAd.a()) {
            interstitialAd.g();
        } else {
            finish();
        }
    }
    /**
     * Shows the failing song's title followed by a fixed English suffix for a long toast. Playback
     * is left to the player.
     */
    @Override
    public void onPlayError(nl.ixrerio.arabic.aldiwan.Song mySong) {
        Toast.makeText(this, mySong.getTitle() + " with problems", Toast.LENGTH_LONG).show();
    }


    /**
     * The started, paused, stopped and completed callbacks are required by the listener interfaces
     * but do nothing here.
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
     * Both progress callbacks take the same path, so either one moves the row's bar.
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
     * Replaces the default finish with showAdAndExit, so Back may end in g() instead of closing
     * the screen straight away.
     */
    @Override
    public void onBackPressed() {
        showAdAndExit();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_madfar_nowab);
        // Portrait is forced, so a rotation does not recreate the activity.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MobileAds.a(this, "YOUR_ADMOB_APP_ID");
        adView = (AdView) findViewById(R.id.adView);

        // The banner gets its own request, separate from the interstitial's request made later.
        AdRequest adRequest = new AdRequest.Builder().d();

    // Start loading the ad in the background.
        adView.loadAd(adRequest);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Both views come from activity_madfar_nowab, so that layout must contain recyclerView and
        // jcplayer ids.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        jcPlayer = (JcPlayerView) findViewById(R.id.jcplayer);

        // List order is display order and the index used on click. Titles keep their leading and
        // trailing spaces as written.
        ArrayList<nl.ixrerio.arabic.aldiwan.Song> playlist = new ArrayList<>();
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl(" احجار فلسطين ",
                "https://dc592.4shared.com/img/pWe4GvAv/509d55a5/dlink__2Fdownload_2FpWe4GvAv_2F---.mp3_3Fsbsr_3Dd748957ea1cf5ddd32b95934e0245e29a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("ار بي جي ",
                "https://dc432.4shared.com/img/NSfh9aUm/87d732e0/dlink__2Fdownload_2FNSfh9aUm_2F----.mp3_3Fsbsr_3Da983fc841da7c6ed9e33f234d161bb57a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("ارمي رب",
                "https://dc770.4shared.com/img/S6dHxkeJ/a2078c42/dlink__2Fdownload_2FS6dHxkeJ_2F----.mp3_3Fsbsr_3D8250c37d2e911bf819e658ccb5293c09a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("\u0627\u0644\u0627\u0646\u062a\u0641\u0627\u0636\u0629  ",
                "https://dc584.4shared.com/img/f1_nwv_s/79524bf5/dlink__2Fdownload_2Ff1_5Fnwv_5Fs_2F--_5Fonline.mp3_3Fsbsr_3D07356efd44bec43586b6cb05ac595417a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("\u0627\u0644\u062d\u0627\u0646\u0629  ",
                "https://dc728.4shared.com/img/gRW5Qr6x/64905fa4/dlink__2Fdownload_2FgRW5Qr6x_2F--_5Fonline.ram_3Fsbsr_3D9fe3ea4e09b61ce014d8532e85f5366ba65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("الخوازيق",
                "https://dc555.4shared.com/img/5U8wTGHi/a3032218/dlink__2Fdownload_2F5U8wTGHi_2F--_5Fonline.ram_3Fsbsr_3D84b212de539d3e955cc2e13175695484a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("الرحلات",
                "https://dc591.4shared.com/img/-BnB5KIl/59492e29/dlink__2Fdownload_2F-BnB5KIl_2F---.ram_3Fsbsr_3Dc4544cd728cff3b440d4581121e11919a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("القدس عروس عروبتكم",
                "https://dc770.4shared.com/img/ewSox6pJ/2bae8cfe/dlink__2Fdownload_2FewSox6pJ_2F----.mp3_3Fsbsr_3Dd319a094cdd388190304842bb561e9a7a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl(" ام الامهات",
                "https://dc686.4shared.com/img/Cj0K5FL7/75eaee57/dlink__2Fdownload_2FCj0K5FL7_2F---.mp3_3Fsbsr_3Ddebd15c8ea2bd27ca3a76f4712fb50f1a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("قصيدة في نابلس",
                "https://dc718.4shared.com/img/Lazz_Nc9/8131f429/dlink__2Fdownload_2FLazz_5FNc9_2F----.mp3_3Fsbsr_3D5a0cf568de7ab1725295711c84c78c9ca65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("ايها القبطان",
                "https://dc431.4shared.com/img/MkurJkaM/88c09802/dlink__2Fdownload_2FMkurJkaM_2F---.ram_3Fsbsr_3Dd3a3d7bde961fc89a04be0169308ce5aa65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("لاتخف ياابي",
                "https://dc349.4shared.com/img/rc3qrFGX/e92ac607/dlink__2Fdownload_2Frc3qrFGX_2F---.mp3_3Fsbsr_3Dcd2bb79c275bf09c422dbfd757460335a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("في ريح الليل ",
                "https://dc429.4shared.com/img/XRbv8frC/85337111/dlink__2Fdownload_2FXRbv8frC_2F---.ram_3Fsbsr_3D2c68bfba68acc71d541e64137f8ee999a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("بحار-البحارين ",
            "https://dc429.4shared.com/img/XRbv8frC/85337111/dlink__2Fdownload_2FXRbv8frC_2F---.ram_3Fsbsr_3D2c68bfba68acc71d541e64137f8ee999a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("أمسية سوريا 1",
                "https://dc718.4shared.com/img/Lazz_Nc9/8131f429/dlink__2Fdownload_2FLazz_5FNc9_2F----.mp3_3Fsbsr_3D5a0cf568de7ab1725295711c84c78c9ca65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("أمسية سوريا 2",
                "https://dc589.4shared.com/img/lR39MU7M/91ac9bbb/dlink__2Fdownload_2FlR39MU7M_2F--_5Fonline.mp3_3Fsbsr_3D183a6894430042f86a337958c5d60fd3a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl(" نابلس",
                "https://dc589.4shared.com/img/lR39MU7M/91ac9bbb/dlink__2Fdownload_2FlR39MU7M_2F--_5Fonline.mp3_3Fsbsr_3D183a6894430042f86a337958c5d60fd3a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl(" وتريات ليلية ",
                "https://dc732.4shared.com/img/DMrc7zmC/eb2f70c6/dlink__2Fdownload_2FDMrc7zmC_2F_5F_5F_5F.ram_3Fsbsr_3D42a22bcfda3608ab67454606409f7f85a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("نحن شعبك انت",
                "https://dc349.4shared.com/img/c1Tb2q8k/f45d2bc4/dlink__2Fdownload_2Fc1Tb2q8k_2F----.mp3_3Fsbsr_3D05dcb8271faa4348986a29dffd7d2f24a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        playlist.add(nl.ixrerio.arabic.aldiwan.Song.createFromUrl("محمد الدرة",
                "https://dc349.4shared.com/img/cv_DjTJp/68ae3e3b/dlink__2Fdownload_2Fcv_5FDjTJp_2F---.mp3_3Fsbsr_3D7ef6ec06d0fb9101d8e52ec080d15d36a65_26bip_3DMjEzLjEyNy45NC4xMjE_26lgfp_3D52_26bip_3DMjEzLjEyNy45NC4xMjE/preview.mp3"));
        // The playlist is handed over before the listeners are registered and before
        // setupRecyclerView reads it back from the player.
        jcPlayer.initPlaylist(playlist);
        jcPlayer.registerEventListener(this);
        jcPlayer.registerStateListener(this);
        setupRecyclerView();
        // The interstitial is created and loaded only after the player and list are ready.
        // showAdAndExit depends on this field being set.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest interadRequest = new AdRequest.Builder().d();

// Load ads into Interstitial Ads
        interstitialAd.loadAd(interadRequest);
        // The listener is attached after loadAd. Its f() override first runs the base method and
        // then calls finish(), which is the delayed exit showAdAndExit leaves open.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void f() {
                super.f();
                finish();
            }


        });

    }
    /**
     * Inflates mnuresource into the action bar. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_share);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mnuresource, menu);
        return true;
    }
    /**
     * The player is released after the base onDestroy, whenever the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        jcPlayer.release();
    }

    /**
     * The two checks are independent and neither returns early. Every item still reaches the base
     * handler, and Up is not consumed by returning true.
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
     * Pauses playback each time the activity leaves the foreground, for example when the share
     * chooser opens.
     */
    @Override
    public  void onPause(){
        super.onPause();
        jcPlayer.pause();
    }

}
