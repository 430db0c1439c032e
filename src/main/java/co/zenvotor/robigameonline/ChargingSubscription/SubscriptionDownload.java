/*
 * Gates game downloads and online play on the subscription status of a stored mobile number.
 * Unsubscribed users are sent to the subscription screen; subscribed users either get a download
 * queued or are taken to the online game page. Download checks chain three steps on one instance:
 * CheckDownload stores the file details in public fields, getSubscription asks for the status, and
 * getDownloadCountStatus asks for a count and queues the file only when that count is "0". Each
 * network step shows a non-cancelable progress dialog and dismisses it in both of its callbacks.
 */
package co.zenvotor.robigameonline.ChargingSubscription;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import co.zenvotor.robigameonline.Activity.LoginActivity;
import co.zenvotor.robigameonline.Activity.OnlineGameActivity;
import co.zenvotor.robigameonline.Activity.SplashActivity;
import co.zenvotor.robigameonline.Activity.SubscriptionActivity;
import co.zenvotor.robigameonline.Model.SubscribeStatus;
import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.RetriveApiData.ApiService;
import co.zenvotor.robigameonline.RetriveApiData.RetroClient;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionDownload {

    /**
     * These are set by CheckDownload and read later in the count callback. A second CheckDownload
     * on the same instance before that callback arrives replaces the file and title that the
     * download will use.
     */
    public String physicalFile ;
    public String previewUrl;
    public String contentName;

    /**
     * Stores the content details in public fields before any check runs. With no stored MSISDN it
     * starts the splash initialization, then checks the number stored by then or sends the user to
     * login. getMSISDN must not return null, since isEmpty is called on it.
     */
    public void CheckDownload( final Context context,String physicalUrl,String previwUrl,String GameName,final String ContentCode){
        physicalFile =physicalUrl;
        previewUrl = previwUrl;
        contentName= GameName;

        final String MSISDN = SharedPreferencesHelper.getMSISDN(context);
        // A non-empty stored number skips splash initialization and goes straight to the online
        // check.
        if(!(MSISDN.isEmpty())){
           CheckSubscription(context,MSISDN,ContentCode);
        }else{
            // Any exception from the splash steps or from starting login is only printed, so the
            // user sees no message in that case.
            try {
                SplashActivity initialized = new SplashActivity();
                initialized.initialize(context);
                initialized. launchAsysnc(context);
                if(!(SharedPreferencesHelper.getMSISDN(context).isEmpty())){
                    CheckSubscription(context,SharedPreferencesHelper.getMSISDN(context),ContentCode);
                }else{
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                    Toast.makeText(context, "Mobile number couldn't track, please login to download",Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    //--------------------- Checking Subscription Method----------------------

    private void CheckSubscription(Context context,String Mobile,String ContentcCode) {
        // Only forwards to getSubscription with the same arguments.
        getSubscription(context,Mobile,ContentcCode);
    }

    //--------------------Online Subscription status check --------------

    private void getSubscription(final Context context, String msisdn , final String ContentCode) {

        // The arguments null, null, true, false mean no title, no message, indeterminate progress
        // and no cancelling by back press, so the dialog stays up until a callback dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(context, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        // The transparent background leaves only progress_layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ApiService apiService = RetroClient.getApiService();

        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse or
        // onFailure on the main thread, where dismissing the dialog and starting activities is
        // allowed.
        Call<SubscribeStatus> call = apiService.checkSubscriptionStatus(msisdn);

        call.enqueue(new Callback<SubscribeStatus>() {
            @Override
            public void onResponse(Call<SubscribeStatus> call, Response<SubscribeStatus> response) {
                // Dismissed first so the dialog closes on every outcome. A response outside the
                // 2xx range then does nothing further and shows no message.
                dialog.dismiss();
                if(response.isSuccessful()){
                   // All spaces are removed before comparing, so a status such as "Un subscribed"
                   // still matches "Unsubscribed".
                   String Status = response.body().getStatus().replaceAll(" ","");
                    // The stripped status is stored here and read back below as the service
                    // argument of the count request. That request uses the stored number, not the
                    // msisdn passed in.
                    SharedPreferencesHelper.setDownloadSubscribeID(context,Status);
                    if(Status.equals("Unsubscribed")){
                        Intent intent = new Intent(context,SubscriptionActivity.class);
                        context.startActivity(intent);
                    }else{
                        getDownloadCountStatus(context, SharedPreferencesHelper.getDownloadSubscribeID(context),SharedPreferencesHelper.getMSISDN(context),ContentCode);
                    }
                }
            }
            @Override
            public void onFailure(Call<SubscribeStatus> call, Throwable t) {
                dialog.dismiss();
                // Any transport failure, not only a missing connection, shows this same
                // no-connection message.
                Toast.makeText(context, R.string.string_internet_connection_not_available, Toast.LENGTH_LONG).show();

            }
        });
    }


    //---------------- Checking subscription by url method ----------------

    public void CheckHtmlSubscription(final Context context,final String MSISDN,final String GameUrl){
        // Used for online play rather than downloads. The caller supplies the number, and the same
        // status request is read through status1 without removing spaces.
        final ProgressDialog dialog = ProgressDialog.show(context, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ApiService apiService = RetroClient.getApiService();
        Call<SubscribeStatus> call = apiService.checkSubscriptionStatus(MSISDN);

        call.enqueue(new Callback<SubscribeStatus>() {
            @Override
            public void onResponse(Call<SubscribeStatus> call, Response<SubscribeStatus> response) {
                dialog.dismiss();
                if(response.isSuccessful()){
                    String HTMlStatus = response.body().getStatus1();
                    // Any value other than exactly "Unsubscribed" opens the game.
                    if(HTMlStatus.equals("Unsubscribed")){
                        Intent intent = new Intent(context,SubscriptionActivity.class);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context,OnlineGameActivity.class);
                        // The number is appended directly to the game address, e.g. "abc/" and
                        // "123" give "abc/123". GameUrl must therefore already end where the
                        // number belongs.
                        intent.putExtra("OnlineGameURL",GameUrl+MSISDN);
                        context.startActivity(intent);
                        // The status is stored only on this path, after the game screen has been
                        // started.
                        SharedPreferencesHelper.setHtmlSubscribeID(context,HTMlStatus);
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeStatus> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, R.string.string_internet_connection_not_available, Toast.LENGTH_LONG).show();
            }
        });
    }



    //--------------------Get Downloaded Count Status -----------------------

    private void getDownloadCountStatus(final Context context, String Service, String mobile, String ContentCode) {

        final ProgressDialog dialog = ProgressDialog.show(context, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ApiService apiService = RetroClient.getApiService();
        // Service carries the stored subscription status from getSubscription.
        Call<SubscribeStatus> call = apiService.checkDownloadCountStatus(Service,mobile);

        call.enqueue(new Callback<SubscribeStatus>() {
            @Override
            public void onResponse(Call<SubscribeStatus> call, Response<SubscribeStatus> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    String CountStatus = response.body().getCount();
                    // count is compared as text, so only the exact string "0" queues the download.
                    // "00", " 0" or any other count leaves nothing queued and shows no message.
                    if (CountStatus.equals("0")) {
                        // physicalFile and contentName come from the fields set in CheckDownload.
                        // The system download manager fetches the file and shows a notification
                        // while the download runs and after it completes.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(physicalFile));
                        request.setTitle(contentName);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    }
                }

            }

            @Override
            public void onFailure(Call<SubscribeStatus> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, R.string.string_internet_connection_not_available, Toast.LENGTH_LONG).show();

            }
        });

    }


    /**
     * Returns both dimensions, e.g. a 1080x1920 display gives "1080 * 1920".
     */
    public static String getDeviceDimension(Context context){

        // The result is the default display's width and height in pixels, as the platform reports
        // them.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int Height = display.getHeight();
        return String.valueOf(width) + " * " + String.valueOf(Height);
    }

}
