package com.welmevia.ui.item.itemview

class SafeExecuteError(private val viewModel: ItemViewViewModel,
                       private val throwable: Throwable) {

    fun run() {
        // The throwable's own message is shown unchanged as the error text.
        viewModel.view.showError(throwable.message!!)
    }

}
