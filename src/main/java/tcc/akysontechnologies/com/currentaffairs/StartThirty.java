/*
 * Runs a timed 30-question multiple-choice quiz, fetching one question at a time as JSON from a
 * web endpoint and scoring each pick against that question's answer field. Pressing b1 starts a
 * three-minute countdown, requests question 1 through getData and installs a radio-group listener.
 * Each pick advances ids, compares the chosen option's trimmed text with result, and then either
 * requests the next question or, after the thirtieth, shows the score and cancels the countdown.
 * ids, score and result are shared by the click handler, the Volley callbacks and showJSON:
 * showJSON sets result when a question arrives, and a failed fetch steps ids back and clears
 * result. The countdown rewrites tm every second and, if it runs out, opens a dialog whose button
 * starts MainActivity, while back navigation cancels it and returns to QuizMenu.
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
public class StartThirty extends Activity implements View.OnClickListener
{
    private AdView adView;
    Button b1,b2,b3;
    /**
     * ids is the 1-based number of the question being fetched or shown. score is the count of
     * correct answers, from 0 to 30.
     */
    int ids=1,score=0;
    /**
     * Expected answer of the question on screen, set by showJSON and cleared on a failed fetch;
     * while it is null no pick can score, because String.equals(null) is false.
     */
    String result=null;
    RadioGroup radioGroup1;
    RadioButton rb1,rb2,rb3,rb4;
    TextView tv1,tv2,tm,tv3;
    TextToSpeech tts;
    /**
     * Three minutes (180000 ms) counted down in one-second ticks; it is created once with the
     * activity and started by the b1 click.
     */
    final CounterClass timer = new CounterClass(180000, 1000);

    String rssymbol ="";
    String valreward=" ", valb1=" ";

    double rs=0,
            fvalreward = 0,
            accountbalance=0,
            total=0;

    String device;

    /**
     * Only looks up the views, attaches the banner ad and prepares speech; no question is fetched
     * and the countdown does not run until b1 is clicked.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_thirty);

        tv2 = (TextView)findViewById(R.id.tv2);
        tv3 = (TextView)findViewById(R.id.tv3);
        tm = (TextView)findViewById(R.id.tm);

        RelativeLayout adViewContainer = (RelativeLayout)findViewById(R.id.adViewContainer);
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();

        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);
        b1 = (Button)findViewById(R.id.b1);
        b2 = (Button)findViewById(R.id.b2);
        // The engine initialises asynchronously, and the UK locale is applied only once onInit
        // reports a status other than ERROR.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });
        // Shows the same 3:00 the countdown starts from, before its first tick replaces it.
        tm.setText("00:03:00");
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
    }
    /**
     * Cancels the countdown so it stops ticking and cannot reach onFinish, then returns to
     * QuizMenu; CLEAR_TOP drops activities stacked above an existing QuizMenu.
     */
    @Override
    public void onBackPressed()
    {
        timer.cancel();
        Intent intent = new Intent(StartThirty.this, QuizMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Handles the back key the same way as onBackPressed and returns true so the key counts as
     * handled; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
            Intent intent = new Intent(StartThirty.this, QuizMenu.class);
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
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
    /**
     * Called for each correct pick; QUEUE_FLUSH drops any speech still queued, so the new total is
     * spoken at once.
     */
    public void addPoint(){
        score=score+1;
        String toSpeak="You Scored "+score;
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        Toast.makeText(getApplicationContext(), "You Scored "+score, Toast.LENGTH_LONG).show();

    }

    /* Data getting coding */
    private ProgressDialog loading;
    private RequestQueue requestQueue;
    /**
     * The question number is appended as text, so question 7 is requested from this address
     * followed by 7.
     */
    public static final String DATA_URL = "http://quiz.example/ecctsthirti.php?id=";
    public static final String JSON_ARRAY = "result";
    public static final String QUESTION = "question";
    public static final String OPTIONA = "optiona";
    public static final String OPTIONB = "optionb";
    public static final String OPTIONC = "optionc";
    public static final String OPTIOND = "optiond";
    public static final String ANSWER = "answer";

    /**
     * Shows a non-cancelable progress dialog until either Volley callback dismisses it. One
     * request queue serves every call.
     */
    public void getData(String id){
        //Showing a progress dialog while our app fetches the data from url
        loading = ProgressDialog.show(this,"Please wait...","Loading...",false,false);
        //Building the request url
        String url = DATA_URL+id;
//Creating a string request to get the json from our url
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            // Volley delivers this on the main thread, so the views can be updated directly.
            @Override
            public void onResponse(String response) {
                loading.dismiss();

                //Showing the question and its options
                showJSON(response);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // ids was already advanced for the question that failed to load, so stepping it
                // back restores the number of the question still shown; e.g. on question 5 a pick
                // sets ids to 6, the fetch fails, ids returns to 5, and the next pick asks for 6
                // again.
                ids=ids-1;
                // The question kept on screen loses its answer, so picking on it again
                // moves on without scoring it twice.
                result = null;
                String toSpeak="Please! Check your internet connection...";
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                Toast.makeText(getApplicationContext(), "Please! Check your internet connection...", Toast.LENGTH_LONG).show();
                loading.dismiss();
            }
        });
//Creating a request queue
        if (requestQueue == null) {
            // Created on the first call and reused by later ones; onDestroy stops it.
            requestQueue = Volley.newRequestQueue(this);
        }

//Adding the request to requestqueue
        requestQueue.add(stringRequest);
    }
    /**
     * Expects an object whose result array holds the question as its first element; any further
     * elements are ignored.
     */
    private void showJSON(String response){
        String question="";
        String optiona ="";
        String optionb ="";
        String optionc="";
        String optiond="";
        String answer="";

        // On a JSONException the fields read before the failure keep their values and the rest
        // stay empty, and the screen is still updated with them.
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
        // ids here is the number that was passed to getData, since a pick advances it before the
        // request.
        tv2.setText(" Q.No - "+ids+" : "+ question+" " );
        // The trailing space added to each option is removed again by trim before comparison, so
        // an option shown as "Paris " matches an answer of "Paris".
        rb1.setText(optiona+" " );
        rb2.setText(optionb+" " );
        rb3.setText(optionc+" " );
        rb4.setText(optiond+" " );
        // Set only after the views are filled, so result belongs to the question now on screen.
        result = answer;
    }
    /* Data getting coding */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b1:
                // The countdown starts here, on the b1 click, whatever the value of ids.
                timer.start();
                String toSpeak="Welcome! To War Zone THIRD ";
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                // ids is 1 on the first click, so the quiz screen is shown and question 1 is
                // requested.
                if(ids>=1&&ids<=30){
                    b1.setVisibility(View.INVISIBLE);
                    b2.setVisibility(View.INVISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.INVISIBLE);
                    tm.setVisibility(View.VISIBLE);
                    radioGroup1.setVisibility(View.VISIBLE);
                    String idss = Integer.toString(ids);
                    getData(idss);

                    // The listener is installed right after the request is queued, before any
                    // answer arrives; a pick made before the response lands compares against a
                    // null result and cannot score.
                    radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                    {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId)
                        {
                            switch(checkedId)
                            {
                                case R.id.rb1:
                                    // Ignores further picks once ids has passed the last question
                                    // and reached 31.
                                    if(ids<=30) {
                                        // Advanced before the comparison so the same value names
                                        // the next question to fetch; e.g. a pick on question 30
                                        // sets ids to 31, which takes the score-screen branch
                                        // instead of a fetch.
                                        ids=ids+1;
                                        // The text is read before the next question replaces it,
                                        // so the pick is matched against the options and result of
                                        // the question just answered.
                                        String roption = rb1.getText().toString().trim();
                                        if (roption.equals(result)) {
                                            addPoint();
                                        }
                                        String idss = Integer.toString(ids);
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        // ids equals 31 only after the thirtieth pick; any lower
                                        // value fetches the next question.
                                        if(ids!=31){getData(idss);}
                                        else{
                                            // Score screen: the question and options are hidden,
                                            // b2 and tv3 are shown, and the final score, from 0 to
                                            // 30, is spoken and displayed.
                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);
                                            String toSpeak=" You Scored " +score+" Out of 30. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " +score+" Out of 30. ");
                                            // Stopping the countdown here keeps onFinish from
                                            // announcing time up after a finished quiz.
                                            timer.cancel();
                                        }
                                        // All four buttons are cleared so the next question starts
                                        // with no choice selected.
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                    }
                                    break;

                                // Same steps as rb1, reading rb2's text.
                                case R.id.rb2:
                                    if(ids<=30) {
                                        ids=ids+1;
                                        String roption = rb2.getText().toString().trim();
                                        if (roption.equals(result)) {
                                            addPoint();
                                        }
                                        String idss = Integer.toString(ids);
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        if(ids!=31){getData(idss);}
                                        else{
                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);
                                            String toSpeak=" You Scored " +score+" Out of 30. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " +score+" Out of 30. ");
                                            timer.cancel();
                                        }
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                    }
                                    break;
                                // Same steps as rb1, reading rb3's text.
                                case R.id.rb3:
                                    if(ids<=30) {
                                        ids=ids+1;
                                        String roption = rb3.getText().toString().trim();
                                        if (roption.equals(result)) {
                                            addPoint();
                                        }
                                        String idss = Integer.toString(ids);
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        if(ids!=31){getData(idss);}
                                        else{
                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);
                                            String toSpeak=" You Scored " +score+" Out of 30. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " +score+" Out of 30. ");
                                            timer.cancel();
                                        }
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                    }
                                    break;
                                // Same steps as rb1, reading rb4's text.
                                case R.id.rb4:
                                    if(ids<=30) {
                                        ids=ids+1;
                                        String roption = rb4.getText().toString().trim();
                                        if (roption.equals(result)) {
                                            addPoint();
                                        }
                                        String idss = Integer.toString(ids);
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        tv2.setVisibility(View.VISIBLE);
                                        tv3.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        if(ids!=31){getData(idss);}
                                        else{
                                            b1.setVisibility(View.INVISIBLE);
                                            b2.setVisibility(View.VISIBLE);
                                            tv2.setVisibility(View.INVISIBLE);
                                            tv3.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);
                                            String toSpeak=" You Scored " +score+" Out of 30. ";
                                            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                            tv3.setText(" You Scored " +score+" Out of 30. ");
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
            case R.id.b2:
                // b2 is visible only on the score screen, when the countdown has already been
                // cancelled; pressing it cancels it again and hides b2.
                timer.cancel();
                b2.setVisibility(View.INVISIBLE);
                break;
        }
    }
    /**
     * Counts down the quiz time, writing the remaining time to tm on each tick and announcing time
     * up when it reaches zero.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class CounterClass extends CountDownTimer {

        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds into hours, minutes and seconds by subtracting the
            // whole larger units; e.g. 125000 ms gives 0 hours, 2 minutes and 125 - 120 = 5
            // seconds, shown as 00:02:05.
            String hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            System.out.println(hms);
            tm.setText(" "+hms+" ");

        }

        /**
         * Runs only if neither a finished quiz nor back navigation cancelled the countdown; the
         * quiz views stay as they are behind the dialog.
         */
        @Override
        public void onFinish() {
            final Dialog dialog = new Dialog(StartThirty.this);
            dialog.setContentView(R.layout.alert);
            dialog.setTitle("");
            dialog.setCancelable(true);
            String toSpeak="Time Up! Please! Try Again";
            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            TextView text = (TextView) dialog.findViewById(R.id.TextView01);
            text.setText("Time Up! Please! Try Again");
            Button dialogButton = (Button) dialog.findViewById(R.id.Button01);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts MainActivity without dismissing the dialog or finishing this
                    // activity.
                    Intent intent = new Intent(StartThirty.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        }

    }
}
