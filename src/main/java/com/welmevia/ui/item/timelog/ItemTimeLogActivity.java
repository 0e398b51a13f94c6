/*
 * Hosts the time log of one item. The launching intent carries only the item's id, which the
 * activity hands to ItemTimeLogFragment in its content container. The up arrow in the system
 * action bar closes the screen.
 */
package com.welmevia.ui.item.timelog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.data.model.item.Item;
import com.welmevia.ui.base.BaseActivity;

public class ItemTimeLogActivity extends BaseActivity {

    private static final String KEY_ITEM_ID = "keyItemId";

    @NonNull
    public static Intent getStartIntent(Context context, Item item) {
        Intent intent = new Intent(context, ItemTimeLogActivity.class);
        // Only the id travels in the intent, not the item itself.
        intent.putExtra(KEY_ITEM_ID, item.getNonNullId());

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_time_log);
        displayHomeAsUp();
        setTitle(R.string.a_itl_title);

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation. An absent id extra reaches the fragment as 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.time_log_fragment_container, ItemTimeLogFragment.newInstance(getIntent().getLongExtra(KEY_ITEM_ID, 0)))
                    .commitNow();
        }
    }

    @Override
    public boolean useSystemActionBar() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
