package com.welmevia.ui.project

import android.content.Context
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.fab.CreateItemFloatingMenu
import com.welmevia.ui.item.fab.CreateItemFloatingMenuFactory
import com.welmevia.ui.item.fab.NewItemMenuProvider

/**
 * The create menu of a project's screen: new entries are made inside the project, with its
 * permissions.
 */
class NewProjectItemMenuProvider(private val project: Item, private val activity: BaseActivity) : NewItemMenuProvider {

    override fun provideCreateItemViewFactory(): CreateItemFloatingMenuFactory = SubItemMenuFactory(project)

    override fun isNewItemCreationAllowed(): Boolean =
            NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.CreateItemAtProject, project)

    /**
     * Builds a create menu whose new items are sub-items of parentItem; shared with the client screen.
     */
    internal class SubItemMenuFactory(private val parentItem: Item) : CreateItemFloatingMenuFactory() {
        override fun buildFloatingMenu(context: Context): CreateItemFloatingMenu =
                object : CreateItemFloatingMenu(context) {
                    override fun buildNewItem(category: ItemCategory): Item = NewItemFactory.instantiateSubItem(parentItem, category)
                }
    }
}
