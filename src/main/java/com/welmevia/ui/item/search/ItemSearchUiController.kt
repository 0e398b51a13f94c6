/*
 * Runs a search bar made of a text input, a scrolling row of selected-tag chips, a clear button
 * and a suggestions row placed above the soft keyboard. Construction looks up the child views,
 * wires the menu item, input listeners and click handlers, and adds a lifecycle observer that
 * registers a keyboard-visibility listener while the activity is resumed. Typed text is debounced
 * and passed to the suggestions row and the query listener, while selected tags arrive from
 * outside through setSelectedTags. Whether the container stays visible is decided again and again
 * by isSearchFilterEmpty, so the controls collapse only when both text and tags are empty.
 */
package com.welmevia.ui.item.search

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.SearchViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.Tag
import com.welmevia.helper.getColorFromAttr
import com.welmevia.helper.hideSoftKeyboard
import com.welmevia.helper.showSoftKeyboard
import com.welmevia.ui.base.SearchableFragment
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import com.welmevia.ui.item.tags.OnDeselectTagListener
import com.welmevia.ui.item.tags.OnSuggestionListUpdatedCallback
import com.welmevia.ui.item.tags.OnTagClickListener
import com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow
import com.welmevia.ui.item.tags.TagItemAnimator
import com.welmevia.ui.item.tags.TagsAdapter
import com.welmevia.widget.DebounceTextWatcher
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

/**
 * Manages all UI representations of search controls, such as buttons that activate search controls,
 * search controls themselves, etc.
 */
