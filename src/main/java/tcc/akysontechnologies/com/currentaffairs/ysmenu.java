/*
 * Runs a ten-question quiz screen whose content arrives as JSON fetched over HTTP with Volley. At
 * start it loads a header title. After that, a month or set choice and each back or next press
 * send a month lookup. When that reply marks the month available, the month and the chosen set
 * label are mapped to a set code, and one numbered question of that set is fetched. Picking an
 * answer skips the lookup and fetches the next number of the same set directly. The fields ids,
 * shownIds, result, v1 and v2 carry the state between these asynchronous steps: the number to
 * fetch, the number on screen, the correct answer and the two trimmed spinner labels.
 */
package tcc.akysontechnologies.com.currentaffairs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quiz screen. A month spinner and a practice-set spinner pick a set of ten questions, and the
 * questions are fetched from the server one at a time. The chain is checkMonth, then getData2, then
 * showJSON2, then getWork, then getQuestion, then showJSON. Answers are checked when a radio button
 * is picked, and the feedback is both spoken and toasted.
 */
public class ysmenu extends Activity implements InterstitialAdListener {
    /**
     * sp1 holds monthLabels and sp2 holds setLabels, and their selection listeners write the
     * trimmed labels into v1 and v2.
     */
    Spinner sp1,sp2;
    /**
     * tv shows the header title built by showJSONONE, tv0 shows the numbered question and tv00
     * holds the note that b1 reveals.
     */
    TextView tv,tv0,tv00,tv1;
    /**
     * b0 steps back one question, b2 steps forward one and b1 reveals the note, and showJSON makes
     * all three visible each time a question is shown.
     */
    Button b0,b1,b2;
    RadioGroup radioGroup1;
    /**
     * Each option's text is the option from the server plus a trailing space, and the answer check
     * trims that space before comparing the text with result.
     */
    RadioButton rb1,rb2,rb3,rb4;
    EditText e1,e2,e3,e4,e5,e6;
    LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8;
    /**
     * A single dialog field is reused by every request. Each fetch overwrites it with a new
     * dialog, and the callbacks dismiss whichever dialog it names when they run.
     */
    private ProgressDialog loading;
    /**
     * Created by the first fetch method that runs and then shared by all later requests, and
     * stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Gives spoken feedback. The language is set to UK English only when the engine reports an
     * init status other than ERROR.
     */
    TextToSpeech tts;
    private AdView adView;
    /**
     * Created only in loadInterstitialAd, and onAdLoaded shows it as soon as it arrives.
     */
    private InterstitialAd interstitialAd;

    //get data
    public static final String DATA_URL = "http://www.quiz-server.example/eysmenu.php?month=";
    /**
     * Every reply is a JSON object, and only index 0 of the array under this key is ever read, so
     * any further entries are ignored.
     */
    public static final String JSON_ARRAY = "result";
    /**
     * The month code from getData2 is appended directly to DATA_URL, for example month=MAR.
     */
    public static final String DATA_URLYEAR = "http://www.quiz-server.example/eysmenutext.php?customvalue=";
    /**
     * Header endpoint used by getData, with the fixed value custom appended as its query value.
     */
    public static final String DATA_UR = "http://www.quiz-server.example/emenutext.php?customvalue=";
    /**
     * Keys of the month reply read by showJSON2: month echoes a month code, and value decides
     * whether the quiz continues (YES), shows a not-ready message (NO) or reports a connection
     * problem (null).
     */
    public static final String MONTH = "month";
    public static final String VALUE = "value";
    /**
     * Filled from keys b1 and b2 of the header reply, and only BVALUE2 is displayed and spoken.
     */
    String BVALUE1;
    String BVALUE2;

    /**
     * Keys read from the first entry of the header reply.
     */
    public static final String B1 = "b1";
    public static final String B2 = "b2";

    //question keys
    public static final String QUESTION = "question";
    /**
     * Keys of one question entry read by showJSON. A missing key throws, and that value and all
     * later ones stay empty.
     */
    public static final String OPTIONA = "optiona";
    public static final String OPTIONB = "optionb";
    public static final String OPTIONC = "optionc";
    public static final String OPTIOND = "optiond";
    public static final String ANSWER = "answer";
    public static final String NOTE = "note";

