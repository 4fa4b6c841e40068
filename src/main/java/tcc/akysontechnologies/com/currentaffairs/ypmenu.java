/*
 * Runs a ten-question quiz screen that loads its questions from a web server, chosen by a month
 * spinner and a practice-set spinner. onCreate starts a header fetch (getData, then showJSONONE)
 * for the title, then wires the spinners and buttons so each selection or navigation step goes
 * through checkMonth, which turns the month label into a code for getData2. showJSON2 checks that
 * reply and, on "YES", turns the replied month and the set label into a pass code for getWork.
 * getWork fetches question number ids through getQuestion and showJSON, and installs the radio
 * listener that grades a choice against result, advances ids and calls getWork again until ids
 * passes 10. Volley delivers its callbacks on the main thread, so the shared fields ids, shownIds,
 * v1, v2, result, loading and requestQueue change only on that thread, while feedback goes out as
 * toasts and through one TextToSpeech engine.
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
 * The activity is its own interstitial ad listener, so the ad callbacks at the end of the class
 * receive the events of the InterstitialAd that loadInterstitialAd creates.
 */
public class ypmenu extends Activity implements InterstitialAdListener {

    /**
     * Speech engine for spoken feedback. It is assigned in onCreate after getData() has started.
     * The network callbacks that use it are delivered on the main thread, so they only run after
     * onCreate returns and tts is set.
     */
    TextToSpeech tts;

    //Volly online and offline storing start
    public static final String DATA_URL = "http://www.quizserver.example/eypmenu.php?month=";
    public static final String DATA_URLYEAR = "http://www.quizserver.example/eypmenutext.php?customvalue=";
    /**
     * Base address for the header request; getData appends the literal "custom" to it.
     */
    public static final String DATA_UR = "http://www.quizserver.example/emenutext.php?customvalue=";
    /**
     * Each reply handler expects a JSON object holding an array under this key and reads only
     * element 0 of it.
     */
    public static final String JSON_ARRAY = "result";
    /**
     * Keys read by showJSON2 from the availability reply: the month code the server answers for,
     * and a value of "YES", "NO" or "null".
     */
    public static final String MONTH = "month";
    public static final String VALUE = "value";
    /**
     * Keys of the header reply; showJSONONE puts the b1 field into the title.
     */
    public static final String B1 = "b1";
    public static final String B2 = "b2";
    /**
     * Keys of one question record, read in this order by showJSON; a missing key stops the reading
     * at that point.
     */
    public static final String QUESTION = "question";
    public static final String OPTIONA = "optiona";
    public static final String OPTIONB = "optionb";
    public static final String OPTIONC = "optionc";
    public static final String OPTIOND = "optiond";
    public static final String ANSWER = "answer";
    public static final String NOTE = "note";
    /**
     * Shared by all four fetch paths: each fetch stores its new dialog here, and the callbacks
     * dismiss whatever dialog this field holds when they run.
     */
    private ProgressDialog loading;
    /**
     * Created on first use by whichever fetch method runs first, then reused by all of them, and
     * stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    private AdView adView;    //facebookads
    //Onlinedata and offline
    Spinner sp1,sp2;
    EditText e1,e2,e3,e4,e5,e6;
    /**
     * Hidden or shown by getWork; its single check listener is replaced each time getWork runs.
     */
    RadioGroup radioGroup1;
    /**
     * The four answer choices, whose text showJSON sets with a trailing space.
     */
    RadioButton rb1,rb2,rb3,rb4;
    /**
     * b0 steps back one question, b2 steps forward one, and b1 reveals the answer note; showJSON
     * makes all three visible once a question has loaded.
     */
    Button b0,b1,b2;
    LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8;
    /**
     * tv shows the title from the header reply, tv0 the numbered question and tv00 the answer
     * note, which stays hidden until b1 is pressed.
     */
    TextView tv,tv0, tv00,tv1;
    /**
     * Number of the question to fetch next, kept in the range 1 to 10 by the buttons. An answer
     * moves it one past the question on screen, so it can reach 11, which makes getWork end the
     * set. Example: answering question 3 sets ids to 4 before question 4 is requested.
     */
    int ids = 1;
    /**
     * Number of the question last loaded on screen, 0 before the first. A failed fetch puts ids
     * back to it.
     */
    int shownIds = 0;
    /**
     * Correct answer text of the question on screen, taken unchanged from the reply; the radio
     * listener compares the trimmed text of the chosen button with it.
     */
    String result=null;

