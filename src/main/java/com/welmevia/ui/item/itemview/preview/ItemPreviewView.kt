/*
 * Shows the largest of an item's previews in an image view through Glide, with a progress spinner
 * shown around the load. With no preview at all, it clears the image and hides the spinner
 * instead.
 */
package com.welmevia.ui.item.itemview.preview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welmevia.data.model.item.ItemPreview
import com.welmevia.databinding.LayoutItemPreviewBinding

/**
 * The large image of a file item: its biggest preview, with a spinner while it loads.
 */
class ItemPreviewView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutItemPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPreviews(previews: List<ItemPreview>?) {
        // The largest size wins, and the first one wins on ties: sizes 100, 400, 400 pick the
        // first 400. A null or empty list gives null.
        val best = previews?.maxByOrNull { it.size }
        if (best == null) {
            binding.itemFilePreview.setImageDrawable(null)
            binding.itemFilePreviewLoadingProgress.visibility = View.GONE
            return
        }
        // Shown before the request starts; both listener callbacks below hide it again.
        binding.itemFilePreviewLoadingProgress.visibility = View.VISIBLE
        Glide.with(this).load(best.uri).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                binding.itemFilePreviewLoadingProgress.visibility = View.GONE
                // Returning false lets Glide go on and update the target itself, for example with
                // an error drawable if one is set.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                         dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                binding.itemFilePreviewLoadingProgress.visibility = View.GONE
                // Returning false lets Glide still put the drawable into the image view; returning
                // true would leave it unset.
                return false
            }
        }).into(binding.itemFilePreview)
    }
}
