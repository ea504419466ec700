/*
 * Robolectric tests of signing in. An unsigned start hands off to LoginActivity and comes back to
 * the main screen with push registered; blank fields and a wrong password keep the user out. A 404
 * answer after the server logged the token out clears the login and opens the login screen, and
 * two back presses exit.
 */
package com.raldenia.bee;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.raldenia.bee.helper.UserHelper;
import com.raldenia.bee.ui.LoginActivity;
import com.raldenia.bee.ui.MainActivity;

import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, logging in, and an expired login. */
public class LoginTest extends AppTestCase {

    @Test
    public void startWithoutLoginHandsOverToLoginThenLogsIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        // With no login, MainActivity finishes at once and starts the login screen.
        assertTrue(main.isFinishing());
        Activity login = startNext(main);
        assertTrue(login instanceof LoginActivity);

        submitLogin(login, "bigbee", "123456");
        waitForFinish(login);
        // UserHelper marks the signed-in bigbee account as a big bee.
        assertTrue(UserHelper.getInstance(app).isBigBee());
        Activity next = startNext(login);
        assertTrue(next instanceof MainActivity);
        assertFalse(next.isFinishing());
        assertTrue(XGPushManager.isRegistered());
    }

    @Test
    public void emptyFieldsSendNothingAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        EditText account = login.findViewById(R.id.account_editText);
        EditText password = login.findViewById(R.id.pwd_editText);
        // An account of spaces counts as empty: focus moves to the account field and nothing is
        // sent.
        submitLogin(login, "  ", "123456");
        idle();
        assertTrue(account.hasFocus());
        submitLogin(login, "bee", "");
        idle();
        assertTrue(password.hasFocus());
        // No toast and no login show the two blank cases never got an answer from the server.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(UserHelper.getInstance(app).hasLogin());

        submitLogin(login, "bee", "wrong");
        waitForToast();
        assertFalse(login.isFinishing());
        assertFalse(UserHelper.getInstance(app).hasLogin());
        // The toast text comes from the server, so only its presence is checked.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void anAnswerWithStatus404ClearsTheLoginAndOpensLogin() throws Exception {
        login("bee");
        // The token is logged out on the server, so the main screen's first request is answered
        // with status 404.
        post("/dff/account/logout", "token=" + token());
        final MainActivity main = start(MainActivity.class);
        // Polls until UserHelper no longer holds a login.
        waitFor("the login screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !UserHelper.getInstance(app).hasLogin();
            }
        });
        Activity next = startNext(main);
        assertEquals(LoginActivity.class, next.getClass());
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsExits() throws Exception {
        login("bee");
        MainActivity main = start(MainActivity.class);
        pressBack(main);
        assertFalse(main.isFinishing());
        // The first press only warns with a toast and keeps the screen.
        assertEquals(main.getString(R.string.press_again_will_exit), ShadowToast.getTextOfLatestToast());
        pressBack(main);
        // The second press follows at once, well inside the window, and finishes the activity.
        assertTrue(main.isFinishing());
    }

    /**
     * A back press is sent as a down event then an up event, as a key press delivers it.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
