package com.welmevia.ui.item.itemview

class SafeExecuteError(private val viewModel: ItemViewViewModel,
                       private val throwable: Throwable) {

    fun run() {
        // The throwable's own message is shown unchanged as the error text; one without a message
        // shows the throwable itself.
        viewModel.view.showError(throwable.message ?: throwable.toString())
    }

}
