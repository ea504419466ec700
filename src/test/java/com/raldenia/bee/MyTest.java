/*
 * Robolectric tests of the Me tab. They cover the account details for bigbee, the bee account's
 * bound buildings, the password change with its local checks, a server refusal and the forced
 * re-login, and a logout that ends both the server session and the push registration. openMyTab
 * logs in, starts the main screen and selects the tab; openFromMyTab then taps an entry and
 * returns the activity it started.
 */
package com.raldenia.bee;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenia.bee.helper.UserHelper;
import com.raldenia.bee.ui.BindBuildingActivity;
import com.raldenia.bee.ui.LoginActivity;
import com.raldenia.bee.ui.MainActivity;
import com.raldenia.bee.ui.ModifyPasswordActivity;

import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Me tab, its bound buildings, the password change and the logout. */
public class MyTest extends AppTestCase {

    private MainActivity openMyTab(String account) throws Exception {
        login(account);
        MainActivity main = start(MainActivity.class);
        selectTab(main.findViewById(R.id.tab_my_tv));
        return main;
    }

    /** Taps the Me tab's entry and returns the screen it opened. */
    private Activity openFromMyTab(String account, int entryId) throws Exception {
        MainActivity main = openMyTab(account);
        main.findViewById(entryId).performClick();
        return startNext(main);
    }

    /**
     * Fills the old and new passwords and submits. The result comes later, so callers idle or wait
     * before checking.
     */
    private static void submitPasswords(Activity modify, String old, String pwd) {
        ((EditText) modify.findViewById(R.id.old_pwd)).setText(old);
        ((EditText) modify.findViewById(R.id.new_pwd)).setText(pwd);
        modify.findViewById(R.id.change_submit).performClick();
    }

    @Test
    public void meTabShowsTheAccountsDetails() throws Exception {
        MainActivity main = openMyTab("bigbee");
        assertTrue(main.findViewById(R.id.tab_my_tv).isSelected());
        // The name arrives from the server and is waited for; account and mobile are then read
        // directly.
        waitForText(main.findViewById(R.id.name_tv), "王大蜂");
        assertEquals("bigbee", ((TextView) main.findViewById(R.id.account_tv)).getText().toString());
        assertEquals("13900000001", ((TextView) main.findViewById(R.id.mobile_tv)).getText().toString());
    }

    @Test
    public void boundBuildingsListTheAccountsHouses() throws Exception {
        Activity bind = openFromMyTab("bee", R.id.bind_building_layout);
        assertEquals(BindBuildingActivity.class, bind.getClass());
        // Waits for one known building before reading the whole list's text.
        waitForText(bind.findViewById(R.id.swipeRefreshLayout_building), "华润闵行万象府");
        String shown = texts(bind.findViewById(R.id.swipeRefreshLayout_building));
        assertTrue(shown, shown.contains("万科翡翠滨江") && shown.contains("保利西岸"));
        // A building not bound to bee must not be shown.
        assertFalse(shown, shown.contains("绿地静安中心"));
    }

    @Test
    public void changingThePasswordClearsTheLoginAndTheNewOneLogsIn() throws Exception {
        Activity modify = openFromMyTab("bee", R.id.modify_pwd_layout);
        assertEquals(ModifyPasswordActivity.class, modify.getClass());
        submitPasswords(modify, "123456", "654321");
        waitForFinish(modify);
        // A successful change clears the local login, and the new password is then used to sign in
        // again.
        assertFalse(UserHelper.getInstance(app).hasLogin());
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        Activity login = startNext(modify);
        assertEquals(LoginActivity.class, login.getClass());
        submitLogin(login, "bee", "654321");
        waitForFinish(login);
        assertTrue(UserHelper.getInstance(app).hasLogin());
    }

    @Test
    public void passwordChecksRunInOrderAndTheServerRejectsAWrongOldPassword() throws Exception {
        login("bee");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        // Each row is old password, new password, expected toast: an empty old one, an empty new
        // one, then a padded five-character new one refused by the length check.
        String[][] cases = {
                {"", "", modify.getString(R.string.change_pwd_old_title)},
                {"12", "", modify.getString(R.string.change_pwd_new_title)},
                {"123456", "  12345  ", modify.getString(R.string.change_pwd_length_title)},
        };
        for (String[] c : cases) {
            // Reset so each case reads its own toast, not one left by the case before.
            ShadowToast.reset();
            submitPasswords(modify, c[0], c[1]);
            idle();
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // The old password still logs in, so none of the three cases changed it on the server.
        assertTrue(post("/dff/account/login", "account=bee&password=123456").contains("\"200\""));

        ShadowToast.reset();
        // The server refuses a wrong old password; the screen stays and the login is kept.
        submitPasswords(modify, "654321", "111111");
        waitForToast("原密码错误");
        assertFalse(modify.isFinishing());
        assertTrue(UserHelper.getInstance(app).hasLogin());
        // The password is still unchanged after the refusal.
        assertTrue(post("/dff/account/login", "account=bee&password=123456").contains("\"200\""));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = openMyTab("bigbee");
        // The token is saved before logout to show afterwards that the server no longer accepts
        // it.
        String token = token();
        assertTrue(XGPushManager.isRegistered());
        main.findViewById(R.id.logout_btn).performClick();
        waitForFinish(main);
        assertFalse(UserHelper.getInstance(app).hasLogin());
        assertFalse(XGPushManager.isRegistered());
        assertEquals(LoginActivity.class, startNext(main).getClass());
        // The server answers 404 to the old token, so the session ended there as well.
        assertTrue(post("/dff/account/userdetail", "token=" + token).contains("\"404\""));
    }
}
