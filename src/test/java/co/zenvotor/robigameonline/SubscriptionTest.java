/*
 * Exercises the subscription screen against the stub: which plan rows are titled SUBSCRIPTION or
 * UNSUBSCRIPTION, what the confirm dialog says and does, and the refusal and no-number paths. Each
 * test seeds active plans on the stub with subscribeOnStub, stores the number, opens the screen
 * from MainActivity's menu and waits for the plan data. A tap opens a dialog picked by its content
 * field; after a confirm, the result is read back from the stub with stubStatus. A success
 * finishes the screen, while a refusal shows a toast and leaves it open.
 */
package co.zenvotor.robigameonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import co.zenvotor.robigameonline.Activity.LoginActivity;
import co.zenvotor.robigameonline.Activity.MainActivity;
import co.zenvotor.robigameonline.Activity.SubscriptionActivity;
import co.zenvotor.robigameonline.Model.SubscribeStatus;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends AppTestBase {
    private static final String NUMBER = "8801812345678";

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the subscription screen from MainActivity's menu, and waits for the number's plans. */
    private SubscriptionActivity openSubscription() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_subscription);
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class,
                waitForStarted(main, SubscriptionActivity.class)).setup().get();
        // Plans are awaited only when a number is stored; a non-empty getHtmlSubscribeID marks
        // them as loaded.
        if (!SharedPreferencesHelper.getMSISDN(context).isEmpty()) {
            waitFor("the plans", () -> !SharedPreferencesHelper.getHtmlSubscribeID(context).isEmpty());
        }
        return screen;
    }

    private static String title(SubscriptionActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void confirmAndWait(SubscriptionActivity screen, Dialog dialog) {
        dialog.findViewById(R.id.tvSignUpDialogConform).performClick();
        // A success finishes the screen and a failure shows a toast, so the wait ends on whichever
        // comes first.
        waitFor("the stub's answer", () -> screen.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void activePlansAreTitledUnsubscription() throws Exception {
        // Two plans are active before the screen opens; exactly the two matching rows must be
        // titled UNSUBSCRIPTION and the other two SUBSCRIPTION.
        subscribeOnStub("225", NUMBER);
        subscribeOnStub("228", NUMBER);
        SharedPreferencesHelper.setMSISDN(context, NUMBER);
        SubscriptionActivity screen = openSubscription();

        assertEquals("UNSUBSCRIPTION", title(screen, R.id.subscription_download_daily_title));
        assertEquals("UNSUBSCRIPTION", title(screen, R.id.subscription_Online_weakly_title));
        assertEquals("SUBSCRIPTION", title(screen, R.id.subscription_online_daily_title));
        assertEquals("SUBSCRIPTION", title(screen, R.id.subscription_Downloadable_weakly_title));
    }

    @Test
    public void confirmingAnInactivePlanSubscribesAndCancelChangesNothing() throws Exception {
        SharedPreferencesHelper.setMSISDN(context, NUMBER);
        SubscriptionActivity screen = openSubscription();

        // Cancel must close the dialog without a request: the stub still reports Unsubscribed and
        // the screen stays open.
        screen.findViewById(R.id.subscription_online_daily).performClick();
        Dialog dialog = showingDialogWith(R.id.tvSubscribeContent);
        assertEquals("You have requested for MyPlay Daily Service. Charge Tk 2.44/day.", dialogText(dialog, R.id.tvSubscribeContent));
        dialog.findViewById(R.id.tvSignUpDialogCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Unsubscribed", stubStatus(NUMBER).getStatus1());
        assertFalse(screen.isFinishing());

        // Confirming the weekly downloadable plan must finish the screen and leave 227 as the
        // stub's active plan.
        screen.findViewById(R.id.subscription_Downloadable_weakly).performClick();
        confirmAndWait(screen, showingDialogWith(R.id.tvSubscribeContent));
        assertTrue(screen.isFinishing());
        assertEquals("227", stubStatus(NUMBER).getStatus());
    }

    @Test
    public void confirmingTheActivePlanUnsubscribes() throws Exception {
        // With 226 active, the online daily row's dialog becomes an unsubscription request, and
        // confirming it leaves the stub Unsubscribed.
        subscribeOnStub("226", NUMBER);
        SharedPreferencesHelper.setMSISDN(context, NUMBER);
        SubscriptionActivity screen = openSubscription();

        screen.findViewById(R.id.subscription_online_daily).performClick();
        Dialog dialog = showingDialogWith(R.id.tvSubscribeContent);
        assertEquals("You have requested for MyPlay Daily Service UnSubscription", dialogText(dialog, R.id.tvSubscribeContent));
        confirmAndWait(screen, dialog);
        assertTrue(screen.isFinishing());
        assertEquals("Unsubscribed", stubStatus(NUMBER).getStatus1());
    }

    @Test
    public void otherPlanOfTheActiveKindShowsTheReactivateNotice() throws Exception {
        // With 225 active, tapping another plan of the same kind shows a notice instead of a
        // request; its confirm only closes the notice, the stub keeps 225 and the screen stays
        // open.
        subscribeOnStub("225", NUMBER);
        SharedPreferencesHelper.setMSISDN(context, NUMBER);
        SubscriptionActivity screen = openSubscription();

        screen.findViewById(R.id.subscription_Downloadable_weakly).performClick();
        Dialog notice = showingDialogWith(R.id.textView);
        assertTrue(dialogText(notice, R.id.textView).startsWith("You are already activated to daily plan."));
        notice.findViewById(R.id.tvSignUpDialogConform).performClick();
        assertFalse(notice.isShowing());
        SubscribeStatus status = stubStatus(NUMBER);
        assertEquals("225", status.getStatus());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedRequestFailsAndNoNumberAsksToLogIn() throws Exception {
        SharedPreferencesHelper.setMSISDN(context, NUMBER);
        SubscriptionActivity screen = openSubscription();
        // the weekly plan is taken elsewhere after the screen loaded: the stub refuses the daily one
        subscribeOnStub("227", NUMBER);
        // The screen loaded with nothing active, but the stub now refuses; the exact toast text,
        // trailing space included, must appear, and 227 stays active.
        screen.findViewById(R.id.subscription_download_daily).performClick();
        confirmAndWait(screen, showingDialogWith(R.id.tvSubscribeContent));
        assertEquals("Subscription fail, try again ", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("227", stubStatus(NUMBER).getStatus());

        // With the stored number cleared, tapping a plan must start LoginActivity.
        SharedPreferencesHelper.setMSISDN(context, "");
        screen.findViewById(R.id.subscription_online_daily).performClick();
        waitForStarted(screen, LoginActivity.class);
    }
}
