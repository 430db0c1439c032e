/*
 * Drives the login screen's sign-up, password reset and cancel flows against the stub server and
 * checks what ends up stored in SharedPreferencesHelper. Each test opens LoginActivity by tapping
 * a top banner game on MainActivity while no number is stored, types a number and reads the
 * activation code the stub printed as an SMS line through stub.lastSmsCode. Dialogs are picked
 * with showingDialogWith by a field id they contain, and enter fills a field and presses the
 * shared confirm button. A stored number is expected only after a correct code, or a correct code
 * followed by an accepted password, and LoginActivity then starts MainActivity.
 */
package co.zenvotor.robigameonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import co.zenvotor.robigameonline.Activity.LoginActivity;
import co.zenvotor.robigameonline.Activity.MainActivity;
import co.zenvotor.robigameonline.Fragment.CategoryFragment;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {
    /**
     * Local format, a leading 0 and eleven digits; askForCode types it as it stands.
     */
    private static final String NUMBER = "01812345678";

    private final Context context = RuntimeEnvironment.getApplication();

    /** With no stored number, a tapped game opens LoginActivity. */
    private LoginActivity openLogin() {
        MainActivity main = startMain();
        CategoryFragment fragment = (CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits for the fragment's top banner list before clicking the top image, so the click is
        // not made before the banners exist.
        waitFor("top banners", () -> fragment.onlineGameListsTop != null);
        main.findViewById(R.id.IVOnlineActionTop).performClick();
        // The intent that MainActivity started builds a fully set up LoginActivity, as the system
        // would.
        return Robolectric.buildActivity(LoginActivity.class, waitForStarted(main, LoginActivity.class)).setup().get();
    }

    /** Types the number, taps the button, and returns the code that the stub sent as SMS. */
    private String askForCode(LoginActivity login, String number, int button) {
        ((EditText) login.findViewById(R.id.etMobileNumber)).setText(number);
        login.findViewById(button).performClick();
        // The stub prints the SMS from its own process, so the code is polled; lastSmsCode keeps
        // the last line of the form "SMS to <number>: <digits>", so a repeated request yields the
        // newest code.
        waitFor("the SMS", () -> stub.lastSmsCode(number) != null);
        return stub.lastSmsCode(number);
    }

    private static void enter(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
        // The activation and new-password dialogs use the same confirm button id, so this helper
        // serves both.
        dialog.findViewById(R.id.tvSignUpDialogConform).performClick();
    }

    @Test
    public void signUpWithTheSmsCodeSavesTheNumber() {
        LoginActivity login = openLogin();
        String code = askForCode(login, NUMBER, R.id.btnSignUp);
        // Waits until the latest dialog is the one holding an activation code field before
        // fetching it.
        waitFor("the sign-up dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.etActivationCode) != null);
        Dialog signUp = showingDialogWith(R.id.etActivationCode);

        // Enters a code that surely differs from the real one: "1111" when the real code is
        // "0000", otherwise "0000"; for a real code 4821 it sends 0000. The number must stay
        // unset, which reads back as an empty string.
        enter(signUp, R.id.etActivationCode, code.equals("0000") ? "1111" : "0000");
        waitFor("the refusal", () -> "Registration fail, try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPreferencesHelper.getMSISDN(context));

        // the wrong code did not use the right one up
        enter(signUp, R.id.etActivationCode, code);
        // A correct code must start MainActivity, store the number, close the dialog and leave no
        // progress showing.
        waitForStarted(login, MainActivity.class);
        assertEquals(NUMBER, SharedPreferencesHelper.getMSISDN(context));
        assertFalse(signUp.isShowing());
        assertFalse(progressShowing());
    }

    @Test
    public void serverErrorOnActivationClosesTheProgress() throws Exception {
        LoginActivity login = openLogin();
        String code = askForCode(login, NUMBER, R.id.btnSignUp);
        waitFor("the sign-up dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.etActivationCode) != null);
        // The activation request is now answered with status 500 and an empty body; the test
        // expects the failure toast, no progress showing and no stored number.
        serveInsteadOfStub(500, "");
        answers.countDown();
        enter(showingDialogWith(R.id.etActivationCode), R.id.etActivationCode, code);
        waitFor("the refusal", () -> "Activation fail, try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progressShowing());
        assertEquals("", SharedPreferencesHelper.getMSISDN(context));
    }

    @Test
    public void cancelClosesLogin() {
        LoginActivity login = openLogin();
        askForCode(login, NUMBER, R.id.btnSignUp);
        waitFor("the sign-up dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.etActivationCode) != null);
        // Cancel in the code dialog must finish LoginActivity without storing the number.
        showingDialogWith(R.id.etActivationCode).findViewById(R.id.tvSignUpDialogCancel).performClick();
        assertTrue(login.isFinishing());
        assertEquals("", SharedPreferencesHelper.getMSISDN(context));
    }

    @Test
    public void resetPasswordWithTheSmsCodeSetsANewPassword() {
        LoginActivity login = openLogin();
        // The reset flow gets its code through the same SMS path but starts from the reset button.
        String code = askForCode(login, NUMBER, R.id.btnResetPassword);
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.etActivationCode) != null);
        enter(showingDialogWith(R.id.etActivationCode), R.id.etActivationCode, code);
        // A correct code leads to a new-password dialog, and the progress must be gone by then.
        waitFor("the new-password dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.edtNewPassword) != null);
        assertFalse(progressShowing());
        Dialog password = showingDialogWith(R.id.edtNewPassword);

        // Three characters are refused with a toast; the dialog stays open and nothing is stored,
        // so the user can retry in the same dialog.
        enter(password, R.id.edtNewPassword, "abc");
        assertEquals("Your password is too short, type at least 4 digit", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isShowing());
        assertEquals("", SharedPreferencesHelper.getMSISDN(context));

        // Eight characters, a space included, pass the four-character minimum; the success toast
        // shows at once, then MainActivity starts with the number stored.
        enter(password, R.id.edtNewPassword, "new pass");
        assertEquals("Your password set successfully", ShadowToast.getTextOfLatestToast());
        waitForStarted(login, MainActivity.class);
        assertEquals(NUMBER, SharedPreferencesHelper.getMSISDN(context));
        assertFalse(password.isShowing());
    }

    @Test
    public void invalidNumberGetsNoCode() {
        LoginActivity login = openLogin();
        // An empty string and a dashed nine-character number must both be refused before any code
        // is sent.
        for (String number : new String[]{"", "01812-345"}) {
            // Clears earlier toasts so the wait below sees this round's toast and not the one from
            // the previous number.
            ShadowToast.reset();
            ((EditText) login.findViewById(R.id.etMobileNumber)).setText(number);
            login.findViewById(R.id.btnSignUp).performClick();
            waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Type a valid mobile number", ShadowToast.getTextOfLatestToast());
            // No SMS may have gone out for the refused number.
            assertNull(stub.lastSmsCode(number));
        }
        // Across every dialog shown in the test, none may hold an activation code field.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.etActivationCode) != null).count());
    }
}
