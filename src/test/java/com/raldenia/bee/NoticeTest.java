/*
 * Tests the notice list and the unread badge against the test server. openHeader reaches the items
 * tab, waits for the header row's newest title and badge, and stores the header and the list
 * layout for later pulls. Each test then reads the list's titles and "new" markers as
 * newline-joined columns, opens or reads notices, and compares the screen with the server's own
 * unread count from unread(). Changes made on the server show up on screen only after the tests
 * pull the list or the header to refresh it.
 */
package com.raldenia.bee;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.raldenia.bee.ui.MainActivity;
import com.raldenia.bee.ui.notice.NoticeListActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The notice list, a notice opened and so marked read, the unread badge in the items tab's header. */
public class NoticeTest extends ListTestCase {

    /**
     * The first child of the items tab's list, holding the latest notice and the badge. openHeader
     * sets it, and the tests reuse it after each pull.
     */
    private View header;
    private View itemsLayout;

    /** Opens the items tab and waits for its header's latest notice and unread badge. */
    private MainActivity openHeader(String account, int projects, String badge) throws Exception {
        MainActivity main = openItemsTab(account, projects);
        itemsLayout = main.findViewById(R.id.smartSwipeRefreshLayout);
        header = list(itemsLayout).getChildAt(0);
        waitForText(header, "本月签到要求");
        waitForView(header, R.id.notice_num_textView, badge);
        return main;
    }

    /**
     * Asks the server for the token's unread count instead of reading the screen, so the read made
     * by opening a notice is checked at its source.
     */
    private int unread() throws Exception {
        return JSON.parseObject(post("/dff/notice/unread", "token=" + token())).getIntValue("data");
    }

    /** Waits until the rows' "new" markers read as given ("-" for a hidden one). */
    private void waitForMarkers(final RecyclerView rows, final String markers) throws Exception {
        waitFor("markers " + markers, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled by waitFor until the whole column matches, so markers that update late
                // after a refresh still pass.
                return column(rows, R.id.newIcon).equals(markers);
            }
        });
    }

    @Test
    public void openingANoticeShowsItMarksItReadAndTheBadgeFollows() throws Exception {
        // Account "bigbee" starts with three unread notices, which matches the three "新" markers
        // expected below.
        MainActivity main = openHeader("bigbee", 4, "3");
        tap(header.findViewById(R.id.notice_layout));
        final FragmentActivity notices = (FragmentActivity) startNext(main);
        assertEquals(NoticeListActivity.class, notices.getClass());
        View layout = notices.findViewById(R.id.ssrl);
        RecyclerView rows = list(layout);
        waitForCount(rows, 5);
        assertEquals("本月签到要求\n带看规范提醒\n新项目上线：华润闵行万象府\n五月佣金发放安排\n系统升级通知\n",
                column(rows, R.id.title_text_view));
        waitForMarkers(rows, "新\n新\n新\n-\n-\n");

        // Row 1 is the second notice and is still unread, so opening it should bring the server's
        // count from 3 to 2.
        tap(rows.getChildAt(1));
        waitFor("the notice", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notices.getSupportFragmentManager().findFragmentByTag("notice_detail") != null;
            }
        });
        // Lets the dialog's views be filled before their text is read; the fragment can exist
        // before its content is set.
        idle();
        DialogFragment dialog = (DialogFragment) notices.getSupportFragmentManager().findFragmentByTag("notice_detail");
        assertEquals("带看规范提醒", text(dialog.getView(), R.id.title_text_view));
        assertEquals("带看开始和结束时请在客户详情中记录，以便核算佣金。", text(dialog.getView(), R.id.content_textView));
        assertEquals(2, unread());
        tap(dialog.getView().findViewById(R.id.close_btn));
        idle();
        assertNull(notices.getSupportFragmentManager().findFragmentByTag("notice_detail"));

        // The list is refreshed first, and only row 1 loses its marker. The badge follows after
        // the items tab is pulled too.
        pull(layout);
        waitForMarkers(rows, "新\n-\n新\n-\n-\n");
        pull(itemsLayout);
        waitForView(header, R.id.notice_num_textView, "2");
    }

    @Test
    public void withEveryNoticeReadTheBadgeHidesAndAFailedOpenShowsNothing() throws Exception {
        // Posting detail for ids 2 to 5 reads all four unread notices on the server without the
        // screen, so only the pull below can bring the hidden badge ("-").
        openHeader("bee", 3, "4");
        for (int id = 2; id <= 5; id++) {
            post("/dff/notice/detail", "id=" + id + "&token=" + token());
        }
        pull(itemsLayout);
        waitForView(header, R.id.notice_num_textView, "-");

        final NoticeListActivity notices = start(NoticeListActivity.class);
        RecyclerView rows = list(notices.findViewById(R.id.ssrl));
        waitForCount(rows, 5);
        waitForMarkers(rows, "-\n-\n-\n-\n-\n");
        // The notice is fetched before its dialog is made: no answer, no dialog.
        server.stop();
        tap(rows.getChildAt(0));
        // With the server stopped, the tap should produce an error toast and leave no
        // "notice_detail" fragment.
        waitForToast();
        idle();
        assertNull(notices.getSupportFragmentManager().findFragmentByTag("notice_detail"));
    }
}
