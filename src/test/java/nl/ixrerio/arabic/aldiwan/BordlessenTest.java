/*
 * Robolectric tests of the launcher screen, reached through the manifest rather than by class
 * name. startFromLauncher resolves the MAIN/LAUNCHER activity, builds it through setup and runs
 * the main looper. The tests check the six rows of the Ffiguren list and that tapping row i starts
 * the i-th poet screen for a result with request code i. They also check the double-press rule for
 * back, which casts the activity to Bordlessen and shifts its lastBackPressTime field directly, so
 * that field must stay visible to this package.
 */
package nl.ixrerio.arabic.aldiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import chi3r.aldiwan.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BordlessenTest {

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, as a launcher would. */
    private static Activity startFromLauncher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null when the manifest names no launcher activity, and the test
        // then fails here with a NullPointerException.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setClassName(launcher.packageName, launcher.name);
        Class<? extends Activity> type = Class.forName(launcher.name).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(type, launch).setup().get();
        // Runs the work that setup posted to the main looper before any test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void startShowsTheSixPoetsInOrder() throws Exception {
        ListView rows = startFromLauncher().findViewById(R.id.Ffiguren);

        assertEquals(6, rows.getAdapter().getCount());
        // Texts are compared exactly, leading spaces included, for the first and the last of the
        // six rows.
        assertEquals("  \u0646\u0632\u0627\u0631 \u0642\u0628\u0627\u0646\u064a", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("\u0645\u0638\u0641\u0631 \u0627\u0644\u0646\u0648\u0627\u0628", ((TextView) rows.getChildAt(5)).getText().toString());
    }

    @Test
    public void rowTapOpensThatPoetWithTheRowAsRequestCode() throws Exception {
        Activity menu = startFromLauncher();
        ListView rows = menu.findViewById(R.id.Ffiguren);
        Class<?>[] screens = {NizarQabbani.class, MahmoudDarwish.class, AhlamMosteghanemi.class,
                SamihAlqasim.class, NazekAlmalaika.class, MadfarNawab.class};

        for (int row = 0; row < screens.length; row++) {
            shadowOf(rows).performItemClick(row);
            // Each call takes the started intent off the queue, so every pass sees only the
            // activity its own row started.
            ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
            assertEquals(screens[row].getName(), started.intent.getComponent().getClassName());
            assertEquals(row, started.requestCode);
        }
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        Activity menu = startFromLauncher();

        menu.onBackPressed();
        assertEquals("\u0627\u0636\u063a\u0637 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649 \u0644\u0644\u062e\u0631\u0648\u062c", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        // The press is taken to be 2.5 s old: the next one only restarts the window.
        ((Bordlessen) menu).lastBackPressTime -= 2500;
        menu.onBackPressed();
        assertFalse(menu.isFinishing());

        // This press comes right after the one before, well inside two seconds, so it finishes.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
