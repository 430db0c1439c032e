/*
 * Presents four plan tiles, a daily and a weekly plan for a download service and for an online
 * service, and lets the user subscribe to or unsubscribe from each through CustomDialog. On start,
 * if a phone number is stored, it asks the API for the current status. It saves the two returned
 * codes in shared preferences and relabels the tiles to match. A click reads the saved codes back
 * and opens an unsubscribe dialog, a reactivate dialog asking the user to leave the other plan
 * first, or a subscribe dialog. Without a stored number, a click opens LoginActivity instead.
 */
package co.zenvotor.robigameonline.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.zenvotor.robigameonline.ChargingSubscription.CustomDialog;
import co.zenvotor.robigameonline.CustomMethod.ChangeStatusColor;
import co.zenvotor.robigameonline.Model.SubscribeStatus;
import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.RetriveApiData.ApiService;
import co.zenvotor.robigameonline.RetriveApiData.RetroClient;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;
import co.zenvotor.robigameonline.app.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    RelativeLayout subscription_download_daily,subscription_online_daily,subscription_Downloadable_weakly,subscription_Online_weakly;
    /**
     * Each title shows SUBSCRIPTION or UNSUBSCRIPTION for its tile once the status call returns.
     * Until then it keeps the text from the layout.
     */
    TextView subscription_download_daily_title,subscription_online_daily_title,subscription_Downloadable_weakly_title,subscription_Online_weakly_title;
    /**
     * One helper instance serves every tile. Each call also passes the tile's key, such as
     * download_daily.
     */
    CustomDialog customDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow sends android.R.id.home, which onOptionsItemSelected handles by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ChangeStatusColor.SetStatusColor(this, this);
        // dialog helper for subscription actions
        customDialog=new CustomDialog();

        // track current screen
        MyApplication.getInstance().trackScreenView("Subscription Activity");

        //Call private method initailize
        init();

    }

    private void init()
    {

        subscription_download_daily=(RelativeLayout)findViewById(R.id.subscription_download_daily);
        subscription_online_daily=(RelativeLayout)findViewById(R.id.subscription_online_daily);
        subscription_Downloadable_weakly=(RelativeLayout)findViewById(R.id.subscription_Downloadable_weakly);
        subscription_Online_weakly=(RelativeLayout)findViewById(R.id.subscription_Online_weakly);
        subscription_download_daily_title=(TextView)findViewById(R.id.subscription_download_daily_title);
        subscription_Downloadable_weakly_title=(TextView)findViewById(R.id.subscription_Downloadable_weakly_title);
        subscription_online_daily_title=(TextView)findViewById(R.id.subscription_online_daily_title);
        subscription_Online_weakly_title=(TextView)findViewById(R.id.subscription_Online_weakly_title);



        String MSISDN= SharedPreferencesHelper.getMSISDN(this);
        // The status call is made only when a number was saved earlier, as SplashActivity does
        // after a Robi lookup. Otherwise the tiles keep their layout labels.
        if(!MSISDN.isEmpty())
        {
            getSubscription(this,MSISDN);
        }


        // Listeners are attached while the status call is still in flight. A tap before the
        // response arrives therefore uses whatever codes an earlier status call stored.
        subscription_download_daily.setOnClickListener(this);
        subscription_online_daily.setOnClickListener(this);
        subscription_Downloadable_weakly.setOnClickListener(this);
        subscription_Online_weakly.setOnClickListener(this);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);

        }
        return retVal;
    }


    @Override
    public void onClick(View v) {
        // Download tiles read the code saved with setDownloadSubscribeID, and online tiles read
        // the one saved with setHtmlSubscribeID. Within each service the code treats daily and
        // weekly as exclusive: for download, 225 means daily is active and 227 means weekly; for
        // online, 226 means daily and 228 means weekly.
        switch (v.getId())
        {
            case R.id.subscription_download_daily:

                // For example, a stored download code of 225 makes this tap offer unsubscription,
                // while 227 offers the reactivate dialog. Any other value, including an empty one,
                // goes through checkMobileNumber to either subscription or login.
                if(SharedPreferencesHelper.getDownloadSubscribeID(this).equals("225"))
                {
                    customDialog.customUnSubscription(this,"You have requested for MyPlay Daily Service UnSubscription","download_daily");
                }else
                {
                    if(SharedPreferencesHelper.getDownloadSubscribeID(this).equals("227"))
                    {

                        customDialog.customReactivate(this,"You are already activated to weekly non auto renewal plan. To start the daily subscription plan you need to unsubscribe from the weekly non auto renewal plan first.You will be charge TK 2.44/Day","download_daily");

                    }else
                    {
                        checkMobileNumber("", "You have requested for MyPlay Daily Service. Charge Tk 2.44/day.", "download_daily");
                    }
                }


                break;
            case R.id.subscription_online_daily:

                if(SharedPreferencesHelper.getHtmlSubscribeID(this).equals("226"))
                {
                    customDialog.customUnSubscription(this,"You have requested for MyPlay Daily Service UnSubscription","online_daily");

                }else
                {
                    if(SharedPreferencesHelper.getHtmlSubscribeID(this).equals("228"))
                    {

                        customDialog.customReactivate(this,"You are already activated to weekly non auto renewal plan. To start the daily subscription plan you need to unsubscribe from the weekly non auto renewal plan first.You will be charge TK 2.44/Day","online_daily");

                    }else
                    {
                        checkMobileNumber("", "You have requested for MyPlay Daily Service. Charge Tk 2.44/day.", "online_daily");
                    }
                }

                break;
            case R.id.subscription_Downloadable_weakly:
                Log.d("DownloadSubscribeID",SharedPreferencesHelper.getDownloadSubscribeID(this));

                // This mirrors the daily tile with the roles swapped. 227 offers unsubscription
                // and 225 asks the user to leave the daily plan first.
                if(SharedPreferencesHelper.getDownloadSubscribeID(this).equals("227"))
                {
                    customDialog.customUnSubscription(this,"You have requested for MyPlay Weekly Service UnSubscription","download_weakly");
                }else
                {
                    if(SharedPreferencesHelper.getDownloadSubscribeID(this).equals("225"))
                    {

                        customDialog.customReactivate(this,"You are already activated to daily plan. To start the weekly non auto renewal plan you need to unsubscribe from the daily plan first.You will be charge TK 12.18/week","download_weakly");

                    }else
                    {
                        checkMobileNumber("", "You have requested for MyPlay Weekly Service. Charge Tk 12.18/day.", "download_weakly");
                    }
                }



                break;
            case R.id.subscription_Online_weakly:

                Log.d("HtmlSubscribeID",SharedPreferencesHelper.getHtmlSubscribeID(this));

                // The online pair follows the same pattern: 228 offers weekly unsubscription and
                // 226 blocks the weekly plan while daily is active.
                if(SharedPreferencesHelper.getHtmlSubscribeID(this).equals("228"))
                {
                    customDialog.customUnSubscription(this,"You have requested for MyPlay Weekly Service UnSubscription","online_weakly");
                }else
                {
                    if(SharedPreferencesHelper.getHtmlSubscribeID(this).equals("226"))
                    {

                        customDialog.customReactivate(this,"You are already activated to daily plan. To start the weekly non auto renewal plan you need to unsubscribe from the daily plan first.You will be charge TK 12.18/week","online_weakly");

                    }else
                    {
                        checkMobileNumber("", "You have requested for MyPlay Weekly Service. Charge Tk 12.18/day.", "online_weakly");
                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * The stored number gates the dialog. With one, the subscribe dialog receives the content text
     * and the tile key. Without one, LoginActivity opens and no dialog is shown.
     */
    public void checkMobileNumber(String callFrom,String Content,String title){

        String MSISDN= SharedPreferencesHelper.getMSISDN(this);

        if(!MSISDN.isEmpty())
        {
            customDialog.customSubscription(this,Content,title);
        }else
        {
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
        }

    }




    private void getSubscription( final Context context,String MSISDN)
    {
        // The dialog is indeterminate and not cancelable, so the screen stays blocked until
        // onResponse or onFailure dismisses it. Its default look is replaced by progress_layout on
        // a transparent background.
        final ProgressDialog dialog = ProgressDialog.show(context, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ApiService api = RetroClient.getApiService();
        Call<SubscribeStatus> call = api.checkSubscriptionStatus(MSISDN);
        // enqueue runs the request in the background. Retrofit on Android delivers both callbacks
        // on the main thread, so the views below can be changed directly.
        call.enqueue(new Callback<SubscribeStatus>() {
            @Override
            public void onResponse(Call<SubscribeStatus> call, Response<SubscribeStatus> response) {
                dialog.dismiss();
                try {

                    // A non-2xx response leaves the stored codes and the tile labels untouched.
                    if(response.isSuccessful())
                    {
                        // All spaces are stripped so padded values still compare equal to the
                        // codes below. A missing body or status throws here, and the catch
                        // swallows it, leaving the stored codes as they were.
                        String Status = response.body().getStatus().replaceAll(" ","").trim();
                        String Status1 = response.body().getStatus1().replaceAll(" ","").trim();



                        // Both codes are saved before any label changes, so onClick follows the
                        // latest server answer even if a label update below throws.
                        SharedPreferencesHelper.setDownloadSubscribeID(context,Status);

                        SharedPreferencesHelper.setHtmlSubscribeID(context,Status1);




                        // For example, Status 225 relabels only the daily download tile and the
                        // weekly tile keeps its current text. 227 does the reverse, and any other
                        // code resets both titles to SUBSCRIPTION.
                        if(Status.equals("225"))
                        {
                            subscription_download_daily_title.setText("UNSUBSCRIPTION");


                        }else
                        {
                            if(Status.equals("227"))
                            {
                                subscription_Downloadable_weakly_title.setText("UNSUBSCRIPTION");


                            }else
                            {
                                subscription_download_daily_title.setText("SUBSCRIPTION");
                                subscription_Downloadable_weakly_title.setText("SUBSCRIPTION");


                            }


                        }

                        // The online pair follows the same rule, with 226 for daily and 228 for
                        // weekly.
                        if(Status1.equals("226"))
                        {
                            subscription_online_daily_title.setText("UNSUBSCRIPTION");


                        }else
                        {
                            if(Status1.equals("228"))
                            {
                                subscription_Online_weakly_title.setText("UNSUBSCRIPTION");


                            }else
                            {
                                subscription_online_daily_title.setText("SUBSCRIPTION");
                                subscription_Online_weakly_title.setText("SUBSCRIPTION");

                            }


                        }




                    }






                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<SubscribeStatus> call, Throwable t) {
                // On failure only the dialog is closed, and the stored codes and tile labels stay
                // as they were.
                dialog.dismiss();

            }
        });

    }



}
