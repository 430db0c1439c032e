/*
 * Checks the cold start from the launcher through SplashActivity to MainActivity, and what the
 * splash's number tracking stores. The stub is restarted for each case with a tracked number or
 * with none; launch follows the package's launch intent, waits for the splash to start
 * MainActivity and builds MainActivity from that intent. The tracked ROBI number must end up both
 * in SharedPreferencesHelper and in the SessionManager details, while no number or another
 * operator's number must store nothing. The mapping from number prefix to operator in
 * NetworkHelper is tested directly.
 */
package co.zenvotor.robigameonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.zenvotor.robigameonline.Activity.MainActivity;
import co.zenvotor.robigameonline.Activity.SplashActivity;
import co.zenvotor.robigameonline.Fragment.CategoryFragment;
import co.zenvotor.robigameonline.Utils.NetworkHelper;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;
import co.zenvotor.robigameonline.session.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    private static final String ROBI = "8801812345678";

    private final Context context = RuntimeEnvironment.getApplication();

    /** Launches the app as the launcher does, and returns the MainActivity that the splash opens. */
    private MainActivity launch(SplashActivity[] splash) {
        // The package's launch intent must point at SplashActivity, so the test starts where a
        // launcher tap would.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // The one-element array lets the caller keep the splash while the method returns
        // MainActivity.
        splash[0] = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent main = waitForStarted(splash[0], MainActivity.class);
        // The splash must finish itself once it has started MainActivity.
        assertTrue(splash[0].isFinishing());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private String sessionMsisdn() {
        // Yields null when the session holds no number, which the second test asserts.
        return new SessionManager(context).getUserDetails().get(SessionManager.KEY_MSISDN);
    }

    @Test
    public void robiNumberIsSavedAndMainShowsTheOnlineRows() throws Exception {
        restartStub(ROBI);
        MainActivity main = launch(new SplashActivity[1]);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        RecyclerView action = main.findViewById(R.id.recycleListView_Online_action);
        // The online action row fills asynchronously; the wait ends once its adapter holds two
        // items.
        waitFor("the action row", () -> action.getAdapter() != null && action.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.onlineGame).getVisibility());

        // The number is stored after the screen is up, so this is polled; the session must then
        // hold the same number.
        waitFor("the tracked number", () -> ROBI.equals(SharedPreferencesHelper.getMSISDN(context)));
        assertEquals(ROBI, sessionMsisdn());
    }

    @Test
    public void untrackedOrOtherOperatorNumberSavesNothing() throws Exception {
        // null starts the stub without the --msisdn argument, since StubServer adds it only for a
        // non-null number; the other value is a full number with a 017 prefix.
        for (String tracked : new String[]{null, "8801712345678"}) {
            restartStub(tracked);
            SplashActivity[] splash = new SplashActivity[1];
            MainActivity main = launch(splash);
            // MainActivity must still show its category layout when no number was saved.
            assertNotNull(main.findViewById(R.id.LLAllCategory));
            // the tracking runs on for a few seconds after the splash closes
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("", SharedPreferencesHelper.getMSISDN(context));
            assertNull(sessionMsisdn());
            // the splash had closed: no prompt to retry over it
            assertNull(retryButton());
        }
    }

    @Test
    public void operatorComesFromTheNumberPrefix() {
        NetworkHelper helper = new NetworkHelper();
        // Both the 880 form and the leading-0 form map by the digits after 01: 18 and 16 each give
        // their own name, 17 and 13 share one, 19 and 14 share another and 15 gives one more,
        // while 11, plain text, an empty string and null all give Unknown.
        assertEquals("Robi", helper.getOperatorTypeClass("8801812345678"));
        assertEquals("Robi", helper.getOperatorTypeClass("01812345678"));
        assertEquals("Airtel", helper.getOperatorTypeClass("01612345678"));
        assertEquals("Grameenphone", helper.getOperatorTypeClass("8801712345678"));
        assertEquals("Grameenphone", helper.getOperatorTypeClass("01312345678"));
        assertEquals("Banglalink", helper.getOperatorTypeClass("01912345678"));
        assertEquals("Banglalink", helper.getOperatorTypeClass("8801412345678"));
        assertEquals("Teletalk", helper.getOperatorTypeClass("01512345678"));
        assertEquals("Unknown", helper.getOperatorTypeClass("01112345678"));
        assertEquals("Unknown", helper.getOperatorTypeClass("Could not track"));
        assertEquals("Unknown", helper.getOperatorTypeClass(""));
        assertEquals("Unknown", helper.getOperatorTypeClass(null));
    }
}
