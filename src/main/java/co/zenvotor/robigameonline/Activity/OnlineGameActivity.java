/*
 * Loads the URL passed in the "OnlineGameURL" extra into the screen's WebView, with JavaScript on.
 */
package co.zenvotor.robigameonline.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.app.MyApplication;

/**
 * Plays an online game: its page, with the number appended, in a WebView.
 */
public class OnlineGameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_game);

        // track current screen
        MyApplication.getInstance().trackScreenView("Online Game Activity");

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The caller must put the full page address in the extra; nothing is added to it here.
        webView.loadUrl(getIntent().getStringExtra("OnlineGameURL"));
    }
}
