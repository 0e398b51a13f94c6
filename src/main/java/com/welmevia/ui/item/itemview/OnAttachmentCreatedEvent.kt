/*
 * Carries a created attachment item or its failure; both default to null.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.data.model.item.Item

data class OnAttachmentCreatedEvent(val attachmentItem: Item? = null,
                                    val exception: Exception? = null)
