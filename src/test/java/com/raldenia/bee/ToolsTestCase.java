package com.raldenia.bee;

import android.Manifest;
import android.app.Activity;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.amap.api.services.core.AndroidGeocoder;
import com.raldenia.bee.ui.MainActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tools tab's tests: reaching a tool, pickers, location fixes, rows. */
public abstract class ToolsTestCase extends AppTestCase {

    /** Opens the main screen, switches to the tools tab and taps the tool; returns the screen it opened. */
    protected Activity tool(int toolId) throws Exception {
        MainActivity main = start(MainActivity.class);
        selectTab(main.findViewById(R.id.tab_customer_tv));
        main.findViewById(toolId).performClick();
        return startNext(main);
    }

    /** Picks a city, then an area, in a CityAreaView's popup lists. */
    protected void pickCityArea(View cityArea, String city, String area) throws Exception {
        popupPick(cityArea.findViewById(R.id.city_layout), city);
        popupPick(cityArea.findViewById(R.id.area_layout), area);
    }

    /** Opens a CityAreaView's list with the opener and picks the text there. */
    protected void popupPick(final View opener, final String text) throws Exception {
        waitFor("the list with " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                opener.performClick();
                idle();
                return find(shadowOf(app).getLatestPopupWindow().getContentView(), text) != null;
            }
        });
        click(shadowOf(app).getLatestPopupWindow().getContentView(), text);
    }

    /** Taps a picker field of a form, picks the row in the screen it opens and hands the result back. */
    protected void pick(Activity form, int fieldId, String text) throws Exception {
        tap(form, fieldId);
        Activity picker = startNext(form);
        View root = picker.getWindow().getDecorView();
        waitForText(root, text);
        idle();
        click(root, text);
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        shadowOf(form).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Opens the add form from the list's menu and picks its city and area. */
    protected Activity openAddForm(Activity list, int menuItemId, String city, String area) throws Exception {
        shadowOf(list).clickMenuItem(menuItemId);
        Activity form = startNext(list);
        pick(form, R.id.city_select, city);
        pick(form, R.id.area_select, area);
        return form;
    }

    /** The form's first checks: no area before a city, then a city and an area asked for in turn. */
    protected void checkCityAndArea(Activity form, int submitId, String area) throws Exception {
        tap(form, R.id.area_select);
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(form.getString(R.string.choose_city_first), ShadowToast.getTextOfLatestToast());
        submitShows(form, submitId, R.string.select_city);
        pick(form, R.id.city_select, "上海市");
        submitShows(form, submitId, R.string.select_area);
        pick(form, R.id.area_select, area);
    }

    /** Types into a suggesting field and, once the suggestion is in its list, picks it there. */
    protected void suggest(final AutoCompleteTextView field, String typed, final String suggestion) throws Exception {
        field.requestFocus();
        field.setText(typed);
        waitFor("the suggestion " + suggestion, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListAdapter list = field.getAdapter();
                for (int i = 0; list != null && i < list.getCount(); i++) {
                    if (suggestion.equals(String.valueOf(list.getItem(i)))) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Robolectric leaves the window invisible (GONE), so the field cannot open its list itself.
        field.showDropDown();
        idle();
        click(shadowOf(app).getLatestListPopupWindow().getListView(), suggestion);
    }

    /** Taps the visible text: a list row through its list, else the view or its nearest clickable parent. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + texts(root));
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return;
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A location fix from the gps; the geocoder answers with an address per name given. */
    protected void locate(double latitude, double longitude, Address... addresses) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(AndroidGeocoder.getGeocoder(app)).setFromLocation(Arrays.asList(addresses));
        // Fixes come 2 s apart at least: this one comes later than any before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(location);
    }

    /** An address in Shanghai: its line, its district and the district's centre. */
    protected static Address address(String line, String district, double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        address.setAdminArea("上海市");
        address.setLocality("上海市");
        address.setSubLocality(district);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /** Submits the form and expects the check's message, the form staying open. */
    protected void submitShows(Activity form, int submitId, int message) {
        ShadowToast.reset();
        tap(form, submitId);
        idle();
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
