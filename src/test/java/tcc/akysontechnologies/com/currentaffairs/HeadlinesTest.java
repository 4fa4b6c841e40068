/*
 * Robolectric tests of the Headlines quiz against a local QuizServer, which the Server rule starts
 * before each test and stops after it. They check the date header and score a ten-question run.
 * They check that a finished quiz never times out. They also check the connection message shown
 * when the server is down, and that a pick then loads question 1.
 */
package tcc.akysontechnologies.com.currentaffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tcc.akysontechnologies.com.currentaffairs.QuizTestSupport.*;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeadlinesTest {
    @Rule
    public final Server server = new Server();
    private Headlines quiz;

    @Before
    public void setUp() throws Exception {
        // setup() drives the activity through create, start and resume, so its views and the date
        // header exist before each test.
        quiz = Robolectric.buildActivity(Headlines.class).setup().get();
    }

    @Test
    public void showsTodaysDate() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January, which is 0, reads months[0], "JAN".
        String[] months = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        assertEquals(Integer.toString(today.get(Calendar.DATE)), text(quiz, R.id.tv13));
        assertEquals(months[today.get(Calendar.MONTH)], text(quiz, R.id.tv14));
        assertEquals(Integer.toString(today.get(Calendar.YEAR)), text(quiz, R.id.tv15));
    }

    @Test
    public void tenPicksScoreTheRightOnesAndStopEndsTheTimer() throws Exception {
        quiz.findViewById(R.id.b1).performClick();
        assertEquals("Welcome! To Today's Quiz ", lastSpoken());
        for (int id = 1; id <= 10; id++) {
            waitForQuestion(quiz, R.id.tv2, id);
            // Right on odd questions, wrong on even ones.
            pick(quiz, answer("ecct_daily", "-", id), id % 2 == 1);
            if (id == 1) {
                assertEquals("You Scored 1", ShadowToast.getTextOfLatestToast());
            }
        }
        // Odd ids 1, 3, 5, 7 and 9 were right, which gives 5 of 10.
        assertEquals(" You Scored 5 Out of 10. ", text(quiz, R.id.tv3));
        assertEquals(" You Scored 5 Out of 10. ", lastSpoken());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.b2).getVisibility());
        // A finished quiz is not timed out, Stop pressed or not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // Two minutes is twice the one-minute limit that WarZoneTest checks for Headlines, so a
        // live timer would have fired by now.
        assertNull(timeUpDialog());

        quiz.findViewById(R.id.b2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNull(timeUpDialog());
    }

    @Test
    public void startWithTheServerDownSaysCheckTheConnection() throws Exception {
        server.quizServer.stop();
        quiz.findViewById(R.id.b1).performClick();
        // Waits until the failed fetch's loading dialog closes, so its toast and speech are in
        // place.
        waitForLoad();
        assertEquals("Please! Check your internet connection...", ShadowToast.getTextOfLatestToast());
        assertEquals("Please! Check your internet connection...", lastSpoken());

        // Start stays hidden; a pick is the way on, and it loads question 1.
        server.quizServer = startServer();
        // startServer above picks a new free port and points the proxy properties at it, so the
        // fetch that this pick starts reaches the new server.
        quiz.findViewById(R.id.rb1).performClick();
        waitForQuestion(quiz, R.id.tv2, 1);
    }
}
