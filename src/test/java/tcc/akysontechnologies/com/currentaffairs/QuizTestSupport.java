/*
 * Shared test helpers: startServer runs a QuizServer over the data file on a free port and routes
 * the JVM's plain HTTP through it with the proxy system properties. The Server rule starts it
 * before each test and stops it after. Network replies land on other threads, so waitFor keeps
 * draining Robolectric's main looper until a condition holds. The other helpers read views, the
 * latest dialog, the last spoken text and rows of the data file.
 */
package tcc.akysontechnologies.com.currentaffairs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import server.QuizServer;

/** Runs the quiz server stand-in for a test and waits for the app's replies. */
final class QuizTestSupport {
    /**
     * The path is relative, so tests must run with the project directory as the working directory.
     */
    static final Path DATA = Path.of("stubs/server/quiz-data.tsv");

    private QuizTestSupport() {
    }

    /** Starts the stand-in on a free port and points the app's HTTP at it. */
    static QuizServer startServer() throws IOException {
        QuizServer server = new QuizServer(0, DATA).start();
        // These properties are JVM-wide, so each call points all later HTTP at the newest server;
        // that is why a test that stops and restarts the server calls this again.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.port()));
        return server;
    }

    /** Runs the stand-in around each test. */
    static final class Server extends ExternalResource {
        QuizServer quizServer;

        @Override
        protected void before() throws IOException {
            quizServer = startServer();
        }

        @Override
        protected void after() {
            // Stops whichever server the test left in quizServer, including one it restarted, and
            // runs even when the test fails.
            quizServer.stop();
        }
    }

    /** Runs the main looper until the condition holds; Volley answers on its own threads. */
    static void waitFor(String what, BooleanSupplier condition) {
        // A 15-second wall-clock deadline, unrelated to the looper's simulated clock.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // idle runs only tasks already due on the main looper, such as replies posted from
            // worker threads; it does not advance the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the question view shows question number. */
    static void waitForQuestion(Activity activity, int questionView, int number) {
        // The trailing " : " keeps question 1 from matching question 10, whose text starts " Q.No
        // - 10 : ".
        waitFor("question " + number, () -> text(activity, questionView).startsWith(" Q.No - " + number + " : "));
    }

    /** Waits until the latest fetch's loading dialog is gone. */
    static void waitForLoad() {
        // Throws NullPointerException if no dialog has been shown yet, and an earlier dialog that
        // already closed satisfies it at once.
        waitFor("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A question row of the stand-in's data: [3] question, [8] answer, [9] note. */
    static String[] row(String script, String set, int id) throws IOException {
        for (String line : Files.readAllLines(DATA, StandardCharsets.UTF_8)) {
            // The -1 limit keeps trailing empty columns, so a line ending in a tab still yields
            // its empty last column and the count check sees it.
            String[] cols = line.split("\t", -1);
            if (cols.length >= 10 && cols[0].equals(script) && cols[1].equals(set) && cols[2].equals(Integer.toString(id))) {
                return cols;
            }
        }
        throw new AssertionError("No question " + script + " " + set + " " + id);
    }

    static String answer(String script, String set, int id) throws IOException {
        return row(script, set, id)[8];
    }

    static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** The time-up dialog if it is the latest dialog shown, else null. */
    static Dialog timeUpDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.TextView01) != null ? dialog : null;
    }

    /** Clicks the option whose text is (right) or is not (wrong) the answer, as a finger does. */
    static void pick(Activity activity, String answer, boolean right) {
        for (int id : new int[] {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4}) {
            RadioButton option = activity.findViewById(id);
            // With right false, the first option whose trimmed text differs from the answer is
            // clicked; with right true, the option equal to the answer is clicked.
            if (option.getText().toString().trim().equals(answer) == right) {
                option.performClick();
                return;
            }
        }
        fail("No option for " + answer);
    }
}
