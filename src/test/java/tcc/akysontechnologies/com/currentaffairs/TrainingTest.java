/*
 * Tests the Training screen against a local QuizServer; the screen loads question 1 on creation
 * without a start button. A right pick moves on and a wrong one stays, and Answer reveals the
 * answer. Previous and Next stop at questions 1 and 5, and the jump box checks its number. A
 * failed or missing load is handled too.
 */
package tcc.akysontechnologies.com.currentaffairs;

import static org.junit.Assert.assertEquals;
import static tcc.akysontechnologies.com.currentaffairs.QuizTestSupport.*;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    @Rule
    public final Server server = new Server();
    private Training training;

    @Before
    public void setUp() throws Exception {
        training = Robolectric.buildActivity(Training.class).setup().get();
        // Every test starts with question 1 already shown.
        waitForQuestion(training, R.id.tv0, 1);
    }

    private void jump(String number) {
        training.findViewById(R.id.b007).performClick();
        ((EditText) training.findViewById(R.id.e)).setText(number);
        training.findViewById(R.id.b009).performClick();
    }

    @Test
    public void rightPickMovesOnAndWrongPickStays() throws Exception {
        pick(training, answer("ecct_training", "-", 1), true);
        assertEquals("Right Answer...", lastSpoken());
        waitForQuestion(training, R.id.tv0, 2);

        pick(training, answer("ecct_training", "-", 2), false);
        assertEquals("Wrong Answer", lastSpoken());
        // The wrong pick's fetch is waited out, and then question 2 must still be shown.
        waitForLoad();
        waitForQuestion(training, R.id.tv0, 2);
    }

    @Test
    public void answerShowsTheAnswer() throws Exception {
        training.findViewById(R.id.b2).performClick();
        assertEquals(View.VISIBLE, training.findViewById(R.id.tv00).getVisibility());
        // Shows column 8 of the row plus one trailing space.
        assertEquals(answer("ecct_training", "-", 1) + " ", text(training, R.id.tv00));
    }

    @Test
    public void previousAndNextStopAtTheEnds() {
        training.findViewById(R.id.b1).performClick();
        assertEquals("Please! Stop.", ShadowToast.getTextOfLatestToast());

        training.findViewById(R.id.b3).performClick();
        waitForQuestion(training, R.id.tv0, 2);
        training.findViewById(R.id.b1).performClick();
        waitForQuestion(training, R.id.tv0, 1);

        // The stand-in's data holds five training questions.
        jump("5");
        waitForQuestion(training, R.id.tv0, 5);
        training.findViewById(R.id.b3).performClick();
        assertEquals("Please! Stop.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jumpChecksTheNumber() {
        jump("");
        assertEquals("Please! Enter Question Number...", lastSpoken());
        jump("6");
        assertEquals("Please! Enter Question Number between 1 to 5 ...", lastSpoken());
        // Eleven digits are beyond int range, yet they give the same range message as 6 rather
        // than a crash.
        jump("99999999999");
        assertEquals("Please! Enter Question Number between 1 to 5 ...", lastSpoken());
        jump("3");
        waitForQuestion(training, R.id.tv0, 3);
    }

    @Test
    public void aFailedLoadLeavesTheCounterOnTheQuestionShown() throws Exception {
        training.findViewById(R.id.b3).performClick();
        waitForQuestion(training, R.id.tv0, 2);
        server.quizServer.stop();
        // The failed Previous must leave the counter on 2. Had it moved to 1, the Previous after
        // the restart would ask for 0 and show the Please! Stop. toast instead of loading question
        // 1.
        training.findViewById(R.id.b1).performClick();
        waitForLoad();
        assertEquals("Please! Check your internet connection...", lastSpoken());

        server.quizServer = startServer();
        training.findViewById(R.id.b1).performClick();
        waitForQuestion(training, R.id.tv0, 1);
    }

    @Test
    public void aPickBeforeTheFirstQuestionLoadsIsWrong() {
        server.quizServer.stop();
        // A new activity is built while the server is down, so lastSpoken reads this screen's
        // speech engine, the latest one created.
        Training offline = Robolectric.buildActivity(Training.class).setup().get();
        waitForLoad();
        offline.findViewById(R.id.rb1).performClick();
        assertEquals("Wrong Answer", lastSpoken());
    }
}
