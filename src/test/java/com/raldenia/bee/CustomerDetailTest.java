/*
 * Walks the client detail screen through its stages against the replacement server. Each test
 * opens a client by account and id. It then acts through the stage views' buttons, date pickers,
 * popups and the deal dialog. It checks both the shown texts and what the server holds, read back
 * with a raw post. Several tests reopen the screen for another client, so each open replaces the
 * activity under test. Direct posts reach the server without the app, acting for another device or
 * an account that lacks a right.
 */
package com.raldenia.bee;

import android.app.DatePickerDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.raldenia.bee.ui.items.CustomerDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A client's detail screen, the workflow through its seven stage views, and the client's tag. */
public class CustomerDetailTest extends ClientTestCase {

    /**
     * The five stages after the report's review; an invalid report hides all of them.
     */
    private static final int[] LATER = {R.id.appointStatusView, R.id.followingStatusView,
            R.id.dealReviewingStatusView, R.id.commissioningStatusView, R.id.commissionedStatusView};

    @Test
    public void aBigBeeTakesAClientFromTheReportToTheCommission() throws Exception {
        CustomerDetailActivity a = open("bigbee", 1);
        assertTrue(texts(a.findViewById(R.id.scrollView)).contains("姓名：张伟"));
        clickAndWait(a, R.id.reviewingStatusView, R.id.valid_btn, R.id.reportValidStatusView, "提交预约");

        // The booking: applied for, then approved with a new time.
        in(a, R.id.reportValidStatusView, R.id.edit_btn).performClick();
        // Months count from 0, as in DatePickerDialog: month 0 at 9:05 is shown as 2030/01/15
        // 09:05:00.
        pick(2030, 0, 15, 9, 5);
        clickAndWait(a, R.id.reportValidStatusView, R.id.valid_btn, R.id.appointStatusView, "2030/01/15 09:05:00");
        in(a, R.id.appointStatusView, R.id.edit_btn).performClick();
        // The approver sets a new time before approving, and the appointment stage then shows
        // 2030/02/20 14:30:00 from month 1, not the applied time.
        pick(2030, 1, 20, 14, 30);
        clickAndWait(a, R.id.appointStatusView, R.id.valid_btn, R.id.followingStatusView, "开始带看");
        assertTrue(stage(a, R.id.appointStatusView).contains("2030/02/20 14:30:00"));

        // A visit.
        in(a, R.id.followingStatusView, R.id.start_look_textView).performClick();
        // Each visit button is enabled only once the other one's request has been handled, so
        // waiting on it orders the two requests.
        waitEnabled(a, R.id.end_look_textView);
        in(a, R.id.followingStatusView, R.id.end_look_textView).performClick();
        waitEnabled(a, R.id.start_look_textView);
        // The end time shown is compared with the server's first visit record rather than a fixed
        // string.
        JSONObject look = serverDetail(1).getJSONObject("lookM").getJSONArray("looks").getJSONObject(0);
        assertTrue(stage(a, R.id.followingStatusView).contains(look.getString("eVisit")));

        // The deal: registered, edited, approved.
        in(a, R.id.followingStatusView, R.id.deal_reg_textView).performClick();
        // The deal dialog is the fragment tagged deal_sign, and its view holds the form fields
        // below.
        View form = dealDialog(a, true);
        field(form, R.id.client_name_textView).setText("张三");
        field(form, R.id.mobile_textView).setText("13912345678");
        field(form, R.id.id_textView).setText("310101199001011234");
        form.findViewById(R.id.house_type_textView).performClick();
        idle();
        // The third house type in the popup is the one the reopened form must show later.
        pickFromPopup(2);
        form.findViewById(R.id.sign_date_textView).performClick();
        // Month 2 gives the sign date 2030/03/01 10:00:00 that the commission stage is checked
        // for.
        pick(2030, 2, 1, 10, 0);
        field(form, R.id.price_textView).setText("30000");
        form.findViewById(R.id.submit_btn).performClick();
        dealDialog(a, false);
        waitForText(a.findViewById(R.id.dealReviewingStatusView), "编辑");

        in(a, R.id.dealReviewingStatusView, R.id.edit_btn).performClick();
        form = dealDialog(a, true);
        // Reopened for editing, the form is filled with the saved values and the submit button is
        // relabelled.
        assertEquals("张三 13912345678 310101199001011234 公寓 保存", text(form, R.id.client_name_textView) + " "
                + text(form, R.id.mobile_textView) + " " + text(form, R.id.id_textView) + " "
                + text(form, R.id.house_type_textView) + " " + text(form, R.id.submit_btn));
        field(form, R.id.price_textView).setText("32000");
        form.findViewById(R.id.submit_btn).performClick();
        dealDialog(a, false);
        // The dialog closes before the save's answer is handled; settle waits for the loading
        // indicator so the approval comes after the edit.
        settle();
        // The commission stage must show the edited price 32000, not the first 30000.
        clickAndWait(a, R.id.dealReviewingStatusView, R.id.valid_btn, R.id.commissioningStatusView, "成交单价：32000");
        String commission = stage(a, R.id.commissioningStatusView);
        assertTrue(commission, commission.contains("公寓\n") && commission.contains("客户姓名：张三\n")
                && commission.contains("成交日期：2030/03/01 10:00:00\n"));
        // Once the deal is approved, it can no longer be edited.
        assertFalse(stage(a, R.id.dealReviewingStatusView).contains("编辑"));
    }

