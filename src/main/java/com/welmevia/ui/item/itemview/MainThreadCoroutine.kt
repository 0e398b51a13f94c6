/*
 * Runs the block on whichever context is passed, not a fixed thread, and suspends until it
 * completes.
 */
package com.welmevia.ui.item.itemview

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun runMainThreadCoroutine(
	context: CoroutineContext,
	doOnAsyncBlock: suspend CoroutineScope.() -> Unit
){
	withContext(context, doOnAsyncBlock)
}
