/*
 * Robolectric tests of the main screen's items tab, each opened as bigbee with four projects
 * before it runs. They cover the header's eight status counters, latest notice and unread count; a
 * pull that reloads them after server-side changes; the area and project spinners filtering the
 * list and counters; the client search popup; and leaving the tab while answers are held back.
 * Rows are read from the RecyclerView inside the refresh layout, where child 0 is the header and
 * the project rows follow.
 */
package com.raldenia.bee;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldenia.bee.adapter.ToolbarSpinnerAdapter;
import com.raldenia.bee.ui.MainActivity;
import com.raldenia.bee.ui.items.CustomerDetailActivity;
import com.raldenia.bee.ui.items.CustomerListActivity;
import com.raldenia.bee.ui.items.ItemFragment;
import com.raldenia.bee.widget.ToolbarSpinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The items tab (header, project list, spinners, pull to refresh) and the client search. */
public class ItemsTest extends ListTestCase {

    /**
     * The header's counters in the order waitForCounters joins them, so every expected string
     * lists eight numbers in this order.
     */
    private static final int[] COUNTERS = {R.id.waitingReportTextView, R.id.reportedTextView,
            R.id.waitingBookingTextView, R.id.handlingTextView, R.id.waitingDealTextView,
            R.id.commissionCalculatingTextView, R.id.commissionPayedTextView, R.id.abnormalTextView};

    /**
     * Set by openTab before each test. list is the refresh layout's RecyclerView, and its child 0
     * is the header.
     */
    private MainActivity main;
    private View layout;
    private RecyclerView list;

    @Before
    public void openTab() throws Exception {
        // Five rows are awaited: the header plus the four projects.
        main = openItemsTab("bigbee", 4);
        layout = main.findViewById(R.id.smartSwipeRefreshLayout);
        list = list(layout);
    }

