/*
 * Robolectric tests that log in as "bee" and drive the agency screens through ToolsTestCase
 * helpers: the first filters the list by city and area and adds a store, the second walks the add
 * form's checks, and the third closes the form before a company lookup and a location fix come
 * back.
 */
package com.raldenia.bee;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenia.bee.ui.AgencyAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agency list and the agency form. */
public class AgencyTest extends ToolsTestCase {

    @Test
    public void listByCityAndAreaExpandsARowAndTheMenuAddsAnAgency() throws Exception {
        login("bee");
        Activity list = tool(R.id.agency_manager_layout);
        View root = list.getWindow().getDecorView();
        pickCityArea(list.findViewById(R.id.city_area_view), "上海市", "浦东新区");
        waitForText(root, "我爱我家");
        idle();
        // Filtering by city and area must list one company and leave out another.
        assertFalse(texts(root).contains("中原地产"));
        // Clicking a company row expands it to show its store's name and signing status.
        click(root, "链家地产");
        waitForText(root, "门店名称：链家张杨路店");
        assertTrue(texts(root).contains("签约状态：已签约\n"));
        // Another city: the last city's areas are not offered while its own are on their way.
        View cityArea = list.findViewById(R.id.city_area_view);
        // While this test holds the server object's lock, the area popup must stay closed right
        // after the city changes.
        synchronized (server) {
            popupPick(cityArea.findViewById(R.id.city_layout), "北京市");
            tap(cityArea.findViewById(R.id.area_layout));
            assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        }

        Activity add = openAddForm(list, R.id.menu_item_add_agency, "上海市", "浦东新区");
        assertTrue(add instanceof AgencyAddActivity);
        ((EditText) add.findViewById(R.id.store_name_et)).setText("链家世纪大道店");
        suggest((AutoCompleteTextView) add.findViewById(R.id.company_edit), "链家", "链家地产");
        ((EditText) add.findViewById(R.id.in_charge)).setText("郑浩");
        ((EditText) add.findViewById(R.id.agency_contact)).setText("13611119999");
        ((EditText) add.findViewById(R.id.store_address_et)).setText("浦东新区世纪大道100号");
        add.findViewById(R.id.get_location).performClick();
        // The fix is fed after the location button was clicked; the latitude field must show it to
        // six decimals, 31.2304161 as 31.230416.
        locate(31.2304161, 121.4737, address("上海市浦东新区世纪大道100号", "浦东新区", 31.2304161, 121.4737));
        waitForText(add.findViewById(R.id.latitude_et), "31.230416");
        add.findViewById(R.id.agency_submit).performClick();
        waitForToast("门店添加成功");
        assertTrue(add.isFinishing());
        // Reads the stored shops straight from the server's list endpoint, with URL-encoded city
        // and area plus the session token.
        String shops = post("/dff/agentShop/list", "city=" + enc("上海市") + "&region=" + enc("浦东新区") + "&token=" + token());
        assertTrue(shops, shops.contains("\"shopName\":\"链家世纪大道店\",\"latitude\":31.230416"));
    }

    @Test
    public void theFormChecksItsFieldsInOrderAndKeepsThemOnAServerError() throws Exception {
        login("bee");
        AgencyAddActivity add = start(AgencyAddActivity.class);
        // The form's checks run in this order: city and area, store name, company, person in
        // charge, contact.
        checkCityAndArea(add, R.id.agency_submit, "浦东新区");
        EditText name = add.findViewById(R.id.store_name_et);
        name.setText(" a ");
        submitShows(add, R.id.agency_submit, R.string.agent_name_invalid);
        name.setText("我爱我家陆家嘴店");
        AutoCompleteTextView company = add.findViewById(R.id.company_edit);
        // Company text typed by hand, or edited after a suggestion was chosen, fails the company
        // check; only an untouched suggestion passes.
        company.setText("我爱我家");
        idle();
        submitShows(add, R.id.agency_submit, R.string.agent_name_null);
        suggest(company, "我爱", "我爱我家");
        company.append("1");
        idle();
        submitShows(add, R.id.agency_submit, R.string.agent_name_null);
        suggest(company, "我爱", "我爱我家");
        submitShows(add, R.id.agency_submit, R.string.agent_in_charge);
        ((EditText) add.findViewById(R.id.in_charge)).setText("钱敏");
        submitShows(add, R.id.agency_submit, R.string.agent_contact);
        ((EditText) add.findViewById(R.id.agency_contact)).setText("13611110002");
        add.findViewById(R.id.agency_submit).performClick();
        // The server refuses a duplicate store, and the form stays open with its fields kept.
        waitForToast("该门店已存在");
        assertFalse(add.isFinishing());
        assertEquals("钱敏", ((EditText) add.findViewById(R.id.in_charge)).getText().toString());

        // Another city drops the area picked for the first.
        pick(add, R.id.city_select, "北京市");
        assertEquals("", ((TextView) add.findViewById(R.id.area_select)).getText().toString());
        submitShows(add, R.id.agency_submit, R.string.select_area);
    }

    @Test
    public void companiesAndAFixThatComeAfterTheFormClosedAreDropped() throws Exception {
        login("bee");
        // setup() runs the activity through create, start and resume, so it is showing before the
        // taps.
        ActivityController<AgencyAddActivity> add = Robolectric.buildActivity(AgencyAddActivity.class).setup();
        synchronized (server) {
            ((AutoCompleteTextView) add.get().findViewById(R.id.company_edit)).setText("链家");
            tap(add.get(), R.id.get_location);
            // The form is destroyed before the company list and the fix arrive.
            add.pause().stop().destroy();
        }
        locate(31.2304, 121.4737, address("上海市浦东新区世纪大道100号", "浦东新区", 31.2304, 121.4737));
        // No assertion follows: the test passes when the late answers run during these idle passes
        // without throwing.
        idle();
        idle();
    }
}
