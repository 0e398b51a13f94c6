/*
 * Static adapters and conversions used by the data binding layer to set attributes; each adapter
 * passes the value directly to the view's setter.
 */
package com.welmevia.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingConversion;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.data.model.item.Tag;
import com.welmevia.ui.item.tags.TagsContainer;

import java.util.List;

/**
 * Binding adapters and conversions that the generated *BindingImpl classes call.
 */
public class BindingHelper {

    /**
     * Returns GONE rather than INVISIBLE for false, so a hidden view takes no layout space.
     */
    @BindingConversion
    public static int convertBooleanToVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    @BindingAdapter("bitmap")
    public static void bindBitmapViaXml(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @BindingAdapter("srcCompat")
    public static void bindImageViaSupportLibrary(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Applies to RecyclerViews set through the "adapter" attribute; the identity check skips any
     * rebind that passes the current adapter.
     */
    @BindingAdapter("adapter")
    public static void bindFastAdapter(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        // Rebinding the same adapter would reset the list's scroll position.
        if (view.getAdapter() != adapter) {
            view.setAdapter(adapter);
        }
    }

    /**
     * Passes the list on to TagsContainer.setTags, which decides how a null list or an empty list
     * is shown.
     */
    @BindingAdapter("tags")
    public static void bindTags(TagsContainer view, List<Tag> tags) {
        view.setTags(tags);
    }
}
