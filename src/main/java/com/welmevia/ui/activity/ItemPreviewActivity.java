/*
 * Opens the file attached to a File-category item and then closes itself, serving only as a
 * launcher. The item travels in the Intent as a Parcelable produced by WrapperFactory, and
 * UnwrapperFactory turns it back into an Item in onCreate. If that gives null, the user sees an
 * error notification and the activity finishes. Otherwise an OpenFileTask runs, and the activity
 * finishes when the task reaches its post-execute step.
 */
package com.welmevia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.common.base.Preconditions;
import com.welmevia.R;
import com.welmevia.data.OpenFileTask;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemCategory;
import com.welmevia.data.serialization.base.UnwrapperFactory;
import com.welmevia.data.serialization.base.WrapperFactory;
import com.welmevia.ui.base.BaseActivity;

/**
 * Opens a file corresponding to the given item.
 */
public class ItemPreviewActivity extends BaseActivity {
    private static final String EXTRA_ITEM = "com.welmevia.item";

    public static Intent getStartIntent(Context context, @NonNull Item item) {
        // Rejects any non-File item up front with IllegalArgumentException, before an Intent is
        // built.
        Preconditions.checkArgument(item.getCategory() == ItemCategory.File);
        Intent intent = new Intent(context, ItemPreviewActivity.class);
        // The cast throws ClassCastException if the wrapper is not Parcelable; putExtra needs that
        // type to store the item.
        intent.putExtra(EXTRA_ITEM, (Parcelable) WrapperFactory.buildForType(Item.class).wrap(item));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView then installs the root view.
        ViewDataBinding dataBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_item_preview,
                        null, false);
        setContentView(dataBinding.getRoot());

        Parcelable parcelableExtra = getIntent().getParcelableExtra(EXTRA_ITEM);
        Item item = (Item) UnwrapperFactory.buildForType(Item.class).unwrap(parcelableExtra);
        // On a null result the screen shows an error and closes, and the return keeps OpenFileTask
        // from starting.
        if (item == null) {
            getOnScreenNotificator().showScreenNotification(this, getString(R.string
                    .cannot_open_file_error));
            finish();
            return;
        }

        new OpenFileTask(this, item) {
            @Override
            protected void onPostExecute(Void aVoid) {
                // The superclass's post-execute work runs first, then this screen closes because
                // it has nothing else to show.
                super.onPostExecute(aVoid);
                ItemPreviewActivity.this.finish();
            }
        }.execute();
    }
}