    /**
     * Number of the question to fetch, counted from 1. getWork fetches only while it is between 1
     * and 10. Answering question 10 pushes it to 11, and a failed fetch sets it to shownIds, which
     * is 0 before any question has been shown.
     */
    int ids=1;
    /**
     * Number of the question last loaded on screen, 0 before the first. A failed fetch puts ids
     * back to it.
     */
    int shownIds=0;
    /**
     * Answer text of the question on screen, set by showJSON. It is null until the first question
     * loads, and the answer check counts a null result as wrong.
     */
    String result=null;
    /**
     * Trimmed labels of the current spinner choices, for example MONTH:-MAR and PS-04. Both stay
     * empty until the spinners report a selection, and empty text matches no branch in checkMonth
     * or showJSON2.
     */
    String v1 = "";
    String v2 = "";
    /**
     * Set code chosen last by showJSON2, for example fep3 for FEB with PS-03, and passed to
     * getWork as its argument.
     */
    String PassdataPS = "";
    /**
     * Month code last sent to the month endpoint by getData2, for example MAR.
     */
    String month = "";
    /**
     * Copies of the month reply's month and value, stored in fields by showJSON2 before they are
     * compared.
     */
    String getmonth="";
    String value = "";
    String getvalue = "";
    String getmessage = "";
    String getyear = "";
    String getb1 = "";
    String getb2 = "";
    String getb3= "";
    String getb4= "";
    String getb5= "";
    String getb6= "";
    String getb7= "";
    String getb8= "";
    String getb9= "";
    String getb10= "";
    String getb11= "";
    String getb12= "";
    String tt1="";
    String tt2="";
    String tt3="";
    String tt4="";
    String tt5="";
    String tt6="";

    /**
     * Index 0 is a prompt, and checkMonth ignores it. The other entries must keep the "MONTH:-"
     * form, because checkMonth matches them exactly after trimming.
     */
    String[] monthLabels = {
            "  Select Month  ",
            "  MONTH:-JAN  ",
            "  MONTH:-FEB  ",
            "  MONTH:-MAR  ",
            "  MONTH:-APR  ",
            "  MONTH:-MAY  ",
            "  MONTH:-JUN  ",
            "  MONTH:-JUL  ",
            "  MONTH:-AUG  ",
            "  MONTH:-SEP  ",
            "  MONTH:-OCT  ",
            "  MONTH:-NOV  ",
            "  MONTH:-DEC  ",
    };

    /**
     * Index 0 is a prompt that matches no set in showJSON2, so choosing it fetches nothing. The
     * other entries must trim to exactly PS-01 through PS-10.
     */
    String[] setLabels = {
            "  Select PS  ",
            "  PS-01  ",
            "  PS-02  ",
            "  PS-03  ",
            "  PS-04  ",
            "  PS-05  ",
            "  PS-06  ",
            "  PS-07  ",
            "  PS-08  ",
            "  PS-09  ",
            "  PS-10  ",
    };

