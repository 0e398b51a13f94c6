/*
 * Suspends until the block finishes under the given context, and exceptions thrown inside reach
 * the caller.
 */
package com.welmevia.ui.item.itemview

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun runDoWorkCoroutine(
	context: CoroutineContext,
	doOnAsyncBlock: suspend CoroutineScope.() -> Unit
){
	withContext(context, doOnAsyncBlock)
}
