package com.welmevia.ui.item.tags

import androidx.recyclerview.widget.RecyclerView
import com.welmevia.databinding.ListItemTagInputBinding

/**
 * Holds the binding for the tag text-input row and adds no behaviour.
 */
class TagInputHolder internal constructor(val binding: ListItemTagInputBinding) : RecyclerView.ViewHolder(binding.root)
