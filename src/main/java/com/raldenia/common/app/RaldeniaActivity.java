package com.raldenia.common.app;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base activity. Screens enable the toolbar's home-as-up button without handling it, so the home
 * button finishes the screen here.
 */
public class RaldeniaActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
