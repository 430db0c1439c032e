/*
 * Shows the static terms layout and logs the screen view; it holds no other behaviour or state.
 */
package co.zenvotor.robigameonline.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.app.MyApplication;

public class Terms extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        // track current screen
        MyApplication.getInstance().trackScreenView("Terms");
    }
}