    @Test
    public void eachStageShowsWhatTheClientsStatusAllows() throws Exception {
        // 0: the report awaits review, 7 hours left
        CustomerDetailActivity a = open("bigbee", 11);
        assertEquals("剩余7小时", text(a.findViewById(R.id.scrollView), R.id.day_textView));
        assertTrue(stage(a, R.id.reviewingStatusView).contains("无效"));
        assertFalse(stage(a, R.id.reportValidStatusView).contains("提交预约"));
        // 2: the booking awaits review; its time is no longer editable in the report row
        a = open("bigbee", 3);
        assertFalse(stage(a, R.id.reviewingStatusView).contains("无效"));
        // The booking time is taken from the server so the stage texts are compared with the value
        // it actually holds.
        String apTime = serverDetail(3).getJSONObject("maAp").getString("apTime");
        assertTrue(stage(a, R.id.reportValidStatusView).contains(apTime));
        assertFalse(stage(a, R.id.reportValidStatusView).contains("提交预约"));
        assertTrue(stage(a, R.id.appointStatusView).contains(apTime + "\n有效\n无效"));
        // 3: visits; start offered, end not
        a = open("bigbee", 4);
        assertFalse(stage(a, R.id.appointStatusView).contains("无效"));
        assertEquals(View.GONE, in(a, R.id.appointStatusView, R.id.edit_btn).getVisibility());
        assertTrue(stage(a, R.id.followingStatusView).contains("结束：\n") && stage(a, R.id.followingStatusView).contains("成交登记"));
        assertTrue(in(a, R.id.followingStatusView, R.id.start_look_textView).isEnabled());
        assertFalse(in(a, R.id.followingStatusView, R.id.end_look_textView).isEnabled());
        // 4: the deal awaits review; no more visits
        a = open("bigbee", 5);
        assertFalse(stage(a, R.id.followingStatusView).contains("开始带看"));
        assertTrue(stage(a, R.id.followingStatusView).contains("结束：\n"));
        assertTrue(stage(a, R.id.dealReviewingStatusView).contains(serverDetail(5).getJSONObject("pending").getString("time") + "\n编辑\n有效"));
        // 5: commission being settled; 6: paid, only then in the done colour
        a = open("bigbee", 6);
        assertEquals("剩余0天", text(a.findViewById(R.id.scrollView), R.id.day_textView));
        assertFalse(stage(a, R.id.dealReviewingStatusView).contains("编辑"));
        assertTrue(stage(a, R.id.commissioningStatusView).contains("成交详情"));
        // Only client 7, whose commission is paid, gets the done colour on the last stage's state
        // label; client 6 is still gray.
        assertEquals(color(a, R.color.client_detail_gray_status), stateColor(a, R.id.commissionedStatusView));
        a = open("bigbee", 7);
        assertEquals(color(a, R.color.state_done_time), stateColor(a, R.id.commissionedStatusView));
        // 8: report invalid, every later stage hidden
        a = open("bigbee", 9);
        assertTrue(stage(a, R.id.reportValidStatusView).startsWith("报备无效\n"));
        assertGone(a, LATER);
        // 9: deal invalid, the last stage hidden
        a = open("bigbee", 10);
        assertTrue(stage(a, R.id.commissioningStatusView).startsWith("成交无效\n"));
        assertFalse(stage(a, R.id.commissioningStatusView).contains("成交详情"));
        assertFalse(stage(a, R.id.dealReviewingStatusView).contains("编辑"));
        assertGone(a, R.id.commissionedStatusView);
    }

    @Test
    public void onlyTheBigBeeMayApplyForABooking() throws Exception {
        CustomerDetailActivity a = open("bee", 2);
        // A plain bee sees only the result and the process date, with no booking action.
        assertEquals("报备有效\n" + serverDetail(2).getJSONObject("filingR").getString("processDate") + "\n",
                stage(a, R.id.reportValidStatusView));
        // Posted directly, the server refuses the booking for this account with status 400.
        JSONObject answer = JSON.parseObject(post("/dff/client/applyBooking",
                "clientId=2&time=" + enc("2030/01/15 09:05:00") + "&token=" + token()));
        assertEquals("400", answer.getString("status"));

        a = open("bigbee", 2);
        assertTrue(stage(a, R.id.reportValidStatusView).contains("提交预约"));
        // Submitting before a time is picked opens the date picker and sends nothing.
        in(a, R.id.reportValidStatusView, R.id.valid_btn).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // maAp stays absent on the server, so no booking request was sent.
        assertNull(serverDetail(2).get("maAp"));
    }

