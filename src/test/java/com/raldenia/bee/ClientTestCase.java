package com.raldenia.bee;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raldenia.bee.ui.items.CustomerDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the client detail tests share: opening a client, its stage views, pickers, popups and the deal dialog. */
public abstract class ClientTestCase extends AppTestCase {

    /** Logs in and opens the client's detail screen, waiting until it is filled. */
    protected CustomerDetailActivity open(String account, int clientId) throws Exception {
        login(account);
        Intent intent = new Intent(app, CustomerDetailActivity.class).putExtra("id", clientId);
        final CustomerDetailActivity activity;
        // Holding the server (it answers under its own lock) lets the screen and its menu come up
        // before the answer, as they do over a real network.
        synchronized (server) {
            activity = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        }
        waitFor("the client's detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    /** A view inside a stage view (the stages share ids and are inflated anew on every refresh). */
    protected static View in(CustomerDetailActivity activity, int stage, int id) {
        return activity.findViewById(stage).findViewById(id);
    }

    /** The visible texts of a stage view. */
    protected static String stage(CustomerDetailActivity activity, int stage) {
        return texts(activity.findViewById(stage));
    }

    /** Clicks a view of a stage, then runs the looper until the text shows in the other stage. */
    protected void clickAndWait(CustomerDetailActivity activity, int stage, int id, int waitStage, String text)
            throws Exception {
        in(activity, stage, id).performClick();
        waitForText(activity.findViewById(waitStage), text);
    }

    /** Runs the looper until the loading indicator shown last has closed, i.e. the last answer has been handled. */
    protected void settle() throws Exception {
        waitFor("the answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /** Sets and confirms the date picker just opened, then the time picker it opens. */
    protected void pick(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        confirm(date);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        confirm(time);
    }

    private void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks a row of the list in the popup shown last. */
    protected void pickFromPopup(int position) {
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView list = content instanceof ListView ? (ListView) content : (ListView) content.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Waits until the deal dialog is open (and returns its form) or closed (null). */
    protected View dealDialog(final CustomerDetailActivity activity, final boolean open) throws Exception {
        waitFor(open ? "the deal dialog" : "the deal dialog to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (activity.getSupportFragmentManager().findFragmentByTag("deal_sign") != null) == open;
            }
        });
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("deal_sign");
        return open ? dialog.getView() : null;
    }

    protected static EditText field(View form, int id) {
        return (EditText) form.findViewById(id);
    }

    /** The client's detail as the server now holds it. */
    protected JSONObject serverDetail(int clientId) throws Exception {
        return JSON.parseObject(post("/dff/client/detail", "id=" + clientId + "&token=" + token())).getJSONObject("data");
    }
}
