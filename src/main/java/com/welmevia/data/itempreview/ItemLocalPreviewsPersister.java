/*
 * Writes item preview bitmaps as JPEG files under the app's files directory, in
 * local_previews/<externalItemId>, and describes each saved file as an ItemPreview. Saving runs in
 * an AsyncTask: the worker thread clears the item's folder, writes each bitmap under a unique
 * millisecond-based name and builds the descriptions, then the callback receives them on the main
 * thread. Removal of one item's folder and of the whole local_previews folder runs synchronously
 * on the caller's thread. All paths come from getLocalPreviewsDirectory, which creates
 * local_previews when it is absent.
 */
package com.welmevia.data.itempreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.welmevia.data.model.item.ItemPreview;
import com.welmevia.helper.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ItemLocalPreviewsPersister {

    private static final String CACHE_DIRECTORY_NAME = "local_previews";

    private Context context;

    public ItemLocalPreviewsPersister(Context context) {
        // Holds the application context rather than the one passed in, so the persister does not
        // reference a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Nullable
    private File getLocalPreviewsDirectory(final Context context) {
        final File filesDirectory = context.getFilesDir();
        if (filesDirectory == null || !filesDirectory.isDirectory()) {
            return null;
        }
        final File localPreviewsDirectory = new File(filesDirectory, CACHE_DIRECTORY_NAME);
        if (!localPreviewsDirectory.exists()) {
            localPreviewsDirectory.mkdir();
        }
        return localPreviewsDirectory;
    }

    /**
     * Returns at once; results reach the callback later, and a null callback means the results are
     * discarded.
     */
    public void persistLocalPreviews(final long externalItemId,
                                     @NonNull final List<Bitmap> previews,
                                     @Nullable final OnPreviewsPersistedCallback callback) {
        final PersistPreviewsTask task = new PersistPreviewsTask(externalItemId, previews, callback);
        task.execute();
    }

    /**
     * Deletes the item's folder with everything in it on the calling thread; nothing happens when
     * the files directory is unavailable or the folder does not exist.
     */
    public void removeLocalPreviews(long externalItemId) {
        final String itemDirectoryPath = buildLocalItemDirectoryPath(externalItemId);
        if (Strings.isNullOrEmpty(itemDirectoryPath)) {
            return;
        }
        final File itemDirectory = new File(itemDirectoryPath);
        if (itemDirectory.exists() && itemDirectory.isDirectory()) {
            FileHelper.deleteRecursive(itemDirectory);
        }
    }

    /**
     * Deletes the whole local_previews tree; a later save recreates it through
     * getLocalPreviewsDirectory.
     */
    public void clearLocalPreviews() {
        final File localPreviewsDirectory = getLocalPreviewsDirectory(context);
        if (localPreviewsDirectory == null) {
            return;
        }
        if (localPreviewsDirectory.exists() && localPreviewsDirectory.isDirectory()) {
            FileHelper.deleteRecursive(localPreviewsDirectory);
        }
    }

    /**
     * Runs on the task's worker thread and returns an empty array when there are no bitmaps, no
     * directory, or no file could be written, so the callback never gets null.
     */
    private ItemPreview[] persistPreviews(final long externalItemId,
                                          @NonNull final List<Bitmap> previews) {
        if (previews.isEmpty()) {
            return new ItemPreview[0];
        }
        final String itemDirectoryPath = buildLocalItemDirectoryPath(externalItemId);
        if (Strings.isNullOrEmpty(itemDirectoryPath)) {
            return new ItemPreview[0];
        }

        final File itemDirectory = new File(itemDirectoryPath);
        // Saving first wipes any earlier previews of this item, so the folder holds only this
        // batch.
        final Map<String, Bitmap> persistedPreviews = savePreviewsOnDisk(itemDirectory, previews);
        if (persistedPreviews.isEmpty()) {
            return new ItemPreview[0];
        }
        final List<ItemPreview> previewsInfo = new ArrayList<>();
        // The map is a HashMap, so the order of the returned previews need not match the order of
        // the input bitmaps.
        for (Map.Entry<String, Bitmap> entry : persistedPreviews.entrySet()) {
            final ItemPreview itemPreview = new ItemPreview();
            final int previewWidth = entry.getValue().getWidth();
            final int previewHeight = entry.getValue().getHeight();
            // Size is the shorter side; with the cropper's output for 2000x1500, 666x500 becomes
            // PROPORTIONAL with size 500 and 500x500 becomes SQUARE with size 500.
            itemPreview.setSize(Math.min(previewWidth, previewHeight));
            if (previewWidth == previewHeight) {
                itemPreview.setType("SQUARE");
            } else {
                itemPreview.setType("PROPORTIONAL");
            }
            itemPreview.setUrl("file://" +
                    Uri.fromFile(new File(entry.getKey())).getPath());
            previewsInfo.add(itemPreview);
        }
        return previewsInfo.toArray(new ItemPreview[previewsInfo.size()]);
    }

    /**
     * Returns the saved bitmaps keyed by absolute file path; a bitmap whose write throws
     * IOException is logged and left out, while the others are still saved.
     */
    private Map<String, Bitmap> savePreviewsOnDisk(File itemDirectory, List<Bitmap> previews) {
        final Map<String, Bitmap> result = new HashMap<>();
        if (itemDirectory.exists()) {
            if (itemDirectory.isDirectory()) {
                // Only direct children are deleted, which is enough because this method writes
                // files only at this level.
                final File[] oldPreviews = itemDirectory.listFiles();
                for (final File oldPreview : oldPreviews) {
                    oldPreview.delete();
                }
            }
        } else {
            itemDirectory.mkdir();
        }
        for (final Bitmap preview : previews) {
            try {
                final String fileName = savePreviewOnDisk(itemDirectory, preview);
                result.put(fileName, preview);
            } catch (IOException e) {
                Timber.e(e, e.getMessage());
            }
        }
        return result;
    }

    @Nullable
    private String buildLocalItemDirectoryPath(final long itemExternalId) {
        final File localPreviewsDirectory = getLocalPreviewsDirectory(context);
        if (localPreviewsDirectory == null) {
            return null;
        }
        return localPreviewsDirectory.getPath() + File.separator + itemExternalId;
    }

    @NonNull
    private String savePreviewOnDisk(File itemDirectory, Bitmap previewBitmap) throws IOException {
        long previewName = System.currentTimeMillis();
        File previewFile = new File(itemDirectory, String.valueOf(previewName));
        while (!previewFile.createNewFile()) {
            previewName++;
            previewFile = new File(itemDirectory, String.valueOf(previewName));
        }
        final FileOutputStream fos = new FileOutputStream(previewFile.getAbsolutePath());
        // JPEG at quality 40. The file name is the current time in milliseconds, raised by one
        // while that name is already taken, with no extension.
        previewBitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
        fos.close();
        return previewFile.getAbsolutePath();
    }

    /**
     * Receives the preview descriptions on the main thread once a save finishes, possibly an empty
     * array.
     */
    public interface OnPreviewsPersistedCallback {
        void onPreviewsPersisted(final ItemPreview[] previews);
    }

    /**
     * Inner task that reaches the outer persister's methods; doInBackground does the disk work off
     * the main thread and onPostExecute delivers the result on it.
     */
    private class PersistPreviewsTask extends AsyncTask<Void, Void, ItemPreview[]> {

        private final long externalItemId;
        @Nullable
        private final OnPreviewsPersistedCallback callback;
        private List<Bitmap> previews;

        PersistPreviewsTask(final long externalItemId,
                            @NonNull final List<Bitmap> previews,
                            @Nullable final OnPreviewsPersistedCallback callback) {
            this.externalItemId = externalItemId;
            this.previews = previews;
            this.callback = callback;
        }

        @Override
        protected ItemPreview[] doInBackground(Void... params) {
            return persistPreviews(externalItemId, previews);
        }

        @Override
        protected void onPostExecute(final ItemPreview[] result) {
            if (callback != null) {
                callback.onPreviewsPersisted(result);
            }
        }
    }
}
