/*
 * The War Zone level menu: onCreate inflates activity_quiz_menu, finds five buttons and makes this
 * activity their shared click listener. onClick starts the level class that matches the clicked
 * id, from StartTen to StartFifty. Levels open on top of this menu, which stays below them.
 */
package tcc.akysontechnologies.com.currentaffairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The War Zone menu, opened by the back key of every level. Each button opens one level.
 */
public class QuizMenu extends Activity implements View.OnClickListener {
    Button tenButton, twentyButton, thirtyButton, fourtyButton, fiftyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the lookups below, which search this layout; a missing id gives
        // null and a NullPointerException when its listener is set.
        setContentView(R.layout.activity_quiz_menu);
        tenButton = (Button) findViewById(R.id.ten);
        twentyButton = (Button) findViewById(R.id.twenty);
        thirtyButton = (Button) findViewById(R.id.thirty);
        fourtyButton = (Button) findViewById(R.id.fourty);
        fiftyButton = (Button) findViewById(R.id.fifty);
        tenButton.setOnClickListener(this);
        twentyButton.setOnClickListener(this);
        thirtyButton.setOnClickListener(this);
        fourtyButton.setOnClickListener(this);
        fiftyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id fall through and start nothing.
        switch (v.getId()) {
            case R.id.ten:
                startActivity(new Intent(QuizMenu.this, StartTen.class));
                break;
            case R.id.twenty:
                startActivity(new Intent(QuizMenu.this, StartTwenty.class));
                break;
            case R.id.thirty:
                startActivity(new Intent(QuizMenu.this, StartThirty.class));
                break;
            case R.id.fourty:
                startActivity(new Intent(QuizMenu.this, StartFourty.class));
                break;
            case R.id.fifty:
                startActivity(new Intent(QuizMenu.this, StartFifty.class));
                break;
        }
    }
}
