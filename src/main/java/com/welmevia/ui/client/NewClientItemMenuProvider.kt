package com.welmevia.ui.client

import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.fab.CreateItemFloatingMenuFactory
import com.welmevia.ui.item.fab.NewItemMenuProvider
import com.welmevia.ui.project.NewProjectItemMenuProvider

/**
 * The create menu of a client's screen: new entries (projects included) are made inside the
 * client, with its permissions.
 */
class NewClientItemMenuProvider(private val client: Item, private val activity: BaseActivity) : NewItemMenuProvider {

    override fun provideCreateItemViewFactory(): CreateItemFloatingMenuFactory =
            NewProjectItemMenuProvider.SubItemMenuFactory(client)

    override fun isNewItemCreationAllowed(): Boolean =
            NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.CreateItemAtClient, client)
}
