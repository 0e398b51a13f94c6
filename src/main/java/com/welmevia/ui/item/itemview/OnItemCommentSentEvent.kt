/*
 * Reports whether a comment was sent, with the exception on failure.
 */
package com.welmevia.ui.item.itemview

data class OnItemCommentSentEvent(val sent: Boolean,
                                  val exception: Exception? = null)
