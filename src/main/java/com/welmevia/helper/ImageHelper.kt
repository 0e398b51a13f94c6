/*
 * Turns a drawable resource into a bitmap, or returns null when no drawable can be loaded for the
 * id.
 */
package com.welmevia.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object ImageHelper {

    /** Draws the drawable (vectors included) at its intrinsic size into a new bitmap. */
    fun createBitmapFromDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap? {
        val drawable = AppCompatResources.getDrawable(context, drawableId) ?: return null
        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1, so
        // such a drawable gets a 1 by 1 bitmap.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The bounds must cover the bitmap, or the drawable draws into its default empty bounds.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