    /**
     * Trimmed labels of the current month and set selections. They start empty, so checkMonth
     * matches nothing until a month has been picked.
     */
    String v1= "",v2 = "";
    /**
     * PassdataPS is the set code last sent as the pass parameter; month is the code last sent to
     * the availability request.
     */
    String PassdataPS = "", month = "";
    /**
     * getmonth and getvalue hold the month and value fields of the last availability reply parsed
     * by showJSON2.
     */
    String getmonth = "";
    String value = "", getvalue = "";
    String getmessage = "";
    String getyear = "", getb1 = "", getb2 = "", getb3 = "", getb4 = "", getb5 = "", getb6 = "", getb7 = "", getb8 = "", getb9 = "", getb10 = "";
    String getb11 = "", getb12 = "", tt1 = "", tt2 = "", tt3 = "", tt4 = "", tt5 = "", tt6 = "";
    /**
     * Header fields from showJSONONE; BVALUE1 is placed in the title and spoken in the welcome
     * message.
     */
    String BVALUE1, BVALUE2;
    //Volly online and offline storing end

    String[] monthLabels ={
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
            "  MONTH:-DEC  "
    };

    /**
     * Index 0 here, like index 0 of monthLabels, is a prompt. After trimming it matches no label in
     * checkMonth or showJSON2, so selecting it sends no question request.
     */
    String[] setLabels ={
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
            "  PS-10  "
    };

