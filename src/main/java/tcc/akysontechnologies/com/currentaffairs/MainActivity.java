/*
 * The app's main menu: onCreate inflates activity_main, finds six buttons by id and makes this
 * activity the click listener of each. onClick then maps the clicked view's id to one screen class
 * and starts it with an explicit intent. onCreate must run before any click, since the listener is
 * only attached there. Each screen opens on top of this one, which stays below it.
 */
package tcc.akysontechnologies.com.currentaffairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The main menu, opened at launch and by every screen's back key. Each button opens one screen.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Set only in onCreate and null until then.
     */
    Button headlinesButton, warZoneButton, trainingButton, ypmenuButton, ysmenuButton, aboutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first because findViewById searches it; an id it lacks gives
        // null, and the setOnClickListener call below then throws NullPointerException.
        setContentView(R.layout.activity_main);
        headlinesButton = (Button) findViewById(R.id.headlines);
        warZoneButton = (Button) findViewById(R.id.warzone);
        trainingButton = (Button) findViewById(R.id.training);
        ypmenuButton = (Button) findViewById(R.id.ypmenu);
        ysmenuButton = (Button) findViewById(R.id.ysmenu);
        aboutButton = (Button) findViewById(R.id.aboutus);
        headlinesButton.setOnClickListener(this);
        warZoneButton.setOnClickListener(this);
        trainingButton.setOnClickListener(this);
        ypmenuButton.setOnClickListener(this);
        ysmenuButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view whose id has no case starts nothing.
        switch (v.getId()) {
            case R.id.headlines:
                startActivity(new Intent(MainActivity.this, Headlines.class));
                break;
            case R.id.warzone:
                startActivity(new Intent(MainActivity.this, QuizMenu.class));
                break;
            case R.id.training:
                startActivity(new Intent(MainActivity.this, Training.class));
                break;
            case R.id.ypmenu:
                startActivity(new Intent(MainActivity.this, ypmenu.class));
                break;
            case R.id.ysmenu:
                startActivity(new Intent(MainActivity.this, ysmenu.class));
                break;
            case R.id.aboutus:
                startActivity(new Intent(MainActivity.this, AboutUs.class));
                break;
        }
    }
}
