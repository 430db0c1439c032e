/*
 * Gives each test a fresh StubServer, plus helpers that run Robolectric's paused main looper until
 * the app reaches a state. serveInsteadOfStub swaps the stub for a raw server whose answers wait
 * on the answers latch, so a test can act while requests are pending and then release them.
 * stopStub counts that latch down before stopping the raw server so no handler stays blocked.
 */
package co.zenvotor.robigameonline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import co.zenvotor.robigameonline.Activity.MainActivity;
import co.zenvotor.robigameonline.Activity.SplashActivity;
import co.zenvotor.robigameonline.Model.SubscribeStatus;
import co.zenvotor.robigameonline.RetriveApiData.RetroClient;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the stub for each test; the app reaches it through the JVM proxy settings.
 */
public abstract class AppTestBase {
    protected StubServer stub;
    private HttpServer broken;
    protected CountDownLatch answers = new CountDownLatch(0);

    @Before
    public void startStub() throws Exception {
        // A static flag on SplashActivity outlives each test, so it is reset before the stub
        // starts.
        SplashActivity.isValidOperator = false;
        // null means the stub tracks no number, so the tracker's lookup fails until a test
        // restarts it with one.
        restartStub(null);
    }

    @After
    public void stopStub() throws InterruptedException {
        stub.stop();
        // Frees handler threads still waiting on the latch. With no raw server the latch is
        // already at zero and this does nothing.
        answers.countDown();
        if (broken != null) {
            broken.stop(0);
            broken = null;
        }
    }

    /** In the stub's place, a server that answers every request with this status and body once released. */
    protected void serveInsteadOfStub(int status, String body) throws Exception {
        stub.stop();
        CountDownLatch release = new CountDownLatch(1);
        answers = release;
        // Binds the port named by the "stub.port" system property on the loopback address; a
        // backlog of 0 takes the system default.
        broken = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port")), 0);
        broken.createContext("/", exchange -> {
            try {
                // Each request blocks here until the test counts down answers, or stopStub does.
                release.await();
            } catch (InterruptedException ignored) {
                // answer at once
            }
            exchange.sendResponseHeaders(status, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        broken.start();
    }

    protected void restartStub(String trackedMsisdn) throws IOException, InterruptedException {
        if (stub != null) {
            stub.stop();
        }
        stub = new StubServer(trackedMsisdn);
    }

    /** Runs the main looper, as the phone would, until the condition holds (answers arrive on it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // There is a 15-second budget. The condition is tested before each 100 ms step of the
        // looper's clock, so a condition that already holds returns at once without running the
        // looper.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("Timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits until the activity starts another one, and returns its intent. */
    protected static Intent waitForStarted(Activity activity, Class<?> started) {
        waitFor(started.getSimpleName(), () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && started.getName().equals(next.getComponent().getClassName());
        });
        // peek leaves the intent queued; get consumes it, so a later wait does not match the same
        // start again.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static MainActivity startMain() {
        // setup runs create, start and resume, and makes the activity visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static SubscribeStatus stubStatus(String msisdn) throws IOException {
        // A synchronous call on the test thread, which bypasses the UI.
        return RetroClient.getApiService().checkSubscriptionStatus(msisdn).execute().body();
    }

    protected static void subscribeOnStub(String plan, String msisdn) throws IOException {
        assertTrue(RetroClient.getApiService().doSubscription(plan, msisdn, "1", "App").execute().body().getStatus().equals("True"));
    }

    protected static boolean progressShowing() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** The "Retry" button of the showing prompt for the tracked number, or null. */
    protected static View retryButton() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                // contentEquals compares the button's CharSequence text without converting it.
                if (button != null && "Retry".contentEquals(button.getText())) {
                    return button;
                }
            }
        }
        return null;
    }

    /** The showing dialog that holds the view, e.g. R.id.etActivationCode for the sign-up dialog. */
    protected static Dialog showingDialogWith(int viewId) {
        Dialog found = null;
        // Later matches overwrite earlier ones, so the most recently shown dialog with the view
        // wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                found = dialog;
            }
        }
        assertNotNull("No dialog shows view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(viewId), found);
        return found;
    }
}
