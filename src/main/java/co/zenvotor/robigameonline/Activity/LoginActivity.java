/*
 * Both buttons send the same request for an activation code on the typed number. The button only
 * picks the type tag, "registration" or "resetPassword", which is handed on to the activation
 * dialog. The request is asynchronous, and Retrofit delivers its callback on the main thread, so
 * the dialog and toasts can be shown straight from it.
 */
package co.zenvotor.robigameonline.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import co.zenvotor.robigameonline.ChargingSubscription.CustomDialog;
import co.zenvotor.robigameonline.Model.RegistrationModel;
import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.RetriveApiData.RetroClient;
import co.zenvotor.robigameonline.app.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs a number up, or resets its password: the server sends an activation code to the number,
 * and the activation dialog takes it.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText etMobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // track current screen
        MyApplication.getInstance().trackScreenView("Login Activity");

        etMobileNumber = (EditText) findViewById(R.id.etMobileNumber);
        findViewById(R.id.btnSignUp).setOnClickListener(this);
        findViewById(R.id.btnResetPassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSignUp:
                requestActivationCode("registration");
                break;
            case R.id.btnResetPassword:
                requestActivationCode("resetPassword");
                break;
            default:
                break;
        }
    }

    /**
     * Both types call the same endpoint with only the number; requestType never reaches the server
     * here and matters only to the dialog.
     */
    private void requestActivationCode(final String requestType) {
        // The number is trimmed but not checked, so an empty or malformed entry still goes to the
        // server, whose Status decides.
        final String mobileNumber = etMobileNumber.getText().toString().trim();
        Call<RegistrationModel> call = RetroClient.getApiService().getActivationCode(mobileNumber);
        call.enqueue(new Callback<RegistrationModel>() {
            @Override
            public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
                if (response.isSuccessful()) {
                    // Comparing from the literal keeps a missing Status from throwing; that case
                    // falls to the toast with the server's Message.
                    if ("True".equals(response.body().getStatus())) {
                        new CustomDialog().customSignUpDialog(LoginActivity.this, mobileNumber, requestType);
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RegistrationModel> call, Throwable t) {
                // Retrofit also reports a reply it cannot parse as a failure, so that case shows
                // the no-connection message too.
                Toast.makeText(LoginActivity.this, R.string.string_internet_connection_not_available, Toast.LENGTH_LONG).show();
            }
        });
    }
}
