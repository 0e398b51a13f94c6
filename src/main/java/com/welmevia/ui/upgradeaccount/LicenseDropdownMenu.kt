/*
 * A spinner built from a plain list of license counts. Its callback receives the chosen count
 * rather than a position.
 */
package com.welmevia.ui.upgradeaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.welmevia.R
import com.welmevia.databinding.ListItemLicenseBinding

/**
 * Drop-down of the license counts a team subscription is offered for; each row reads "N users".
 */
class LicenseDropdownMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatSpinner(context, attrs) {

    private var counts: List<Int> = emptyList()

    /**
     * Shows [licenseCounts]; [onSelected] gets the count the user picks (the first one at start).
     */
    fun setLicenseCounts(licenseCounts: List<Int>, onSelected: (Int) -> Unit) {
        // Stored before the adapter is set because the adapter and the listener both read counts
        // by position. A later call replaces the list, the adapter and the listener together.
        counts = licenseCounts
        adapter = object : BaseAdapter() {
            override fun getCount(): Int = counts.size

            override fun getItem(position: Int): Int = counts[position]

            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is rebound instead of being inflated again.
                val row = convertView?.let { ListItemLicenseBinding.bind(it) }
                        ?: ListItemLicenseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The count serves as both the plural quantity and the format argument, so 1 and 5
                // each get their own plural form and show their number.
                row.liLTitle.text = resources.getQuantityString(R.plurals.upgrade_license_count, counts[position], counts[position])
                // Marks the row that matches the spinner's current selection.
                row.root.isChecked = position == selectedItemPosition
                return row.root
            }
        }
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(counts[position])

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}
