/*
 * Shows the about layout and sends the user back to MainActivity when Back is pressed, handled
 * both in onBackPressed and in onKeyDown.
 */
package tcc.akysontechnologies.com.currentaffairs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

public class AboutUs extends Activity {
	Button aboutButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

	}

	@Override
	public void onBackPressed() {
		// Back opens MainActivity; CLEAR_TOP closes this screen and brings back the menu below it.
		Intent intent = new Intent(AboutUs.this,  MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key is consumed here by returning true. Other keys fall through to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent(AboutUs.this,  MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
