/*
 * Animates tag items in a RecyclerView. An added item starts transparent at 1.25 scale and settles
 * to full opacity at normal size. A removed item fades out while growing back to 1.25. Both use
 * one shared accelerating interpolator, along with the base animator's durations, delays and
 * default listeners, which close each animation.
 */
package com.welmevia.ui.item.tags

import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class TagItemAnimator : BaseItemAnimator() {
    private val tagInterpolator =
        AccelerateInterpolator()

    /**
     * Runs before animateAddImpl, so the first visible frame already shows this start state.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        view?.let {
            it.alpha = 0f
            it.scaleX = 1.25f
            it.scaleY = 1.25f
        }
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().alpha(1f).scaleY(1f).scaleX(1f)
            .setDuration(addDuration)
            .setInterpolator(tagInterpolator)
            .setListener(DefaultAddAnimatorListener(holder))
            .setStartDelay(getAddDelay(holder)).start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().alpha(0f).scaleY(1.25f).scaleX(1.25f)
            .setDuration(removeDuration)
            .setInterpolator(tagInterpolator)
            .setListener(DefaultRemoveAnimatorListener(holder))
            .setStartDelay(getRemoveDelay(holder)).start()
    }
}
