/*
 * Decodes an image file and produces two bitmaps from it: a copy scaled down by a whole-number
 * factor, and a square cut from that copy's top-left corner. The scaled copy comes first in the
 * returned list, the square second. An unreadable file gives an empty list.
 */
package com.welmevia.data.itempreview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ItemLocalPreviewsCropper {

    private static final int DESIRED_PREVIEW_SIZE = 500;

    /**
     * Only the path part of sourceUri is used, so the Uri must point to a local file.
     */
    public List<Bitmap> generatePreviews(@NonNull final Uri sourceUri) {
        final List<Bitmap> result = new ArrayList<>();
        BitmapFactory.Options opt = new BitmapFactory.Options();
        final Bitmap sourceBitmap = BitmapFactory.decodeFile(
                new File(sourceUri.getPath()).getAbsolutePath(), opt);
        // Decoding failure returns an empty list rather than null.
        if (sourceBitmap == null) {
            return new ArrayList<>();
        }

        // decodeFile fills outWidth and outHeight in the options even though bounds-only decoding
        // is not requested.
        final int sourceHeight = opt.outHeight;
        final int sourceWidth = opt.outWidth;
        // Integer division of the shorter side, floored at 1, so small images are never enlarged;
        // for 2000x1500 the divider is 1500/500 = 3, giving 666x500, and a 500x500 square follows.
        int divider = Math.min(sourceHeight, sourceWidth) /
                DESIRED_PREVIEW_SIZE;
        if (divider < 1) {
            divider = 1;
        }
        final int croppedHeight = sourceHeight / divider;
        final int croppedWidth = sourceWidth / divider;
        final Bitmap croppedBitmap = Bitmap.createScaledBitmap(sourceBitmap,
                croppedWidth,
                croppedHeight, false);
        // The square's side is the shorter scaled dimension and it starts at the top-left, so the
        // right or bottom part of the image is cut off rather than centred.
        final Bitmap previewBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0,
                Math.min(croppedHeight, croppedWidth), Math.min(croppedHeight, croppedWidth));
        if (croppedBitmap != null) {
            result.add(croppedBitmap);
        }
        if (previewBitmap != null) {
            result.add(previewBitmap);
        }
        return result;
    }
}