    /**
     * Builds the screen and wires every handler. The header fetch starts first, but Volley
     * delivers its callbacks later on the main thread, after onCreate has also created the speech
     * engine those callbacks use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_ysmenu);

        //fetch the header data from the server
        getData();

        //initialise the fb adview...
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        // The banner is created in code, added to the container from the layout, and then asked to
        // load.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
        // Add the ad view to your activity layout
        adViewContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        // text views
        tv = (TextView) findViewById(R.id.tv);
        tv0 = (TextView) findViewById(R.id.tv0);
        tv00 = (TextView) findViewById(R.id.tv00);

        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);

        // The three navigation buttons. Their handlers only change ids and restart a fetch; the
        // view updates happen later in showJSON.
        b0 = (Button) findViewById(R.id.b0);
        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);

        //text to speech
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR)
                    tts.setLanguage(Locale.UK); //LOCALE.US for USA..LOCALE.UK for UK..
            }
        });

        // Back moves ids down by one and reloads that question. On question 1 it only speaks and
        // toasts a stop message, so this button never takes ids below 1.
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The note of the question being left is hidden before the next question arrives.
                tv00.setVisibility(View.INVISIBLE);
                if(ids>1) {
                    ids = ids - 1;
                    // Clearing all four options means no option is checked when the next question
                    // appears.
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                    rb4.setChecked(false);
                    // checkMonth repeats the whole month lookup, which ends by fetching question
                    // ids of the current set.
                    checkMonth(v1, v2);

                }else{
                    //Declare a string which contains speak text.
                    String toSpeak = "Please! Stop.";
                    //Run the text to speech engine.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    Toast.makeText(getApplicationContext(), "Please! Stop.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Next mirrors back with a cap of 10. For example, on question 10 this button refuses to
        // move, while answering question 10 through the radio group moves ids to 11 and ends the
        // set.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                tv00.setVisibility(View.INVISIBLE);
                if(ids<10) {
                    ids = ids + 1;
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                    rb4.setChecked(false);
                    checkMonth(v1, v2);

                }else{
                    //Declare a string which contains speak text.
                    String toSpeak = "Please! Stop.";
                    //Run the text to speech engine.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    Toast.makeText(getApplicationContext(), "Please! Stop.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Show answer only reveals tv00. showJSON has already set its text to the current note, so
        // nothing is fetched.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                tv00.setVisibility(View.VISIBLE);


            }
        });

        //spinner-1
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, R.layout.custum_spinner, monthLabels);
        // Each label is drawn with the row layout from resources, and the spaces around the labels
        // are part of what is displayed.
        sp1 = (Spinner) findViewById(R.id.s1);
        sp1.setAdapter(adp1);
        // A new month choice goes through the whole lookup again. If the prompt at position 0 is
        // chosen, its trimmed text matches no month in checkMonth, so nothing is fetched.
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Reset before the lookup so that the new month starts on its first question. If
                // the lookup fails, getData2's error path puts ids back to shownIds, for example 6
                // if question 6 is still on screen.
                ids=1;
                // The labels are padded with spaces for display. Trimming them is what lets
                // checkMonth's exact comparisons match.
                v1 = arg0.getItemAtPosition(arg2).toString().trim();
                checkMonth(v1, v2);
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //spinner-2
        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(this, R.layout.custum_spinner, setLabels);
        sp2 = (Spinner) findViewById(R.id.s2);
        sp2.setAdapter(adp2);
        // Choosing a set also restarts at question 1 and reruns the month lookup, because the set
        // code can only be picked once the month reply arrives. For example, with MONTH:-MAR
        // chosen, picking PS-04 sends MAR to getData2 and map4 to getWork.
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                ids=1;
                v2 = arg0.getItemAtPosition(arg2).toString().trim();
                checkMonth(v1, v2);
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });



    }

    @Override
    protected void onDestroy() {
        // The speech engine and the request queue's threads end with the screen.
        tts.shutdown();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Fetches the header reply once at start. On success showJSONONE sets the title and speaks a
     * welcome. On failure only the connection message is given, and the title is not set.
     */
    private void getData() {

        // Fixed query value, so the full request is the header endpoint followed by custom.
        String customvalue = "custom";

        //Showing a progress dialog while our app fetches the data from url
        loading = ProgressDialog.show(this, "Please wait...","Processing...",false,false);
        String url = DATA_UR+customvalue;
        //Creating a string request to get the json from our api
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Dismissing the progressdialog on response
                        loading.dismiss();
                        // The dialog is dismissed before parsing, so a parse failure in
                        // showJSONONE still clears it.
                        showJSONONE(response);
                    }
                },
                new Response.ErrorListener() {
                    // A header failure leaves BVALUE1 and BVALUE2 null and the title unset. No
                    // later step reads these fields, so the quiz still works.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //Declare a string which contains speak text.
                        String toSpeak = "Please! Check your internet connection...";
                        //Run the text to speech engine.
                        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                        Toast.makeText(getApplicationContext(),"Please! Check your internet connection...",Toast.LENGTH_LONG).show();
                        loading.dismiss();
                    }
                });

        //Creating a requestqueue
        if (requestQueue == null) {
            // Volley.newRequestQueue starts its own worker threads. The null check makes getData,
            // getData2 and getQuestion share a single queue, created by whichever of them runs
            // first.
            requestQueue = Volley.newRequestQueue(this);
        }

        //Adding our request to the queue
        requestQueue.add(stringRequest);
    }

    //Parse the header data and show it
    private void showJSONONE(String responseone){

        try {

            //Creating a json object of the response string
            JSONObject jsonObject = new JSONObject(responseone);
            // An empty array or a missing key throws JSONException. The trace is printed and the
            // title is left unchanged.
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);
            JSONObject headerData = jsonArray.getJSONObject(0);
            BVALUE1 = headerData.getString(B1);
            BVALUE2 = headerData.getString(B2);
            // The title wraps b2 in tildes, so a b2 of Weekly becomes ~ Current Affairs Weekly ~.
            tv.setText("~ Current Affairs " + BVALUE2 + " ~");
            //Declare a string which contains speak text.
            String toSpeak = "Welcome! To Current Affairs "+BVALUE2;
            //Run the text to speech engine.
            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    /**
     * Turns a trimmed month label into the three-letter code the month endpoint takes, for example
     * MONTH:-OCT into OCT, and starts getData2 with it. The labels are distinct, so at most one
     * branch runs. The prompt, the empty string before the month spinner reports, and any other
     * text start no request. The v2 parameter is not read here; showJSON2 reads the field v2
     * instead.
     */
    private void checkMonth(String v1, String v2){

        if (v1.equals("MONTH:-JAN")) {
            String passmonth ="JAN";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-FEB")) {
            String passmonth ="FEB";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-MAR")) {
            String passmonth ="MAR";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-APR")) {
            String passmonth ="APR";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-MAY")) {
            String passmonth ="MAY";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-JUN")) {
            String passmonth ="JUN";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-JUL")) {
            String passmonth ="JUL";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-AUG")) {
            String passmonth ="AUG";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-SEP")) {
            String passmonth ="SEP";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-OCT")) {
            String passmonth ="OCT";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-NOV")) {
            String passmonth ="NOV";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-DEC")) {
            String passmonth ="DEC";
            getData2(passmonth);
        }

    }

    /**
     * Asks the month endpoint whether the month is available, then hands the reply to showJSON2.
     * On failure ids goes back to shownIds, undoing a change made just before by back, next or a
     * spinner. For example, on question 6, next sets ids to 7, and if this lookup fails ids is 6
     * again.
     */
    private void getData2(String passmonth){

        month = passmonth;

        //Showing a progress dialog while our app fetches the data from url
        loading = ProgressDialog.show(this, "Please wait...","Processing...",false,false);
        //creating the url
        String url = DATA_URL+month;
        //Creating a string request to get the json from our api
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Dismissing the progressdialog on response
                        loading.dismiss();
                        // The dialog is dismissed before parsing, because showJSON2 may start
                        // getQuestion, which opens a dialog of its own.
                        showJSON2(response);
                    }
                },
                new Response.ErrorListener() {
                    // Called for any Volley failure of this lookup, with no retry of its own; the
                    // user has to press a button or change a spinner to try again.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ids = shownIds; //back to the question on screen...
                        //Declare a string which contains speak text.
                        String toSpeak = "Please! Check your internet connection...";
                        //Run the text to speech engine.
                        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                        Toast.makeText(getApplicationContext(),"Please! Check your internet connection...",Toast.LENGTH_LONG).show();
                        loading.dismiss();
                    }
                });

        //Creating a requestqueue
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        //Adding our request to the queue
        requestQueue.add(stringRequest);
    }

    //Pick the practice set code for the selected month and set
    private void showJSON2(String response2){

        // Reads month and value from the first result entry. Only value YES goes on to a question
        // fetch: the month code and the set label in field v2 select a set code, and getWork is
        // called with it. For example, APR with PS-07 gives arp7. A month code outside JAN to DEC,
        // or a set label outside PS-01 to PS-10, fetches nothing and shows nothing.
        try {

            //Creating a json object of the response string
            JSONObject jsonObject = new JSONObject(response2);
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);
            JSONObject monthData = jsonArray.getJSONObject(0);
            getmonth = monthData.getString(MONTH);
            getvalue = monthData.getString(VALUE);

            // The comparison is exact and case-sensitive. A value such as yes, or YES with spaces
            // around it, falls to the else branch and matches neither message there, so no
            // feedback is given.
            if(getvalue.equals("YES")) {

                // Within each month the set labels are distinct, so one reply makes at most one
                // getWork call.
                if (getmonth.equals("JAN")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS="jap1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS="jap2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS="jap3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS="jap4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS="jap5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS="jap6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS="jap7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS="jap8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS="jap9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS="jap10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("FEB")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS="fep1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="fep2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="fep3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="fep4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="fep5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="fep6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="fep7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="fep8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="fep9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="fep10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("MAR")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="map1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="map2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="map3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="map4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="map5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="map6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="map7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="map8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="map9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="map10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("APR")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="arp1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="arp2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="arp3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="arp4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="arp5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="arp6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="arp7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="arp8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="arp9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="arp10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("MAY")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="myp1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="myp2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="myp3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="myp4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="myp5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="myp6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="myp7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="myp8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="myp9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="myp10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("JUN")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="jnp1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="jnp2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="jnp3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="jnp4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="jnp5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="jnp6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="jnp7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="jnp8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="jnp9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="jnp10";
                        getWork(PassdataPS);
                    }

                }


                // JUL starts a new if chain instead of continuing the else-if chain above.
                // getmonth holds a single code, so at most one month block still runs.
                if (getmonth.equals("JUL")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="jup1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="jup2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="jup3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="jup4";
                        getWork(PassdataPS);
                    }

                    PassdataPS ="jup5";
                    if (v2.equals("PS-05")) {
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="jup6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="jup7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="jup8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="jup9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="jup10";
                        getWork(PassdataPS);
                    }
                } else if (getmonth.equals("AUG")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="agp1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="agp2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="agp3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="agp4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="agp5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="agp6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="agp7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="agp8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="agp9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="agp10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("SEP")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="spp1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="spp2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="spp3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="spp4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="spp5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="spp6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="spp7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="spp8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="spp9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="spp10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("OCT")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="ocp1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="ocp2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="ocp3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="ocp4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="ocp5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="ocp6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="ocp7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="ocp8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="ocp9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="ocp10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("NOV")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="nvp1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="nvp2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="nvp3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="nvp4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="nvp5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="nvp6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="nvp7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="nvp8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="nvp9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="nvp10";
                        getWork(PassdataPS);
                    }

                } else if (getmonth.equals("DEC")) {
                    if (v2.equals("PS-01")) {
                        PassdataPS ="dep1";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-02")) {
                        PassdataPS ="dep2";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-03")) {
                        PassdataPS ="dep3";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-04")) {
                        PassdataPS ="dep4";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-05")) {
                        PassdataPS ="dep5";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-06")) {
                        PassdataPS ="dep6";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-07")) {
                        PassdataPS ="dep7";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-08")) {
                        PassdataPS ="dep8";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-09")) {
                        PassdataPS ="dep9";
                        getWork(PassdataPS);
                    }

                    if (v2.equals("PS-10")) {
                        PassdataPS ="dep10";
                        getWork(PassdataPS);
                    }

                }
            }else{
                // NO means the server marks the month as not ready. The message is spoken and
                // toasted, and the question already on screen stays as it is.
                if (getvalue.equals("NO")) {
                    //Declare a string which contains speak text.
                    String toSpeak = "Sorry! This month's data is under development process...";
                    //Run the text to speech engine.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    Toast.makeText(this,
                            "Sorry! This month's data is under development process..."
                            ,Toast.LENGTH_LONG).show();

                }
                // The literal text null is treated as a server or connection problem. Any value
                // other than YES, NO and null produces no feedback.
                if (getvalue.equals("null")) {
                    //Declare a string which contains speak text.
                    String toSpeak = "Please! Check your internet connection...";
                    //Run the text to speech engine.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    Toast.makeText(this,
                            "Please! Check your internet connection or try after some time."
                            ,Toast.LENGTH_LONG).show();
                }
            }

        } catch (JSONException e) {
            // A malformed reply only prints the trace. No message is shown, and ids keeps whatever
            // value back, next or the spinner gave it.
            e.printStackTrace();

        }
    }

    //Load the current question and check the chosen answer
    private void getWork(String passdata){

        // Fetches question ids of set passdata and arms the answer listener. Only the numbers 1 to
        // 10 are valid; any other value only gives the finished message. Each call replaces the
        // group's listener, and the new listener captures passdata, so later answers stay in the
        // same set until a spinner or button starts a fresh month lookup.
        if(ids >= 1 && ids <= 10) {

            //setting radiogroup visibility
            radioGroup1.setVisibility(View.VISIBLE);

            // The server takes the number as text, so 3 becomes id=3 in the request.
            String idss = Integer.toString(ids);

            // The fetch is asynchronous, so the listener below is set before the question text
            // arrives. Until showJSON replaces it, result still holds the previous answer.
            getQuestion(idss, passdata);

            //radio button checked
            radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is the id of the button just checked. Any id other than the four
                    // options falls to default and does nothing.
                    switch (checkedId) {
                        case R.id.rb1:
                            // The guard runs before the step, so answering question 10 is allowed.
                            // It moves ids to 11, and the nested getWork then reports that the set
                            // is finished.
                            if (ids<=10) {
                                // ids is advanced before the comparison and before getWork, so the
                                // nested call fetches the next question. For example, on question
                                // 3 this pick sets ids to 4 and requests id=4.
                                ids = ids + 1;
                                // Trimming strips the space that showJSON appended. The server's
                                // answer is compared untrimmed, so it must equal the option text
                                // exactly.
                                String result1 = rb1.getText().toString().trim();
                                // A null result, before any question has loaded, always counts as
                                // wrong.
                                if (result != null && result.equals(result1)) {
                                    //Declare a string which contains speak text.
                                    String toSpeak = "Right Answer";
                                    //Run the text to speech engine.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    // All four options are cleared, so the next question starts
                                    // with none checked.
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    // The nested getWork checks the 1 to 10 range again and
                                    // re-registers this listener for the same set.
                                    getWork(passdata);
                                } else {
                                    //Declare a string which contains speak text.
                                    String toSpeak = "Wrong Answer";
                                    //Run the text to speech engine.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    // A wrong pick still advances to the next question. There is
                                    // no retry on the same question and no score is kept.
                                    Toast.makeText(getApplicationContext(), "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                }
                            }
                            break;
                        // The rb2, rb3 and rb4 cases repeat the rb1 steps with their own button
                        // text, so keep all four cases in step when changing one of them.
                        case R.id.rb2:
                            if (ids<=10) {
                                ids = ids + 1;
                                String result1 = rb2.getText().toString().trim();
                                if (result != null && result.equals(result1)) {
                                    //Declare a string which contains speak text.
                                    String toSpeak = "Right Answer";
                                    //Run the text to speech engine.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                } else {
                                    //Declare a string which contains speak text.
                                    String toSpeak = "Wrong Answer";
                                    //Run the text to speech engine.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                }
                            }
                            break;
                        case R.id.rb3:
                            if (ids<=10) {
                                ids = ids + 1;
                                String result1 = rb3.getText().toString().trim();
                                if (result != null && result.equals(result1)) {
                                    //Declare a string which contains speak text.
                                    String toSpeak = "Right Answer";
                                    //Run the text to speech engine.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                } else {
                                    //Declare a string which contains speak text.
                                    String toSpeak = "Wrong Answer";
                                    //Run the text to speech engine.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                }
                            }
                            break;
                        case R.id.rb4:
                            if (ids<=10) {
                                ids = ids + 1;
                                String result1 = rb4.getText().toString().trim();
                                if (result != null && result.equals(result1)) {
                                    //Declare a string which contains speak text.
                                    String toSpeak = "Right Answer";
                                    //Run the text to speech engine.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                } else {
                                    //Declare a string which contains speak text.
                                    String toSpeak = "Wrong Answer";
                                    //Run the text to speech engine.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    Toast.makeText(getApplicationContext(), "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

        }else {
            //Declare a string which contains speak text.
            String toSpeak = "Please! Stop...This practice set is finished.";
            //Run the text to speech engine.
            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            // ids is not reset here. Back from 11 returns to question 10, and a spinner choice
            // returns to question 1.
            Toast.makeText(getApplicationContext(), "Please! Stop...This practice set is finished.", Toast.LENGTH_LONG).show();

        }
    }




    //Fetch a single question of the practice set
    private void getQuestion(String id, String pass){

        // Requests question number id of the set named by pass. On failure it puts ids back on the
        // question still on screen.

        //Showing a progress dialog while our app fetches the data from url
        loading = ProgressDialog.show(this, "Please wait...","Loading...",false,false);

        // The query joins the question number and the set code, for example id=4 and pass=map4.
        String url = "http://www.quiz-server.example/eys.php?id="+id+"&pass=" + pass;

        //Creating a string request to get the json from our api
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Dismissing the progressdialog on response
                        loading.dismiss();
                        // The dialog is dismissed before showJSON updates the views.
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Undoes the step taken before this fetch, so ids again names the
                        // question still on screen.
                        ids = shownIds; //back to previous values...
                        //Declare a string which contains speak text.
                        String toSpeak = "Please! Check your internet connection...";
                        //Run the text to speech engine.
                        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                        Toast.makeText(getApplicationContext(),"Please! Check your internet connection...",Toast.LENGTH_LONG).show();
                        loading.dismiss();
                    }
                });

        //Creating a requestqueue
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        //Adding our request to the queue
        requestQueue.add(stringRequest);

    }

    //Parse the question and show it
    private void showJSON(String response){

        // Shows one question and records its answer. Each value starts empty, so after a failed
        // parse the views get blank text instead of stale text. The steps after the try run in
        // either case.
        String question ="";
        String optiona ="";
        String optionb ="";
        String optionc ="";
        String optiond ="";
        String answer ="";
        String note ="";

        try {

            //Creating a json object of the response string
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);
            // Only the first result entry is used, and all seven keys must be present.
            JSONObject questionData = jsonArray.getJSONObject(0);
            question = questionData.getString(QUESTION);
            optiona  = questionData.getString(OPTIONA);
            optionb  = questionData.getString(OPTIONB);
            optionc  = questionData.getString(OPTIONC);
            optiond  = questionData.getString(OPTIOND);
            // answer is compared with the trimmed option text in the answer listener, so it must
            // match one option exactly or no pick can ever count as right.
            answer  = questionData.getString(ANSWER);
            // note becomes the text that b1 reveals through tv00.
            note = questionData.getString(NOTE);
            // The note is hidden here only when parsing succeeds. A failed parse leaves tv00 as it
            // was.
            tv00.setVisibility(View.INVISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The number shown is ids at the moment the reply arrives, for example Q.No - 4 : followed
        // by the question.
        tv0.setText(" Q.No - "+ids+" : " +question + " ");
        // The trailing space added here is removed again by trim in the answer check.
        rb1.setText(optiona + " ");
        rb2.setText(optionb + " ");
        rb3.setText(optionc + " ");
        rb4.setText(optiond + " ");
        tv00.setText(" Answer:-> " + note + " ");
        //set visibility
        b0.setVisibility(View.VISIBLE); //back
        b1.setVisibility(View.VISIBLE); //show answer
        b2.setVisibility(View.VISIBLE); //next
        //remember the correct answer
        result = answer;
        // shownIds moves only after a question is on screen, which makes it the value the error
        // callbacks restore. It still moves after a failed parse, while blank texts are shown.
        shownIds = ids;

    }

    /* For Facebook Add */
    //load interstitialAd...
    private void loadInterstitialAd() {
        // Loads an interstitial with this activity as its listener, so onAdLoaded receives the
        // loaded ad.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    /**
     * The display, dismissal, error, click and impression callbacks take no action. After an ad
     * error nothing is shown and the quiz goes on.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown as soon as it loads, over the quiz, whatever question is on screen.
        interstitialAd.show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
