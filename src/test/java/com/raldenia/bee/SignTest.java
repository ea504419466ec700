/*
 * Tests the check-in screen against the test server, with location fixes and geocoder answers fed
 * through locate(). A tap on sign_layout sends a check-in only once a fix has a geocoded address;
 * before that, or when the geocoder fails, it shows location_first. Each test reads the month and
 * today counts from the screen with count() and checks the server's list directly through post, so
 * screen and server are compared.
 */
package com.raldenia.bee;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AndroidGeocoder;
import com.raldenia.bee.ui.SignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check-in screen. */
public class SignTest extends ToolsTestCase {

    @Test
    public void aFixGetsAnAddressAndTheCheckInJoinsTheListAndTheCounts() throws Exception {
        login("bee");
        Activity sign = tool(R.id.sign_layout);
        assertTrue(sign instanceof SignActivity);
        // This address is on screen before any fix is given, so the counts read next are the
        // values before this test's check-in.
        waitForText(sign.getWindow().getDecorView(), "上海市闵行区莘松路380号");
        int month = count(sign, R.id.month_sign_tv);
        int today = count(sign, R.id.day_sign_tv);

        // No fix has arrived yet, so the tap only toasts location_first and sends nothing.
        sign.findViewById(R.id.sign_layout).performClick();
        idle();
        assertEquals(sign.getString(R.string.location_first), ShadowToast.getTextOfLatestToast());

        // Grants the location permissions, makes the geocoder answer with this address, and
        // simulates a GPS fix at the point.
        locate(31.2304, 121.4737, address("上海市黄浦区人民大道200号", "黄浦区", 31.2304, 121.4737));
        idle();
        sign.findViewById(R.id.sign_layout).performClick();
        waitForToast("签到成功");
        waitForText(sign.getWindow().getDecorView(), "上海市黄浦区人民大道200号");
        // Both counts rise by one for the new check-in, e.g. a month count of 7 becomes 8.
        assertEquals(month + 1, count(sign, R.id.month_sign_tv));
        assertEquals(today + 1, count(sign, R.id.day_sign_tv));
        assertTrue(post("/dff/checkin/list", "token=" + token()).contains("上海市黄浦区人民大道200号"));
    }

    @Test
    public void afterAPauseAndResumeACheckInRecordsTheNewFix() throws Exception {
        login("bee");
        ActivityController<SignActivity> controller = Robolectric.buildActivity(SignActivity.class).setup();
        SignActivity sign = controller.get();
        locate(31.2304, 121.4737, address("上海市徐汇区衡山路10号", "徐汇区", 31.2, 121.44));
        idle();
        sign.findViewById(R.id.sign_layout).performClick();
        waitForToast("签到成功");

        // The second fix comes after a full pause-to-resume cycle and must still reach the screen.
        // The toast is reset so that waitForToast sees the second success and not the first.
        controller.pause().stop().restart().start().resume();
        ShadowToast.reset();
        locate(31.2397, 121.4846, address("上海市黄浦区南京东路300号", "黄浦区", 31.23, 121.48));
        idle();
        sign.findViewById(R.id.sign_layout).performClick();
        waitForToast("签到成功");
        // The test takes dataList's first entry as the newest check-in.
        JSONObject newest = JSON.parseObject(post("/dff/checkin/list", "token=" + token())).getJSONArray("dataList").getJSONObject(0);
        assertEquals("上海市黄浦区南京东路300号", newest.getString("address"));
    }

    @Test
    public void countsAndNumbersFollowTheServersCheckInsAndNoAddressMeansNoCheckIn() throws Exception {
        login("bigbee");
        // Six are added here and dataCount is expected to be 10 afterwards, so the account already
        // had four.
        for (int i = 0; i < 6; i++) {
            post("/dff/checkin/add", "latitude=31.2&longitude=121.4&address=" + enc("打卡" + i) + "&token=" + token());
        }
        // Counted here from every check-in's time, as the screen should show them.
        JSONObject all = JSON.parseObject(post("/dff/checkin/list", "pageSize=100&token=" + token()));
        // The pattern must match the server's checkInTime strings; otherwise parse throws and the
        // test fails.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Calendar now = Calendar.getInstance(), at = Calendar.getInstance();
        int month = 0, today = 0;
        for (Object row : all.getJSONArray("dataList")) {
            at.setTime(format.parse(((JSONObject) row).getString("checkInTime")));
            // A check-in on the same day number of an earlier month is excluded by the month test
            // before the day is compared.
            if (at.get(Calendar.YEAR) == now.get(Calendar.YEAR) && at.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                month++;
                today += at.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH) ? 1 : 0;
            }
        }
        assertEquals(10, all.getIntValue("dataCount"));

        Activity sign = start(SignActivity.class);
        // "打卡5" is the last check-in added, so waiting for it means the list has loaded the new
        // rows.
        waitForText(sign.getWindow().getDecorView(), "打卡5");
        assertEquals(month, count(sign, R.id.month_sign_tv));
        assertEquals(today, count(sign, R.id.day_sign_tv));
        // Numbered downwards from the total, padded to its width: the newest is "10. ", the next "09. ".
        String texts = texts(sign.getWindow().getDecorView());
        assertTrue(texts, texts.contains("10. \n") && texts.indexOf("10. \n") < texts.indexOf("09. \n"));

        // The geocoder fails: no address, so tapping sends nothing.
        shadowOf(AndroidGeocoder.getGeocoder(app)).setErrorMessage("offline");
        locate(31.2304, 121.4737);
        idle();
        assertEquals(sign.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        sign.findViewById(R.id.sign_layout).performClick();
        idle();
        assertEquals(sign.getString(R.string.location_first), ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        // The count is still 10, so the failed lookup led to no check-in on the server.
        assertEquals(10, JSON.parseObject(post("/dff/checkin/list", "token=" + token())).getIntValue("dataCount"));
    }

    /**
     * Drops every non-digit and parses the rest, e.g. "本月 12 次" gives 12. Two numbers in one text
     * would run together ("3/10" gives 310), and a text with no digits throws.
     */
    private static int count(Activity sign, int id) {
        return Integer.parseInt(((TextView) sign.findViewById(id)).getText().toString().replaceAll("\\D", ""));
    }
}
