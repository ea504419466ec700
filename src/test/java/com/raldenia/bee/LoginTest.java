package com.raldenia.bee;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.raldenia.bee.helper.UserHelper;
import com.raldenia.bee.ui.LoginActivity;
import com.raldenia.bee.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2 and 13: the start, logging in, and an expired login. */
public class LoginTest extends AppTestCase {

    @Test
    public void startWithoutLoginHandsOverToLoginThenLogsIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertTrue(main.isFinishing());
        final Activity login = startNext(main);
        assertTrue(login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.account_editText)).setText("bigbee");
        ((EditText) login.findViewById(R.id.pwd_editText)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertTrue(UserHelper.getInstance(app).isBigBee());
        Activity next = startNext(login);
        assertTrue(next instanceof MainActivity);
        assertFalse(next.isFinishing());
    }

    @Test
    public void emptyFieldsSendNothingAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        EditText account = login.findViewById(R.id.account_editText);
        EditText password = login.findViewById(R.id.pwd_editText);
        account.setText("  ");
        password.setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        idle();
        assertTrue(account.hasFocus());
        account.setText("bee");
        password.setText("");
        login.findViewById(R.id.login_btn).performClick();
        idle();
        assertTrue(password.hasFocus());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(UserHelper.getInstance(app).hasLogin());

        password.setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        waitFor("the error toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertFalse(login.isFinishing());
        assertFalse(UserHelper.getInstance(app).hasLogin());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void anAnswerWithStatus404ClearsTheLoginAndOpensLogin() throws Exception {
        login("bee");
        post("/dff/account/logout", "token=" + token());
        final MainActivity main = start(MainActivity.class);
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
        assertEquals(main.getString(R.string.press_again_will_exit), ShadowToast.getTextOfLatestToast());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
