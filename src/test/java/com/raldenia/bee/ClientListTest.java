/*
 * Drives the client lists against the replacement server. A counter on the items tab and a project
 * row each open a list whose rows are checked by name and status. The project's filter panel is
 * opened, picked and closed to narrow the rows. A loopback proxy records which page numbers the
 * paged list asks for. The proxy has to be in place before the list activity starts, since the app
 * finds its server through bee.server.
 */
package com.raldenia.bee;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldenia.bee.ui.MainActivity;
import com.raldenia.bee.ui.items.CustomerListActivity;
import com.raldenia.bee.ui.items.ItemsListActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;

/** The clients of a counter and of a project with its status filter; the paging and refresh of the lists. */
public class ClientListTest extends ListTestCase {

    @Test
    public void aCounterListsTheClientsOfItsStatuses() throws Exception {
        MainActivity main = openItemsTab("bigbee", 4);
        // Tapping a counter opens the client list for that counter's statuses, and startNext
        // launches whatever activity that tap started.
        tap(main.findViewById(R.id.abnormalTextView));
        Activity clients = startNext(main);
        assertEquals(CustomerListActivity.class, clients.getClass());
        RecyclerView rows = list(clients.findViewById(R.id.swipeRefreshLayout));
        waitForCount(rows, 4);
        // Each column comes back as one line per row in the same row order, so the names above and
        // these statuses pair up line by line.
        assertEquals("梁宇\n周杰\n吴霞\n黄涛\n", column(rows, R.id.user_name_textView));
        assertEquals("已过期\n报备无效\n成交无效\n已过期\n", column(rows, R.id.status_textView));
    }

    @Test
    public void aProjectRowListsItsClientsAndTheStatusFilterNarrowsThem() throws Exception {
        MainActivity main = openItemsTab("bigbee", 4);
        // Index 2 is the third row of the project list, whose title is checked next.
        tap(list(main.findViewById(R.id.smartSwipeRefreshLayout)).getChildAt(2));
        ItemsListActivity project = (ItemsListActivity) startNext(main);
        assertEquals("保利西岸", project.getSupportActionBar().getTitle());
        RecyclerView rows = list(project.findViewById(R.id.swipeRefreshLayout));
        waitForCount(rows, 4);
        assertEquals("朱琳\n孙丽\n胡斌\n徐明\n", column(rows, R.id.user_name_textView));

        View filter = project.findViewById(R.id.filter_view);
        // The label tap opens the panel. The picks only apply once a tap on the panel closes it,
        // and the rows are awaited only after that.
        tap(project, R.id.filter_tv);
        assertEquals(View.VISIBLE, filter.getVisibility());
        tap(project, R.id.filter_reviewing);
        tap(project, R.id.following);
        tap(project, R.id.filter_view);
        assertEquals(View.GONE, filter.getVisibility());
        waitForCount(rows, 3);
        assertEquals("带看中\n待审核\n待审核\n", column(rows, R.id.status_textView));
        // With two statuses picked, three rows remain, and the label joins both picks with a
        // comma.
        assertEquals("待审核,带看中", ((TextView) project.findViewById(R.id.filter_tv)).getText().toString());
    }

    @Test
    public void theStatusFilterFallsBackToAllAndAllClearsThePicks() throws Exception {
        login("bigbee");
        // The project screen is opened directly, with its id as a string extra, after a login so
        // its requests carry a token.
        Intent intent = new Intent(app, ItemsListActivity.class).putExtra("projectId", "2");
        ItemsListActivity project = start(ItemsListActivity.class, intent);
        RecyclerView rows = list(project.findViewById(R.id.swipeRefreshLayout));
        TextView label = project.findViewById(R.id.filter_tv);
        View filter = project.findViewById(R.id.filter_view);
        waitForCount(rows, 4);
        // Taking back the only pick leaves "all", so the next pick stands alone.
        tap(project, R.id.filter_tv);
        tap(project, R.id.filter_reviewing);
        // A second tap on the same status takes it back.
        tap(project, R.id.filter_reviewing);
        tap(project, R.id.filter_report_valid);
        tap(project, R.id.filter_view);
        waitForCount(rows, 1);
        assertEquals("胡斌\n", column(rows, R.id.user_name_textView));
        assertEquals("报备有效", label.getText().toString());
        tap(project, R.id.filter_tv);
        // All drops every pick, so the four rows and the all label come back.
        tap(project, R.id.all_btn);
        tap(project, R.id.filter_view);
        waitForCount(rows, 4);
        assertEquals("全部", label.getText().toString());
    }

    /** The pages of the client list asked for, seen by a proxy in front of the server. */
    private final List<String> pages = new ArrayList<>();

    /**
     * Starts a forwarding server on a loopback port the system chooses (port 0) and points the app
     * at it. It only watches; every answer still comes from the replacement server.
     */
    private HttpServer proxy() throws IOException {
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // The \A delimiter makes the scanner return the whole body as one token.
                String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                if (path.equals("/dff/client/list")) {
                    synchronized (pages) {
                        // Keeps only the page number: a decoded form such as token=t&page=2
                        // becomes 2, and \b stops a longer name ending in page from matching. The
                        // handler runs on the proxy's thread, hence the lock.
                        pages.add(URLDecoder.decode(form, "UTF-8").replaceAll(".*\\bpage=(\\d+).*", "$1"));
                    }
                }
                try {
                    // Sends the same path and form on to the replacement server through the base
                    // class's post, and answers with its body, status 200 and the exact length.
                    byte[] answer = post(path, form).getBytes("UTF-8");
                    exchange.sendResponseHeaders(200, answer.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(answer);
                    }
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        });
        proxy.start();
        // From here on the app's requests pass through the proxy. The next test's setup points
        // bee.server at a new server again.
        System.setProperty("bee.server", "http://127.0.0.1:" + proxy.getAddress().getPort());
        return proxy;
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageUntilTheLastAndAPullReloadsPageOne() throws Exception {
        // The login post goes straight to the replacement server, so it is never counted as a
        // page.
        login("bigbee");
        HttpServer proxy = proxy();
        try {
            // No status: every client of the account's projects, 21 in 3 pages of 10.
            CustomerListActivity clients = start(CustomerListActivity.class);
            View layout = clients.findViewById(R.id.swipeRefreshLayout);
            RecyclerView rows = list(layout);
            waitForCount(rows, 10);
            String first = column(rows, R.id.user_name_textView);
            // Scrolling to row 9, the last of page 1, triggers page 2.
            rows.scrollToPosition(9);
            waitForCount(rows, 20);
            rows.scrollToPosition(0);
            idle();
            // Scrolling back up asks for nothing and leaves the first ten rows as they were.
            assertEquals(first, column(rows, R.id.user_name_textView));
            rows.scrollToPosition(19);
            waitForCount(rows, 21);
            // All 21 rows are loaded (10 + 10 + 1), so scrolling past the end must not ask for a
            // page 4, and the pages stay 1, 2, 3.
            rows.scrollToPosition(20);
            idle();
            rows.scrollBy(0, 1000);
            idle();
            assertEquals("[1, 2, 3]", pages.toString());

            // A pull starts again from page 1, and the list drops back to ten rows.
            pull(layout);
            waitForCount(rows, 10);
            assertEquals("[1, 2, 3, 1]", pages.toString());
        } finally {
            // Stopping with no delay frees the port even when an assertion failed.
            proxy.stop(0);
        }
    }
}
