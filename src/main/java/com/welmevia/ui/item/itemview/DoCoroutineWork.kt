/*
 * Suspends the caller while the block runs on the supplied context and returns once the block
 * completes.
 */
package com.welmevia.ui.item.itemview

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun runCoroutineWork(
	context: CoroutineContext,
	doOnAsyncBlock: suspend CoroutineScope.() -> Unit
){
	withContext(context, doOnAsyncBlock)
}
