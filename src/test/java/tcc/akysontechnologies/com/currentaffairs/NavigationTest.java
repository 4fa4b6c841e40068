package tcc.akysontechnologies.com.currentaffairs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static void assertOpens(Activity from, int button, Class<?> screen) {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(screen.asSubclass(Activity.class), next).setup();
    }

    @Test
    public void launcherIsTheMainMenuAndEachButtonOpensItsScreen() {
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
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(target.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyLeadsToTheMenuAbove() {
        assertBackOpens(AboutUs.class, MainActivity.class);
        assertBackOpens(Headlines.class, MainActivity.class);
        assertBackOpens(Training.class, MainActivity.class);
        assertBackOpens(StartTen.class, QuizMenu.class);
        assertBackOpens(StartFifty.class, QuizMenu.class);
    }
}
