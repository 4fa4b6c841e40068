/*
 * Runs a timed ten-question multiple-choice quiz, fetching each question from a web service one at
 * a time and scoring the user's picks. Pressing b1 starts a one-minute countdown for the whole
 * quiz, requests the current question and installs a radio-group listener. Each pick compares the
 * chosen option's text with the stored answer, advances ids, and then either fetches the next
 * question or, after the tenth, shows and speaks the score. getData and showJSON share ids and
 * result with that listener: a response sets result for the question on screen, and a failed
 * request rolls ids back. CounterClass redraws the clock each second and opens a time-up dialog at
 * zero, while back navigation and onDestroy cancel it.
 */
package tcc.akysontechnologies.com.currentaffairs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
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

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(android.os.Build.VERSION_CODES.GINGERBREAD)
public class StartTen extends Activity implements View.OnClickListener {

    /**
     * The question number is appended directly to this, so getData("3") ends the URL with "?id=3".
     */
    public static final String DATA_URL = "http://www.quizserver.example/ecctsten.php?id=";
    /**
     * Key of the array in the response; showJSON reads only its first element and takes from it
     * the six fields named by the constants below.
     */
    public static final String JSON_ARRAY = "result";
    public static final String QUESTION = "question";
    public static final String OPTIONA = "optiona";
    public static final String OPTIONB = "optionb";
    public static final String OPTIONC = "optionc";
    public static final String OPTIOND = "optiond";
    public static final String ANSWER = "answer";
    /**
     * Replaced by a new dialog on every getData call; the success and error listeners each dismiss
     * whichever dialog this field holds when they run.
     */
    private ProgressDialog loading;
    /**
     * Created lazily by the first getData call and reused for every later question, so it stays
     * null if no question was ever requested.
     */
    private RequestQueue requestQueue;
    RadioGroup radioGroup1;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    private AdView adView;
    String device;

    TextView tv1, tv2, tv3;
    TextView tm;
    /**
     * One 60-second countdown that ticks each second and covers the whole quiz, not each question:
     * b1 starts it, and only finishing, back navigation or destruction cancels it.
     */
    final CounterClass timer = new CounterClass(60000, 1000);

    Button b1, b2, b3;