    @Test
    public void anInvalidReportEndsTheFlowAndARejectedBookingMayBeAppliedForAgain() throws Exception {
        CustomerDetailActivity a = open("bigbee", 12);
        clickAndWait(a, R.id.reviewingStatusView, R.id.invalid_btn, R.id.reportValidStatusView, "报备无效");
        assertGone(a, LATER);
        // The server's report status changes along with the screen.
        assertEquals(2, serverDetail(12).getJSONObject("filingR").getIntValue("status"));

        a = open("bigbee", 17);
        // Rejecting the booking sends the client back to the apply step and leaves apTime null on
        // the server.
        clickAndWait(a, R.id.appointStatusView, R.id.invalid_btn, R.id.reportValidStatusView, "提交预约");
        assertEquals("预约审核\n", stage(a, R.id.appointStatusView));
        assertNull(serverDetail(17).getJSONObject("maAp").get("apTime"));
    }

    @Test
    public void aVisitInProgressCanOnlyBeEndedOnTheDeviceThatStartedIt() throws Exception {
        login("bigbee");
        // Started elsewhere: this device has no begin time, so it may only start (again).
        post("/dff/client/handlingLogBegin", "clientId=4&beginTime=" + enc("2030/01/15 09:05:00") + "&token=" + token());
        CustomerDetailActivity a = open("bigbee", 4);
        assertTrue(in(a, R.id.followingStatusView, R.id.start_look_textView).isEnabled());
        assertFalse(in(a, R.id.followingStatusView, R.id.end_look_textView).isEnabled());

        // Starting on this device keeps a begin time here, which is what later enables the end
        // button.
        in(a, R.id.followingStatusView, R.id.start_look_textView).performClick();
        waitEnabled(a, R.id.end_look_textView);
        assertFalse(in(a, R.id.followingStatusView, R.id.start_look_textView).isEnabled());
        // The begin time is kept across restarts.
        a = open("bigbee", 4);
        assertTrue(in(a, R.id.followingStatusView, R.id.end_look_textView).isEnabled());
        assertFalse(in(a, R.id.followingStatusView, R.id.start_look_textView).isEnabled());
        in(a, R.id.followingStatusView, R.id.end_look_textView).performClick();
        waitEnabled(a, R.id.start_look_textView);
        JSONArray looks = serverDetail(4).getJSONObject("lookM").getJSONArray("looks");
        // The server now holds two visits, and the second, ended here, has an end time.
        assertEquals(2, looks.size());
        assertTrue(looks.getJSONObject(1).getString("eVisit") != null);
        // That begin time ended with its visit: another client's visit started elsewhere gets
        // no end from it.
        post("/dff/client/handlingLogBegin", "clientId=14&beginTime=" + enc("2030/01/15 09:05:00") + "&token=" + token());
        a = open("bigbee", 14);
        assertTrue(in(a, R.id.followingStatusView, R.id.start_look_textView).isEnabled());
        assertFalse(in(a, R.id.followingStatusView, R.id.end_look_textView).isEnabled());
    }

    @Test
    public void theTagIconChangesOnlyAfterTheServerAccepts() throws Exception {
        CustomerDetailActivity a = open("bigbee", 1);
        final MenuItem tag = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.tag);
        // Icons are compared by the drawable resource they were created from.
        assertEquals(R.drawable.star_red, icon(tag));
        a.onOptionsItemSelected(tag);
        idle();
        assertEquals("A类客户\nB类客户\nC类客户\n", texts(shadowOf(app).getLatestPopupWindow().getContentView()));
        // Row 2 of the three types is stored on the server as clientType 3.
        pickFromPopup(2);
        waitFor("the blue star", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return icon(tag) == R.drawable.star_blue;
            }
        });
        assertEquals(3, serverDetail(1).getJSONObject("clientDetailVO").getIntValue("clientType"));

        // With the server stopped the tag request fails: a toast shows and the icon stays blue,
        // since it changes only after the server accepts.
        server.stop();
        a.onOptionsItemSelected(tag);
        idle();
        pickFromPopup(0);
        waitForToast();
        assertEquals(R.drawable.star_blue, icon(tag));
    }

    /**
     * Looks only inside the visit stage, so the id must be a view of followingStatusView.
     */
    private void waitEnabled(final CustomerDetailActivity a, final int id) throws Exception {
        waitFor("enabled", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return in(a, R.id.followingStatusView, id).isEnabled();
            }
        });
    }

    private static void assertGone(CustomerDetailActivity a, int... stages) {
        for (int id : stages) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
    }

    private static int color(CustomerDetailActivity a, int id) {
        // Colours are read as resolved ints so they can be compared with a label's current text
        // colour.
        return a.getResources().getColor(id);
    }

    private static int stateColor(CustomerDetailActivity a, int stage) {
        return ((TextView) in(a, stage, R.id.state_textView)).getCurrentTextColor();
    }

    /**
     * getCreatedFromResId gives the resource id the drawable was loaded from, comparable with
     * R.drawable values.
     */
    private static int icon(MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }
}
