package com.welmevia.ui.item.today

import androidx.lifecycle.ViewModelProvider
import com.welmevia.ui.item.completedlist.PopupItemsViewModelFactory
import com.welmevia.ui.item.itemlist.QueryItemListDataProvider

/**
 * The view model of the overdue popup: the Today tab's items that are overdue.
 */
class TodayOverdueItemsViewModelFactory : ViewModelProvider.Factory by PopupItemsViewModelFactory(
        QueryItemListDataProvider { TodayTabQuery().query().filter { it.isOverdue } })
