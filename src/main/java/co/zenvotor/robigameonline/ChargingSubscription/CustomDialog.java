/*
 * Builds the modal dialogs for activation, subscription, unsubscription, password reset and
 * reactivation, and makes the network calls behind them. Each custom dialog is created from the
 * caller's context and drops its title. It cannot be closed by back or by a touch outside, so only
 * its own buttons end it. Confirm buttons hand off to doSubscriptionUnSubscription or
 * DoActivation. These show a progress dialog, enqueue a Retrofit call on the ApiService from
 * RetroClient, and react in the callback. The activation path can lead into
 * customResetPasswordDialog, which posts the new password and then opens MainActivity.
 */
package co.zenvotor.robigameonline.ChargingSubscription;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.zenvotor.robigameonline.Activity.LoginActivity;
import co.zenvotor.robigameonline.Activity.MainActivity;
import co.zenvotor.robigameonline.Model.RegistrationModel;
import co.zenvotor.robigameonline.Model.SubscribeStatus;
import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.RetriveApiData.ApiService;
import co.zenvotor.robigameonline.RetriveApiData.RetroClient;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomDialog {


    /**
     * Shows the activation-code form. Cancel casts the context to LoginActivity and finishes it,
     * so this method must be called with a LoginActivity context. Confirm reads the code at tap
     * time and passes this dialog to DoActivation, which decides whether to close it.
     */
    public void customSignUpDialog(final Context context, final String mobileNumber, final String RequestType) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.signup_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView SignUpDialogCancel = (TextView) dialog.findViewById(R.id.tvSignUpDialogCancel);
        final EditText etActivationCode = (EditText) dialog.findViewById(R.id.etActivationCode);

        SignUpDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((LoginActivity) context).finish();
            }
        });

        //-------------Conform--------------------
        TextView tvSignUpDialogConform = (TextView) dialog.findViewById(R.id.tvSignUpDialogConform);
        tvSignUpDialogConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ActivationCode = etActivationCode.getText().toString();
                DoActivation(dialog, context, mobileNumber, ActivationCode, RequestType);
            }
        });
        dialog.show();
    }

    /**
     * Asks the user to confirm a subscription and shows Content as the message. The MSISDN is read
     * once, when the dialog opens, not at confirm time.
     */
    public void customSubscription(final Context context, String Content, String requestType) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.subscrition);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final String MSISDN = SharedPreferencesHelper.getMSISDN(context);
        TextView SubscribeContent = (TextView) dialog.findViewById(R.id.tvSubscribeContent);
        SubscribeContent.setText("" + Content);
        TextView SignUpDialogCancel = (TextView) dialog.findViewById(R.id.tvSignUpDialogCancel);
        SignUpDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvSignUpDialogConform = (TextView) dialog.findViewById(R.id.tvSignUpDialogConform);
        tvSignUpDialogConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four known request types maps to its own service ID and is sent with
                // request code "1". An unrecognised type makes no call, yet the dialog still
                // closes.
                if (requestType.equals("download_daily")) {
                    doSubscriptionUnSubscription(context, "225", MSISDN, "1");
                } else if (requestType.equals("online_daily")) {
                    doSubscriptionUnSubscription(context, "226", MSISDN, "1");
                } else if (requestType.equals("download_weakly")) {
                    doSubscriptionUnSubscription(context, "227", MSISDN, "1");
                } else if (requestType.equals("online_weakly")) {
                    doSubscriptionUnSubscription(context, "228", MSISDN, "1");
                }
                // This dismissal does not wait for the network result. The progress dialog from
                // doSubscriptionUnSubscription stays up until the callback runs.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    //--------------UnSubscribe----------------------

    public void customUnSubscription(final Context context, String Content, String requestType) {
        // Works like customSubscription, with the same mapping from request type to service ID,
        // but sends request code "0". It also sets its own background and text colours on the
        // cancel and confirm buttons.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.subscrition);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final String MSISDN = SharedPreferencesHelper.getMSISDN(context);
        TextView SubscribeContent = (TextView) dialog.findViewById(R.id.tvSubscribeContent);
        SubscribeContent.setText("" + Content);
        TextView SignUpDialogCancel = (TextView) dialog.findViewById(R.id.tvSignUpDialogCancel);
        SignUpDialogCancel.setBackgroundColor(Color.parseColor("#ed1c24"));
        SignUpDialogCancel.setTextColor(Color.parseColor("#FFFFFF"));
        SignUpDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvSignUpDialogConform = (TextView) dialog.findViewById(R.id.tvSignUpDialogConform);
        tvSignUpDialogConform.setBackgroundColor(Color.parseColor("#999998"));
        tvSignUpDialogConform.setTextColor(Color.parseColor("#000000"));
        tvSignUpDialogConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestType.equals("download_daily")) {
                    doSubscriptionUnSubscription(context, "225", MSISDN, "0");
                } else if (requestType.equals("online_daily")) {
                    doSubscriptionUnSubscription(context, "226", MSISDN, "0");
                } else if (requestType.equals("download_weakly")) {
                    doSubscriptionUnSubscription(context, "227", MSISDN, "0");
                } else if (requestType.equals("online_weakly")) {
                    doSubscriptionUnSubscription(context, "228", MSISDN, "0");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends one subscription change. The serviceId and request code come from the dialogs above,
     * and "App" is always sent as the last argument. The progress dialog is indeterminate and
     * cannot be cancelled, with its content replaced by progress_layout on a transparent window.
     * Both callbacks dismiss it first.
     */
    public void doSubscriptionUnSubscription(final Context context, String serviceId, String MSISDN, String subscritionRequestCode) {
        final ProgressDialog dialog = ProgressDialog.show(context, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ApiService apiService = RetroClient.getApiService();
        Call<SubscribeStatus> call = apiService.doSubscription(serviceId, MSISDN, subscritionRequestCode, "App");
        call.enqueue(new Callback<SubscribeStatus>() {
            @Override
            public void onResponse(Call<SubscribeStatus> call, Response<SubscribeStatus> response) {
                dialog.dismiss();
                // A 2xx reply whose status is exactly "True" finishes the current activity, which
                // requires the context to be an Activity. Any other status shows a toast. A
                // non-2xx reply only removes the progress dialog, with no message.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("True")) {
                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, "Subscription fail, try again ", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeStatus> call, Throwable t) {
                // A failed call only removes the progress dialog, and the user sees no message.
                dialog.dismiss();

            }
        });

    }

    //--------------Password Reset Dialog----------------------

    public void customResetPasswordDialog(final Context context, final String mobileNumber) {
        // Collects a new password after an activation made for a reset. The mobile number comes in
        // from DoActivation; it is sent with the request and saved as the MSISDN.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reset_password_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final EditText edtNewPassword = (EditText) dialog.findViewById(R.id.edtNewPassword);
        TextView SignUpDialogCancel = (TextView) dialog.findViewById(R.id.tvSignUpDialogCancel);
        SignUpDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //-------------Conform--------------------
        TextView tvSignUpDialogConform = (TextView) dialog.findViewById(R.id.tvSignUpDialogConform);
        tvSignUpDialogConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String NewPassword = edtNewPassword.getText().toString();
                // isPasswordValid accepts four or more characters. For example, "123" is rejected
                // with a toast and the dialog stays open, while "1234" goes ahead.
                if (isPasswordValid(NewPassword)) {
                    // the password goes in the POST body, not in the URL that servers and proxies log
                    String form = "mobileno=" + Uri.encode(mobileNumber) + "&password=" + Uri.encode(NewPassword);
                    // A WebView created here, and never placed in a layout, issues the POST.
                    // postUrl loads asynchronously, so the toast and the navigation below run at
                    // once, without waiting for the server's reply.
                    WebView webView = new WebView(context);
                    webView.postUrl("http://api-host.example/Reset", form.getBytes());
                    Toast.makeText(context, "Your password set successfully", Toast.LENGTH_LONG).show();
                    Log.d("NewPassword", "Password reset request sent");
                    // Saving the MSISDN lets later checks, such as the game-list tap handlers,
                    // find a stored number. MainActivity is then started and the dialog is closed.
                    SharedPreferencesHelper.setMSISDN(context, mobileNumber);
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "Your password is too short, type at least 4 digit", Toast.LENGTH_LONG).show();
                }

            }
        });
        dialog.show();
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 3;
    }

    //-----------------Reactivate-------------
    public void customReactivate(Context context, String text, String RequestType) {
        // Shows text as a message with a single confirm button, and that button only closes the
        // dialog.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reactivate_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);
        textView.setText("" + text);
        TextView tvSignUpDialogConform = (TextView) dialog.findViewById(R.id.tvSignUpDialogConform);
        tvSignUpDialogConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //----------Activation Code------------------
    public void DoActivation(final Dialog dialogbox, final Context context, final String MobileNumber, String ActivationCode, final String RequestType) {
        // Checks the activation code for MobileNumber. dialogbox is the code-entry dialog from
        // customSignUpDialog. It stays open on a wrong code so the user can retry, and it closes
        // on success or on a failed call.
        final ProgressDialog dialog = ProgressDialog.show(context, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ApiService api = RetroClient.getApiService();
        Call<RegistrationModel> call = api.DoActivation(MobileNumber, ActivationCode);
        call.enqueue(new Callback<RegistrationModel>() {
            @Override
            public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
                if (response.isSuccessful()) {
                    String Status = response.body().getStatus();

                    // The request type chosen when the sign-up dialog opened picks the next step.
                    // "resetPassword" leads to the new-password dialog, and any other value is
                    // treated as a new registration.
                    if (RequestType.equals("resetPassword")) {
                        if (Status.equals("True")) {
                            // On a correct code, the new-password dialog opens with the same
                            // number, and then the progress dialog and the code dialog are closed.
                            customResetPasswordDialog(context, MobileNumber);
                            dialog.dismiss();
                            dialogbox.dismiss();
                        } else {
                            Toast.makeText(context, "Please type correct code", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    } else { //for new registration
                        if (Status.equals("True")) {
                            dialog.dismiss();
                            dialogbox.dismiss();
                            // Registration stores the number as the MSISDN before MainActivity
                            // starts, so the stored number is already in place when that activity
                            // opens.
                            SharedPreferencesHelper.setMSISDN(context, MobileNumber);
                            Intent intent = new Intent(context, MainActivity.class);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Registration fail, try again", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    }
                } else {
                    // A non-2xx reply shows a generic failure message and leaves the code dialog
                    // open.
                    Toast.makeText(context, "Activation fail, try again", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RegistrationModel> call, Throwable t) {
                // A failed call, such as one made with no connection, closes both dialogs, so the
                // user must reopen the sign-up flow to try again.
                Toast.makeText(context, R.string.string_internet_connection_not_available, Toast.LENGTH_LONG).show();
                dialogbox.dismiss();
                dialog.dismiss();
            }
        });
    }

}
