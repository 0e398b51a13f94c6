/*
 * A row for a recycler adapter that shows one item's document preview. The best preview is picked
 * once, at construction: the largest square preview whose size is one of 640, 500, 320 or 250.
 * Failing that, the last preview in the list is used, or none when the list is empty. Binding
 * loads the chosen preview's URI into the image with a cross-fade and a progress indicator. With
 * no preview, binding shows the item title with a generic file icon instead. Unbinding resets the
 * title, image and progress indicator.
 */
package com.welmevia.ui.item.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.common.collect.Ordering;
import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.data.model.item.ItemPreview;
import com.welmevia.databinding.ListItemDocumentPreviewBinding;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AttachmentListItem extends AbstractItem<AttachmentListItem, AttachmentListItem.ViewHolder> {

    private com.welmevia.data.model.item.Item item;
    private List<ItemPreview> previews;
    @Nullable
    private ItemPreview bestPreview;
    @Nullable
    private View.OnClickListener previewClickListener;

    /**
     * Only these exact sizes count as preferred; any other size is ignored, even a larger one.
     */
    private static final List<Integer> PREFERRED_SIZES = Collections.unmodifiableList(
        Arrays.asList(640, 500, 320, 250)
    );

    public AttachmentListItem(@NonNull com.welmevia.data.model.item.Item item, @NonNull List<ItemPreview> previews) {
        this.item = item;
        // Wraps the caller's list in a read-only view, so changes the caller makes to the
        // underlying list still show through.
        this.previews = Collections.unmodifiableList(previews);
        this.bestPreview = choosePreview(this.previews, PREFERRED_SIZES);
    }

    /**
     * Returns this for chaining. The listener is attached to the image on every bind, so it must
     * be set before the row is bound.
     */
    public AttachmentListItem withPreviewClickListener(View.OnClickListener clickListener) {
        previewClickListener = clickListener;
        return this;
    }

    @Nullable
    private ItemPreview choosePreview(List<ItemPreview> previews, List<Integer> preferredSizes) {
        if (previews.isEmpty()) {
            return null;
        }

        final List<ItemPreview> result = new ArrayList<>();
        for (ItemPreview preview : previews) {
            // Example: square previews of sizes 320, 640 and 1024 leave 320 and 640 here. The sort
            // puts 640 first, and it is chosen.
            if (preview.isSquare() && preferredSizes.contains(preview.getSize())) {
                result.add(preview);
            }
        }
        // descending by size
        Collections.sort(result, new Ordering<ItemPreview>() {
            @Override
            public int compare(@Nullable ItemPreview previewA, @Nullable ItemPreview previewB) {
                if (previewA != null && previewB != null) {
                    int delta = previewA.getSize() - previewB.getSize();
                    if (delta > 0) {
                        return -1;
                    } else if (delta < 0) {
                        return 1;
                    }
                }
                return 0;
            }
        });

        if (!result.isEmpty()) {
            return result.get(0);
        }

        // With no square preview of a preferred size, the last preview in the given order is used,
        // whatever its shape or size.
        return previews.get(previews.size() - 1);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public long getIdentifier() {
        // An item without an id gets -1, so every such row shares the same identifier.
        return (item.getId() != null) ? item.getId() : -1;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        final ListItemDocumentPreviewBinding binding = holder.binding;
        final Context context = binding.getRoot().getContext();

        // Set on every bind so that a recycled holder takes this row's listener, or null, instead
        // of keeping a previous one.
        binding.itemPreviewImage.setOnClickListener(previewClickListener);

        // The no-preview path shows the title and a generic file icon instead of loading an image.
        if (bestPreview == null) {
            HeapInternal.suppress_android_widget_TextView_setText(binding.itemPreviewTitle, item.getTitle());
            binding.itemPreviewTitle.setVisibility(View.VISIBLE);
            final Drawable unknownDocumentIcon = AppCompatResources.getDrawable(context, R.drawable.ic_item_list_file);
            binding.itemPreviewImage.setImageDrawable(unknownDocumentIcon);
        } else {
            // Clears and hides the title so a recycled holder does not keep text from a no-preview
            // row.
            HeapInternal.suppress_android_widget_TextView_setText(binding.itemPreviewTitle, null);
            binding.itemPreviewTitle.setVisibility(View.GONE);
            // The progress indicator stays visible until onResourceReady or onLoadFailed hides it.
            binding.itemPreviewLoadingProgress.setVisibility(View.VISIBLE);

            // Asks Glide to load this request ahead of lower-priority requests.
            final RequestOptions options = new RequestOptions().priority(Priority.IMMEDIATE);
            Glide.with(context)
                .load(bestPreview.getUri())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // TODO set another image?
                        binding.itemPreviewLoadingProgress.setVisibility(View.GONE);
                        // Returning false lets Glide's target go on with its usual failure
                        // handling; this listener only hides the progress indicator.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.itemPreviewLoadingProgress.setVisibility(View.GONE);
                        // Returning false lets Glide still place the drawable into the image view.
                        return false;
                    }
                })
                .into(binding.itemPreviewImage);
        }
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        final ListItemDocumentPreviewBinding binding = holder.binding;

        //TODO do we need glide.clear(binding.itemPreviewImage) ?
        HeapInternal.suppress_android_widget_TextView_setText(binding.itemPreviewTitle, null);
        // Clears the image so that a recycled holder does not briefly show the old preview.
        binding.itemPreviewImage.setImageBitmap(null);
        binding.itemPreviewLoadingProgress.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_document_preview;
    }

    @Override
    public int getType() {
        // Used as the view type, so the adapter keeps these rows apart from other row types.
        return R.id.adapter_attachment_preview_id;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ListItemDocumentPreviewBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the generated binding to the inflated row once per holder, and every later
            // bind call reuses it.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
