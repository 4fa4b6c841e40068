/*
 * Plays the two monthly practice-set screens against a local QuizServer. A month is chosen in
 * spinner s1 and a set in s2, and the question, answer and note shown are compared with the
 * matching row of the data file. Both screens take the same steps; they differ only in the script
 * their rows sit under and the year in their header.
 */
package tcc.akysontechnologies.com.currentaffairs;

import static org.junit.Assert.assertEquals;
import static tcc.akysontechnologies.com.currentaffairs.QuizTestSupport.*;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The two monthly practice-set screens: ypmenu asks eyp.php, ysmenu eys.php. */
@RunWith(RobolectricTestRunner.class)
public class PracticeSetTest {
    /**
     * Positions in spinner s1.
     */
    private static final int MAR = 3, APR = 4, SEP = 9;
    @Rule
    public final Server server = new Server();

    private static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        waitForLoad();
        return activity;
    }

    private static void select(Activity activity, int month, int set) {
        ((Spinner) activity.findViewById(R.id.s1)).setSelection(month, false);
        waitForLoad();
        ((Spinner) activity.findViewById(R.id.s2)).setSelection(set, false);
        waitForLoad();
    }

    private static void assertQuestion(Activity activity, String script, String set, int id) throws Exception {
        waitForQuestion(activity, R.id.tv0, id);
        // The view must hold exactly the prefix, the row's question text from column 3 and one
        // trailing space.
        assertEquals(" Q.No - " + id + " : " + row(script, set, id)[3] + " ", text(activity, R.id.tv0));
    }

    /** Header, March's set 2, Next, Previous, Answer, picks to the end of the set. */
    private static void playsASet(Class<? extends Activity> screen, String script, String year) throws Exception {
        Activity activity = open(screen);
        assertEquals("~ Current Affairs " + year + " ~", text(activity, R.id.tv));

        select(activity, MAR, 2);
        assertQuestion(activity, script, "map2", 1);
        // On question 1, Previous (b0) goes nowhere and shows a toast instead.
        activity.findViewById(R.id.b0).performClick();
        assertEquals("Please! Stop.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.b2).performClick();
        assertQuestion(activity, script, "map2", 2);
        activity.findViewById(R.id.b1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv00).getVisibility());
        // Answer shows column 9 of the row, which QuizTestSupport calls the note, not column 8,
        // which picks are matched against.
        assertEquals(" Answer:-> " + row(script, "map2", 2)[9] + " ", text(activity, R.id.tv00));

        // Starts at 2, where Next left the set; even ids are picked right, so 2, 4, 6, 8 and 10.
        for (int id = 2; id <= 10; id++) {
            waitForQuestion(activity, R.id.tv0, id);
            boolean right = id % 2 == 0;
            pick(activity, answer(script, "map2", id), right);
            // The last pick is checked by its end-of-set toast instead of by speech.
            if (id < 10) {
                assertEquals(right ? "Right Answer" : "Wrong Answer", lastSpoken());
            }
        }
        assertEquals("Please! Stop...This practice set is finished.", ShadowToast.getTextOfLatestToast());
    }

    private static void nextInSeptembersThirdSet(Class<? extends Activity> screen, String script) throws Exception {
        Activity activity = open(screen);
        select(activity, SEP, 3);
        // A freshly opened screen reaching set spp3, and Next from it, shows that choices beyond
        // March work too.
        assertQuestion(activity, script, "spp3", 1);
        activity.findViewById(R.id.b2).performClick();
        assertQuestion(activity, script, "spp3", 2);
    }

    @Test
    public void ypmenuPlaysASet() throws Exception {
        playsASet(ypmenu.class, "eyp", "2017");
        nextInSeptembersThirdSet(ypmenu.class, "eyp");
    }

    @Test
    public void ysmenuPlaysASet() throws Exception {
        playsASet(ysmenu.class, "eys", "2018");
        nextInSeptembersThirdSet(ysmenu.class, "eys");
    }

    @Test
    public void aMonthWithNoDataSaysSo() {
        for (Class<? extends Activity> screen : java.util.List.of(ypmenu.class, ysmenu.class)) {
            Activity activity = open(screen);
            select(activity, APR, 1);
            // Position 4 with set 1 is a choice that is answered by this spoken message rather
            // than a question.
            assertEquals("Sorry! This month's data is under development process...", lastSpoken());
        }
    }
}