    /**
     * Number of the question being requested or shown. It starts at 1, is raised before each next
     * fetch, and reaches 11 once the tenth pick is made. A failed fetch lowers it by one, so it
     * can drop to 0 if question 1 fails.
     */
    int ids = 1;
    /**
     * score is the count of correct answers and is shown as the score out of 10.
     */
    int score = 0;
    /**
     * Correct answer of the question on screen, as returned by the server; null before the first
     * response and after a failed fetch, so no pick can score then.
     */
    String result = null;
    String rssymbol = "";
    String valreward = " ";
    String valb1 = " ";
    double rs = 0.0;
    double fvalreward = 0.0;
    double accountbalance = 0.0;
    double total = 0.0;
    /**
     * Initialised asynchronously in onCreate; every speak call uses QUEUE_FLUSH, so each new
     * message cuts off whatever was still being spoken.
     */
    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_ten);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tm = (TextView) findViewById(R.id.tm);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        //Ad
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);

        // Add the ad view to your activity layout
        adViewContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        //speak

        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The UK locale is applied only when initialisation did not report ERROR;
                        // otherwise the engine keeps its default language.
                        if (status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.UK);
                        }
                    }
                });
        //speak
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);
        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);
        // Shows the timer's starting 60000 ms in onTick's format before the first tick arrives.
        tm.setText("00:01:00");

        // b1 starts the quiz and b2 appears only on the score screen; both go through the single
        // onClick switch on view id.
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Cancelling here stops onFinish from opening the time-up dialog after this screen has
        // been left.
        timer.cancel();
        Intent intent = new Intent(this, QuizMenu.class);
        // If QuizMenu is already in the task, this flag closes the activities above it, including
        // this screen, instead of stacking a second menu.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean ret;
        // The back key is consumed here (returning true) and handled the same way as
        // onBackPressed; all other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
            Intent intent = new Intent(this, QuizMenu.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        // The countdown, the speech engine and the request queue's threads end with the screen.
        timer.cancel();
        tts.shutdown();
        // requestQueue is only built by getData, so it is still null if the quiz was never
        // started.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    public void addPoint() {
        // Called only for a correct pick made while ids is at most 10, so the final count is at
        // most 10.
        score++;
        String toSpeak = "You Scored " + score;
        // Speech and toast both report the running total; for example, the third correct pick says
        // "You Scored 3".
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        Toast.makeText(getApplicationContext(), "You Scored " + score, Toast.LENGTH_LONG).show();

    }

    /**
     * Requests question id asynchronously; Volley delivers the reply later on the main thread, so
     * result and the on-screen text have not changed yet when this returns. The progress dialog
     * cannot be cancelled by the user and stays until a listener dismisses it.
     */
    public void getData(String id) {

        //Showing a progress dialog while our app fetches the data from url
        loading = ProgressDialog.show(this, "Please wait...", "Loading...", false, false);
        //Creating a string request
        String url = DATA_URL + id;
        // A StringRequest built with this constructor is a GET; the success listener hands the
        // body to showJSON, and the error listener undoes the step forward.
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Dismissing the progress dialog
                        loading.dismiss();
                        //Calling method to parse json data
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    // Example: picking on question 3 raises ids to 4 and requests "4". If that
                    // fails, ids goes back to 3 and question 3 stays shown, so the next pick
                    // raises ids to 4 again and requests question 4 again.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //Showing toast
                        ids = ids - 1;
                        // The question kept on screen loses its answer, so picking on it again
                        // moves on without scoring it twice.
                        result = null;
                        String toSpeak = "Please! Check your internet connection...";
                        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                        Toast.makeText(getApplicationContext(), "Please! Check your internet connection...", Toast.LENGTH_LONG).show();
                        // Dismissed after the message is spoken and shown, so the blocking dialog
                        // closes on failure as well as on success.
                        loading.dismiss();
                    }
                });

        //Creating a request queue
        if (requestQueue == null) {
            // One queue per activity, created on first use; Volley.newRequestQueue starts its own
            // worker threads, which onDestroy stops.
            requestQueue = Volley.newRequestQueue(this);
        }

        //Adding request to the queue
        requestQueue.add(stringRequest);

    }

    //After getting response we need to extract json data
    private void showJSON(String response) {

        // These "" defaults mean a malformed or short reply still fills the screen. Fields read
        // before a JSONException keep their values, the rest stay empty, and result becomes ""
        // rather than null.
        String question = "";
        String optiona = "";
        String optionb = "";
        String optionc = "";
        String optiond = "";
        String answer = "";
        try {
            //Creating a json object of the response string
            JSONObject jsonObject = new JSONObject(response);

            //We know that our response has a json array
            //So here we are getting that json array
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);

            //Now we need to get the first object of the json array
            JSONObject questionData = jsonArray.getJSONObject(0);

            //From the json object having the questions and answers we fetching the details
            question = questionData.getString(QUESTION);
            optiona = questionData.getString(OPTIONA);
            optionb = questionData.getString(OPTIONB);
            optionc = questionData.getString(OPTIONC);
            optiond = questionData.getString(OPTIOND);
            answer = questionData.getString(ANSWER);

        } catch (JSONException e) {
            // The exception is only printed; the screen update below runs either way.
            e.printStackTrace();
        }

        //Setting the fetched values to the Text Views
        tv2.setText(" Q.No - " + ids + " : " + question + " ");
        // The trailing space added to each option is why the pick listener trims the text before
        // comparing it with result.
        rb1.setText(optiona + " ");
        rb2.setText(optionb + " ");
        rb3.setText(optionc + " ");
        rb4.setText(optiond + " ");

        //Saving the answer for fetching details we need answer to evaluate the question
        result = answer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b1:
                // Started on every b1 press, before the range check, so the countdown runs even
                // when no question is requested.
                timer.start();
                String toSpeak = "Welcome! To War Zone FIRST ";
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

                // ids is 1 at the start, so the first press passes this check; b1 is hidden inside
                // this branch and nothing in this class shows it again.
                if (ids >= 1 && ids <= 10) {
                    b1.setVisibility(View.INVISIBLE);
                    b2.setVisibility(View.INVISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.INVISIBLE);
                    tm.setVisibility(View.VISIBLE);
                    radioGroup1.setVisibility(View.VISIBLE);
                    // The first request uses the current ids rather than a fixed "1".
                    final String idss = Integer.toString(ids);
                    getData(idss);
                    // Setting a listener replaces any earlier one. This one reads ids, result and
                    // score as fields, so it always sees the values left by the latest response or
                    // error.
                    radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                            // The four cases differ only in which button's text they read; a
                            // checkedId matching none of them, such as -1, does nothing.
                            switch (checkedId) {
                                case R.id.rb1:
                                    // Blocks picks after the tenth: once ids is 11, this case does
                                    // nothing.
                                    if (ids <= 10) {
                                        ids++;
                                        // Trimming removes the space that showJSON appended.
                                        // String.equals is exact and case-sensitive, so a shown
                                        // "Paris " becomes "Paris" and scores only if result is
                                        // exactly "Paris".
                                        String result1 = rb1.getText().toString().trim();
                                        if (result != null && result.equals(result1)) {

                                            addPoint();//Correct answer: add a point
                                        }
                                        final String idss = Integer.toString(ids);
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        // ids reaches 11 only from a pick made while it was 10,
                                        // that is, the tenth answer. The score view replaces the
                                        // question, b2 appears, and the countdown is cancelled so
                                        // the time-up dialog cannot follow.
                                        if (ids == 11) {

                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);

                                            String toSpeak = " You Scored " + score + " Out of 10. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " + score + " Out of 10. ");
                                            timer.cancel();

                                        } else {
                                            // Requests the next question; result keeps the
                                            // previous answer until the reply arrives.
                                            getData(idss);

                                        }

                                        // All four buttons are cleared so the next question starts
                                        // with no option selected.
                                        rb1.setChecked(false);

                                        rb2.setChecked(false);

                                        rb3.setChecked(false);

                                        rb4.setChecked(false);

                                    }
                                    break;
                                // Same steps as the rb1 case, reading rb2's text.
                                case R.id.rb2:
                                    if (ids <= 10) {
                                        ids++;
                                        String result1 = rb2.getText().toString().trim();
                                        if (result != null && result.equals(result1)) {

                                            addPoint();//Correct answer: add a point


                                        }
                                        final String idss = Integer.toString(ids);
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        if (ids == 11) {

                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);

                                            String toSpeak = " You Scored " + score + " Out of 10. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " + score + " Out of 10. ");
                                            timer.cancel();

                                        } else {
                                            getData(idss);
                                        }
                                        rb1.setChecked(false);

                                        rb2.setChecked(false);

                                        rb3.setChecked(false);

                                        rb4.setChecked(false);

                                    }
                                    break;
                                // Same steps as the rb1 case, reading rb3's text.
                                case R.id.rb3:
                                    if (ids <= 10) {
                                        ids++;
                                        String result1 = rb3.getText().toString().trim();
                                        if (result != null && result.equals(result1)) {

                                            addPoint();//Correct answer: add a point

                                        }
                                        final String idss = Integer.toString(ids);
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);

                                        if (ids == 11) {

                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);

                                            String toSpeak = " You Scored " + score + " Out of 10. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " + score + " Out of 10. ");
                                            timer.cancel();

                                        } else {

                                            getData(idss);

                                        }
                                        rb1.setChecked(false);

                                        rb2.setChecked(false);

                                        rb3.setChecked(false);

                                        rb4.setChecked(false);

                                    }
                                    break;
                                // Same steps as the rb1 case, reading rb4's text.
                                case R.id.rb4:
                                    if (ids <= 10) {
                                        ids++;
                                        String result1 = rb4.getText().toString().trim();
                                        if (result != null && result.equals(result1)) {

                                            addPoint();//Correct answer: add a point

                                        }
                                        final String idss = Integer.toString(ids);
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);

                                        if (ids == 11) {

                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);

                                            String toSpeak = " You Scored " + score + " Out of 10. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " + score + " Out of 10. ");
                                            timer.cancel();

                                        } else {

                                            getData(idss);

                                        }
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                    }
                                    break;
                            }
                        }

                    });

                }
                break;
            // b2 is made visible only on the finish screen, when the countdown has already been
            // cancelled. Pressing it cancels it again and hides b2.
            case R.id.b2:
                timer.cancel();
                b2.setVisibility(View.INVISIBLE);
                break;
        }
    }
    /**
     * The countdown type used by timer; as an inner class it updates tm and opens its dialog
     * through the enclosing activity.
     */
    @SuppressLint("NewApi")
    @TargetApi(android.os.Build.VERSION_CODES.GINGERBREAD)
    public class CounterClass extends CountDownTimer {

        /**
         * millisInFuture is the total length and countDownInterval the gap between onTick calls;
         * timer uses 60000 and 1000.
         */
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millis) {
            // Splits the remaining milliseconds into whole hours, the minutes left after those
            // hours, and the seconds left after whole minutes. For example, 59000 ms gives
            // 00:00:59 and 75000 ms would give 00:01:15.
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
            System.out.println(hms);
            // Padded with a space on each side, like the other texts this screen sets.
            tm.setText(" " + hms + " ");
        }

        @Override
        public void onFinish() {
            // Built with StartTen.this because the dialog needs the activity's context rather than
            // the application context.
            final Dialog dialog = new Dialog(StartTen.this);
            dialog.setContentView(R.layout.alert);
            dialog.setTitle("");
            // Cancelable, so the back key can close the dialog without pressing its button.
            dialog.setCancelable(true);
            String toSpeak = "Time Up! Please! Try Again";
            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            // The alert layout must contain TextView01 and Button01; otherwise findViewById
            // returns null here.
            TextView text = (TextView) dialog.findViewById(R.id.TextView01);
            text.setText("Time Up! Please! Try Again");
            Button button = (Button) dialog.findViewById(R.id.Button01);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MainActivity on top of this screen.
                    Intent intent = new Intent(StartTen.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();

        }
    }
}
