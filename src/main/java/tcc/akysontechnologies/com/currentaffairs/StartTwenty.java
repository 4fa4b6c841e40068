/*
 * Runs a timed twenty-question multiple-choice quiz. The start button starts a two-minute
 * countdown and fetches question 1 over HTTP. While ids is at most 20, each radio pick checks the
 * answer, raises the shared counter ids and fetches the next question, until the twentieth is
 * answered. getData queues a Volley request whose response showJSON parses into the question text,
 * four options and the expected answer held in result, and the pick handler compares against that
 * field. addPoint keeps the score, CounterClass updates the clock and shows a time-up dialog if
 * the countdown ends first, and back cancels the timer and returns to QuizMenu.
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
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class StartTwenty extends Activity implements View.OnClickListener {
    TextToSpeech tts;
    /**
     * Two minutes counted down in one-second ticks; created with the activity but started only
     * from the start button, and cancelled on back, after the last answer, on the score button and
     * on destroy.
     */
    final CounterClass timer = new CounterClass(120000, 1000);
    RadioGroup radioGroup1;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    Button b1;
    TextView tm;
    Button b2;
    Button b3;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    String device;
    private AdView adView;
    double total = 0d;
    /**
     * The question number is appended as the id query value, so question 7 is requested with id=7
     * at the end.
     */
    public static final String DATA_URL = "http://www.quizserver.example/ecctstwenty.php?id=";
    /**
     * Keys of the expected response: an object whose result array holds, at index 0, one object
     * with these six string fields.
     */
    public static final String JSON_ARRAY = "result";
    public static final String QUESTION = "question";
    public static final String OPTIONA = "optiona";
    public static final String OPTIONB = "optionb";
    public static final String OPTIONC = "optionc";
    public static final String OPTIOND = "optiond";
    public static final String ANSWER = "answer";

    private ProgressDialog loading;
    private RequestQueue requestQueue;

    /**
     * Number of the question being fetched or shown, starting at 1; it is raised before each next
     * fetch, lowered again when a fetch fails, and reaching 21 ends the quiz.
     */
    int ids = 1;
    /**
     * Count of correct picks, raised only by addPoint and never reset within this activity.
     */
    int score = 0;

    /**
     * Expected answer for the question on screen, set by showJSON and cleared by a failed fetch.
     */
    String result = null;
    String rssymbol = "";
    String valreward = " ";
    String valb1 = " ";
    double rs = 0.0;
    double fvalreward = 0.0;
    double accountbalance = 0.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_twenty);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tm = (TextView) findViewById(R.id.tm);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        // The banner is built in code, added to the layout's container, then loaded.
        adView = new AdView(StartTwenty.this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();


        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);

        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);

        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);


        // The language is set only once the engine reports it started without error; every speak
        // call in this class uses QUEUE_FLUSH, so each new phrase cuts off the one still playing.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.UK);
                        }
                    }
                });
        // Shows the full two minutes until the first tick replaces it.
        tm.setText("00:02:00");
        // Both buttons are routed through onClick, which tells them apart by view id.
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Cancelling first stops further ticks and the time-up dialog after leaving; CLEAR_TOP
        // finishes the activities above QuizMenu when it is already in the task.
        timer.cancel();
        Intent intent = new Intent(this, QuizMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent); // next activity
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // to catch back
        // button
        if (keyCode == KeyEvent.KEYCODE_BACK) { // back button code 4
            // Same exit as onBackPressed; returning true consumes the key, so the default back
            // handling does not also run for it.
            timer.cancel();
            Intent intent = new Intent(this, QuizMenu.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent); // next activity
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The countdown, the speech engine and the request queue's threads end with the screen.
        timer.cancel();
        tts.shutdown();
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
            // Splits the remaining milliseconds by subtracting the larger units; for 119000 ms it
            // gives 0 hours, 1 minute and 119 - 60 = 59 seconds, so 00:01:59.
            String hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millis),
                    TimeUnit.MILLISECONDS.toMinutes(millis)
                            - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
                            .toHours(millis)),
                    TimeUnit.MILLISECONDS.toSeconds(millis)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                            .toMinutes(millis)));
            System.out.println(hms);
            tm.setText(" " + hms + " ");
        }

        @Override
        public void onFinish() {
            // Runs when the two minutes expire before the last answer and without back. The
            // dialog button goes to MainActivity, while back goes to QuizMenu.
            final Dialog dialog = new Dialog(StartTwenty.this);
            // The alert layout must contain TextView01 and Button01; setCancelable(true) lets back
            // dismiss the dialog.
            dialog.setContentView(R.layout.alert);
            dialog.setTitle("");
            dialog.setCancelable(true);

            String toSpeak = "Time Up! Please! Try Again";
            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

            TextView text = (TextView) dialog.findViewById(R.id.TextView01);
            text.setText("Time Up! Please! Try Again");
            Button dialogButton = (Button) dialog.findViewById(R.id.Button01);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StartTwenty.this, MainActivity.class);
                    startActivity(intent); // next activity
                }
            });
            dialog.show();
        }
    }

    /**
     * Adds one point, then speaks and toasts the new total, so the third correct pick announces
     * You Scored 3. On the twentieth question the final-score speech that follows replaces this
     * one, since both flush the queue.
     */
    public void addPoint() {

        score = score + 1;
        String toSpeak = "You Scored "+score;
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        Toast.makeText(getApplicationContext(), "You Scored " + score,Toast.LENGTH_LONG).show();


    }

    /**
     * Callers raise ids before calling, so on failure the error listener lowers it back to the
     * number of the question still on screen. Volley calls either the response or the error
     * listener, and each dismisses the progress dialog.
     */
    public void getData(String id) {
        // Shown not cancelable, so the screen is blocked while a question loads and the dialog
        // closes only from one of the listeners.
        loading = ProgressDialog.show(this, "Please wait...", "Loading...", false, false);
        String url = DATA_URL + id;

        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //Dismissing the progress dialog
                loading.dismiss();
                //Calling method to parse json array
                showJSON(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ids = ids - 1;
                // The question kept on screen loses its answer, so picking on it again
                // moves on without scoring it twice.
                result = null;
                String toSpeak = "Please! Check your internet connection...";
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                Toast.makeText(getApplicationContext(),"Please! Check your internet connection...", Toast.LENGTH_LONG).show();
                loading.dismiss();
            }
        });

        // The queue is created on first use and reused for later questions; onDestroy stops it
        // only if it was made.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Reads only the first element of the result array. On a JSONException the fields read before
     * the failing key keep their values, the rest stay empty strings, and the screen is still
     * updated with them.
     */
    private void showJSON(String response) {
        String question = "";
        String opa = "";
        String opb = "";
        String opc = "";
        String opd = "";
        String ans = "";

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);

            JSONObject questionData = jsonArray.getJSONObject(0);

            question = questionData.getString(QUESTION);
            opa = questionData.getString(OPTIONA);
            opb = questionData.getString(OPTIONB);
            opc = questionData.getString(OPTIONC);
            opd = questionData.getString(OPTIOND);
            ans = questionData.getString(ANSWER);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Uses the current ids as the number, so question 5 shows as Q.No - 5 followed by its
        // text.
        tv2.setText(" Q.No - " + ids + " : " + question + " ");
        // A space is appended to each option; the pick handler trims it off before comparing, so
        // an option Paris shown as "Paris " is read back as Paris and matches an answer of Paris.
        rb1.setText(opa + " ");
        rb2.setText(opb + " ");
        rb3.setText(opc + " ");
        rb4.setText(opd + " ");
        // Stored untrimmed, so a match needs the answer to equal the option with its outer
        // whitespace removed.
        result = ans;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b1:
                // start() begins the countdown from the full two minutes.
                timer.start();
                String toSpeak = "Welcome! To War Zone SECOND ";
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                // b1 is hidden here and set visible nowhere in this class, so this branch and the
                // listener below are set up on the first press.
                if (ids >= 1 && ids <= 20) {
                    b1.setVisibility(View.INVISIBLE);
                    b2.setVisibility(View.INVISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.INVISIBLE);
                    tm.setVisibility(View.VISIBLE);
                    radioGroup1.setVisibility(View.VISIBLE);
                    String idss = Integer.toString(ids);
                    getData(idss);
                    // Each of the four cases does the same steps for its own button: raise ids,
                    // award a point when the trimmed option equals result, then either fetch the
                    // next question or, when ids has reached 21, show and speak the final score
                    // and cancel the timer. All four buttons are then unchecked.
                    radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // find which radio button is selected
                            switch (checkedId) {
                                case R.id.rb1: {
                                    // The guard stops picks once the quiz is over; with ids at 20
                                    // the increment makes 21, and the quiz ends instead of
                                    // fetching id 21.
                                    if (ids <= 20) {
                                        ids = ids + 1;
                                        String result1 = rb1.getText().toString().trim();
                                        // equals is called on the option text, so a null result
                                        // after a failed fetch gives no point rather than an
                                        // exception.
                                        if (result1.equals(result)) {
                                            addPoint();
                                        }
                                        String idss = Integer.toString(ids);

                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        // With ids 20 before the pick it is 21 here, so the
                                        // results view shows You Scored followed by the score and
                                        // Out of 20.
                                        if (ids == 21) {
                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);
                                            String toSpeak = " You Scored " + score + " Out of 20. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " + score + " Out of 20. ");
                                            timer.cancel();

                                        } else {
                                            // idss was taken after the increment, so this fetches
                                            // the following question.
                                            getData(idss);
                                        }
                                        // Clearing every option leaves no pick carried over to the
                                        // next question.
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                    }
                                }
                                break;

                                // Same steps as the rb1 case, reading rb2's text.
                                case R.id.rb2: {
                                    if (ids <= 20) {
                                        ids = ids + 1;
                                        String result2 = rb2.getText().toString().trim();
                                        if (result2.equals(result)) {
                                            addPoint();
                                        }
                                        String idss = Integer.toString(ids);

                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        if (ids == 21) {
                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);
                                            String toSpeak = " You Scored " + score + " Out of 20. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " + score + " Out of 20. ");
                                            timer.cancel();

                                        } else {
                                            getData(idss);
                                        }
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                    }
                                }
                                break;

                                // Same steps as the rb1 case, reading rb3's text.
                                case R.id.rb3: {
                                    if (ids <= 20) {
                                        ids = ids + 1;
                                        String result3 = rb3.getText().toString().trim();
                                        if (result3.equals(result)) {
                                            addPoint();
                                        }
                                        String idss = Integer.toString(ids);

                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        if (ids == 21) {
                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);
                                            String toSpeak = " You Scored " + score + " Out of 20. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " + score + " Out of 20. ");
                                            timer.cancel();

                                        } else {
                                            getData(idss);
                                        }
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                    }
                                }
                                break;

                                // Same steps as the rb1 case, reading rb4's text.
                                case R.id.rb4: {
                                    if (ids <= 20) {
                                        ids = ids + 1;
                                        String result4 = rb4.getText().toString().trim();
                                        if (result4.equals(result)) {
                                            addPoint();
                                        }
                                        String idss = Integer.toString(ids);

                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        if (ids == 21) {
                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);
                                            String toSpeak = " You Scored " + score + " Out of 20. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " + score + " Out of 20. ");
                                            timer.cancel();

                                        } else {
                                            getData(idss);
                                        }
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                    }
                                }
                                break;
                            }
                        }
                    });
                }
                break;

            case R.id.b2:
                // Shown with the score, when the countdown has already been cancelled; stops it
                // again.
                timer.cancel();
                // Hiding the button leaves the score text on screen.
                b2.setVisibility(View.INVISIBLE);
                break;


        }
    }
}
