/*
 * Shows a full-screen splash for one second and then opens MainActivity, while a phone number
 * lookup runs alongside it. When a connection exists, MyAsyncTask fetches the tracking URL and
 * reports back through processFinish. processFinish starts a timed step sequence in checkStatus;
 * each step is a one-second delayed post on the shared handler that reads and changes
 * CHECKING_STATE. checkMSISDN inspects the returned text. When the operator name contains "Robi",
 * it stores the number in the session and shared preferences and sets the static operator flags.
 * When the number cannot be used, a retry dialog can send the same request again.
 */
package co.zenvotor.robigameonline.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.Utils.CommonTag;
import co.zenvotor.robigameonline.Utils.ConnectionDetector;
import co.zenvotor.robigameonline.Utils.NetworkHelper;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;
import co.zenvotor.robigameonline.Utils.WakeLocker;
import co.zenvotor.robigameonline.app.MyApplication;
import co.zenvotor.robigameonline.session.SessionManager;
import co.zenvotor.robigameonline.webservices.MyAsyncResponse;
import co.zenvotor.robigameonline.webservices.MyAsyncTask;

public class SplashActivity extends AppCompatActivity implements MyAsyncResponse {
    private ConnectionDetector connectionDetector;
    private SessionManager sessionManager;
    private NetworkHelper networkHelper;
    private Handler handler;
    private static String network_type;
    private static String network_class;
    private static String operator_type;
    /**
     * These are static, so the result stays visible to other classes for as long as the process
     * lives. Only the Robi branch of checkMSISDN sets both to true. The could-not-track branch
     * leaves them as they were.
     */
    public static boolean isValidOperator = false, mobileOperator = false;

    private AsyncTask<Void, Void, Void> mRegisterTask;
    //constant for asyncTask
    private static final String URL_MSISDN = "http://wap.tracker.example/mobiletrack/default.aspx?uid=andriod&pid=onpand";

    private MyAsyncTask asyncTask;
    //duration of splash
    private static final int SPLASH_DISPLAY_LENGTH = 1000;
    // Typeface
    private Typeface type;

    /**
     * Each broadcast takes the wake lock and releases it straight away, with nothing done in
     * between.
     */
    private final BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    WakeLocker.acquire(getApplicationContext());

