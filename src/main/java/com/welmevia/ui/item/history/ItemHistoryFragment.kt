/*
 * Shows an item's history in a swipe-to-refresh list, with a header holding the newest comment.
 * The view model exists only after the host calls initWithItem, which may come before or after the
 * view is built. Whichever of the two happens second wires the LiveData observers, so observing
 * starts only once both a view and a model exist. Each history update rebuilds the whole list, and
 * a pull to refresh asks the model to reload.
 */
package com.welmevia.ui.item.history

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableFloat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemHistory
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.databinding.FragmentItemHistoryBinding
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.item.history.listitem.ItemHistoryActionUiItem
import com.welmevia.ui.item.history.listitem.ItemHistoryLeftCommentUiItem
import com.welmevia.ui.item.history.listitem.ItemHistoryRightCommentUiItem
import com.welmevia.ui.item.history.listitem.ItemHistoryTitleUiItem

/**
 * The item view's bottom sheet of comments and changes. The hosting screen hands in the item with
 * [initWithItem]; the newest comment is shown in the sheet's header.
 */
class ItemHistoryFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView, so callbacks that may run without a view check it for null.
     */
    private var binding: FragmentItemHistoryBinding? = null
    private var viewModel: ItemHistoryViewModel? = null
    private val historyAdapter = FastItemAdapter<IItem<*, *>>()
    private val avatarProvider by lazy { ContactAvatarProvider(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentItemHistoryBinding.inflate(inflater, container, false)
        binding.headerAlpha = ObservableFloat(1f)
        binding.descriptionAlpha = ObservableFloat(1f)
        binding.itemHistoryList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemHistoryList.adapter = historyAdapter
        binding.itemHistorySwipeRefresh.setOnRefreshListener { viewModel?.loadHistory() }
        this.binding = binding
        // Covers the case where initWithItem ran before the view existed.
        viewModel?.let { observe(it) }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * A second call only reloads the existing model's history, and the item passed in is then not
     * used.
     */
    fun initWithItem(item: Item) {
        if (viewModel != null) {
            viewModel?.loadHistory()
            return
        }
        val currentUser = Injection.provideContactsRepository().query(CurrentUserQuery())
        // The model is scoped to this fragment and receives the current user's external id, or 0
        // when no current user is found.
        val model = ViewModelProvider(this, ItemHistoryViewModelFactory(item, currentUser?.externalId ?: 0L))
                .get(ItemHistoryViewModel::class.java)
        viewModel = model
        // Observes now only if the view already exists; otherwise onCreateView does it.
        if (binding != null) observe(model)
    }

    private fun observe(model: ItemHistoryViewModel) {
        model.history.observe(viewLifecycleOwner) { showHistory(it ?: emptyList()) }
        model.isLoading.observe(viewLifecycleOwner) { binding?.itemHistorySwipeRefresh?.isRefreshing = it == true }
        model.lastComment.observe(viewLifecycleOwner) { showLastComment(it) }
    }

    /**
     * A title row (author and time) opens each run of entries by one author; comments sit on the
     * author's side, changes are described in one line.
     */
    private fun showHistory(entries: List<ItemHistory>) {
        // Example: entries by authors A, A, B, A give a title for A, two A rows, a title for B, a
        // B row, then a new title for A and its row.
        val rows = mutableListOf<IItem<*, *>>()
        var lastAuthor: Long? = null
        for (entry in entries) {
            if (entry.userExternalId != lastAuthor) {
                rows.add(ItemHistoryTitleUiItem(ItemHistoryTitle(entry)))
                lastAuthor = entry.userExternalId
            }
            rows.add(when {
                // Entries whose propertyName is not the comment marker become change rows.
                // Comments marked isSignedUser take the left-comment row and all others the
                // right-comment row.
                entry.propertyName != ItemHistoryViewModel.COMMENT -> ItemHistoryActionUiItem(entry)
                entry.isSignedUser -> ItemHistoryLeftCommentUiItem(entry, avatarProvider)
                else -> ItemHistoryRightCommentUiItem(entry, avatarProvider)
            })
        }
        historyAdapter.setNewList(rows)
        binding?.run {
            itemHistoryEmptyContainer.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            // History arrives sorted oldest first, so this brings the newest entry into view.
            itemHistoryList.scrollToPosition(rows.size - 1)
        }
    }

    private fun showLastComment(comment: ItemHistory?) {
        val binding = binding ?: return
        binding.historyLastCommentContainer.visibility = if (comment != null) View.VISIBLE else View.GONE
        // The stub takes the container's place when there is no comment.
        binding.historyLastCommentStub.visibility = if (comment != null) View.GONE else View.VISIBLE
        comment ?: return
        binding.historyLastCommentSenderName.text = comment.username
        binding.historyLastCommentSenderMessage.text = comment.value
        // Relative wording, such as minutes ago, computed from the comment's time in milliseconds.
        binding.historyLastCommentDate.text = DateUtils.getRelativeTimeSpanString(comment.time.time)
        binding.historyLastCommentSenderIcon.setImageBitmap(avatarProvider.getAvatar(comment.userExternalId))
    }
}
