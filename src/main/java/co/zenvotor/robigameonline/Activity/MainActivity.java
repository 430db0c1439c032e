/*
 * Hosts the category fragment in R.id.container under a toolbar and routes the three menu actions:
 * categories asks the fragment to redraw, subscription opens its screen and share goes to the
 * share helper. The fragment field must point at the fragment that is actually attached, because
 * the menu calls into it.
 */
package co.zenvotor.robigameonline.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import co.zenvotor.robigameonline.CustomMethod.ChangeStatusColor;
import co.zenvotor.robigameonline.CustomMethod.ShareAction;
import co.zenvotor.robigameonline.Fragment.CategoryFragment;
import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.app.MyApplication;

public class MainActivity extends AppCompatActivity {
    private CategoryFragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ChangeStatusColor.SetStatusColor(this, this);

        // track current screen
        MyApplication.getInstance().trackScreenView("Main Activity");

        // On a fresh start a new fragment is added. After recreation the fragment manager has
        // already restored it, so it is looked up instead, which avoids a second copy and keeps
        // categoryFragment on the live one.
        if (savedInstanceState == null) {
            categoryFragment = CategoryFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, categoryFragment).commit();
        } else {
            categoryFragment = (CategoryFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_categories:
                categoryFragment.updateView();
                return true;
            case R.id.action_subscription:
                startActivity(new Intent(this, SubscriptionActivity.class));
                return true;
            case R.id.action_share:
                ShareAction.shareAction(this);
                return true;
            default:
                // Unhandled items go to the superclass so its default handling still applies.
                return super.onOptionsItemSelected(item);
        }
    }
}