                    WakeLocker.release();
                }
            };
    /**
     * Step counter for checkStatus. Values 0 and 1 wait, 2 and 3 finish a successful check, and -1
     * marks a failed one.
     */
    private int CHECKING_STATE = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //removing title bar from the app
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The content view is set only after the no-title request and the full-screen flags,
        // because Android rejects a window feature requested once content exists.
        setContentView(R.layout.activity_splash);

        Window window = SplashActivity.this.getWindow();

        // Painting the status bar with apps_color needs a window that draws system bar backgrounds
        // and is not translucent. Both flags are therefore set before setStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.apps_color));
        }

        // initialize all the variables and methods needed
        initialize(SplashActivity.this);
        // The request and the timer below run side by side, and the timer does not wait for the
        // response. The splash has usually begun finishing by the time checkStatus runs its steps.
        launchAsysnc(SplashActivity.this);


        /* New Handler to start the Menu-Activity
         * and close this Splash-Screen after some seconds
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                SplashActivity.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    public void initialize(Context context) {
        connectionDetector = new ConnectionDetector(context);
        sessionManager = new SessionManager(context);
        networkHelper = new NetworkHelper();
        // Created on the main thread in onCreate, so every checkStatus step runs on the UI thread,
        // where the retry dialog can be shown.
        handler = new Handler();
        // track current screen
        MyApplication.getInstance().trackScreenView("Splash Activity");


    }

    public void launchAsysnc(final Context context) {
        final String[] myTaskParams = new String[]{URL_MSISDN};
        Log.d("URL_MSISDN", URL_MSISDN);

        // Without a connection no request is made and processFinish is never reached. The number
        // check is then skipped, and the splash simply moves on to MainActivity.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            asyncTask = new MyAsyncTask(context);
            asyncTask.execute(myTaskParams);
            // MyAsyncTask reports its result to this delegate through processFinish.
            asyncTask.delegate = this;

        }

    }


    @Override
    public void progressUpdate(String msg) {

    }

    @Override
    public void processFinish(Context context, String output) {
        // The reset makes every response, including one from a retry, start the step sequence from
        // the beginning.
        CHECKING_STATE = 0;
        checkStatus(context, output);


    }

    /**
     * Each call posts one step a second later. After a Robi lookup the chain runs: step 0 moves to
     * 1; step 1 checks and moves to 2; step 2 moves to 3 and checks again; step 3 stops, about
     * four seconds after the response. On a failed lookup checkMSISDN sets -1. Step 1 may then
     * prompt and posts once more, and the default branch handles that last post.
     */
    private void checkStatus(final Context context, final String output) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (CHECKING_STATE) {
                    case 0:
                        CHECKING_STATE++;
                        checkStatus(context, output);
                        break;
                    case 1:

                        checkMSISDN(context, output);
                        if (CHECKING_STATE != -1) {
                            CHECKING_STATE++;
                            checkStatus(context, output);
                        } else {
                            // no prompt over a closed splash; a download runs the check with
                            // the screen that it was started from
                            if (!isValidOperator && !((Activity) context).isFinishing()) promptRetry(context);
                            checkStatus(context, output);
                        }

                        break;
                    case 2:
                        CHECKING_STATE++;
                        checkStatus(context, output);
                        // The state is already 3 here, so this repeat check changes nothing unless
                        // it fails and sets -1. In that case the queued step falls into the
                        // default branch.
                        checkMSISDN(context, output);
                        break;
                    case 3:
                        break;
                    default:
                        // This branch is reached only from -1. The increment makes the state 0 and
                        // nothing is posted, so the chain ends here even if this check fails and
                        // sets -1 again.
                        CHECKING_STATE++;
                        checkMSISDN(context, output);
                        break;
                }
            }
        }, 1000);


    }

    private String checkMSISDN(final Context context, String output) {
        String message = "";
        // The response is lowercased before the search, so the match ignores the response's case
        // but needs the tag itself in lowercase.
        if (output != null && output.toLowerCase().contains(CommonTag.TAG_COULD_NOT_TRACK)) {
            message = context.getResources().getString(R.string.no_msisdn);

            CHECKING_STATE = -1;
        } else {
            String operator_name = "";

            NetworkHelper networkHelper = new NetworkHelper();
            operator_name = networkHelper.getOperatorTypeClass(output);
            Log.d("Number ", "" + output);
            // contains is case-sensitive, so the operator name must include "Robi" with exactly
            // this capitalisation to count.
            if (operator_name.contains("Robi")) {

                // The raw response text is stored as the number, in the session with "0" as the
                // second value and in shared preferences. SubscriptionActivity later reads it from
                // shared preferences.
                sessionManager.createSubscriptionSession(output, "0");
                message = context.getResources().getString(R.string.found_msisdn);
                isValidOperator = true;
                mobileOperator = true;
                SharedPreferencesHelper.setMSISDN(context, output);

            } else {
                message = context.getResources().getString(R.string.unknown_operator);
                CHECKING_STATE = -1;
                isValidOperator = false;

            }
        }
        return message;
    }

    private String checkNetworkType() {

        String message = "";
        network_type = networkHelper.getNetworkTypeStatus(getApplicationContext());
        network_class = networkHelper.getNetworkTypeClass(getApplicationContext());
        // A type string containing "WiFi" gives the fixed WiFi message. Any other type reports the
        // class string returned by NetworkHelper.
        if (network_type.contains("WiFi")) {
            message = "Wifi network detected...";
        } else {

            message = network_class + " network detected...";
        }

        return message;

    }

    private String checkOperatorType(String output) {
        String message = "";
        operator_type = networkHelper.getOperatorTypeClass(output);
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // finishAffinity closes this activity together with those below it in the same task, so
        // MainActivity is left on its own.
        finishAffinity();

        message = String.format(getResources().getString(R.string.hint_welcome), operator_type);

        return message;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Retry calls launchAsysnc again with the same context. Its response goes through
     * processFinish and restarts the step sequence. Exit closes the activity the context belongs
     * to, so the context must be an Activity for the cast to succeed.
     */
    private void promptRetry(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Couldn't find your subscription number!");

        alertDialog.setMessage("Would you like to retry?");

        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                launchAsysnc(context);
            }
        });

        alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        alertDialog.show();
    }


}
