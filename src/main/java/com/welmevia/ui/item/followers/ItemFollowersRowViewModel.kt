package com.welmevia.ui.item.followers

import android.os.Bundle
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.welmevia.data.model.item.Item
import com.welmevia.ui.base.BaseViewModel

/**
 * The followers row of the item view: the followers' avatars, or a hint when there are none.
 */
class ItemFollowersRowViewModel(item: Item) :
        BaseObservable(), BaseViewModel {

    var item: Item = item
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    val shouldShowParticipants: Boolean
        get() = item.participants.isNotEmpty()

    @get:Bindable
    val shouldShowEmptyStab: Boolean
        get() = item.participants.isEmpty()

    override fun start() = notifyChange()

    override fun stop() = Unit

    override fun onSaveState(outState: Bundle): Bundle = outState

    override fun onRestoreState(savedState: Bundle?) = Unit
}
