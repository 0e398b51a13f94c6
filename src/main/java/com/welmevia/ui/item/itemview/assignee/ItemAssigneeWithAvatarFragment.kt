/*
 * Builds the assignee row's view from a data-binding layout and packs the arguments the fragment
 * is created with. The view model and both argument keys are inherited from ItemAssigneeFragment.
 */
package com.welmevia.ui.item.itemview.assignee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welmevia.data.model.item.Item
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.databinding.FragmentItemAssigneeWithAvatarBinding
import com.welmevia.ui.item.assignee.ItemAssigneeFragment

/**
 * The item view's assignee row: avatar and name; a tap picks another assignee.
 */
class ItemAssigneeWithAvatarFragment : ItemAssigneeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        val binding = FragmentItemAssigneeWithAvatarBinding.inflate(inflater, container, false)
        // The layout's binding expressions take their values from this inherited view model.
        binding.viewModel = viewModel
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(item: Item, isAssigneeSelectionAllowed: Boolean): ItemAssigneeWithAvatarFragment {
            val fragment = ItemAssigneeWithAvatarFragment()
            fragment.arguments = Bundle().apply {
                // The item is wrapped into a Parcelable by WrapperFactory so it can be stored in
                // the Bundle.
                putParcelable(KEY_ITEM, WrapperFactory.buildForType<Item>(Item::class.java).wrap(item))
                putBoolean(KEY_ASSIGNEE_SELECTION, isAssigneeSelectionAllowed)
            }
            return fragment
        }
    }
}
