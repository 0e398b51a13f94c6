/*
 * Creates a fresh coroutine Job on every call, never a shared one.
 */
package com.welmevia.ui.item.itemview

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal object ViewModelJobProvider : () -> CompletableJob {

    override fun invoke() = Job()

}
