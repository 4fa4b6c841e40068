/*
 * Tests the five War Zone levels against a local QuizServer. play answers a whole level, checks
 * the score and checks that no time-up dialog follows. A fetch failure must not let one question
 * score twice. timesUp checks each quiz's time limit to within a few seconds and checks that the
 * dialog's button starts MainActivity.
 */
package tcc.akysontechnologies.com.currentaffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tcc.akysontechnologies.com.currentaffairs.QuizTestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WarZoneTest {
    @Rule
    public final Server server = new Server();

    /** Answers every question of a level, right on odd ones and wrong on even ones. */
    private static void play(Class<? extends Activity> level, String script, int count) throws Exception {
        Activity quiz = Robolectric.buildActivity(level).setup().get();
        quiz.findViewById(R.id.b1).performClick();
        for (int id = 1; id <= count; id++) {
            waitForQuestion(quiz, R.id.tv2, id);
            pick(quiz, answer(script, "-", id), id % 2 == 1);
        }
        // Odd ids are right, so count / 2 of them are: 30 questions gives 15.
        assertEquals(" You Scored " + count / 2 + " Out of " + count + ". ", text(quiz, R.id.tv3));
        // The finished level is not timed out afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(count / 10 + 1));
        // count / 10 + 1 minutes is one minute past each level's limit: 30 questions gives 4
        // minutes, against StartThirty's 3.
        assertNull(level.getSimpleName(), timeUpDialog());
    }

    @Test
    public void aQuestionKeptByAFailedFetchDoesNotScoreTwice() throws Exception {
        Activity quiz = Robolectric.buildActivity(StartThirty.class).setup().get();
        quiz.findViewById(R.id.b1).performClick();
        waitForQuestion(quiz, R.id.tv2, 1);
        server.quizServer.stop();
        // The pick is made with the server down, so it scores but its next-question fetch fails.
        pick(quiz, answer("ecctsthirti", "-", 1), true);
        assertEquals("You Scored 1", lastSpoken());
        waitForLoad();
        assertEquals("Please! Check your internet connection...", lastSpoken());

        // Question 1 is still on screen: picking again moves on without scoring it again.
        server.quizServer = startServer();
        pick(quiz, answer("ecctsthirti", "-", 1), true);
        waitForQuestion(quiz, R.id.tv2, 2);
        pick(quiz, answer("ecctsthirti", "-", 2), true);
        // The score is 2, not 3, because the repeated pick of question 1 did not score.
        assertEquals("You Scored 2", lastSpoken());
    }

    @Test
    public void first() throws Exception {
        play(StartTen.class, "ecctsten", 10);
    }

    @Test
    public void second() throws Exception {
        play(StartTwenty.class, "ecctstwenty", 20);
    }

    @Test
    public void third() throws Exception {
        play(StartThirty.class, "ecctsthirti", 30);
    }

    @Test
    public void fourth() throws Exception {
        play(StartFourty.class, "ecctsfourty", 40);
    }

    @Test
    public void fifth() throws Exception {
        play(StartFifty.class, "ecctsfifty", 50);
    }

    /** The quiz's timer runs out after its minutes, not before; the dialog's button opens the main menu. */
    private static void timesUp(Class<? extends Activity> screen, int minutes) {
        Activity quiz = Robolectric.buildActivity(screen).setup().get();
        quiz.findViewById(R.id.b1).performClick();
        // Two seconds short of the limit no dialog may show, and three seconds later one must. The
        // timer therefore fires after the limit minus 2 s and by the limit plus 1 s; for one
        // minute, that is after 58 s and by 61 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes).minusSeconds(2));
        assertNull(screen.getSimpleName(), timeUpDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = timeUpDialog();
        assertNotNull(screen.getSimpleName(), dialog);
        assertEquals("Time Up! Please! Try Again", ((TextView) dialog.findViewById(R.id.TextView01)).getText().toString());
        assertEquals("Time Up! Please! Try Again", lastSpoken());
        // The dialog's Button01 must start MainActivity, not QuizMenu.
        dialog.findViewById(R.id.Button01).performClick();
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachQuizTimerRunsOutAfterItsMinutes() {
        // Headlines shares StartTen's one-minute limit, and the levels add a minute for each ten
        // questions.
        timesUp(Headlines.class, 1);
        timesUp(StartTen.class, 1);
        timesUp(StartTwenty.class, 2);
        timesUp(StartThirty.class, 3);
        timesUp(StartFourty.class, 4);
        timesUp(StartFifty.class, 5);
    }
}
