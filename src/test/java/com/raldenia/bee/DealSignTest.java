/*
 * Robolectric test of the deal form on CustomerDetailActivity, opened for the bigbee account with
 * 4. Each submit leaves exactly one required field blank, in the order client name, mobile, ID
 * number and house type, and expects focus and the empty-content error on that field. The last
 * case also checks that no toast appears, the dialog stays open and the server records nothing
 * pending for 4.
 */
package com.raldenia.bee;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenia.bee.ui.items.CustomerDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** DealSignDialog's checks: in the form's order, the house type last, nothing sent until they pass. */
public class DealSignTest extends ClientTestCase {

    @Test
    public void theFormIsCheckedInOrderAndNothingIsSentUntilItPasses() throws Exception {
        CustomerDetailActivity a = open("bigbee", 4);
        in(a, R.id.followingStatusView, R.id.deal_reg_textView).performClick();
        View form = dealDialog(a, true);
        String message = a.getString(R.string.empty_content_error_message);

        // A name of only spaces counts as empty. The mobile is filled so the name is the only
        // field that can fail.
        field(form, R.id.client_name_textView).setText("  ");
        field(form, R.id.mobile_textView).setText("13912345678");
        submitAndExpect(form, R.id.client_name_textView, message);
        field(form, R.id.client_name_textView).setText("张三");
        // Each case refills the field that failed before, so the one blank field is the one
        // expected to take focus.
        field(form, R.id.mobile_textView).setText("");
        field(form, R.id.id_textView).setText("310101199001011234");
        submitAndExpect(form, R.id.mobile_textView, message);
        field(form, R.id.mobile_textView).setText("13912345678");
        field(form, R.id.id_textView).setText(" ");
        submitAndExpect(form, R.id.id_textView, message);

        // No house type picked: the field is marked and the dialog stays open.
        field(form, R.id.id_textView).setText("310101199001011234");
        form.findViewById(R.id.submit_btn).performClick();
        idle();
        TextView houseType = form.findViewById(R.id.house_type_textView);
        assertEquals(message, String.valueOf(houseType.getError()));
        assertNull(ShadowToast.getLatestToast());
        assertNotNull(dealDialog(a, true));
        // No "pending" entry in the server's detail for 4 shows the rejected submits changed
        // nothing there.
        assertNull(serverDetail(4).get("pending"));
    }

    /**
     * Submits, runs queued main-thread work, then expects focus and the error on the given field.
     * getError returns a CharSequence or null, and String.valueOf turns a null into "null", so a
     * missing error fails the match instead of throwing.
     */
    private void submitAndExpect(View form, int id, String error) {
        form.findViewById(R.id.submit_btn).performClick();
        idle();
        EditText field = field(form, id);
        assertTrue(field.hasFocus());
        assertEquals(error, String.valueOf(field.getError()));
    }
}
