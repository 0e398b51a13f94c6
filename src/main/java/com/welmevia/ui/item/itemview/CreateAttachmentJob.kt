/*
 * Uploads a local file as a File-category item on a background thread, as a sub-item of the parent
 * when one is given and as a top-level item otherwise. Before uploading it checks that the file
 * exists and that the server's file quota has room for it. It then uploads the file, saves local
 * previews and, in the save callback, fills in the item, stores it in the repository and posts a
 * sticky OnAttachmentCreatedEvent.
 */
package com.welmevia.ui.item.itemview

import android.net.Uri
import com.welmevia.api.Server
import com.welmevia.api.exception.FileQuotaException
import com.welmevia.app.Injection
import com.welmevia.data.itempreview.ItemLocalPreviewsCropper
import com.welmevia.data.itempreview.ItemLocalPreviewsPersister
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.repository.ItemRepository
import com.welmevia.helper.FileHelper
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import java.io.File
import java.io.FileNotFoundException

/**
 * Class which uploads file specified by [fileAttachmentUri] as an attachment for the [parent] item.
 */
class CreateAttachmentJob(
    private val fileAttachmentUri: Uri,
    private val parent: Item?
) {
    private val eventBus = Injection.provideEventBus()
    private val itemsRepository = Injection.provideItemsRepository()
    private val server = Injection.provideServer()
    private val localPreviewsPersister = Injection.provideItemLocalPreviewsPersister()

    fun run() {
        // Nothing is returned to the caller. The outcome is reported only through sticky events,
        // so a subscriber that registers later still receives it.
        doAsync() {
            val item = parent?.run {
                NewItemFactory.instantiateSubItem(this, ItemCategory.File)
            } ?: NewItemFactory.instantiateItem(ItemCategory.File)
            try {
                val quota = server.fileQuota
                val file = File(fileAttachmentUri.path)
                if (!file.exists()) {
                    throw FileNotFoundException("File does not exist, path: " + file.absolutePath)
                }
                val fileSize = FileHelper.getFileSize(file)
                // For example, used 90 and quota 100 with a 15-unit file gives 105 > 100, so no
                // upload happens. A sum exactly equal to the quota is allowed.
                if (quota.usedSize + fileSize > quota.quotaSize) {
                    eventBus.postSticky(OnAttachmentCreatedEvent(exception = FileQuotaException()))
                    return@doAsync
                }
                // The new item's guid is sent with the upload. The returned external id keys the
                // saved previews and is stored on the item.
                val newItemExternalId = server.uploadFile(fileAttachmentUri, item.guid)
                // The item is filled in and stored only inside this callback, which receives the
                // saved previews as `it`.
                localPreviewsPersister.persistLocalPreviews(
                    newItemExternalId,
                    ItemLocalPreviewsCropper().generatePreviews(fileAttachmentUri)) {
                    // If the file no longer exists, the item keeps whatever title the factory gave
                    // it.
                    if (file.exists()) {
                        item.title = file.name
                    }
                    item.previews = it
                    item.externalId = newItemExternalId
                    item.isPending = true
                    item.updateVersion()
                    itemsRepository.putAndNotify(item)
                    eventBus.postSticky(OnAttachmentCreatedEvent(attachmentItem = item))
                }
            } catch (e: Exception) {
                eventBus.postSticky(OnAttachmentCreatedEvent(exception = e))
            }
        }
    }

}
