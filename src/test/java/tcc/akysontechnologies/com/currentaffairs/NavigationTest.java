/*
 * Checks where the screens lead: the manifest's launcher is MainActivity, and each menu button
 * starts its screen. A screen's back key starts its menu with FLAG_ACTIVITY_CLEAR_TOP. Destroying
 * a screen shuts down its TextToSpeech, leaves no timer to fire and lets its threads end.
 * Robolectric records a started activity instead of showing it, so each check reads the recorded
 * intent and, for buttons, builds the target from it.
 */
package tcc.akysontechnologies.com.currentaffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tcc.akysontechnologies.com.currentaffairs.QuizTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Rule
    public final Server server = new Server();

    /**
     * getNextStartedActivity takes the oldest recorded intent off the queue, so each click is
     * checked against its own intent. If the click started nothing, the intent is null and the
     * test fails. Building the target from the same intent through setup proves the screen can be
     * created from it.
     */
    private static void assertOpens(Activity from, int button, Class<?> screen) {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(screen.asSubclass(Activity.class), next).setup();
    }

    @Test
    public void launcherIsTheMainMenuAndEachButtonOpensItsScreen() {
        // Resolves the manifest's MAIN and LAUNCHER activity, as a home screen does.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertOpens(menu, R.id.headlines, Headlines.class);
        assertOpens(menu, R.id.warzone, QuizMenu.class);
        assertOpens(menu, R.id.training, Training.class);
        assertOpens(menu, R.id.ypmenu, ypmenu.class);
        assertOpens(menu, R.id.ysmenu, ysmenu.class);
        assertOpens(menu, R.id.aboutus, AboutUs.class);
    }

    @Test
    public void eachWarZoneButtonOpensItsLevel() {
        Activity menu = Robolectric.buildActivity(QuizMenu.class).setup().get();
        assertOpens(menu, R.id.ten, StartTen.class);
        assertOpens(menu, R.id.twenty, StartTwenty.class);
        assertOpens(menu, R.id.thirty, StartThirty.class);
        assertOpens(menu, R.id.fourty, StartFourty.class);
        assertOpens(menu, R.id.fifty, StartFifty.class);
    }

    private static void assertBackOpens(Class<? extends Activity> screen, Class<?> target) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Calls onKeyDown directly, bypassing the window's key dispatch, so only the activity's
        // own handling is tested.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        // The menu below comes back and this screen closes, so back on the menu leaves the app.
        assertTrue(screen.getSimpleName(), (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void backKeyLeadsToTheMenuAbove() {
        assertBackOpens(AboutUs.class, MainActivity.class);
        assertBackOpens(Headlines.class, MainActivity.class);
        assertBackOpens(Training.class, MainActivity.class);
        assertBackOpens(StartTen.class, QuizMenu.class);
        assertBackOpens(StartFifty.class, QuizMenu.class);
    }

    /** Opens a screen (and starts a quiz), then destroys it: its timer, speech and fetch threads end. */
    private static void leave(Class<? extends Activity> screen, boolean quiz) {
        // Counted before the screen is built, so the final wait expects exactly the threads this
        // screen started to be gone.
        int threads = Thread.activeCount();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        if (quiz) {
            controller.get().findViewById(R.id.b1).performClick();
        }
        // For Training and the practice sets, this is the fetch started on creation; in every case
        // the loading dialog must close before the screen is destroyed.
        waitForLoad();
        controller.pause().stop().destroy();
        assertTrue(screen.getSimpleName(), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        // Six minutes is more than the longest limit, five minutes for StartFifty in WarZoneTest,
        // so any timer that survived destroy would have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertNull(screen.getSimpleName(), timeUpDialog());
        // Thread.activeCount is only an estimate over the current thread group, so this polls
        // rather than asserting once.
        waitFor(screen.getSimpleName() + "'s fetch threads to end", () -> Thread.activeCount() <= threads);
    }

    @Test
    public void leavingAScreenReleasesItsTimerSpeechAndFetchThreads() {
        leave(Headlines.class, true);
        leave(StartTen.class, true);
        leave(StartTwenty.class, true);
        leave(StartThirty.class, true);
        leave(StartFourty.class, true);
        leave(StartFifty.class, true);
        leave(Training.class, false);
        leave(ypmenu.class, false);
        leave(ysmenu.class, false);
    }
}
