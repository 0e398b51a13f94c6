/*
 * AsyncTask that fetches the file item's data from the server on a background thread, then opens
 * its URL on the main thread in onPostExecute. The fileData field carries the result between the
 * two steps. It stays null when the server call throws.
 */
package com.welmevia.data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.welmevia.R;
import com.welmevia.api.exception.ServerException;
import com.welmevia.api.json.FileDataJson;
import com.welmevia.app.App;
import com.welmevia.app.Injection;
import com.welmevia.data.model.item.Item;

import timber.log.Timber;

/**
 * Asks the server where a file item's content is and opens it in an app that can view it. When
 * that fails, a "cannot open file" toast is shown instead.
 */
public class OpenFileTask extends AsyncTask<Void, Void, Void> {

    private final Activity activity;
    private final Item item;
    private FileDataJson fileData;

    public OpenFileTask(Activity activity, Item item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            fileData = Injection.provideServer().getFileData(item);
        } catch (ServerException e) {
            Timber.e(e, "Could not get file data");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Covers both a failed request and a response that has no URL.
        if (fileData == null || fileData.Url == null) {
            App.showToast(R.string.cannot_open_file_error);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type lets the system pick a viewer for this kind of file. Uri.parse takes the
        // server URL as given.
        intent.setDataAndType(Uri.parse(fileData.Url), fileData.MimeType);
        // Grants the chosen viewer read access when the URI is a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // When no app can view this type, startActivity throws and the same toast is shown.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            App.showToast(R.string.cannot_open_file_error);
        }
    }
}
