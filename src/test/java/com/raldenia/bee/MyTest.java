package com.raldenia.bee;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenia.bee.helper.UserHelper;
import com.raldenia.bee.ui.BindBuildingActivity;
import com.raldenia.bee.ui.LoginActivity;
import com.raldenia.bee.ui.MainActivity;
import com.raldenia.bee.ui.ModifyPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 12: the Me tab, its bound buildings, the password change and the logout. */
public class MyTest extends AppTestCase {

    /** Starts MainActivity and taps the third tab until it shows (taps within 300 ms of the last switch are dropped). */
    private MainActivity openMyTab() throws Exception {
        final MainActivity main = start(MainActivity.class);
        final ViewPager pager = main.findViewById(R.id.viewPager);
        waitFor("the me tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                main.findViewById(R.id.tab_my_tv).performClick();
                return pager.getCurrentItem() == 2 && main.findViewById(R.id.logout_btn) != null;
            }
        });
        return main;
    }

    private void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void meTabShowsTheAccountsDetails() throws Exception {
        login("bigbee");
        MainActivity main = openMyTab();
        assertTrue(main.findViewById(R.id.tab_my_tv).isSelected());
        waitForText(main.findViewById(R.id.name_tv), "王大蜂");
        assertEquals("bigbee", ((TextView) main.findViewById(R.id.account_tv)).getText().toString());
        assertEquals("13900000001", ((TextView) main.findViewById(R.id.mobile_tv)).getText().toString());
    }

    @Test
    public void boundBuildingsListTheAccountsHouses() throws Exception {
        login("bee");
        MainActivity main = openMyTab();
        main.findViewById(R.id.bind_building_layout).performClick();
        Activity bind = startNext(main);
        assertEquals(BindBuildingActivity.class, bind.getClass());
        waitForText(bind.findViewById(R.id.swipeRefreshLayout_building), "华润闵行万象府");
        String shown = texts(bind.findViewById(R.id.swipeRefreshLayout_building));
        assertTrue(shown, shown.contains("万科翡翠滨江") && shown.contains("保利西岸"));
        assertFalse(shown, shown.contains("绿地静安中心"));
    }

    @Test
    public void changingThePasswordClearsTheLoginAndTheNewOneLogsIn() throws Exception {
        login("bee");
        MainActivity main = openMyTab();
        main.findViewById(R.id.modify_pwd_layout).performClick();
        final Activity modify = startNext(main);
        assertEquals(ModifyPasswordActivity.class, modify.getClass());
        ((EditText) modify.findViewById(R.id.old_pwd)).setText("123456");
        ((EditText) modify.findViewById(R.id.new_pwd)).setText("654321");
        modify.findViewById(R.id.change_submit).performClick();
        waitFor("the password change", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return modify.isFinishing();
            }
        });
        assertFalse(UserHelper.getInstance(app).hasLogin());
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        final Activity login = startNext(modify);
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.account_editText)).setText("bee");
        ((EditText) login.findViewById(R.id.pwd_editText)).setText("654321");
        login.findViewById(R.id.login_btn).performClick();
        waitFor("login with the new password", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertTrue(UserHelper.getInstance(app).hasLogin());
    }

    @Test
    public void passwordChecksRunInOrderAndTheServerRejectsAWrongOldPassword() throws Exception {
        login("bee");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        EditText old = modify.findViewById(R.id.old_pwd);
        EditText pwd = modify.findViewById(R.id.new_pwd);
        String[][] cases = {
                {"", "", modify.getString(R.string.change_pwd_old_title)},
                {"12", "", modify.getString(R.string.change_pwd_new_title)},
                {"  12345  ", "654321", modify.getString(R.string.change_pwd_length_title)},
                {"1234567890123", "654321", modify.getString(R.string.change_pwd_length_title)},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            old.setText(c[0]);
            pwd.setText(c[1]);
            modify.findViewById(R.id.change_submit).performClick();
            idle();
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(post("/dff/account/login", "account=bee&password=123456").contains("\"200\""));

        ShadowToast.reset();
        old.setText("654321");
        pwd.setText("111111");
        modify.findViewById(R.id.change_submit).performClick();
        waitForToast("原密码错误");
        old.setText("123456");
        pwd.setText("123");
        modify.findViewById(R.id.change_submit).performClick();
        waitForToast("新密码长度应为6到12位");
        assertFalse(modify.isFinishing());
        assertTrue(UserHelper.getInstance(app).hasLogin());
        assertTrue(post("/dff/account/login", "account=bee&password=123456").contains("\"200\""));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        login("bigbee");
        String token = token();
        final MainActivity main = openMyTab();
        main.findViewById(R.id.logout_btn).performClick();
        waitFor("the logout", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.isFinishing();
            }
        });
        assertFalse(UserHelper.getInstance(app).hasLogin());
        assertEquals(LoginActivity.class, startNext(main).getClass());
        assertTrue(post("/dff/account/userdetail", "token=" + token).contains("\"404\""));
    }
}
