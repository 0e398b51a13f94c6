/*
 * Turns model items into archive list rows: setNewList maps each Item to a project row or an item
 * row, then hands them to SwipeFastAdapter's own setNewList. The constructor's display flags stay
 * fixed for the adapter's lifetime and are combined with per-call options in buildItemForModel.
 * The issue-number preference is read once per list update, so a change shows up on the next
 * setNewList call.
 */
package com.welmevia.ui.archive

import android.content.Context
import com.welmevia.app.Injection
import com.welmevia.data.IUserPreferencesStore
import com.welmevia.data.model.item.Item
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.widget.SwipeFastAdapter

/**
 * List adapter for archived items and projects.
 */
open class ArchiveListAdapter(private val context: Context,
                              private val displayProjectName: Boolean = true,
                              private val displayParentName: Boolean = true,
                              private val displayAssignee: Boolean = true,
                              private val displayDate: Boolean = true,
                              private val includeRecurringInstance: Boolean = true,
                              private val onItemClickListener: OnArchiveClickListener? = null,
                              private val onMenuItemsClickListener: OnListMenuItemClickListener? = null
) : SwipeFastAdapter<BaseArchiveItem<*, *>>() {

    /**
     * Resolved on the first setNewList call, not at construction.
     */
    private val userPreferencesStore: IUserPreferencesStore by lazy {
        Injection.provideUserPreferencesStore()
    }


    /**
     * The JVM name is renamed because this overload and the inherited setNewList both take a List
     * and would otherwise erase to the same JVM signature.
     */
    @JvmName("setNewList_2")
    fun setNewList(modelItems: List<Item>) {
        val showIssueSequenceId = userPreferencesStore.loadUserPreferences().showIssueSequenceId

        // Presized to the input length, since each model item yields exactly one row; an empty
        // input yields an empty list.
        val fastItems = ArrayList<BaseArchiveItem<*, *>>(modelItems.size)

        for (modelItem in modelItems) {
            val fastItem = buildItemForModel(context, modelItem, displayIssueNumber = showIssueSequenceId)
            fastItems.add(fastItem)
        }

        // Kotlin picks the inherited overload here because the argument holds rows, not Items.
        setNewList(fastItems)
    }

    private fun buildItemForModel(context: Context,
                                  modelItem: Item,
                                  leftIndentationInPx: Int = 0,
                                  displayProjectName: Boolean = true,
                                  displayParentName: Boolean = true,
                                  displayTags: Boolean = true,
                                  displayIssueNumber: Boolean = false): BaseArchiveItem<*, *> {
        // Adds the indentation to the id, for example id 42 with indentation 16 gives 58;
        // setNewList always passes 0, so there the identifier equals the id.
        val identifier = modelItem.nonNullId + leftIndentationInPx

        // Project rows get only the identifier and the listeners; every display flag applies only
        // to item rows.
        if (modelItem.isProject) {
            return ProjectArchiveItem(context, modelItem)
                    .withIdentifier(identifier)
                    .withOnItemClick(onItemClickListener)
                    .withOnMenuItemsClick(onMenuItemsClickListener)
        } else {
            return ItemArchiveItem(context, modelItem)
                    .withIdentifier(identifier)
                    .withStartIndentation(leftIndentationInPx)
                    .withOnItemClick(onItemClickListener)
                    .withOnMenuItemsClick(onMenuItemsClickListener)
                    .withProjectTitleDisplaying(displayProjectName && this@ArchiveListAdapter.displayProjectName)
                    .withParentTitleDisplaying(displayParentName && this@ArchiveListAdapter.displayParentName)
                    .withTagsDisplaying(displayTags)
                    .withAssigneeDisplaying(displayAssignee)
                    .withDateDisplaying(displayDate)
                    .withRecurringInstance(includeRecurringInstance)
                    .withIssueNumberDisplaying(displayIssueNumber)
        }
    }
}
