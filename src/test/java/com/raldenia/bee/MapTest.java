/*
 * Robolectric tests of the map tool's two pages, houses and agencies. Picking a city and area
 * lists numbered markers for what is on screen, and a location fix with the my-location button
 * moves the view to other markers. A tapped marker opens its detail, and markers that arrive after
 * the map is destroyed are dropped. locate feeds a fix plus the geocoder's answers, here PUDONG
 * and XUHUI.
 */
package com.raldenia.bee;

import android.app.Activity;
import android.location.Address;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.raldenia.bee.ui.MapManagerActivity;
import com.raldenia.bee.ui.tools.AgencyDetailActivity;
import com.raldenia.bee.ui.tools.AgencyMapFragment;
import com.raldenia.bee.ui.tools.HouseDetailActivity;
import com.raldenia.bee.ui.tools.HouseMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The house map and the agency map. */
public class MapTest extends ToolsTestCase {

    @Test
    public void theMapsListTheirMarkersOnScreenFollowMyLocationAndOpenTheDetail() throws Exception {
        login("bee");
        Activity map = tool(R.id.house_map_layout);
        // The fix is at the second house; the geocoder knows the districts' centres.
        locate(31.1692, 121.4829, PUDONG, XUHUI);
        View house = page(map, HouseMapFragment.class);
        pickCityArea(house.findViewById(R.id.city_area_view), "上海市", "浦东新区");
        // Labels are numbered in list order; at the Pudong centre only the first house is on
        // screen.
        waitForText(house, "1.万科翡翠滨江");
        assertFalse(texts(house).contains("融创滨江壹号"));
        idle();
        // The button moves the map to the fix, so the house there shows as number 2 and the first
        // leaves the screen.
        house.findViewById(R.id.my_location).performClick();
        waitForText(house, "2.融创滨江壹号");
        assertFalse(texts(house).contains("万科翡翠滨江"));
        click(house, "2.融创滨江壹号");
        // The marker tap starts HouseDetailActivity from the map activity.
        Activity detail = startNext(map);
        assertTrue(detail instanceof HouseDetailActivity);
        waitForText(detail.getWindow().getDecorView(), "楼盘地址：浦东新区前滩大道500号");

        // The agency page has its own city-area picker, so the area is picked again.
        selectTab(map.findViewById(R.id.tab_agency_tv));
        View agency = page(map, AgencyMapFragment.class);
        pickCityArea(agency.findViewById(R.id.city_area_view), "上海市", "浦东新区");
        waitForText(agency, "1.链家地产");
        assertFalse(texts(agency).contains("我爱我家"));
        click(agency, "1.链家地产");
        detail = startNext(map);
        assertTrue(detail instanceof AgencyDetailActivity);
        waitForText(detail.getWindow().getDecorView(), "门店名称：链家张杨路店");
    }

    @Test
    public void eachAreaReplacesTheMarkersAndTheListKeepsToTheScreen() throws Exception {
        login("bee");
        Activity map = tool(R.id.agency_map_layout);
        locate(31.1692, 121.4829, PUDONG, XUHUI);
        final View agency = page(map, AgencyMapFragment.class);
        View cityArea = agency.findViewById(R.id.city_area_view);
        pickCityArea(cityArea, "上海市", "浦东新区");
        waitForText(agency, "1.链家地产");
        // Switching area replaces the markers: Xuhui's first agency is listed and Pudong's is
        // gone.
        pickCityArea(cityArea, "上海市", "徐汇区");
        waitForText(agency, "1.中原地产");
        assertFalse(texts(agency).contains("链家地产"));

        // The geocoder does not know this district: the map stays, and its one agency is off screen.
        pickCityArea(cityArea, "上海市", "闵行区");
        // No new name is expected, so the wait is for the old area's marker to disappear.
        waitFor("the agencies of the area", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(agency).contains("中原地产");
            }
        });
        assertFalse(texts(agency).contains("太平洋房屋"));
        // A fix near the Minhang agency, followed by my location, brings it on screen as number 1.
        locate(31.111, 121.385, PUDONG, XUHUI);
        idle();
        agency.findViewById(R.id.my_location).performClick();
        waitForText(agency, "1.太平洋房屋");
    }

    @Test
    public void markersThatComeAfterTheMapsClosedAreDropped() throws Exception {
        login("bee");
        ActivityController<MapManagerActivity> map = Robolectric.buildActivity(MapManagerActivity.class).setup();
        View house = page(map.get(), HouseMapFragment.class).findViewById(R.id.city_area_view);
        View agency = page(map.get(), AgencyMapFragment.class).findViewById(R.id.city_area_view);
        pickCityArea(house, "上海市", "浦东新区");
        pickCityArea(agency, "上海市", "浦东新区");
        // Both pages ask for Xuhui's markers while the server lock is held, and the activity is
        // destroyed before either answer.
        synchronized (server) {
            popupPick(house.findViewById(R.id.area_layout), "徐汇区");
            popupPick(agency.findViewById(R.id.area_layout), "徐汇区");
            map.pause().stop().destroy();
        }
        // Two idle passes deliver the held answers to the destroyed pages; the test passes if
        // nothing throws.
        idle();
        idle();
    }

    /**
     * Geocoder results for the two district centres, handed to locate.
     */
    private static final Address PUDONG = address("上海市浦东新区", "浦东新区", 31.2215, 121.5447);
    private static final Address XUHUI = address("上海市徐汇区", "徐汇区", 31.1955, 121.4372);

    /** The view of the map page of the given kind. */
    private static View page(Activity map, Class<? extends Fragment> kind) {
        // Returns the view of the first fragment of the given kind and throws if the map holds
        // none.
        for (Fragment fragment : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }
}
