/*
 * Shows the string resource for no connection as an error on the view model's view.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.R

class SafeExecuteNoConnection(private val viewModel: ItemViewViewModel) {

    fun run() {
        viewModel.view.showError(
            viewModel.context.getString(R.string.network_error_no_connection)
        )
    }

}