    /** Waits until the header's eight counters read as given. */
    private void waitForCounters(final String expected) throws Exception {
        // Rebuilds the string from the header on every poll because the counters fill in after the
        // data loads.
        waitFor("counters " + expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StringBuilder counters = new StringBuilder();
                for (int id : COUNTERS) {
                    // A space goes before every counter except the first, so eight values such as
                    // 4,3,2,3,2,2,1,4 give "4 3 2 3 2 2 1 4" with no leading space.
                    counters.append(counters.length() == 0 ? "" : " ").append(text(list.getChildAt(0), id));
                }
                return counters.toString().equals(expected);
            }
        });
    }

    @Test
    public void theItemsTabShowsProjectsCountersTheLatestNoticeAndTheUnreadBadge() throws Exception {
        View header = list.getChildAt(0);
        waitForCounters("4 3 2 3 2 2 1 4");
        waitForView(header, R.id.notice_content_textView, "本月签到要求");
        waitForView(header, R.id.notice_num_textView, "3");
        // The notice date must have the form yyyy/MM/dd HH:mm:ss, four digits then two-digit
        // fields.
        assertTrue(text(header, R.id.notice_date_textView).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("万科翡翠滨江\n保利西岸\n绿地静安中心\n融创滨江壹号\n", column(list, R.id.itemNameTextView));
        // Child 2 is the second project row, 保利西岸, as the name column shows.
        assertEquals("[徐汇区]", text(list.getChildAt(2), R.id.area_textView));
        assertEquals("2", text(list.getChildAt(2), R.id.waitingReportTextView));
        assertEquals("1", text(list.getChildAt(2), R.id.handlingTextView));

        // A pull reloads page 1 in place of the list, and the header with it.
        post("/dff/notice/detail", "id=5&token=" + token());
        post("/dff/client/reviewReport", "progressId=12&approved=1&token=" + token());
        pull(layout);
        waitForCounters("3 4 2 3 2 2 1 4");
        waitForView(header, R.id.notice_num_textView, "2");
        // Still five rows: the reload replaced page 1 instead of appending to it.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("1", text(list.getChildAt(2), R.id.waitingReportTextView));
    }

    /** Picks the entry with this label from a toolbar spinner's dropdown. */
    private void pick(TextView spinner, String label) {
        // Opens the dropdown, searches the latest popup's list for an item whose value equals the
        // label, and clicks it with a freshly built row view. It throws if no item matches.
        tap(spinner);
        ListView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        for (int i = 0; i < options.getCount(); i++) {
            if (((ToolbarSpinnerAdapter.Item) options.getItemAtPosition(i)).value.equals(label)) {
                options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void theAreaAndProjectSpinnersFilterTheListAndCountersAndResetEachOther() throws Exception {
        final ToolbarSpinner area = main.findViewById(R.id.citySpinner);
        ToolbarSpinner project = main.findViewById(R.id.itemsSpinner);
        // Picking needs options, so the test waits until the area spinner has an adapter.
        waitFor("the spinners' options", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return area.getAdapter() != null;
            }
        });
        pick(project, "保利西岸");
        // Two rows: the header and the one picked project.
        waitForCount(list, 2);
        waitForCounters("2 1 0 1 0 0 0 0");
        // Picking an area shows all its projects, and picking a project all areas.
        pick(area, "浦东新区");
        waitForCount(list, 3);
        assertEquals("万科翡翠滨江\n融创滨江壹号\n", column(list, R.id.itemNameTextView));
        waitForCounters("1 1 1 2 1 2 1 4");
        // Picking an area put the project spinner back to its all-projects label.
        assertEquals("全部项目", project.getText().toString());
        pick(project, "绿地静安中心");
        waitForCount(list, 2);
        assertEquals("绿地静安中心\n", column(list, R.id.itemNameTextView));
        waitForCounters("1 1 1 0 1 0 0 0");
        // Picking a project in turn put the area spinner back to all areas.
        assertEquals("全部区域", area.getText().toString());
        // A counter opens the clients of the picked project.
        tap(list.getChildAt(0).findViewById(R.id.waitingReportTextView));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("status"));
        assertEquals("3", next.getStringExtra("projectId"));
    }

    @Test
    public void theSearchBoxListsTheClientsFoundAndARowOpensTheClient() throws Exception {
        // The toolbar is found through the refresh layout's parent, so it sits beside the list
        // instead of inside it.
        Toolbar toolbar = ((View) layout.getParent()).findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        // Submitting a phone-number fragment lists the four matching clients in the popup.
        search.setQuery("13800002", true);
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        RecyclerView found = list(window.getContentView().findViewById(R.id.swipeRefreshLayout));
        View empty = window.getContentView().findViewById(R.id.empty_view);
        waitForCount(found, 4);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("朱琳\n孙丽\n胡斌\n徐明\n", column(found, R.id.user_name_textView));
        // The results open below the toolbar, and the search box stays shown above them.
        int[] top = new int[2], bar = new int[2];
        window.getContentView().getLocationOnScreen(top);
        toolbar.getLocationOnScreen(bar);
        assertTrue(top[1] >= bar[1] + toolbar.getHeight());
        assertTrue(search.isShown());

        // A query with no match empties the list and shows the empty view with its message.
        search.setQuery("无此客户", true);
        waitForCount(found, 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有找到相关客户\n", texts(empty));

        search.setQuery("张伟", true);
        waitForCount(found, 1);
        assertEquals(View.GONE, empty.getVisibility());
        tap(found.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the client id as an int extra, and 0 is what a missing extra would read.
        assertEquals(1, next.getIntExtra("id", 0));
        // Collapsing the search action closes its popup.
        item.collapseActionView();
        assertFalse(window.isShowing());
    }

    @Test
    public void leavingTheTabWhileItLoadsClosesItsWindowsAndTheLateAnswersAreDropped() throws Exception {
        // Starting on the Me tab means the house tab is selected only inside the locked block.
        View me = main.findViewById(R.id.tab_my_tv);
        selectTab(me);
        // While the server lock is held, the tab's loading dialog and search popup open, but no
        // answer comes back.
        synchronized (server) {
            selectTab(main.findViewById(R.id.tab_house_tv));
            Dialog hud = ShadowDialog.getLatestDialog();
            assertTrue(hud.isShowing());
            View tab = null;
            // Scans every fragment and keeps the view of the last ItemFragment found.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                tab = fragment instanceof ItemFragment ? fragment.getView() : tab;
            }
            MenuItem item = ((Toolbar) tab.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
            item.expandActionView();
            ((SearchView) item.getActionView()).setQuery("张伟", true);
            PopupWindow window = shadowOf(app).getLatestPopupWindow();
            assertTrue(window.isShowing());
            // Leaving the tab must dismiss both the loading dialog and the search popup.
            selectTab(me);
            assertFalse(hud.isShowing());
            assertFalse(window.isShowing());
        }
        // The answers of the view that went, the spinners' options among them, come to nothing.
        idle();
        idle();
    }
}
