/*
 * Shows one avatar per participant of an item in a FastAdapter list. The item comes in through the
 * arguments: newInstance wraps it and createViewModel unwraps it. initWithItem can later replace
 * it on the view model. While the fragment is resumed, a property-change callback on the view
 * model rebuilds the whole avatar list on every change; pausing removes the callback and stops the
 * view model.
 */
package com.welmevia.ui.item.itemview.followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.data.model.item.Item
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.databinding.FragmentItemFollowersRowBinding
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.item.followers.ItemFollowersRowView
import com.welmevia.ui.item.followers.ItemFollowersRowViewModel

/**
 * The item view's followers row: the followers' avatars, or a hint when nobody follows the item.
 */
class ItemFollowersRowFragment : BaseFragment(), ItemFollowersRowView {

    /**
     * Lazy because it reads the arguments on first use; touching it before the arguments are set
     * makes requireArguments throw.
     */
    private val viewModel: ItemFollowersRowViewModel by lazy { createViewModel() }
    private val avatarsAdapter = FastItemAdapter<ContactAvatarListItem>()

    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // Any property, whatever its id, triggers a full rebuild of the avatars.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) = showAvatars()
    }

    override fun createViewModel(): ItemFollowersRowViewModel {
        // Reverses the wrapping done in newInstance; requireArguments throws if the fragment has
        // no arguments.
        val item = UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(requireArguments().getParcelable(KEY_ITEM)) as Item
        return ItemFollowersRowViewModel(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentItemFollowersRowBinding.inflate(inflater, container, false)
        binding.itemParticipantsRowAvatarsList.adapter = avatarsAdapter
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registered before start(), so any change that start() makes already reaches showAvatars.
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback)
        viewModel.start()
    }

    override fun onPause() {
        // Removed before stop(), so changes made while stopping no longer rebuild the list of a
        // paused fragment.
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback)
        viewModel.stop()
        super.onPause()
    }

    fun initWithItem(item: Item) {
        viewModel.item = item
    }

    private fun showAvatars() {
        avatarsAdapter.setNewList(viewModel.item.participants.map {
            // A participant without a contact gets a null bitmap and a null name, which means the
            // placeholder picture and no content description.
            ContactAvatarListItem(it.participantContact?.getPictureBitmap(), it.participantContact?.toString())
        })
    }

    companion object {
        private const val KEY_ITEM = "com.welmevia.item"

        @JvmStatic
        fun newInstance(item: Item): ItemFollowersRowFragment = ItemFollowersRowFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ITEM, WrapperFactory.buildForType<Item>(Item::class.java).wrap(item))
            }
        }
    }
}