    /**
     * Builds the screen in a fixed order: layout, header request, banner, view lookups, speech
     * engine, button listeners and then the spinners. The spinners come last because their
     * selection listeners call checkMonth, which can lead to getWork and showJSON using the radio
     * group, buttons and text views found above. Both spinner lists start with a prompt entry that
     * maps to no request, so a selection of index 0 does nothing.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those lookups would find
        // nothing.
        setContentView(R.layout.activity_ypmenu);

        // Started before the views are looked up. The response is delivered on the main thread
        // after onCreate returns, so tv and tts are assigned by the time showJSONONE runs.
        getData();

        //facebook add loadAd
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        // A 320x50 banner is created for this activity and added to the container before it loads,
        // so the ad has a place on screen when it arrives.
        this.adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();
        //facebook add close


        tv = (TextView)findViewById(R.id.tv);
        tv0 = (TextView)findViewById(R.id.tv0);
        tv00 = (TextView)findViewById(R.id.tv00);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);
        b0 = (Button)findViewById(R.id.b0);
        b1 = (Button)findViewById(R.id.b1);
        b2 = (Button)findViewById(R.id.b2);


        //voice code

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            // Runs once the engine has started; only then can the language be set.
            @Override
            public void onInit(int status) {
                // The UK locale is applied only when start-up did not report an error; after an
                // error the engine keeps its default settings.
                if(status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }

            }
        });
        //voice operation

        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Leaving a question hides its revealed answer note, so the next question does not
                // show the note of the old one.
                tv00.setVisibility(View.INVISIBLE);
                // Question 1 is the lower bound, so Previous at 1 only gives the stop message.
                // Otherwise all four buttons are unchecked so the reloaded question starts with
                // nothing selected. checkMonth then reruns the whole chain: month check, set lookup
                // and question fetch for the new ids.
                if(ids>1) {
                    ids = ids - 1;
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                    rb4.setChecked(false);
                    checkMonth(v1,v2);
                }
                else{
                    //voice code
                    String toSpeak = "Please! Stop.";
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    //voice operation
                    Toast.makeText(getApplicationContext(), "Please! Stop.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Next mirrors Previous with an upper bound of 10. Example: at ids 9 a press moves to 10,
        // clears the choices and reloads; at ids 10 a press only gives the stop message.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The answer note is hidden first, whether or not the move is allowed.
                tv00.setVisibility(View.INVISIBLE);
                if(ids<10){
                    ids = ids + 1;
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                    rb4.setChecked(false);
                    checkMonth(v1,v2);
                }
                else{
                    //voice code
                    String toSpeak = "Please! Stop.";
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    //voice operation
                    Toast.makeText(getApplicationContext(), "Please! Stop.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Reveals the note that showJSON already wrote into tv00; nothing is fetched, and the note
        // is hidden again by navigation or by the next loaded question.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tv00.setVisibility(View.VISIBLE);

            }
        });
        // Both spinners use the same custom row layout; only the label arrays differ.
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this,
                R.layout.custum_spinner, monthLabels);
        sp1 = (Spinner) findViewById(R.id.s1);
        sp1.setAdapter(adp1);
        // Every selection, even of the same month again, restarts the fetch chain through
        // checkMonth.
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // A new month restarts at question 1. The label is trimmed so "  MONTH:-JAN  "
                // becomes "MONTH:-JAN", the form checkMonth matches. The "Select Month" prompt
                // matches nothing and sends no request.
                ids = 1;
                v1 = arg0.getItemAtPosition(arg2).toString().trim();
                checkMonth(v1,v2);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The set spinner is built the same way as the month spinner, with setLabels as its
        // entries.
        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(this,
                R.layout.custum_spinner, setLabels);
        sp2 = (Spinner) findViewById(R.id.s2);
        sp2.setAdapter(adp2);
        // Only v2 and ids change here; the month code is taken again from v1 by checkMonth.
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // A new set also restarts at question 1. It only loads once a month is selected as
                // well, because checkMonth needs v1 to match a month label.
                ids = 1;
                v2 = arg0.getItemAtPosition(arg2).toString().trim();
                checkMonth(v1,v2);
            }
            @Override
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
     * Fetches the header shown as the screen title. The reply goes to showJSONONE; a failure only
     * speaks and shows the connection message and closes the dialog, and leaves ids and the quiz
     * state alone.
     */
    private void getData() {
        //Showing a progress dialog while our app fetches the data from url
        String customvalue = "custom";
        // The dialog cannot be cancelled by the user, so only this request's callbacks close it.
        loading = ProgressDialog.show(ypmenu.this, "Please wait...", "Processing...", false, false);

        // The request address is DATA_UR with "custom" appended.
        String url = DATA_UR + customvalue;

        //Creating a string request
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is closed before parsing, so a malformed reply still leaves the
                // screen usable.
                loading.dismiss();
                showJSONONE(response);
            }
        },new Response.ErrorListener() {
            // On failure the title is not set, and nothing retries the request.
            @Override
            public void onErrorResponse(VolleyError error) {
                //voice code
                String toSpeak = "Please! Check your internet connection...";
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                //if error in internet connection it shown this messages display using toast
                Toast.makeText(getApplicationContext(), "Please! Check your internet connection...", Toast.LENGTH_LONG).show();
                loading.dismiss();

            }
        });

        //Creating a request queue
        if (requestQueue == null) {
            // Lazy creation; the same null check in getData2 and getQuestion means a single queue
            // is created and shared.
            requestQueue = Volley.newRequestQueue(ypmenu.this);
        }
        //Adding our request queue
        requestQueue.add(stringRequest);
    }


    /**
     * Parses the header reply and sets and speaks the title from element 0 of the result array.
     * Any parse error, such as a missing b1 or b2 key or an empty array, goes to the catch, so the
     * title stays as it was and nothing is spoken.
     */
    private void showJSONONE(String responseone) {
        //Creating a json object
        JSONObject jsonObject = null;

        try {
            //Creating a new json object
            jsonObject = new JSONObject(responseone);

            //Creating a json array from the json object
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);

            //Creating a json object from the json array
            JSONObject headerData = jsonArray.getJSONObject(0);

            //Getting the value from the json object
            BVALUE1 = headerData.getString(B1);
            BVALUE2 = headerData.getString(B2);

            // Example: a b1 value of X gives the title "~ Current Affairs X ~".
            tv.setText("~ Current Affairs " + BVALUE1 + " ~");

            String toSpeak = "Welcome! To Current Affairs " + BVALUE1;
            // QUEUE_FLUSH drops anything still being spoken, so the welcome replaces earlier
            // speech.
            tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);

        } catch (JSONException e) {
            // A malformed header is only logged.
            e.printStackTrace();
        }
    }




    /**
     * Turns a trimmed month label into its three-letter code and starts the availability request.
     * The labels are distinct, so at most one branch calls getData2; the prompt or an empty v1
     * matches none and sends nothing. The v2 argument is not read here, and showJSON2 later reads
     * the v2 field as it stands when the reply arrives.
     */
    private void checkMonth(String v1,String v2) {

        // Example: "MONTH:-JAN" gives the code "JAN", so the request goes to DATA_URL followed by
        // "JAN".
        if (v1.equals("MONTH:-JAN")) {
            String passmonth = "JAN";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-FEB")) {
            String passmonth = "FEB";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-MAR")) {
            String passmonth = "MAR";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-APR")) {
            String passmonth = "APR";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-MAY")) {
            String passmonth = "MAY";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-JUN")) {
            String passmonth = "JUN";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-JUL")) {
            String passmonth = "JUL";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-AUG")) {
            String passmonth = "AUG";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-SEP")) {
            String passmonth = "SEP";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-OCT")) {
            String passmonth = "OCT";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-NOV")) {
            String passmonth = "NOV";
            getData2(passmonth);
        }
        if (v1.equals("MONTH:-DEC")) {
            String passmonth = "DEC";
            getData2(passmonth);
        }
    }




    /**
     * Asks the server whether the given month has data. The code is kept in month, the reply goes
     * to showJSON2, and a failure puts ids back on the question on screen.
     */
    private void getData2(String passmonth) {
        //Showing a progress dialog while our app fetches the data from url
        month=passmonth;
        // Same non-cancellable dialog as getData; a fast reply closes it almost at once.
        loading = ProgressDialog.show(ypmenu.this, "Please wait...", "Processing...", false, false);

        // Example: passmonth "MAR" gives DATA_URL followed by "MAR".
        String url = DATA_URL + month;

        //Creating a string request
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response2) {
                // The dialog is closed before the reply is parsed, as in getData.
                loading.dismiss();
                showJSON2(response2);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed availability fetch puts the question number back on the question
                // still on screen, 0 if none has loaded. Next then moves on from there, and a
                // spinner change resets it.
                ids = shownIds;
                //voice code
                String toSpeak = "Please! Check your internet connection...";
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                //voice operation
                //if error in internet connection it shown this messages display using toast
                Toast.makeText(getApplicationContext(), "Please! Check your internet connection...", Toast.LENGTH_LONG).show();
                loading.dismiss();

            }
        });

        //Creating a request queue
        if (requestQueue == null) {
            // Reuses the queue made by an earlier fetch if there is one.
            requestQueue = Volley.newRequestQueue(this);
        }
        //Adding our request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the month and value fields from element 0 of the availability reply. On "YES" it picks
     * a set code from the month the server replied with, not from v1, combined with the current
     * v2, and passes it to getWork; on "NO" or "null" it gives a message, and any other value does
     * nothing. Each code is a month prefix, the letter p and the set number, so JAN with PS-03
     * gives "jap3" and DEC with PS-10 gives "dep10".
     */
    private void showJSON2(String response2) {
        //Creating a json object
        JSONObject jsonObject = null;

        try {
            //Creating a new json object
            jsonObject = new JSONObject(response2);

            //Creating a json array from the json object
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);

            //Creating a json object from the json array
            JSONObject monthData = jsonArray.getJSONObject(0);

            //Getting the value from the json object
            getmonth = monthData.getString(MONTH);
            getvalue = monthData.getString(VALUE);

            // getWork runs only when the server answers exactly "YES" (case-sensitive); otherwise
            // no question is requested.
            if (getvalue.equals("YES")){
                // Reached with any v2: the "Select PS" prompt and an empty v2 match no set label
                // here, so a month alone fetches no question.
                if (getmonth.equals("JAN")) {
                    // The set labels are distinct, so at most one branch per month calls getWork.
                    if (v2.equals("PS-01")) {
                        PassdataPS = "jap1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "jap2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "jap3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "jap4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "jap5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "jap6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "jap7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "jap8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "jap9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "jap10";
                        getWork(PassdataPS);
                    }

                }
                else if(getmonth.equals("FEB")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "fep1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "fep2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "fep3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "fep4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "fep5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "fep6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "fep7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "fep8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "fep9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "fep10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("MAR")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "map1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "map2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "map3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "map4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "map5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "map6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "map7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "map8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "map9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "map10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("APR")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "arp1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "arp2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "arp3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "arp4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "arp5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "arp6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "arp7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "arp8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "arp9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "arp10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("MAY")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "myp1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "myp2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "myp3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "myp4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "myp5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "myp6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "myp7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "myp8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "myp9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "myp10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("JUN")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "jnp1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "jnp2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "jnp3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "jnp4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "jnp5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "jnp6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "jnp7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "jnp8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "jnp9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "jnp10";
                        getWork(PassdataPS);
                    }
                }


                // This starts its own if chain, but getmonth can equal only one month literal, so
                // at most one month block in the two chains runs.
                if(getmonth.equals("JUL")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "jup1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "jup2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "jup3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "jup4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "jup5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "jup6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "jup7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "jup8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "jup9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "jup10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("AUG")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "agp1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "agp2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "agp3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "agp4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "agp5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "agp6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "agp7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "agp8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "agp9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "agp10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("SEP")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "spp1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "spp2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "spp3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "spp4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "spp5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "spp6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "spp7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "spp8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "spp9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "spp10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("OCT")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "ocp1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "ocp2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "ocp3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "ocp4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "ocp5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "ocp6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "ocp7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "ocp8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "ocp9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "ocp10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("NOV")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "nvp1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "nvp2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "nvp3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "nvp4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "nvp5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "nvp6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "nvp7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "nvp8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "nvp9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "nvp10";
                        getWork(PassdataPS);
                    }
                }
                else if(getmonth.equals("DEC")){
                    if (v2.equals("PS-01")) {
                        PassdataPS = "dep1";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-02")) {
                        PassdataPS = "dep2";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-03")) {
                        PassdataPS = "dep3";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-04")) {
                        PassdataPS = "dep4";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-05")) {
                        PassdataPS = "dep5";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-06")) {
                        PassdataPS = "dep6";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-07")) {
                        PassdataPS = "dep7";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-08")) {
                        PassdataPS = "dep8";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-09")) {
                        PassdataPS = "dep9";
                        getWork(PassdataPS);
                    }
                    if (v2.equals("PS-10")) {
                        PassdataPS = "dep10";
                        getWork(PassdataPS);
                    }
                }
            }
           else {
                // "NO" means the month has no data yet; ids is left unchanged.
                if (getvalue.equals("NO")) {
                    //voice code
                    String toSpeak = "Sorry! This month's data is under development process...";
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    //voice operation
                    Toast.makeText(this, "Sorry! This month's data is under development process...", Toast.LENGTH_LONG).show();
                }
                // A value reading "null" gets the connection message in both speech and toast,
                // with a longer text in the toast.
                if (getvalue.equals("null")) {
                    //voice code
                    String toSpeak = "Please! Check your internet connection...";
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    //voice operation
                    Toast.makeText(this, "Please! Check your internet connection or try after some time.", Toast.LENGTH_LONG).show();
                }
            }

        } catch (JSONException e) {
            // A malformed reply is only logged; no question is requested and ids keeps its value.
            e.printStackTrace();
        }
    }

    /**
     * Loads question ids of the set passdata and installs the grading listener, or ends the set
     * once ids has left 1 to 10. The listener calls this method again after each answer, so the
     * quiz moves on one question at a time through the same pass code. Example: answering question
     * 10 sets ids to 11, and the next call only gives the finished message.
     */
    private void getWork(final String passdata) {
        // The range check is what ends a set; ids 11 after the tenth answer falls through to the
        // finished message.
        if (ids >= 1 && ids <=10) {
            // The choices are shown again here, for the new question as well.
            radioGroup1.setVisibility(View.VISIBLE);
            // The number goes into the request as text, for example "4".
            String idss = Integer.toString(ids);
            // The fetch is asynchronous: the listener below is installed before the question
            // arrives, and showJSON fills the buttons later.
            getQuestion(idss,passdata);
            // Setting a listener replaces the previous one, so the group has one listener, bound
            // to the latest passdata.
            radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Ids other than the four buttons, such as -1 when the group is cleared, match
                    // no case and do nothing.
                    switch (checkedId) {
                        case R.id.rb1:
                            // ids is normally at most 10 here, since getWork only installs this
                            // listener in range; the check stops a change once ids has gone past
                            // 10.
                            if (ids <= 10) {
                                // Increased before the next fetch so getWork requests the
                                // following question; if that fetch fails, its error callback sets
                                // ids back to shownIds.
                                ids = ids + 1;
                                // Trimmed because showJSON adds a space to each option. Example:
                                // the text "Paris " becomes "Paris" and matches a result of
                                // "Paris".
                                String result1 = rb1.getText().toString().trim();
                                // Exact, case-sensitive match with the reply's answer field;
                                // "paris" would not match "Paris".
                                if (result1.equals(result)) {
                                    //voice code
                                    String toSpeak = "Right Answer";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    //voice operation
                                    Toast.makeText(getApplicationContext(),
                                            "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    // Clearing all four buttons makes the next question start with
                                    // nothing selected.
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    // Loads the next question in the same set; the answer is not
                                    // counted anywhere, it is only announced.
                                    getWork(passdata);
                                } else {
                                    //voice code
                                    String toSpeak = "Wrong Answer";
                                    // A wrong choice moves on exactly like a right one; only the
                                    // message differs.
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    //voice operation
                                    Toast.makeText(getApplicationContext(),
                                            "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                }
                            }
                            // Without the break the next case would run too, moving ids on again.
                            break;
                        // Same steps as rb1, comparing rb2's trimmed text with result.
                        case R.id.rb2:
                            if (ids <= 10) {
                                ids = ids + 1;
                                String result1 = rb2.getText().toString().trim();
                                if (result1.equals(result)) {
                                    //voice code
                                    String toSpeak = "Right Answer";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    //voice operation
                                    Toast.makeText(getApplicationContext(),
                                            "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                } else {
                                    //voice code
                                    String toSpeak = "Wrong Answer";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    //voice operation
                                    Toast.makeText(getApplicationContext(),
                                            "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                }
                            }
                            break;
                        // Same steps as rb1, comparing rb3's trimmed text with result.
                        case R.id.rb3:
                            if (ids <= 10) {
                                ids = ids + 1;
                                String result1 = rb3.getText().toString().trim();
                                if (result1.equals(result)) {
                                    //voice code
                                    String toSpeak = "Right Answer";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    //voice operation
                                    Toast.makeText(getApplicationContext(),
                                            "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                } else {
                                    //voice code
                                    String toSpeak = "Wrong Answer";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    //voice operation
                                    Toast.makeText(getApplicationContext(),
                                            "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                }
                            }
                            break;
                        // Same steps as rb1, comparing rb4's trimmed text with result.
                        case R.id.rb4:
                            if (ids <= 10) {
                                ids = ids + 1;
                                String result1 = rb4.getText().toString().trim();
                                if (result1.equals(result)) {
                                    //voice code
                                    String toSpeak = "Right Answer";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    //voice operation
                                    Toast.makeText(getApplicationContext(),
                                            "Right Answer... :)", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                } else {
                                    //voice code
                                    String toSpeak = "Wrong Answer";
                                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                                    //voice operation
                                    Toast.makeText(getApplicationContext(),
                                            "Wrong Answer... :(", Toast.LENGTH_LONG).show();
                                    rb1.setChecked(false);
                                    rb2.setChecked(false);
                                    rb3.setChecked(false);
                                    rb4.setChecked(false);
                                    getWork(passdata);
                                }
                            }
                            break;
                    }
                }
            });


        }
        else{
            //voice code
            String toSpeak = "Please! Stop...This practice set is finished.";
            // Reached when ids is outside 1 to 10; the listener of the last question stays in
            // place but does nothing more for ids 11.
            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            //voice operation
            Toast.makeText(getApplicationContext(), "Please! Stop...This practice set is finished.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Fetches one question record by number and set code and hands the reply to showJSON. A
     * failure puts ids back on the question on screen, so the same question can be tried again.
     */
    private void getQuestion(String id, String pass) {
        //Showing a progress dialog while our app fetches the data from url
        loading = ProgressDialog.show(ypmenu.this, "Please wait...", "Loading...", false, false);

        // Example: id "4" and pass "jap3" ask for question 4 of the JAN set PS-03.
        String url = "http://www.quizserver.example/eyp.php?id=" +id + "&pass=" +pass;

        //Creating a string request
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // As in the other fetches, the dialog is closed before parsing.
                loading.dismiss();
                showJSON(response);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed question fetch puts ids back on the question on screen, as in getData2.
                ids = shownIds;
                //voice code
                String toSpeak = "Please! Check your internet connection...";
                tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                //voice operation
                //if error in internet connection it shown this messages display using toast
                Toast.makeText(getApplicationContext(), "Please! Check your internet connection...",
                        Toast.LENGTH_LONG).show();
                loading.dismiss();

            }
        });

        //Creating a request queue
        if (requestQueue == null) {
            // The same shared queue as the other two fetch methods.
            requestQueue = Volley.newRequestQueue(this);
        }
        //Adding our request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Fills the question, the four choices and the hidden note from element 0 of the reply, then
     * records the answer and the number on screen. The fields start as empty strings and are read
     * in key order, so a parse error keeps the ones read so far and leaves the rest empty, yet the
     * screen is still updated. Example: a reply without note shows the question and choices with
     * an empty note, while one without answer also sets result to "", which no trimmed choice text
     * can match.
     */
    private void showJSON(String response) {
        //Creating a json object
        JSONObject jsonObject = null;
        // Empty defaults mean a failed parse shows blanks instead of null.
        String question = "", optiona = "", optionb = "", optionc = "", optiond = "", answer = "", note = "";

        try {
            //Creating a new json object
            jsonObject = new JSONObject(response);

            //Creating a json array from the json object
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);

            //Creating a json object from the json array
            JSONObject questionData = jsonArray.getJSONObject(0);

            //Getting the value from the json object
            question = questionData.getString(QUESTION);
            optiona = questionData.getString(OPTIONA);
            optionb = questionData.getString(OPTIONB);
            optionc = questionData.getString(OPTIONC);
            optiond = questionData.getString(OPTIOND);
            answer = questionData.getString(ANSWER);
            note = questionData.getString(NOTE);

            // The note is hidden only on a good parse; after a parse error tv00 keeps its
            // visibility.
            tv00.setVisibility(View.INVISIBLE);

        } catch (JSONException e) {
            // Parse errors are only logged; the screen update below still runs.
            e.printStackTrace();
        }

        //Setting the values to textviews
        tv0.setText(" Q.No - " + ids + " : " + question + " ");
        // The space added here is why the grading listener trims button text before comparing.
        rb1.setText(optiona + " ");
        rb2.setText(optionb + " ");
        rb3.setText(optionc + " ");
        rb4.setText(optiond + " ");
        // The note is set now but stays hidden until b1 makes tv00 visible.
        tv00.setText(" Answer:-> "+ note + " ");
        // The navigation and answer buttons appear once a question has been shown.
        b0.setVisibility(View.VISIBLE);
        b1.setVisibility(View.VISIBLE);
        b2.setVisibility(View.VISIBLE);
        // Replaces the answer of the previous question; the radio listener reads it when a choice
        // is made.
        result = answer;
        // Records the question now on screen, which the error callbacks of getData2 and
        // getQuestion put back into ids.
        shownIds = ids;
    }
//volly package added close

    private InterstitialAd interstitialAd;

    /**
     * Creates a new interstitial, with this activity as its listener, and requests it; once it
     * loads, onAdLoaded shows it.
     */
    private void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The listener has to be set before loadAd so the load result reaches this activity.
        interstitialAd.setAdListener(this);

        // Initiate the request to load the ad.
        interstitialAd.loadAd();
    }

    /**
     * Load failures are ignored; no ad is shown and the quiz goes on.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * The ad is shown as soon as it has loaded.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
        interstitialAd.show();
    }

    /**
     * Clicks need no action; the quiz state is not touched.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


    /**
     * Nothing happens on display; the quiz keeps its state under the ad.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    /**
     * Closing the ad returns to the quiz as it was, since nothing is reset here.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
    }
}
