package com.raldenia.bee;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldenia.bee.ui.MainActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** What the list tests (items tab, client lists, notices) share: a refresh list's rows and a pull. */
public abstract class ListTestCase extends AppTestCase {

    /** Logs in, starts the main screen and waits for the items tab's list: its header and the projects. */
    protected MainActivity openItemsTab(String account, int projects) throws Exception {
        login(account);
        MainActivity main = start(MainActivity.class);
        waitForCount(list(main.findViewById(R.id.smartSwipeRefreshLayout)), projects + 1);
        return main;
    }

    /** The RecyclerView that a SmartSwipeRefreshLayout builds for itself. */
    protected static RecyclerView list(View refreshLayout) {
        ViewGroup group = (ViewGroup) refreshLayout;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no list in " + refreshLayout);
    }

    /** Waits until the list holds the given number of rows, then lets it lay them out. */
    protected void waitForCount(final RecyclerView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        idle();
    }

    /** Waits until the view with this id under root shows the text ("-": until it is hidden). */
    protected void waitForView(final View root, final int id, final String expected) throws Exception {
        waitFor(expected + " in " + root.getResources().getResourceEntryName(id), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View view = root.findViewById(id);
                return (view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "-").equals(expected);
            }
        });
    }

    /** The texts of the view with this id in each shown row of the list, one a line. */
    protected static String column(RecyclerView list, int id) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                builder.append(view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() : "-").append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * Pulls the list down. The layout calls its refresh listener when the spinner's animation ends,
     * which needs real drawing; here the listener is called as the layout calls it.
     */
    protected void pull(View refreshLayout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(refreshLayout)).onRefresh();
    }
}
