/*
 * Runs a timed ten-question quiz. Each question is fetched over HTTP with Volley by its number,
 * then shown in four radio options, and the player's answers are scored and spoken with
 * TextToSpeech. The Start button starts a one-minute CounterClass countdown, loads question ids
 * and attaches the radio listener. Each choice advances ids, scores a match against result and
 * loads the next question, until ids reaches 11 and the final score is shown. The fields ids,
 * score and result are shared by the click handler, the Volley callbacks and showJSON. onDestroy
 * releases the timer, the speech engine and the queue.
 */
package tcc.akysontechnologies.com.currentaffairs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class Headlines extends Activity implements OnClickListener {
 
	/**
	 * getData appends the question number to this base, so question 3 is requested with "id=3" at
	 * the end.
	 */
	public static final String DATA_URL = "http://www.quiz-server.example/ecct_daily.php?id=";
 
	/**
	 * showJSON expects an object whose "result" array holds the question as its first element,
	 * read with the keys below.
	 */
	public static final String JSON_ARRAY = "result";
	public static final String QUESTION = "question";
	public static final String OPTIONA = "optiona";
	public static final String OPTIONB = "optionb";
	public static final String OPTIONC = "optionc";
	public static final String OPTIOND = "optiond";
	public static final String ANSWER = "answer";
	TextView titleText, questionText, scoreText, timerText, dayText, monthText, yearText;
	private ProgressDialog loading;
	private RequestQueue requestQueue;

	RadioGroup radioGroup1;
	RadioButton radioOptionA, radioOptionB, radioOptionC, radioOptionD;
	Button startButton, stopButton, replayButton;
	TextToSpeech tts;

	// One-minute countdown, ticking every second
	final CounterClass timer = new CounterClass(60000, 1000);
	/**
	 * day, month and year hold today's date, set in onCreate, with month running 1 to 12.
	 */
	int day, month, year , lastMonth;
	int dayCopy, monthAlt, yearCopy;
	String device;
	/**
	 * Number of the question being requested or shown, from 1 to 11. The value 11 means all ten
	 * have been answered.
	 */
	int ids = 1;
	/**
	 * Count of correct answers, raised only by addPoint.
	 */
	int score = 0;
	/**
	 * Answer text of the current question, set by showJSON and compared with the trimmed text of
	 * the chosen option; null before the first question and after a failed load.
	 */
	String result = null;
	String rssymbol = "";
	String valreward = " ";
	String valb1 = " ";
	
	double rewardRupees = 0;
	double fvalreward = 0;	
	double accountbalance = 0;	
	double total = 0;
	private AdView adView;
    /** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_headlines);
		
		// The banner is created in code and added to the adViewContainer view from the layout
		// before it is asked to load.
		RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        // Create the adView
 		adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
         
 		// Add the adView to content layout.
        adViewContainer.addView(adView);
       
     // Initiate a request to load an ad.
        
        adView.loadAd();
 
		

		
		titleText = (TextView) findViewById(R.id.tv1);
		questionText = (TextView) findViewById(R.id.tv2);
		scoreText = (TextView) findViewById(R.id.tv3);
		dayText = (TextView) findViewById(R.id.tv13);
		monthText = (TextView) findViewById(R.id.tv14);
		yearText = (TextView) findViewById(R.id.tv15);

		timerText = (TextView) findViewById(R.id.tm);

		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		radioOptionA = (RadioButton) findViewById(R.id.rb1);
		radioOptionB = (RadioButton) findViewById(R.id.rb2);
		radioOptionC = (RadioButton) findViewById(R.id.rb3);
		radioOptionD = (RadioButton) findViewById(R.id.rb4);

		startButton = (Button) findViewById(R.id.b1);

		stopButton = (Button) findViewById(R.id.b2);

		// Initialize the Text To Speech.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {

					@Override
					public void onInit(int status) {
						// The UK locale is applied only once the engine reports that it started
						// without error.
						if (status != TextToSpeech.ERROR) {
							// if there is no error then set language
							tts.setLanguage(Locale.UK);
						}

					}
				});
 
		// Matches the timer's full minute until the first tick overwrites it.
		timerText.setText("00:01:00");

		
		// set click listener to the buttons on screen
		startButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);

		Calendar localCalendar = Calendar.getInstance(TimeZone
				.getDefault());
		localCalendar.getTime();
		day = localCalendar.get(Calendar.DATE);
		// Calendar months are zero-based, so March reads as 2 and becomes 3 here.
		month = localCalendar.get(Calendar.MONTH) + 1;
		year = localCalendar.get(Calendar.YEAR);
		dayText.setText(Integer.toString(day));
		// Exactly one of these twelve tests matches, e.g. month 3 sets "MAR".
		if (month == 1) {
			monthText.setText("JAN");
		}
		if (month == 2) {
			monthText.setText("FEB");
		}
		if (month == 3) {
			monthText.setText("MAR");
		}
		if (month == 4) {
			monthText.setText("APR");
		}
		if (month == 5) {
			monthText.setText("MAY");
		}
		if (month == 6) {
			monthText.setText("JUN");
		}
		if (month == 7) {
			monthText.setText("JUL");
		}
		if (month == 8) {
			monthText.setText("AUG");
		}
		if (month == 9) {
			monthText.setText("SEP");
		}
		if (month == 10) {
			monthText.setText("OCT");
		}
		if (month == 11) {
			monthText.setText("NOV");
		}
		if (month == 12) {
			monthText.setText("DEC");
		}
		yearText.setText(Integer.toString(year));
	}
	@Override
	public void onBackPressed() {		
		 // Cancelling stops further ticks and the Time Up dialog from firing once the screen is
		 // left.
		 timer.cancel();
		Intent intent = new Intent(Headlines.this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);		
	}
	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same exit as onBackPressed: stop the countdown, then return to the menu.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			timer.cancel();

			Intent intent = new Intent(Headlines.this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The countdown, the speech engine and the request queue's threads end with the screen.
		timer.cancel();
		tts.shutdown();
		// The queue is created lazily by getData, so it is still null if Start was never pressed.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public class CounterClass extends CountDownTimer {
		public CounterClass(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);

		}
		@Override
		public void onTick(long millis) {
			// Each unit is what is left after the larger ones: for 45500 ms, the hours are 0, the
			// minutes are 0 - 0 = 0 and the seconds are 45 - 0 = 45, giving "00:00:45".
			String hms = String.format(
					"%02d:%02d:%02d",
					TimeUnit.MILLISECONDS.toHours(millis),
					TimeUnit.MILLISECONDS.toMinutes(millis)
							- TimeUnit.HOURS
									.toMinutes(TimeUnit.MILLISECONDS
											.toHours(millis)),
					TimeUnit.MILLISECONDS.toSeconds(millis)
							- TimeUnit.MINUTES
									.toSeconds(TimeUnit.MILLISECONDS
											.toMinutes(millis)));
			System.out.println(hms);
			timerText.setText(" "+hms+" ");
		}

		@Override
		public void onFinish() {
			// Fires after the full 60 s unless cancelled. The dialog can be dismissed with Back,
			// and its button opens MainActivity.
			final Dialog dialog = new Dialog(Headlines.this);
			dialog.setContentView(R.layout.alert);
			dialog.setTitle("");
			dialog.setCancelable(true);
			String toSpeak = "Time Up! Please! Try Again";
			tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
			// set up text
			TextView text = (TextView) dialog.findViewById(R.id.TextView01);
			text.setText("Time Up! Please! Try Again");

			// set up button
			Button button = (Button) dialog.findViewById(R.id.Button01);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Headlines.this,
							MainActivity.class);
					startActivity(intent);
				}
			});
			 
			dialog.show();		
			
		}
	}

	/**
	 * Adds one to score and announces the new total by speech and toast. QUEUE_FLUSH drops any
	 * speech still waiting, so this interrupts the welcome line.
	 */
	public void addPoint() {
		score = score + 1;
		String toSpeak = "You Scored " + score ;
		tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
		Toast.makeText(getApplicationContext(),
				"You Scored " + score , Toast.LENGTH_LONG)
				.show();
	}

	public void getData(String id) {
		// The dialog cannot be cancelled by the user; it is closed only by the success or error
		// listener below.
		loading = ProgressDialog.show(this, "Please wait...", "Loading...",
				false, false);

		String url = DATA_URL + id;

		// A StringRequest built without a method is a GET. Volley calls these listeners back on
		// the main thread, so they may touch views directly.
		StringRequest stringRequest = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						loading.dismiss();
						showJSON(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Undoes the increment made when an answer was chosen, so ids again names
						// the question last loaded. Its answer is dropped: picking again on it
						// moves on without scoring it twice.
						ids = ids - 1;
						result = null;
						 String toSpeak = "Please! Check your internet connection...";
						tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
						Toast.makeText(
								getApplicationContext(),
								"Please! Check your internet connection...",
								Toast.LENGTH_LONG).show();
						loading.dismiss();
					}
				});

		// One queue serves every request of this screen.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(stringRequest);
	}

	/**
	 * Fills the question view and the options from the response and stores the answer in result
	 * for the radio listener to compare.
	 */
	private void showJSON(String response) {

		String question = "";
		String optiona = "";
		String optionb = "";
		String optionc = "";
		String optiond = "";
		String answer = "";
		// If parsing fails midway, the fields read so far keep their values and the rest stay
		// empty. The views are still updated below.
		try {
			JSONObject jsonObject = new JSONObject(response);
			JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);
			JSONObject questionData = jsonArray.getJSONObject(0);
			question = questionData.getString(QUESTION);
			optiona = questionData.getString(OPTIONA);
			optionb = questionData.getString(OPTIONB);
			optionc = questionData.getString(OPTIONC);
			optiond = questionData.getString(OPTIOND);
			answer = questionData.getString(ANSWER);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// ids was already advanced before this request, so it names the question just loaded.
		questionText.setText(" Q.No - " + ids +" : "+ question + " ");
		// The trailing space added to each option is removed again by trim() in the radio listener
		// before comparing.
		radioOptionA.setText(optiona + " ");
		radioOptionB.setText(optionb + " ");
		radioOptionC.setText(optionc + " ");
		radioOptionD.setText(optiond + " ");
		// Compared with String.equals, so the server's answer must match the option text exactly,
		// including case.
		result = answer;
	}

	@Override
	public void onClick(View v) {
		// Respond to button clicks
		switch (v.getId()) {
		case R.id.b1:
			// Start Button

			timer.start();
			String toSpeak = "Welcome! To Today's Quiz ";
			tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
			// Questions remain only while ids is 1 to 10. After the quiz ends, ids is 11 and Start
			// only restarts the timer and the greeting.
			if (ids >= 1 && ids <= 10) {
				startButton.setVisibility(View.INVISIBLE);
				stopButton.setVisibility(View.INVISIBLE);
				
				questionText.setVisibility(View.VISIBLE);
				scoreText.setVisibility(View.INVISIBLE);
				timerText.setVisibility(View.VISIBLE);
				radioGroup1.setVisibility(View.VISIBLE);
				String idss = Integer.toString(ids);
				getData(idss);
				// All four cases do the same work and differ only in which option's text is
				// compared.
				radioGroup1
						.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(
									RadioGroup group, int checkedId) {
								switch (checkedId) {
								case R.id.rb1:
									// Guard for the quiz end: answering question 10 makes ids 11,
									// and later selections do nothing.
									if (ids <= 10) {
										// Advanced before fetching, so the next request and its
										// "Q.No" use the new number. The error listener undoes
										// this on failure.
										ids = ids + 1;
										String result1 = radioOptionA
												.getText()
												.toString()
												.trim();
										if (result != null && result.equals(result1)) {
											addPoint();
										} 
										
										String idss = Integer
												.toString(ids);
										
										startButton.setVisibility(View.INVISIBLE);
										stopButton.setVisibility(View.INVISIBLE);
										questionText.setVisibility(View.VISIBLE);
										scoreText.setVisibility(View.INVISIBLE);
										radioGroup1.setVisibility(View.VISIBLE);
										if(ids != 11){ // Checking the question records 11 or not..									
										getData(idss);
										}
										else{
											// Summary view: hide the quiz, show the final score
											// and leave only the Stop button.
											startButton.setVisibility(View.INVISIBLE);
											stopButton.setVisibility(View.VISIBLE);
											titleText.setVisibility(View.INVISIBLE);
											questionText.setVisibility(View.INVISIBLE);
											scoreText.setVisibility(View.VISIBLE);
											radioGroup1.setVisibility(View.INVISIBLE);
											String toSpeak = " You Scored "+score+" Out of 10. ";
											tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
											scoreText.setText(" You Scored "+score+" Out of 10. ");											
											// Cancelled here so the Time Up dialog does not appear
											// after a finished quiz.
											timer.cancel();
										}
										// Clears the selection so the next question starts with no
										// option checked.
										radioOptionA.setChecked(false);
										radioOptionB.setChecked(false);
										radioOptionC.setChecked(false);
										radioOptionD.setChecked(false);
									}

									break;
								// Same as the first option, but compares option B's text.
								case R.id.rb2:
									if (ids <= 10) {
										ids = ids + 1;
										String result2 = radioOptionB
												.getText()
												.toString()
												.trim();
										if (result != null && result.equals(result2)) {
											addPoint();
										} 
										String idss = Integer
												.toString(ids);										
										startButton.setVisibility(View.INVISIBLE);
										stopButton.setVisibility(View.INVISIBLE);
										questionText.setVisibility(View.VISIBLE);
										scoreText.setVisibility(View.INVISIBLE);
										radioGroup1.setVisibility(View.VISIBLE);
										if(ids != 11){ // Checking the question records 11 or not..									
										getData(idss);
										}
										else{
											startButton.setVisibility(View.INVISIBLE);
											stopButton.setVisibility(View.VISIBLE);
											titleText.setVisibility(View.INVISIBLE);
											questionText.setVisibility(View.INVISIBLE);
											scoreText.setVisibility(View.VISIBLE);
											radioGroup1.setVisibility(View.INVISIBLE);
											String toSpeak = " You Scored "+score+" Out of 10. ";
											tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
											scoreText.setText(" You Scored "+score+" Out of 10. ");
											timer.cancel();
										}								
										radioOptionA.setChecked(false);
										radioOptionB.setChecked(false);
										radioOptionC.setChecked(false);
										radioOptionD.setChecked(false);
									}

									break;
								// Same as the first option, but compares option C's text.
								case R.id.rb3:
									if (ids <= 10) {
										ids = ids + 1;
										String result3 = radioOptionC
												.getText()
												.toString()
												.trim();
										if (result != null && result.equals(result3)) {
											addPoint();
										} 
										String idss = Integer
												.toString(ids);										
										startButton.setVisibility(View.INVISIBLE);
										stopButton.setVisibility(View.INVISIBLE);
										questionText.setVisibility(View.VISIBLE);
										scoreText.setVisibility(View.INVISIBLE);
										radioGroup1.setVisibility(View.VISIBLE);
										if(ids != 11){ // Checking the question records 11 or not..
										getData(idss);
										}
										else{
											startButton.setVisibility(View.INVISIBLE);
											stopButton.setVisibility(View.VISIBLE);
											titleText.setVisibility(View.INVISIBLE);
											questionText.setVisibility(View.INVISIBLE);
											scoreText.setVisibility(View.VISIBLE);
											radioGroup1.setVisibility(View.INVISIBLE);
											String toSpeak = " You Scored "+score+" Out of 10. ";
											tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
											scoreText.setText(" You Scored "+score+" Out of 10. ");
											timer.cancel();
										}									
										radioOptionA.setChecked(false);
										radioOptionB.setChecked(false);
										radioOptionC.setChecked(false);
										radioOptionD.setChecked(false);
									}

									break;
								// Same as the first option, but compares option D's text.
								case R.id.rb4:
									if (ids <= 10) {
										ids = ids + 1;
										String result4 = radioOptionD
												.getText()
												.toString()
												.trim();
										if (result != null && result.equals(result4)) {
											addPoint();
										} 
										String idss = Integer
												.toString(ids);										
										startButton.setVisibility(View.INVISIBLE);
										stopButton.setVisibility(View.INVISIBLE);
										questionText.setVisibility(View.VISIBLE);
										scoreText.setVisibility(View.INVISIBLE);
										radioGroup1.setVisibility(View.VISIBLE);
										if(ids != 11){ // Checking the question records 11 or not..										
										getData(idss);
										}
										else{
											startButton.setVisibility(View.INVISIBLE);
											stopButton.setVisibility(View.VISIBLE);
											titleText.setVisibility(View.INVISIBLE);
											questionText.setVisibility(View.INVISIBLE);
											scoreText.setVisibility(View.VISIBLE);
											radioGroup1.setVisibility(View.INVISIBLE);
											String toSpeak = " You Scored "+score+" Out of 10. ";
											tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
											scoreText.setText(" You Scored "+score+" Out of 10. ");
											timer.cancel();
										}									
										radioOptionA.setChecked(false);
										radioOptionB.setChecked(false);
										radioOptionC.setChecked(false);
										radioOptionD.setChecked(false);
									}
									break;
								}

							}
						});
			}
			break;
		case R.id.b2:
			// Stop Button
			timer.cancel();
			stopButton.setVisibility(View.INVISIBLE);
			
			
			
			break;
	
		}
	}

 
}
