/*
 * Function object that returns the Server from Injection on each call.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.api.Server
import com.welmevia.app.Injection

internal object ServerProvider : () -> Server {

    override fun invoke() = Injection.provideServer()

}
