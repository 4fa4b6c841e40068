/*
 * Runs a timed quiz of 40 multiple-choice questions. The start button begins a four-minute
 * countdown and loads question 1 from a web endpoint. Each pick in the radio group scores the
 * shown question against its stored answer and loads the next one. getData sends a Volley request
 * with the current question number as id, and its success path passes the body to showJSON, which
 * fills the question view and the four option buttons and stores the correct answer in result.
 * questionNumber, result and score are shared by the click listener, the network callbacks and the
 * spoken and toast feedback; the quiz ends when the number passes 40 or the countdown finishes.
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

/**
 * Activity that holds all quiz state in fields and acts as the click listener for both buttons, so
 * onClick decides what each one does by its view id.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class StartFourty extends Activity implements View.OnClickListener{

    TextView tv1;
    TextView resultView;
    TextView questionView;
    TextView timerView;
    private AdView adView;
    RadioGroup radioGroup1;
    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    Button startButton;
    Button thirdButton;
    Button stopButton;
   String device;
    /**
     * 240000 ms with a 1000 ms interval gives four minutes of ticks, one per second. The start,
     * back, destroy and final-answer paths all use this one instance.
     */
    final CounterClass timer = new CounterClass(240000,1000);
    /**
     * 1-based id of the question being fetched or shown. Each pick increments it before fetching,
     * and it reaches 41 only after the pick on question 40, which ends the quiz.
     */
    int questionNumber = 1;

    /**
     * Count of correct picks, reported at the end as a total out of 40.
     */
    int score = 0;



    /**
     * Keys of the expected reply: an object whose "result" array holds, at index 0, the question
     * text, four option texts and the answer text.
     */
    public static final String JSON_ARRAY = "result";
    public static final String QUESTION = "question";
    public static final String OPTIONA = "optiona";
    public static final String OPTIONB = "optionb";
    public static final String OPTIONC = "optionc";
    public static final String OPTIOND = "optiond";
    public static final String ANSWER = "answer";
    private ProgressDialog loadingDialog;
    private RequestQueue requestQueue;
    /**
     * The question number is appended as the id, so question 7 is requested with "...?id=7".
     */
    public static final String DATA_URL = "http://quiz.example/ecctsfourty.php?id=";
    /**
     * Answer text of the question on screen. It is null before the first load and after a failed
     * load, and it is compared with the trimmed text of the chosen option.
     */
    String result = null;
    String rssymbol = "";
    String valreward = " ";
   String valb1 = " ";
    double rs= 0, fvalreward =0;
    TextToSpeech textToSpeech;
    double accountbalance=0, total=0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_fourty);

        // These views are looked up once here and reused by onClick, showJSON and the timer
        // callbacks.
        questionView = (TextView) findViewById(R.id.tv2);
        resultView= (TextView)findViewById(R.id.tv3);
        timerView= (TextView)findViewById(R.id.tm);

        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        // The banner is added to its container before loadAd, so the ad has a place in the layout
        // once it is loaded.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();



        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The UK locale is set only when the engine reports it started without error.
                if(status != TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });




        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioA = (RadioButton) findViewById(R.id.rb1);
        radioB = (RadioButton) findViewById(R.id.rb2);
        radioC = (RadioButton) findViewById(R.id.rb3);
        radioD = (RadioButton) findViewById(R.id.rb4);
        startButton = (Button) findViewById(R.id.b1);
        stopButton= (Button) findViewById(R.id.b2);
        // Shows the full four minutes before the first tick arrives, matching the 240000 ms given
        // to the timer.
        timerView.setText("00:04:00");

        // Both buttons go to this activity's onClick.
        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);





    }


    @Override
    public void onBackPressed() {
        // The countdown is cancelled before leaving, so onFinish cannot later open its time-up
        // dialog while the menu is showing.
        timer.cancel();
        Intent intent = new Intent(StartFourty.this, QuizMenu.class);
        // With CLEAR_TOP, an existing QuizMenu in the task is brought forward and the activities
        // above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same exit as onBackPressed, but caught at key-down; returning true marks the key as
        // handled, while other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
            Intent intent = new Intent(StartFourty.this, QuizMenu.class);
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
     * Called only from the pick handler when the chosen option matches result. QUEUE_FLUSH cuts
     * off anything still being spoken, such as the welcome line, so the running score is heard at
     * once.
     */
    public void addPoint(){
         score++;
        String toSpeak = "You Scored "+score;
        textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
         Toast.makeText(getApplicationContext(), "You Scored "+score, Toast.LENGTH_LONG).show();
    }

    /**
     * Asks the endpoint for one question by id and fills the screen from the reply. The progress
     * dialog is modal and cannot be cancelled, and both callbacks dismiss it. The callbacks run on
     * the main thread, so they may touch views and fields directly.
     */
    public void getData(String id){
        //Showing a progress dialog while our app fetches the data from url
        loadingDialog = ProgressDialog.show(this, "Please wait...","Loading...",false,false);

        //Creating a string request to get the json from our api

        String urlnew = DATA_URL+id;
        // This constructor sends a GET request to the URL.
        StringRequest stringRequest = new StringRequest(urlnew,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //Dismissing the progress dialog
                        loadingDialog.dismiss();
                        //Calling method to parse json array
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Undoes the increment made by the pick: after answering question 5 the
                        // number is 6, and a failed fetch sets it back to 5, so the next pick asks
                        // for question 6 again.
                        questionNumber = questionNumber-1;
                        // The question kept on screen loses its answer, so picking on it again
                        // moves on without scoring it twice.
                        result = null;
                        String toSpeak = "Please! Check your internet connection...";
                        textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                        Toast.makeText(getApplicationContext(), "Please! Check your internet connection...", Toast.LENGTH_LONG).show();
                        loadingDialog.dismiss();

                    }
                });

        // One request queue serves every call.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        //Adding request the the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Reads only the first element of the "result" array. If parsing throws, the fields not
     * reached stay empty, but the views are still filled and result still takes the answer string
     * as it stands.
     */
    private void showJSON(String response){
        String question="";
        String optiona="";
        String optionb="";
        String optionc="";
        String optiond="";
        String answer="";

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
        //Setting the question and its options to the views
        questionView.setText(" Q.No - "+questionNumber+" : "+question+" ");
        // A space is added after each option, and the pick handler trims the text before comparing
        // it, so an option "Delhi" matches an answer "Delhi".
        radioA.setText(optiona+" ");
        radioB.setText(optionb+" ");
        radioC.setText(optionc+" ");
        radioD.setText(optiond+" ");
        // Set last, so result always belongs to the question now on screen.
        result= answer;

    }



    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class CounterClass extends CountDownTimer
    {
        public CounterClass(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millis)
        {
            // Splits the remaining time into whole hours, minutes and seconds. For 125000 ms,
            // hours are 0, minutes are 2 - 0 = 2 and seconds are 125 - 120 = 5, giving "00:02:05".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                    TimeUnit.MILLISECONDS.toMinutes(millis) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                    TimeUnit.MILLISECONDS.toSeconds(millis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

            // Each tick is also written to standard output.
            System.out.println(hms);
            timerView.setText(" "+hms+" ");
        }

        @Override
        public void onFinish()
        {
            // Runs only if four minutes pass without a cancel from the back key, the final answer,
            // the stop button or onDestroy.
            final Dialog dialog = new Dialog(StartFourty.this);
            dialog.setContentView(R.layout.alert);
            dialog.setTitle("");
            dialog.setCancelable(true);
            String toSpeak = "Time Up! Please! Try Again";
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            TextView text = (TextView) dialog.findViewById(R.id.TextView01);
            text.setText("Time Up! Please! Try Again");
            Button dialogButton = (Button) dialog.findViewById(R.id.Button01);
            dialogButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Opens MainActivity on top; neither the dialog nor this screen is closed
                    // here.
                    Intent intent = new Intent(StartFourty.this, MainActivity.class);
                    startActivity(intent);
                }


            });
            dialog.show();

        }
    }



    @Override
    public void onClick(View v) {

        // b1 starts the quiz and b2 stops the countdown.
        switch (v.getId()) {
            case R.id.b1:
               // The countdown starts on this press, not when the activity is created.
               timer.start();
                String toSpeak = "Welcome! To War Zone FOURTH ";
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                // Guards the start so it fetches only ids from 1 to 40.
                if (questionNumber >= 1 && questionNumber <= 40) {
                    startButton.setVisibility(View.INVISIBLE);
                    stopButton.setVisibility(View.INVISIBLE);
                    questionView.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.INVISIBLE);
                    timerView.setVisibility(View.VISIBLE);
                    radioGroup1.setVisibility(View.VISIBLE);

                    String  questionId = Integer.toString(questionNumber);
                    getData(questionId);



                    // The pick handler is attached only after start, so choosing an option before
                    // then does nothing. All four cases follow the same steps and differ only in
                    // which button's text they read.
                    radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup checkedGroup1, int checkedId) {

                            switch (checkedId) {
                                case R.id.rb1:
                                    // Advances the number before comparing, so the id fetched
                                    // below is the next question's id. A pick made after the quiz
                                    // has reached 41 is ignored.
                                    if (questionNumber <= 40) {
                                        questionNumber++;
                                        String result1 = radioA.getText().toString().trim();
                                        // When result is null, equals returns false, so a question
                                        // whose load failed can never score.
                                        if (result1.equals(result)) {
                                            addPoint();
                                        }

                                        String idss1 = Integer.toString(questionNumber);
                                        startButton.setVisibility(View.INVISIBLE);
                                        stopButton.setVisibility(View.INVISIBLE);
                                        questionView.setVisibility(View.VISIBLE);
                                        resultView.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        // 41 means question 40 was just answered. Instead of
                                        // fetching, the score replaces the question, the stop
                                        // button appears and the countdown is cancelled.
                                        if (questionNumber != 41){
                                            getData(idss1);
                                        }else{
                                            startButton.setVisibility(View.INVISIBLE);
                                            stopButton.setVisibility(View.VISIBLE);
                                            questionView.setVisibility(View.INVISIBLE);
                                            resultView.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);

                                            String toSpeak = " You Scored "+ score +" Out of 40. ";
                                            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

                                                 resultView.setText(" You Scored "+ score +" Out of 40. ");
                                            timer.cancel();

                                        }
                                        // Clears the selection so that choosing the same position
                                        // on the next question raises a change again.
                                        radioA.setChecked(false);
                                        radioB.setChecked(false);
                                        radioC.setChecked(false);
                                        radioD.setChecked(false);

                                    }
                        break;
                                case R.id.rb2:
                                    // Same steps as option A, scored against radioB's text.
                                    if (questionNumber <= 40) {
                                        questionNumber++;
                                        String result2 = radioB.getText().toString().trim();
                                        if (result2.equals(result)) {
                                            addPoint();
                                        }


                                        String idss2 = Integer.toString(questionNumber);
                                        startButton.setVisibility(View.INVISIBLE);
                                        stopButton.setVisibility(View.INVISIBLE);
                                        questionView.setVisibility(View.VISIBLE);
                                        resultView.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        if (questionNumber != 41){
                                            getData(idss2);
                                        }else{
                                            startButton.setVisibility(View.INVISIBLE);
                                            stopButton.setVisibility(View.VISIBLE);
                                            questionView.setVisibility(View.INVISIBLE);
                                            resultView.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);

                                            String toSpeak = " You Scored "+ score +" Out of 40. ";
                                            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

                                            resultView.setText(" You Scored "+ score +" Out of 40. ");
                                            timer.cancel();

                                        }

                                        radioA.setChecked(false);
                                        radioB.setChecked(false);
                                        radioC.setChecked(false);
                                        radioD.setChecked(false);
                                    }

                                    break;

                                    case R.id.rb3:
                                    // Same steps as option A, scored against radioC's text.
                                    if (questionNumber <= 40) {

                                        questionNumber++;
                                        String result3 = radioC.getText().toString().trim();
                                        if (result3.equals(result)) {
                                            addPoint();
                                        }


                                        String idss3 = Integer.toString(questionNumber);
                                        startButton.setVisibility(View.INVISIBLE);
                                        stopButton.setVisibility(View.INVISIBLE);
                                        questionView.setVisibility(View.VISIBLE);
                                        resultView.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);

                                        if (questionNumber != 41){
                                            getData(idss3);
                                        }else{
                                            startButton.setVisibility(View.INVISIBLE);
                                            stopButton.setVisibility(View.VISIBLE);
                                            questionView.setVisibility(View.INVISIBLE);
                                            resultView.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);

                                            String toSpeak = " You Scored "+ score +" Out of 40. ";
                                            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

                                            resultView.setText(" You Scored "+ score +" Out of 40. ");
                                            timer.cancel();

                                        }

                                        radioA.setChecked(false);
                                        radioB.setChecked(false);
                                        radioC.setChecked(false);
                                        radioD.setChecked(false);
                                    }

                                    break;
                                case R.id.rb4:
                                    // Same steps as option A, scored against radioD's text.
                                    if (questionNumber <= 40) {
                                        questionNumber++;
                                        String result4 = radioD.getText().toString().trim();
                                        if (result4.equals(result)) {
                                            addPoint();

                                        }

                                        String idss4 = Integer.toString(questionNumber);
                                        startButton.setVisibility(View.INVISIBLE);
                                        stopButton.setVisibility(View.INVISIBLE);
                                        questionView.setVisibility(View.VISIBLE);
                                        resultView.setVisibility(View.INVISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);

                                        if (questionNumber != 41){
                                            getData(idss4);
                                        }else{
                                            startButton.setVisibility(View.INVISIBLE);
                                            stopButton.setVisibility(View.VISIBLE);
                                            questionView.setVisibility(View.INVISIBLE);
                                            resultView.setVisibility(View.VISIBLE);
                                            radioGroup1.setVisibility(View.INVISIBLE);

                                            String toSpeak = " You Scored "+ score +" Out of 40. ";
                                            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

                                               resultView.setText(" You Scored "+ score +" Out of 40. ");
                                            timer.cancel();

                                        }

                                        radioA.setChecked(false);
                                        radioB.setChecked(false);
                                        radioC.setChecked(false);
                                        radioD.setChecked(false);
                                    }

                                    break;
                            }

                        }
                    });
                }


                break;

            // The stop button is visible only after the final score is shown. Pressing it cancels
            // the countdown again and hides the button.
            case R.id.b2:
                timer.cancel();
                stopButton.setVisibility(View.INVISIBLE);
                break;




        }
    }

}
