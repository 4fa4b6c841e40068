/*
 * Runs a timed fifty-question quiz. Pressing b1 starts a five-minute countdown and fetches
 * question 1 over HTTP with Volley. Each pick in the radio group then scores the question on
 * screen and fetches the next one. getData, showJSON and the radio listener share two fields: ids,
 * the number of the question being shown or requested, and result, its expected answer, which
 * showJSON sets only after a successful reply. After the fiftieth pick the score is shown and
 * spoken and the countdown is cancelled; if the countdown ends first, a dialog leads to the main
 * screen.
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

public class StartFifty extends Activity implements View.OnClickListener {

    /**
     * Counts down 300000 ms, which is five minutes, in one-second ticks. It is built with the
     * activity, started only by b1, and cancelled when the quiz ends, when the screen is left or
     * when it is destroyed.
     */
    final CounterClass timer = new CounterClass(300000, 1000);
    TextView tv1, tv2, tv3, tm;
    RadioGroup radioGroup1;
    RadioButton rb1, rb2, rb3, rb4;
    Button b1, b2;
    private ProgressDialog loading;
    private RequestQueue requestQueue;
    /**
     * The question number is appended directly after this base, so question 7 is requested with
     * the query id=7.
     */
    public static final String DATA_URL = "http://www.quiz.example/ecctsfifty.php?id=";
    /**
     * The reply is a JSON object whose "result" array holds the question in its first element,
     * under these keys for the question text, the four option texts and the answer text.
     */
    public static final String JSON_ARRAY = "result";
    public static final String QUESTION = "question";
    public static final String OPTIONA = "optiona";
    public static final String OPTIONB = "optionb";
    public static final String OPTIONC = "optionc";
    public static final String OPTIOND = "optiond";
    public static final String ANSWER = "answer";
    /**
     * Starts at 1 and is raised once per pick. The value 51 means all fifty questions have been
     * answered.
     */
    int ids = 1;
    int score = 0;
    /**
     * Holds the answer text of the question on screen. It is null before the first reply and after
     * a failed fetch, and String.equals never matches null, so no pick scores in those states.
     */
    String result = null;
    String rssymbol = "";
    String valreward = " ";
    String valb1 = " ";
    double rs = 0;
    double fvalreward = 0;
    double accountbalance = 0;
    double total = 0;
    String device;
    TextToSpeech textToSpeech;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_fifty);

        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tm = (TextView) findViewById(R.id.tm);


        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        // A 320 by 50 banner is created, added to its container and asked to load once here;
        // nothing else in the activity touches it.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);

        adViewContainer.addView(adView);

        adView.loadAd();


        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);

        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);

        // Sets UK English once the engine reports that it initialised. Any error status leaves the
        // engine's default language in place.
        textToSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.UK);
                        }
                    }
                });

        // Matches the 300000 ms the countdown starts from, before its first tick replaces this
        // text.
        tm.setText("00:05:00");

        b1.setOnClickListener(this);
        b2.setOnClickListener(this);

    }

    /**
     * Stops the countdown first so that its onFinish dialog cannot appear after leaving.
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing QuizMenu in the task
     * instead of stacking a new copy on top.
     */
    @Override
    public void onBackPressed() {
        timer.cancel();
        Intent intent = new Intent(this, QuizMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Handles the back key itself, with the same cancel-and-return steps as onBackPressed.
     * Returning true marks the key as consumed, so super.onKeyDown is skipped for it; every other
     * key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
            Intent intent = new Intent(this, QuizMenu.class);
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
        textToSpeech.shutdown();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Each correct answer adds exactly one point, so score never goes above the 50 questions.
     */
    public void addPoint() {
        //Add score
        score = score + 1;
        // QUEUE_FLUSH drops any speech still queued, so the new score replaces an earlier message
        // instead of waiting behind it.
        String toSpeak = "You Scored " + score;
        textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        Toast.makeText(getApplicationContext(), "You Scored " + score,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Requests one question by number and returns at once; the reply arrives later in one of the
     * two listeners. The progress dialog is shown with cancelable set to false, so the user cannot
     * dismiss it, and each listener closes it.
     */
    public void getData(String idss) {


        loading = ProgressDialog.show(this, "Please wait...", "Loading...", false, false);

        String url = DATA_URL + idss;

        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Closes the dialog before the reply is parsed, so a failed parse in
                        // showJSON still leaves the screen usable.
                        loading.dismiss();
                        showJSON(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Puts ids back on the question still shown. For example, answering
                        // question 5 raises ids to 6 and requests 6. If that fails, ids returns to
                        // 5, and the next pick raises it to 6 again and retries the same request.
                        ids = ids - 1;
                        // The question kept on screen loses its answer, so picking on it again
                        // moves on without scoring it twice.
                        result = null;

                        String toSpeak = "Please! Check your internet connection...";
                        textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                        Toast.makeText(getApplicationContext(), "Please! Check your internet connection...", Toast.LENGTH_LONG).show();
                        loading.dismiss();
                    }
                });

        // One request queue serves every call.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);

    }


    /**
     * Fills the question label and the four options from a reply and stores the expected answer
     * for the radio listener.
     */
    private void showJSON(String response) {
        String question = "";
        String optiona = "";
        String optionb = "";
        String optionc = "";
        String optiond = "";
        String answer = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);
            // Only the first element of the array is read; any further elements are ignored.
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

        // ids already holds the number that was requested, so the label shows the question just
        // fetched.
        tv2.setText(" Q.No - " + ids + " : " + question + " ");
        // The added trailing space is removed again by trim() in the radio listener before the
        // comparison with result.
        rb1.setText(optiona + " ");
        rb2.setText(optionb + " ");
        rb3.setText(optionc + " ");
        rb4.setText(optiond + " ");

        // Stored last, so the expected answer changes only together with the visible options.
        result = answer;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.b1:

                // The countdown starts here rather than in onCreate, so the five minutes run from
                // the moment the quiz begins.
                timer.start();
                String toSpeak = "Welcome! To War Zone FIFTH ";
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                // On the first press ids is 1, so question 1 is fetched and the answer area is
                // shown while both buttons are hidden.
                if (ids >= 1 && ids <= 50) {

                    b1.setVisibility(View.INVISIBLE);
                    b2.setVisibility(View.INVISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.INVISIBLE);
                    tm.setVisibility(View.VISIBLE);
                    radioGroup1.setVisibility(View.VISIBLE);

                    String idss = Integer.toString(ids);
                    getData(idss);

                    // Registered once the first fetch is sent. The four cases below differ only in
                    // which button's text is compared with result.
                    radioGroup1
                            .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group,
                                                             int checkedId) {

                                    switch (checkedId) {
                                        case R.id.rb1:

                                            // Stops any further picks from counting once ids has
                                            // passed 50.
                                            if (ids <= 50) {

                                                // Raised before the comparison and the fetch, so
                                                // getData receives the next number. For example, a
                                                // pick on question 3 requests question 4.
                                                ids++;
                                                String result1 = rb1.getText().toString()
                                                        .trim();
                                                // The comparison is exact and case-sensitive,
                                                // between the trimmed option text and the answer
                                                // text from the reply.
                                                if (result1.equals(result)) {
                                                    addPoint();
                                                }

                                                String idss = Integer.toString(ids);
                                                b1.setVisibility(View.INVISIBLE);
                                                b2.setVisibility(View.INVISIBLE);
                                                tv2.setVisibility(View.VISIBLE);
                                                tv3.setVisibility(View.INVISIBLE);
                                                radioGroup1.setVisibility(View.VISIBLE);
                                                // After the pick on question 50, ids is 51. No fetch
                                                // is made; the answer area is replaced by the final
                                                // score and b2, and the countdown stops.
                                                if (ids != 51) {

                                                    getData(idss);

                                                } else {
                                                    b1.setVisibility(View.INVISIBLE);
                                                    b2.setVisibility(View.VISIBLE);
                                                    tv2.setVisibility(View.INVISIBLE);
                                                    tv3.setVisibility(View.VISIBLE);
                                                    radioGroup1.setVisibility(View.INVISIBLE);
                                                    String toSpeak = " You Scored " + score + " Out of 50. ";
                                                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                                    tv3.setText(" You Scored " + score + " Out of 50. ");
                                                    timer.cancel();

                                                }
                                                // Clears the pick so that any option, including the
                                                // one just chosen, can be selected again for the
                                                // next question.
                                                rb1.setChecked(false);
                                                rb2.setChecked(false);
                                                rb3.setChecked(false);
                                                rb4.setChecked(false);
                                            }
                                            break;


                                        // Same steps as for the first option, using the second
                                        // option's text.
                                        case R.id.rb2:

                                            if (ids <= 50) {

                                                ids++;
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
                                                if (ids != 51) {

                                                    getData(idss);

                                                } else {
                                                    b1.setVisibility(View.INVISIBLE);
                                                    b2.setVisibility(View.VISIBLE);
                                                    tv2.setVisibility(View.INVISIBLE);
                                                    tv3.setVisibility(View.VISIBLE);
                                                    radioGroup1.setVisibility(View.INVISIBLE);
                                                    String toSpeak = " You Scored " + score + " Out of 50. ";
                                                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                                    tv3.setText(" You Scored " + score + " Out of 50. ");
                                                    timer.cancel();

                                                }
                                                rb1.setChecked(false);
                                                rb2.setChecked(false);
                                                rb3.setChecked(false);
                                                rb4.setChecked(false);
                                            }
                                            break;

                                        // Same steps as for the first option, using the third
                                        // option's text.
                                        case R.id.rb3:

                                            if (ids <= 50) {

                                                ids++;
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
                                                if (ids != 51) {

                                                    getData(idss);

                                                } else {
                                                    b1.setVisibility(View.INVISIBLE);
                                                    b2.setVisibility(View.VISIBLE);
                                                    tv2.setVisibility(View.INVISIBLE);
                                                    tv3.setVisibility(View.VISIBLE);
                                                    radioGroup1.setVisibility(View.INVISIBLE);
                                                    String toSpeak = " You Scored " + score + " Out of 50. ";
                                                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                                    tv3.setText(" You Scored " + score + " Out of 50. ");
                                                    timer.cancel();

                                                }
                                                rb1.setChecked(false);
                                                rb2.setChecked(false);
                                                rb3.setChecked(false);
                                                rb4.setChecked(false);
                                            }
                                            break;

                                        // Same steps as for the first option, using the fourth
                                        // option's text.
                                        case R.id.rb4:

                                            if (ids <= 50) {

                                                ids++;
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
                                                if (ids != 51) {

                                                    getData(idss);

                                                } else {
                                                    b1.setVisibility(View.INVISIBLE);
                                                    b2.setVisibility(View.VISIBLE);
                                                    tv2.setVisibility(View.INVISIBLE);
                                                    tv3.setVisibility(View.VISIBLE);
                                                    radioGroup1.setVisibility(View.INVISIBLE);
                                                    String toSpeak = " You Scored " + score + " Out of 50. ";
                                                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                                    tv3.setText(" You Scored " + score + " Out of 50. ");
                                                    timer.cancel();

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
            // b2 is shown only with the final score, when the countdown has already been
            // cancelled. Pressing it cancels it again and hides b2.
            case R.id.b2:
                timer.cancel();
                b2.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Shows the time left on screen every second and reports when the five minutes have run out.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class CounterClass extends CountDownTimer {

        public CounterClass(long totalTime, long interval) {
            super(totalTime, interval);
        }


        /**
         * Splits the remaining time into hours, minutes and seconds by subtracting the larger
         * units already counted. For example, 125000 ms gives 0 hours, 2 − 0 = 2 minutes and 125 −
         * 120 = 5 seconds, shown as 00:02:05.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            System.out.println(hms);
            tm.setText(" " + hms + " ");


        }

        /**
         * Runs only if the countdown was never cancelled, which means the fiftieth pick was not
         * reached in time. It speaks and shows a time-up message in a cancelable dialog.
         */
        @Override
        public void onFinish() {

            final Dialog dialog = new Dialog(StartFifty.this);
            dialog.setContentView(R.layout.alert);
            dialog.setTitle("");
            dialog.setCancelable(true);


            String toSpeak = "Time Up! Please! Try Again";
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            TextView text = (TextView) dialog.findViewById(R.id.TextView01);
            text.setText("Time Up! Please! Try Again");

            Button ok = (Button) dialog.findViewById(R.id.Button01);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens MainActivity without extra flags, unlike the back handling, which
                    // returns to QuizMenu with FLAG_ACTIVITY_CLEAR_TOP.
                    Intent intent = new Intent(StartFifty.this, MainActivity.class);
                    startActivity(intent);

                }
            });

            dialog.show();


        }
    }


}
