/*
 * Robolectric tests of the house tool as the bee account. They cover the list filtered by city and
 * area with a row expanding to its detail, the add form reached from the list's menu through a
 * located submit, the form's checks in field order with its input kept after a server refusal, and
 * late answers reaching a form already destroyed. The add test reads the stored house back with a
 * POST to the building detail endpoint and compares the fields the server saved.
 */
package com.raldenia.bee;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.raldenia.bee.ui.HouseAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The house list and the house form. */
public class HouseTest extends ToolsTestCase {

    @Test
    public void listByCityAndAreaExpandsARowAndTheMenuAddsAHouse() throws Exception {
        login("bee");
        Activity list = tool(R.id.house_manager_layout);
        View root = list.getWindow().getDecorView();
        pickCityArea(list.findViewById(R.id.city_area_view), "上海市", "浦东新区");
        waitForText(root, "融创滨江壹号");
        // A house outside the picked area must not be listed.
        assertFalse(texts(root).contains("保利西岸"));
        click(root, "万科翡翠滨江");
        waitForText(root, "楼盘地址：浦东新区张杨路1888号");
        // The expanded row joins developer, average price and room types into one text, each
        // ending in a newline.
        assertTrue(texts(root).contains("开发商：万科地产\n均价：98000\n户型：二室,三室,四室\n"));
        // Another row tapped, then this one again while the server answers nothing: the detail
        // already loaded shows at once.
        synchronized (server) {
            click(root, "融创滨江壹号");
            idle();
            click(root, "万科翡翠滨江");
            idle();
            assertTrue(texts(root).contains("楼盘地址：浦东新区张杨路1888号"));
        }

        Activity add = openAddForm(list, R.id.menu_item_add_house, "上海市", "浦东新区");
        assertTrue(add instanceof HouseAddActivity);
        ((EditText) add.findViewById(R.id.store_name_et)).setText("万科世纪之光");
        ((EditText) add.findViewById(R.id.store_address_et)).setText("浦东新区世纪大道100号");
        suggest((AutoCompleteTextView) add.findViewById(R.id.company_et), "万科", "万科地产");
        // Tapping the two-room and four-room types is what the stored record later shows as
        // houseType "2,4".
        tap(add, R.id.two_room_tv);
        tap(add, R.id.four_room_tv);
        ((EditText) add.findViewById(R.id.average_price_et)).setText("88000");
        ((EditText) add.findViewById(R.id.contact_et)).setText("021-58880000");
        // In a locale with a decimal comma too, the location is written as submit parses it.
        Locale locale = Locale.getDefault();
        // Under the German locale String.format("%f") writes 31.2304 as 31,230400, so expecting
        // "31.230400" proves the latitude is written with a dot whatever the locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            tap(add, R.id.location_tv);
            locate(31.2304, 121.4737, address("上海市浦东新区世纪大道100号", "浦东新区", 31.2304, 121.4737));
            waitForText(add.findViewById(R.id.latitude_et), "31.230400");
        } finally {
            // Restored in finally so a failed wait leaves no later test running under the German
            // locale.
            Locale.setDefault(locale);
        }
        tap(add, R.id.submit);
        waitForToast(add.getString(R.string.add_house_ok));
        assertTrue(add.isFinishing());
        // The whole reply is the assertion message, so a mismatch prints what the server stored.
        String house = post("/dff/building/detail", "id=10&token=" + token());
        assertTrue(house, house.contains("\"region\":\"浦东新区\",\"address\":\"浦东新区世纪大道100号\","
                + "\"developByCompany\":\"万科地产\",\"averagePrice\":\"88000\",\"houseType\":\"2,4\","
                + "\"contact\":\"021-58880000\",\"buildingName\":\"万科世纪之光\""));
    }

    @Test
    public void theFormChecksItsFieldsInOrderAndKeepsThemOnAServerError() throws Exception {
        login("bee");
        HouseAddActivity add = start(HouseAddActivity.class);
        checkCityAndArea(add, R.id.submit, "徐汇区");
        EditText name = add.findViewById(R.id.store_name_et);
        // A name of " a " is rejected by the name check even though it is not blank.
        name.setText(" a ");
        submitShows(add, R.id.submit, R.string.house_name_invalid);
        name.setText("保利西岸");
        // Every later field is still empty, so each submit stops at the first unfilled one, which
        // proves the order name, address, developer.
        submitShows(add, R.id.submit, R.string.house_address_invalid);
        ((EditText) add.findViewById(R.id.store_address_et)).setText("徐汇区龙腾大道2000号");
        AutoCompleteTextView developer = add.findViewById(R.id.company_et);
        // Typed text that was not picked from the suggestions fails the developer check.
        developer.setText("保利发展");
        submitShows(add, R.id.submit, R.string.house_developer_invalid);
        suggest(developer, "保利", "保利发展");
        // Appending after a pick makes the text differ from the picked suggestion, and the check
        // fails again.
        developer.append("1");
        submitShows(add, R.id.submit, R.string.house_developer_invalid);
        suggest(developer, "保利", "保利发展");
        tap(add, R.id.submit);
        // The server refuses the name as already existing. The form stays open and the developer
        // keeps its picked text.
        waitForToast("该楼盘已存在");
        assertFalse(add.isFinishing());
        assertEquals("保利发展", developer.getText().toString());
    }

    @Test
    public void theDevelopersAndAFixThatComeAfterTheFormClosedAreDropped() throws Exception {
        login("bee");
        synchronized (server) {
            // The form is built, asked to locate, and destroyed while the server lock is held, so
            // its requests are still unanswered when it is gone.
            ActivityController<HouseAddActivity> add = Robolectric.buildActivity(HouseAddActivity.class).setup();
            tap(add.get(), R.id.location_tv);
            add.pause().stop().destroy();
        }
        // The fix arrives after destruction. The two idle passes run the late callbacks, and the
        // test passes as long as none of them throws.
        locate(31.2304, 121.4737, address("上海市浦东新区世纪大道100号", "浦东新区", 31.2304, 121.4737));
        idle();
        idle();
    }
}