class ItemSearchUiController(
    private val activity: FragmentActivity,

    private val searchableFragment: SearchableFragment,
    private val activateSearchMenuItem: MenuItem,
    private val searchControlsContainer: ViewGroup,
    private val tagsSuggestionsRow: SearchByTagsSuggestionsRow,

    private val hideKeyboardOnFocusLost: Boolean = false,

    @DrawableRes private val tagBackground: Int,
    @ColorInt private val tagTextColor: Int
) : KeyboardVisibilityEventListener {

    /**
     * Properties initialize in declaration order before the init block below, so these views, the
     * colors and tagsAdapter all exist by the time init wires listeners; moving init above them
     * would hit uninitialized fields.
     */
    private val searchInputView: EditText = searchControlsContainer.findViewById(R.id.search_with_tags_input)
    /**
     * The layout's hint is captured once so updateInputHintState can restore it after blanking it.
     */
    private val searchInputHint: CharSequence = searchInputView.hint
    private val searchRowClickInterceptor: View = searchControlsContainer.findViewById(R.id.search_with_tags_click_handler)
    private val searchInputsDirectParent: View = searchControlsContainer.findViewById(R.id.search_with_tags_inputs_direct_parent)
    private val clearSearchButton: ImageView = searchControlsContainer.findViewById(R.id.search_with_tags_close_button)
    private val selectedTagList: RecyclerView = searchControlsContainer.findViewById(R.id.search_with_tags_tag_list)
    /**
     * False means the next updateInputHintState call shows the hint; that call then sets it to
     * true.
     */
    private var isInputHintDisplayedAfterLastActivation = false

    private var emptySearchClearButtonColor: Int = activity.getColorFromAttr(R.attr.iconPrimaryTint)
    private var filledSearchClearButtonColor: Int = ContextCompat.getColor(activity, R.color.color_item_search_clear_button_bright)

    /**
     * Replaced as a whole by setSelectedTags and never mutated in place, so the chip adapter and
     * emptiness checks see the same list.
     */
    private var selectedTags: List<Tag> = ArrayList()

    /**
     * The field must be assigned first because updateClearIconColor reads selectedTags through
     * isSearchFilterEmpty.
     */
    fun setSelectedTags(value: List<Tag>) {
        selectedTags = value
        updateInputHintState()
        tagsAdapter.setTags(value)
        updateClearIconColor()
    }

    fun isSearchControlsExpanded(): Boolean {
        return searchControlsContainer.visibility == View.VISIBLE
    }

    fun setTagsToSuggestNames(value: List<Tag>) {
        tagsSuggestionsRow.tagsToSuggestNames = value
    }

    private var onResetQueryListener: OnResetQueryListener? = null
    fun setOnResetQueryListener(listener: OnResetQueryListener?) { onResetQueryListener = listener }

    private var onChangeControlsStateListener: OnChangeControlsStateListener? = null
    fun setOnChangeControlsStateListener(listener: OnChangeControlsStateListener?) { onChangeControlsStateListener = listener }

    fun setSelectedTagClickListener(listener: OnTagClickListener?) { tagsAdapter.tagClickListener = listener }

    private var deselectTagListener: OnDeselectTagListener? = null
    fun setDeselectTagListener(listener: OnDeselectTagListener?) { deselectTagListener = listener }

    private var textQueryChangedListener: SearchViewBindingAdapter.OnQueryTextChange? = null
    fun setTextQueryChangedListener(listener: SearchViewBindingAdapter.OnQueryTextChange?) { textQueryChangedListener = listener }

    private var suggestionClickListener: OnTagClickListener? = null
    fun setSuggestionClickListener(listener: OnTagClickListener?) { suggestionClickListener = listener }

    /**
     * Whitespace-only text counts as empty, so "   " with no tags still collapses the controls and
     * gives the dim clear icon.
     */
    private fun isSearchFilterEmpty() = (searchInputView.text.isNullOrBlank()) && selectedTags.isEmpty()

    /**
     * Clicks on a suggestion to add to tags list.
     */
    private val suggestionClickListenerInternal = object : OnTagClickListener {
        // The chosen tag goes to the outside listener, which decides whether it becomes selected;
        // clearing the text then triggers the debounced watcher, which resets the suggestion
        // search to "".
        override fun onTagClick(tagView: View, tag: Tag) {
            suggestionClickListener?.onTagClick(tagView, tag)
            clearSearchText()
        }
    }

    private val tagsAdapter = TagsAdapter(
        textSize = activity.sp(12),
        marginLeft = activity.dip(4),
        paddingRight = activity.dip(0),
        textColorRes = tagTextColor,
        backgroundRes = tagBackground,
        suggestionListUpdatedCallback = object : OnSuggestionListUpdatedCallback {
            override fun onSuggestionListUpdated() {
                // Keeps the newest chip in view after each adapter update; with no tags lastIndex
                // is -1.
                selectedTagList.scrollToPosition(selectedTags.lastIndex)
            }
        }
    )

    /**
     * Assigned only in onActivityResumed, so onActivityPaused relies on a resume having happened
     * first.
     */
    private lateinit var keyboardWatcher: Unregistrar

    private val activityLifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onActivityResumed() {
            keyboardWatcher = KeyboardVisibilityEvent.registerEventListener(activity, this@ItemSearchUiController)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onActivityPaused() {
            // Focus and keyboard are dropped before the watcher is removed, while the listener is
            // still registered.
            deactivateInputFieldAndKeyboard()
            keyboardWatcher.unregister()
        }
    }

    /**
     * Any editor action is consumed; the container is hidden only when there is nothing to filter,
     * otherwise just the keyboard goes away.
     */
    private val searchEditorActionListener = TextView.OnEditorActionListener { _, _, _ ->
        if (isSearchFilterEmpty()) {
            searchControlsContainer.visibility = View.GONE
        }
        deactivateInputFieldAndKeyboard()
        true
    }

    private val searchKeyListener = object : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
            // Runs for every key event, down and up, before the event is examined.
            updateInputHintState()
            updateClearIconColor()
            event?.let {
                // Backspace on an empty input or with the cursor at position 0 asks
                // deselectTagListener to drop the last chip; selectedTags itself changes only when
                // setSelectedTags is called back.
                if (removeLastTagRequested(event)) {
                    if (selectedTags.isNotEmpty()) {
                        selectedTagList.scrollToPosition(selectedTags.lastIndex)
                        deselectTagListener?.onDeselectTagRequested(selectedTags.last())
                    }
                } else {
                    val input = v as EditText
                    val oldText = input.text ?: ""
                    // A space after text that already ends in a space is swallowed, so "red " plus
                    // space stays "red ".
                    if (isSpaceKeyWhichShouldBeConsumedEntered(event, oldText)) {
                        return true // no more processing - just full ignoring
                    }
                }
            }

            // Returning false lets the EditText handle the key normally.
            return false
        }

        private fun isSpaceKeyWhichShouldBeConsumedEntered(keyEvent: KeyEvent, alreadyEnteredText: CharSequence) =
            keyEvent.keyCode == KeyEvent.KEYCODE_SPACE
                && alreadyEnteredText.endsWith(' ')


        private fun removeLastTagRequested(keyEvent: KeyEvent) =
            keyEvent.action == KeyEvent.ACTION_DOWN // Only KeyDown is interesting, otherwise receive two messages
                && keyEvent.keyCode == KeyEvent.KEYCODE_DEL
                // Input is empty or the cursor is at the zero position
                && (searchInputView.text.isNullOrEmpty() || searchInputView.selectionEnd == 0)
    }

    /**
     * Fires 250 ms after typing settles; the clear icon tint follows the debounced text.
     */
    private val inputTextChangedListener = object : DebounceTextWatcher(250) {
        override fun afterTextChangedDebounced(s: Editable?) {
            updateClearIconColor()
            val queryText: String = s?.toString() ?: ""

            // Suggestions and the query listener are only updated while the fragment is resumed,
            // so text set while it is not resumed does not start a search.
            if (searchableFragment.isResumed()) {
                tagsSuggestionsRow.searchByName(queryText)
                textQueryChangedListener?.onQueryTextChange(queryText)
            }
        }
    }

    init {
        selectedTagList.itemAnimator = TagItemAnimator()

        initSearchView()
        // An empty filter collapses the controls, a non-empty one keeps them open and refocuses
        // the input; in both cases text and tags are then cleared and the reset listener is
        // notified.
        clearSearchButton.onClick {
            if (isSearchFilterEmpty()) {
                hideSearchControls()
            } else {
                activateInputFieldAndKeyboard()
            }

            clearSearchText() // also updates input color state
            setSelectedTags(ArrayList())
            onResetQueryListener?.onResetQuery()
        }

        tagsSuggestionsRow.suggestionClickListener = suggestionClickListenerInternal

        // Tapping the row outside the input still focuses the input and opens the keyboard.
        searchRowClickInterceptor.onClick {
            activateInputFieldAndKeyboard()
        }
        searchInputsDirectParent.onClick {
            activateInputFieldAndKeyboard()
        }

        // Keep the input focused while the selected tags are scrolled
        selectedTagList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Scrolling the chips would otherwise leave focus elsewhere and let the focus-loss
            // handler collapse the controls.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!searchInputView.hasFocus()) {
                    searchInputView.requestFocus()
                }
            }
        })

        // The observer is added again on every attach; a LifecycleRegistry ignores an observer it
        // already holds, and one added while the activity is resumed is brought up to ON_RESUME at
        // once, which registers the keyboard watcher.
        activity.lifecycle.addObserver(activityLifecycleObserver)
        searchControlsContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                activity.lifecycle.addObserver(activityLifecycleObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // The watcher is unregistered here only if it exists and the activity is still
                // resumed, since onActivityPaused has already unregistered it otherwise.
                if (::keyboardWatcher.isInitialized
                    && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    keyboardWatcher.unregister()
                }
                activity.lifecycle.removeObserver(activityLifecycleObserver)
            }
        })
    }

    /**
     * The library gives no height here, so 0 is passed and the suggestions row is placed at the
     * bottom of the root view.
     */
    override fun onVisibilityChanged(isOpen: Boolean) = if (isOpen) onKeyboardOpened(0) else onKeyboardClosed()

    /**
     * With a root height of 2000, keyboardHeight 0 and a row height of 120, the suggestions row
     * top becomes 1880.
     */
    fun onKeyboardOpened(keyboardHeight: Int) {
        tagsSuggestionsRow.visibility = View.VISIBLE
        onChangeControlsStateListener?.onShowControls()
        (activity.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let { root ->
            tagsSuggestionsRow.top = root.height - keyboardHeight - tagsSuggestionsRow.height
        }
    }

    fun onKeyboardClosed() {
        hideSearchControls()
    }

    /**
     * The posted runnable runs after setText and clearFocus below, so it sees the input unfocused
     * unless focus returns before it runs.
     */
    fun onSearchableScreenBecameVisible() {
        searchControlsContainer.visibility =
            if (isSearchFilterEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        searchInputView.post {
            tagsSuggestionsRow.visibility =
                if (isSuggestionsShouldBeVisible()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        searchInputView.let { searchInput ->
            if (searchableFragment.isSearchInProgress) {
                searchInput.setText(searchableFragment.searchQuery.searchQueryText)
            }
            searchInput.clearFocus()
        }
    }

    /**
     * Resetting the flag makes the next updateInputHintState show the hint again, and the cursor
     * goes to the end of any existing text.
     */
    private fun activateInputFieldAndKeyboard() {
        isInputHintDisplayedAfterLastActivation = false
        updateInputHintState()

        searchInputView.let { searchInput ->
            searchInput.requestFocus()
            val textLength = searchInput.text?.length ?: 0
            if (textLength > 0) {
                searchInput.setSelection(textLength)
            }
            searchInput.showSoftKeyboard()
        }
    }

    private fun deactivateInputFieldAndKeyboard() {
        searchInputView.clearFocus()
        searchInputView.hideSoftKeyboard()
    }

    /**
     * The hint is shown only once after each activation; afterwards it is cleared.
     * That's why we have special flag for that.
     */
    private fun updateInputHintState() {
        // After activation the first call shows the hint and each later call blanks it; for
        // example, activation shows it and the next key press clears it.
        val shouldShowHint = !isInputHintDisplayedAfterLastActivation
        searchInputView.hint = if (shouldShowHint) {
            searchInputHint
        } else {
            ""
        }
        isInputHintDisplayedAfterLastActivation = true
    }

    private fun updateClearIconColor() {
        val clearButtonColor = if (isSearchFilterEmpty()) {
            emptySearchClearButtonColor
        } else {
            filledSearchClearButtonColor
        }

        // SRC_ATOP tints only the opaque pixels of the icon.
        clearSearchButton.colorFilter = PorterDuffColorFilter(clearButtonColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun hideSearchControls() {
        tagsSuggestionsRow.visibility = View.GONE
        onChangeControlsStateListener?.onHideControls()
        // With a query or tags present the container stays on screen after the keyboard closes, so
        // the active filter remains visible.
        if (isSearchFilterEmpty()) {
            searchControlsContainer.visibility = View.GONE
        }
        deactivateInputFieldAndKeyboard()
    }

    private fun isSuggestionsShouldBeVisible(): Boolean {
        // Suggestions show only while a search is running and the input has focus.
        return searchableFragment.isSearchInProgress
            && searchInputView.hasFocus()
    }

    fun resetSearchFilterValues() {
        // Cleared first so the setSelectedTags call just below restores the hint and marks it
        // shown.
        isInputHintDisplayedAfterLastActivation = false
        setSelectedTags(ArrayList())
        // The watcher is detached around clearSearchText so clearing fires no debounced query
        // change; the suggestions are reset directly instead.
        searchInputView.removeTextChangedListener(inputTextChangedListener)
        clearSearchText()
        searchInputView.addTextChangedListener(inputTextChangedListener)
        tagsSuggestionsRow.searchByName("")
    }

    private fun clearSearchText() {
        searchInputView.setText("")
        updateClearIconColor()
    }

    fun initWithExternalSearchQuery(itemSearchQuery: ItemSearchQuery) {
        // Unlike resetSearchFilterValues, this goes through the text watcher, so a debounced query
        // change follows if the fragment is resumed.
        searchInputView.setText(itemSearchQuery.searchQueryText)
        setSelectedTags(itemSearchQuery.getTagsToFilter())
    }

    fun makeSearchControlsVisible() {
        searchControlsContainer.visibility = View.VISIBLE
    }

    private fun initSearchView() {
        // Only the menu_search id opens the controls; any other id returns false and is left to
        // other handlers.
        activateSearchMenuItem.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_search -> {
                    searchControlsContainer.visibility = View.VISIBLE
                    activateInputFieldAndKeyboard()
                    true
                }
                else -> false
            }
        }

        searchInputView.run {
            addTextChangedListener(inputTextChangedListener)
            // The empty-search stub shows while the input is focused with a blank query; losing
            // focus with a blank query hides the container and, when hideKeyboardOnFocusLost is
            // set, also clears tags and text and notifies the reset listener.
            onFocusChange { _, hasFocus ->
                searchableFragment.showEmptySearchStub(hasFocus
                    && searchableFragment.searchQuery.isBlank()
                )

                if (!hasFocus
                    && searchableFragment.searchQuery.isBlank()
                ) {
                    searchControlsContainer.visibility = View.GONE
                    if (hideKeyboardOnFocusLost) {
                        hideSearchControls()
                        clearSearchText()
                        setSelectedTags(ArrayList())
                        onResetQueryListener?.onResetQuery()
                    }
                }

                // While unfocused, the interceptor covers the row so a tap reaches
                // activateInputFieldAndKeyboard instead of the raw input.
                searchRowClickInterceptor.visibility =
                    if (hasFocus) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            setOnEditorActionListener(searchEditorActionListener)
            setOnKeyListener(searchKeyListener)
        }

        selectedTagList.adapter = tagsAdapter

        // An existing non-blank query keeps the controls visible from construction onward.
        if (searchableFragment.searchQuery.isNotBlank()) {
            searchControlsContainer.visibility = View.VISIBLE
        }
    }
}
