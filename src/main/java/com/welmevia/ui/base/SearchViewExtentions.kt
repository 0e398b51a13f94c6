package com.welmevia.ui.base

import android.view.MenuItem
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.welmevia.ui.item.itemlist.ItemSearchQuery

/**
 * Tints the search view's icons, passes each typed query to the searchable fragment and clears the
 * search when the action view collapses. A search in progress is shown again in the expanded view.
 */
fun SearchView.prepareSearchView(@ColorRes iconColor: Int, searchable: SearchableFragment, menuItem: MenuItem) {
    val color = ContextCompat.getColor(context, iconColor)
    listOf(androidx.appcompat.R.id.search_button, androidx.appcompat.R.id.search_close_btn).forEach { id ->
        findViewById<ImageView>(id)?.setColorFilter(color)
    }

    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            searchable.search(ItemSearchQuery(newText))
            return true
        }
    })

    menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            if (searchable.isSearchInProgress) {
                searchable.search(ItemSearchQuery.empty())
            }
            return true
        }
    })

    if (searchable.isSearchInProgress) {
        val text = searchable.searchQuery.searchQueryText
        menuItem.expandActionView()
        setQuery(text, false)
    }
}
