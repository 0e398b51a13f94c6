/*
 * Reports the end of a file upload: either the external id from the upload, or the failure cause
 * with the id left at zero.
 */
package com.welmevia.ui.item.itemedit;

import com.welmevia.event.BaseEvent;

public class UploadFileFinishEvent extends BaseEvent {

    public final long externalId;

    public UploadFileFinishEvent(long externalId) {
        this.externalId = externalId;
    }

    public UploadFileFinishEvent(Exception cause) {
        super(cause);
        this.externalId = 0;
    }
}
