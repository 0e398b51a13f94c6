package com.welmevia.ui.base

import androidx.lifecycle.ViewModel
import com.welmevia.ui.item.itemview.ViewModelJobProvider
import com.welmevia.ui.item.itemview.runDoWorkCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * View model that runs background work in coroutines which are cancelled when it is cleared.
 */
abstract class BaseCoroutinesViewModel : ViewModel() {

    private val scope = CoroutineScope(Dispatchers.Main + ViewModelJobProvider())

    /**
     * Runs the block on the IO dispatcher.
     */
    protected fun doWork(block: suspend CoroutineScope.() -> Unit) {
        scope.launch { runDoWorkCoroutine(Dispatchers.IO, block) }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
