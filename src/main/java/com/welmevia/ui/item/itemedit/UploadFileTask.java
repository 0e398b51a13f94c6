/*
 * Uploads one file on its own thread after checking the account's file quota, and reports the
 * outcome on the event bus as an UploadFileFinishEvent. The quota is fetched first, then the local
 * file is checked for existence and its size is read. The upload is made only when used size plus
 * file size stays within the quota. Any exception along the way ends in a failure event that
 * carries the cause.
 */
package com.welmevia.ui.item.itemedit;

import android.net.Uri;

import com.welmevia.api.Server;
import com.welmevia.api.exception.FileQuotaException;
import com.welmevia.api.json.FileQuotaJson;
import com.welmevia.app.Injection;
import com.welmevia.helper.FileHelper;

import java.io.File;
import java.io.FileNotFoundException;

import org.greenrobot.eventbus.EventBus;

public class UploadFileTask extends Thread {

    private final Uri fileUri;
    private final String guid;

    private Server server = Injection.provideServer();
    private EventBus eventBus = Injection.provideEventBus();

    public UploadFileTask(Uri fileUri, String guid) {
        this.fileUri = fileUri;
        this.guid = guid;
    }

    @Override
    public void run() {
        try {
            // Fetched before touching the file, so a failing quota request also ends in the catch
            // below.
            FileQuotaJson fileQuota = server.getFileQuota();

            File file = new File(fileUri.getPath());

            if (!file.exists()) {
                throw new FileNotFoundException("File does not exist, path: " + file.getPath());
            }

            long fileSize = FileHelper.getFileSize(file);
            // Example: used 90 and quota 100 with a 15-unit file gives 105 > 100, so no upload is
            // made. A 10-unit file gives exactly 100, which is allowed.
            if (fileQuota.usedSize + fileSize > fileQuota.quotaSize) {
                // The quota failure is posted sticky, unlike the other two outcomes, so a
                // subscriber that registers later still receives it.
                eventBus.postSticky(new UploadFileFinishEvent(new FileQuotaException()));
            } else {
                long externalId = server.uploadFile(fileUri, guid);
                eventBus.post(new UploadFileFinishEvent(externalId));
            }
        } catch (Exception e) {
            eventBus.post(new UploadFileFinishEvent(e));
        }
    }

}
