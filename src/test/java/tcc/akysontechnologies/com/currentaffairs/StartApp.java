/*
 * Starts the server and builds whatever activity the manifest names as launcher. It then walks
 * that activity's content view depth first, printing its title, button labels and texts, and stops
 * the server.
 */
package tcc.akysontechnologies.com.currentaffairs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.QuizServer;

/**
 * Starts the app in its host: with the quiz server stand-in running, Robolectric launches the
 * manifest's launcher activity and this prints what its screen shows. Run by the README's start
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        QuizServer server = QuizTestSupport.startServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName is given the resolved name, so whichever activity the manifest declares is
        // started, not a fixed one.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + screen.getClass().getSimpleName() + " (quiz server stand-in on port "
                + server.port() + "); it shows:");
        System.out.println("  " + screen.getTitle());
        print(screen.findViewById(android.R.id.content));
        // Reached only if nothing above throws.
        server.stop();
    }

    private static void print(View view) {
        // A hidden view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is tested before TextView because Button extends TextView; in the other order,
        // buttons would print without brackets.
        if (view instanceof Button) {
            System.out.println("  [ " + ((Button) view).getText() + " ]");
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
