/*
 * Runs a multiple-choice drill that fetches one question at a time from a web service by its
 * number and checks the picked option against the stored answer. The counter ids drives the flow:
 * Previous, Next, the jump box and a right answer change it, then loadQuestion resets the screen,
 * checks the range and calls getQuestion. The Volley callback in getQuestion hands the JSON to
 * showJSON. showJSON fills the views, records the answer in result and the shown number in
 * shownIds, and replaces questionLimit with the server's count. Prompts are both spoken through
 * TextToSpeech and shown as toasts, and Back returns to MainActivity.
 */
package tcc.akysontechnologies.com.currentaffairs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Training extends Activity {
    TextView  questionText,answerText;
    EditText questionNumberEdit;
    RadioGroup radioGroup1;
    RadioButton optionButtonA,optionButtonB,optionButtonC,optionButtonD;
    Button previousButton,showAnswerButton,nextButton,showJumpButton,jumpButton;
    TextToSpeech tts;
    /**
     * Number of the question to fetch, sent as the id parameter. It starts at 1; Previous, Next,
     * Jump and a right answer change it before loadQuestion runs, and the error callback puts it
     * back to shownIds.
     */
    int ids=1;
    /**
     * Highest valid question number; the starting 100 holds only until the first response replaces
     * it.
     */
    int questionLimit=100;
    /**
     * Number of the question last loaded on screen, 0 before the first. A failed load puts ids back
     * to it.
     */
    int shownIds=0;
    /**
     * Answer text of the question on screen, compared with the trimmed label of the picked option;
     * null until the first response arrives.
     */
    String result=null;
    String passvalue=" ";

    private ProgressDialog loading;
    private RequestQueue requestQueue;
    /**
     * The question number is appended as it stands, so ids 7 gives a URL ending in id=7.
     */
    public static final String DATA_URL = "http://www.quizserver.example/ecct_training.php?id=";
    /**
     * Key of the array in the response; only its first element is read.
     */
    public static final String JSON_ARRAY = "result";

    public static final String QUESTION = "question";
    public static final String OPTIONA = "optiona";
    public static final String OPTIONB = "optionb";
    public static final String OPTIONC = "optionc";
    public static final String OPTIOND = "optiond";
    public static final String ANSWER = "answer";
    public static final String NOTE = "note";
    /**
     * Key of the total question count, which arrives as a string and is parsed to an int.
     */
    public static final String QUESTIONLIMIT = "questionlimit";
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        // Find the Ad Container
        final RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        // Add the ad view to your activity layout
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
        adViewContainer.addView(adView);

        // Request an ad
        adView.loadAd();



        questionText=(TextView)findViewById(R.id.tv0);
        answerText=(TextView)findViewById(R.id.tv00);
        radioGroup1=(RadioGroup)findViewById(R.id.radioGroup1);
        optionButtonA=(RadioButton)findViewById(R.id.rb1);
        optionButtonB=(RadioButton)findViewById(R.id.rb2);
        optionButtonC=(RadioButton)findViewById(R.id.rb3);
        optionButtonD=(RadioButton)findViewById(R.id.rb4);
        previousButton=(Button)findViewById(R.id.b1);
        showAnswerButton=(Button)findViewById(R.id.b2);
        nextButton=(Button)findViewById(R.id.b3);
        showJumpButton=(Button)findViewById(R.id.b007);
        jumpButton=(Button)findViewById(R.id.b009);
        questionNumberEdit=(EditText)findViewById(R.id.e);
        // The first fetch starts here with ids at 1, before tts is assigned below. The Volley
        // callbacks that use tts run later on the main thread, after onCreate has returned.
        loadQuestion();

        tts = new TextToSpeech (getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The UK locale is set only when the engine reports that it started; on an error
                // no language is set.
                if(status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });



        showJumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toSpeak="Please! Enter Question Number in Digits only...";
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                Toast.makeText(getApplicationContext(), "Please! Enter Question Nos. in Digits only...", Toast.LENGTH_SHORT).show();
                // Swaps the prompt button for the entry box and its Jump button; loadQuestion,
                // Previous and Next swap them back.
                showJumpButton.setVisibility(View.INVISIBLE);
                jumpButton.setVisibility(View.VISIBLE);
                questionNumberEdit.setVisibility(View.VISIBLE);


            }
        });

        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming lets an entry of spaces count as empty.
                String entry=questionNumberEdit.getText().toString().trim();
                if (entry.equals("")){
                    String toSpeak="Please! Enter Question Number...";
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                    Toast.makeText(getApplicationContext(), "Please! Enter Question Nos...", Toast.LENGTH_SHORT).show();
                }else{
                    int number;
                    try {
                        number=Integer.parseInt(entry);
                    } catch (NumberFormatException e) {
                        // Letters or a number too long for an int lie outside 1..questionLimit.
                        number=0;
                    }
                    // ids takes the entry before the range test, so a rejected value such as 0 or
                    // 500 stays in ids until a later step changes it, and Previous and Next then
                    // test that value.
                    ids=number;
                    if (ids<=questionLimit&&ids>=1){
                        questionNumberEdit.setText("");
                        showJumpButton.setVisibility(View.VISIBLE);
                        jumpButton.setVisibility(View.INVISIBLE);
                        questionNumberEdit.setVisibility(View.INVISIBLE);
                        // The jump widgets are reset here and again inside loadQuestion, so the
                        // box closes only after an accepted number.
                        loadQuestion();
                    }else {
                        String toSpeak="Please! Enter Question Number between 1 to "+questionLimit+" ...";
                        tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                        Toast.makeText(getApplicationContext(), "Please! Enter Question Nos. between 1 to "+questionLimit+" ...", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });



        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionNumberEdit.setText("");
                answerText.setVisibility(View.INVISIBLE);
                showJumpButton.setVisibility(View.VISIBLE);
                jumpButton.setVisibility(View.INVISIBLE);
                questionNumberEdit.setVisibility(View.INVISIBLE);
                answerText.setVisibility(View.INVISIBLE);

                // Above 1 steps back. Because of the first test, the middle branch is reached only
                // at exactly 1 and says stop. Below 1, as after a failed first load or a rejected
                // jump of 0, the jump box opens.
                if (ids>1){
                    ids=ids-1;
                    loadQuestion();
                }else if (ids<=(questionLimit+2)&&ids>=1){
                    String toSpeak="Please! Stop.";
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                    Toast.makeText(getApplicationContext(), "Please! Stop.", Toast.LENGTH_SHORT).show();
                }else {
                    showJumpButton.setVisibility(View.INVISIBLE);
                    jumpButton.setVisibility(View.VISIBLE);
                    questionNumberEdit.setVisibility(View.VISIBLE);
                    String toSpeak="Please! Enter Question Number between 1 to "+questionLimit+" in EditBox. And Press Jump Button...";
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                    Toast.makeText(getApplicationContext(), "Please! Enter Question Nos. between 1 to "+questionLimit+" in EditBox and Press Jump Button...", Toast.LENGTH_SHORT).show();

                }


            }
        });


        showAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the answer text that showJSON filled; every reload hides it again.
                answerText.setVisibility(View.VISIBLE);
            }
        });



        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionNumberEdit.setText("");
                answerText.setVisibility(View.INVISIBLE);
                showJumpButton.setVisibility(View.VISIBLE);
                jumpButton.setVisibility(View.INVISIBLE);
                questionNumberEdit.setVisibility(View.INVISIBLE);
                answerText.setVisibility(View.INVISIBLE);

                // Below the limit steps forward. From the limit up to limit+2 says stop: with
                // limit 100, a right answer on question 100 leaves ids at 101 and loadQuestion
                // fetches nothing, so Next at 101 says stop. Only a value above limit+2, such as
                // 500 left by a rejected jump, reaches the jump-box branch.
                if (ids<questionLimit){
                    ids=ids+1;
                    loadQuestion();
                }else if(ids<=(questionLimit+2)&&ids>=1){
                    String toSpeak="Please! Stop.";
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                    Toast.makeText(getApplicationContext(), "Please! Stop.", Toast.LENGTH_SHORT).show();
                }else {
                    showJumpButton.setVisibility(View.INVISIBLE);
                    jumpButton.setVisibility(View.VISIBLE);
                    questionNumberEdit.setVisibility(View.VISIBLE);
                    String toSpeak="Please! Enter Question Number between 1 to "+questionLimit+" in EditBox. And Press Jump Button...";
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                    Toast.makeText(getApplicationContext(), "Please! Enter Question Nos. between 1 to "+questionLimit+" in EditBox and Press Jump Button...", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }


    public void getQuestion(){

        answerText.setVisibility(View.INVISIBLE);
        // Taken from ids when the request is built, so later changes to ids do not alter this URL.
        final String id=Integer.toString(ids);

        // The dialog cannot be cancelled and blocks the screen until the response or the error
        // callback dismisses it.
        loading = ProgressDialog.show(this,"Please wait...","Loading...",false,false);

        String url = DATA_URL+id;

        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        // Parsing and filling the views happen on the main thread, where Volley
                        // delivers the response.
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Puts the counter back on the question still on screen, whether Next,
                        // Previous, a jump or an answer moved it. A failed first load leaves it at
                        // 0.
                        ids=shownIds;
                        String toSpeak="Please! Check your internet connection...";
                        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                        Toast.makeText(getApplicationContext(),"Please! Check your internet connection...", Toast.LENGTH_LONG).show();
                        loading.dismiss();
                    }
                });

        // One request queue serves every fetch of this screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    private void showJSON(String response){
        // These defaults stay empty if parsing fails. Fields read before a failing key keep their
        // values, and the views are filled either way.
        String question="";
        String optiona="";
        String optionb="";
        String optionc="";
        String optiond="";
        String answer="";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);
            // Only the first entry of the result array is used.
            JSONObject questionData = jsonArray.getJSONObject(0);
            question = questionData.getString(QUESTION);
            optiona = questionData.getString(OPTIONA);
            optionb = questionData.getString(OPTIONB);
            optionc = questionData.getString(OPTIONC);
            optiond = questionData.getString(OPTIOND);
            answer = questionData.getString(ANSWER);
            // Every response carries the limit and replaces the starting 100. The range checks in
            // Jump, Previous, Next and loadQuestion then follow the count the server sends.
            questionLimit=Integer.parseInt(questionData.getString(QUESTIONLIMIT));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shows ids as it was when the request was made; for ids 7 the text begins " Q.No - 7 : ".
        questionText .setText(" Q.No - "+ids+" : "+question+" ");
        // The trailing space on each label is removed by trim when an option is picked. A label
        // set to "X " therefore matches an answer of "X".
        optionButtonA .setText(optiona+" ");
        optionButtonB .setText(optionb+" ");
        optionButtonC .setText(optionc+" ");
        optionButtonD .setText(optiond+" ");
        answerText .setText(answer+" ");

        // result and shownIds now describe the question on screen; the answer listener reads
        // result, and the error callback restores ids from shownIds.
        result=answer;
        shownIds=ids;

        // The navigation buttons are made visible once a question has arrived.
        previousButton.setVisibility(View.VISIBLE);
        showAnswerButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);



    }



    /**
     * Resets the jump widgets, hides the answer and clears every option. It fetches and installs
     * the answer listener only when ids is within 1..questionLimit. Outside that range the last
     * question stays on screen and nothing is fetched.
     */
    private void loadQuestion(){
        showJumpButton.setVisibility(View.VISIBLE);
        jumpButton.setVisibility(View.INVISIBLE);
        questionNumberEdit.setVisibility(View.INVISIBLE);
        answerText.setVisibility(View.INVISIBLE);
        optionButtonA.setChecked(false);
        optionButtonB.setChecked(false);
        optionButtonC.setChecked(false);
        optionButtonD.setChecked(false);

        if(ids>=1&&ids<=questionLimit){
            getQuestion();


            // A RadioGroup keeps only one listener, so this call replaces the previous one.
            // loadQuestion runs again from inside it after every answer, and only one listener is
            // ever active.
            radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    String  picked= " ";

                    // Each case reads the label of the picked button and compares it with result;
                    // the four cases differ only in which button they read.
                    switch (checkedId) {
                        case R.id.rb1:
                            // After a right answer on the last question, ids is limit+1 and
                            // loadQuestion installs no new listener. This check then makes further
                            // picks on the old listener do nothing.
                            if (ids<=questionLimit) {
                                picked = optionButtonA.getText().toString().trim();

                                // result is null only before the first response, and any pick then
                                // counts as wrong.
                                if (result != null && result.equals(picked)) {
                                    // A right answer moves to the next number before loadQuestion
                                    // fetches it. A wrong answer leaves ids as it is, so
                                    // loadQuestion reloads the same question.
                                    ids++;
                                    String toSpeak="Right Answer...";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    optionButtonA.setChecked(false);
                                    optionButtonB.setChecked(false);
                                    optionButtonC.setChecked(false);
                                    optionButtonD.setChecked(false);
                                    loadQuestion();
                                } else {
                                    String toSpeak="Wrong Answer";
                                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                                    Toast.makeText(getApplicationContext(), "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    optionButtonA.setChecked(false);
                                    optionButtonB.setChecked(false);
                                    optionButtonC.setChecked(false);
                                    optionButtonD.setChecked(false);
                                    // The reload runs even for a wrong answer, fetching the same
                                    // number again and clearing the picked option.
                                    loadQuestion();
                                }
                            }

                            break;

                        case R.id.rb2:

                            if (ids<=questionLimit) {

                                // Trimmed as in the first case, so the trailing space added by
                                // showJSON does not block a match.
                                picked = optionButtonB.getText().toString().trim();


                                if (result != null && result.equals(picked)) {
                                    ids++;
                                    String toSpeak="Right Answer...";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    optionButtonA.setChecked(false);
                                    optionButtonB.setChecked(false);
                                    optionButtonC.setChecked(false);
                                    optionButtonD.setChecked(false);
                                    loadQuestion();
                                } else {
                                    String toSpeak="Wrong Answer";
                                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                                    Toast.makeText(getApplicationContext(), "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    optionButtonA.setChecked(false);
                                    optionButtonB.setChecked(false);
                                    optionButtonC.setChecked(false);
                                    optionButtonD.setChecked(false);
                                    loadQuestion();
                                }
                            }
                            break;

                        case R.id.rb3:

                            if (ids<=questionLimit) {
                                // Same comparison as the first two cases, read from the third
                                // button.
                                picked = optionButtonC.getText().toString().trim();

                                if (result != null && result.equals(picked)) {
                                    ids++;
                                    String toSpeak="Right Answer...";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    optionButtonA.setChecked(false);
                                    optionButtonB.setChecked(false);
                                    optionButtonC.setChecked(false);
                                    optionButtonD.setChecked(false);
                                    loadQuestion();
                                } else {
                                    String toSpeak="Wrong Answer";
                                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                                    Toast.makeText(getApplicationContext(), "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    optionButtonA.setChecked(false);
                                    optionButtonB.setChecked(false);
                                    optionButtonC.setChecked(false);
                                    optionButtonD.setChecked(false);
                                    loadQuestion();
                                }
                            }

                            break;

                        case R.id.rb4:

                            if (ids<=questionLimit) {
                                // Same comparison as the other cases, read from the fourth button.
                                picked = optionButtonD.getText().toString().trim();

                                if (result != null && result.equals(picked)) {
                                    ids++;
                                    String toSpeak="Right Answer...";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    optionButtonA.setChecked(false);
                                    optionButtonB.setChecked(false);
                                    optionButtonC.setChecked(false);
                                    optionButtonD.setChecked(false);
                                    loadQuestion();
                                } else {
                                    String toSpeak="Wrong Answer";
                                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                                    Toast.makeText(getApplicationContext(), "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    optionButtonA.setChecked(false);
                                    optionButtonB.setChecked(false);
                                    optionButtonC.setChecked(false);
                                    optionButtonD.setChecked(false);
                                    loadQuestion();
                                }
                            }
                            break;

                        // Any other id, such as no button being checked, changes nothing.
                        default:
                            break;
                    }

                }
            });//Code for radio button ends here...


        }

    }


    /**
     * Speaks and shows the same stop prompt that Previous and Next use inline, but with a long
     * toast.
     */
    private void announceStop(){
        String toSpeak="Please! Stop.";
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        Toast.makeText(getApplicationContext(), "Please! Stop.", Toast.LENGTH_LONG).show();
    }


    /**
     * Back opens MainActivity; CLEAR_TOP closes this screen and brings back the menu below it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Training.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is also handled here and opens MainActivity with the same flag as onBackPressed;
        // returning true ends the handling of this key press.
        if (keyCode == KeyEvent.KEYCODE_BACK) //Keycode for hardware and software back button
        {
            Intent intent = new Intent(Training.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true; //If the event is handled, return true, so that it does apply the default action.
        }
        return super.onKeyDown(keyCode, event); //Execute the default key event if unhandled
    }

    @Override
    protected void onDestroy() {
        // The speech engine and the request queue's threads end with the screen.
        tts.shutdown();
        // The queue exists only once getQuestion has run at least once.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }



}
