/*
 * Keeps one Item in memory while dialogs and a child activity edit its fields: each callback
 * writes straight into that item and then redraws the rows through updateViews. The item arrives
 * wrapped by Parceler in the start intent and is wrapped again into the saved state, so a
 * recreated screen resumes the unsaved edits. The title is the exception: it lives in the text
 * field and is copied back only when state is saved or on save. savingAllowed follows whether that
 * field is blank and is bound to the layout.
 */
package com.welmevia.ui.project.edit

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.databinding.ActivityProjectEditorBinding
import com.welmevia.ui.activity.ItemDescriptionEditorActivity
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.ColorsPickerDialogFragment
import com.welmevia.ui.dialog.DatePickerDialogFragment
import com.welmevia.ui.dialog.client.ClientPickerDialogFragment
import com.welmevia.ui.item.itemview.ItemPermissionAvatarsRowFragment
import com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel
import com.welmevia.ui.project.ProjectUiExtensions
import org.parceler.Parcels
import java.util.Calendar
import java.util.Date

/**
 * Creates or edits a project or a client: title, description, colour, sharing and, for a project,
 * its dates and client. Saving stores the entry as pending and asks for the pending changes to be
 * sent.
 */
class ProjectEditorActivity : BaseActivity(),
    ColorsPickerDialogFragment.OnColorSelectListener,
    DatePickerDialogFragment.OnDateSetListener,
    ClientPickerDialogFragment.OnClientSelectListener,
    ItemPermissionsRowViewModel.OnPermissionsChangedCallback {

    private lateinit var binding: ActivityProjectEditorBinding
    private lateinit var item: Item
    /**
     * Bound to the layout; true only while the title field holds a non-blank character.
     */
    private val savingAllowed = ObservableBoolean(false)
    /**
     * Read once from the start intent's category and fixed for the screen's life; an absent
     * category counts as project mode.
     */
    private val isClientMode = ObservableBoolean(false)
    /**
     * True only for a project whose caller did not forbid picking a client; always false in client
     * mode.
     */
    private val clientEditingAvailable = ObservableBoolean(false)
    private val itemsRepository by lazy { Injection.provideItemsRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_project_editor)
        // Saved state wins over the intent, so edits made before a recreation survive; the !!
        // means the activity needs one of the two bundles to exist.
        item = Parcels.unwrap((savedInstanceState ?: intent.extras)!!.getParcelable(KEY_ITEM))

        isClientMode.set(intent.getSerializableExtra(KEY_CATEGORY) == ItemCategory.Client)
        // The extra defaults to true, so a caller that omits it allows client selection.
        clientEditingAvailable.set(!isClientMode.get() && intent.getBooleanExtra(KEY_CLIENT_SELECTION_ALLOWED, true))
        binding.savingAllowed = savingAllowed
        binding.isClientMode = isClientMode
        binding.clientEditingAvailable = clientEditingAvailable
        binding.projectEditorToolbarTitle.setText(if (isClientMode.get()) R.string.ac_ci_title else R.string.ac_pi_title)

        binding.projectEditorTitle.setText(item.title)
        binding.projectEditorTitle.doAfterTextChanged { savingAllowed.set(!it.isNullOrBlank()) }
        // The listener only reacts to later typing, so the starting title is checked here: an
        // existing title "Plan" enables saving at once, while an empty new item does not.
        savingAllowed.set(!item.title.isNullOrBlank())

        binding.projectEditorClose.setOnClickListener { finish() }
        binding.projectEditorSave.setOnClickListener { save() }
        binding.projectEditorDescriptionRow.setOnClickListener {
            // The current description is passed in; the edited text comes back through
            // onActivityResult under REQUEST_DESCRIPTION.
            startActivityForResult(ItemDescriptionEditorActivity.getIntent(this, item.description, false, isClientMode.get()), REQUEST_DESCRIPTION)
        }
        binding.projectEditorColorRow.setOnClickListener {
            // The picker opens on the current colour, and the choice returns through
            // onColorSelect.
            ColorsPickerDialogFragment.newInstance(item.colorValue, Item.COLOR_VALUES_PROJECT).show(supportFragmentManager, null)
        }
        // Both rows use the same date dialog; the request code it carries back is all that
        // onDataSet uses to tell the start date from the end date.
        binding.projectEditorStartDateRow.setOnClickListener { pickDate(REQUEST_START_DATE, item.startDate) }
        binding.projectEditorEndDateRow.setOnClickListener { pickDate(REQUEST_END_DATE, item.endDate) }
        binding.projectEditorClientRow.setOnClickListener {
            // The answer returns through onClientSelected, or through onCreateNewClient when a new
            // client is typed.
            ClientPickerDialogFragment.newInstance(item.parentId).show(supportFragmentManager, null)
        }

        // After a recreation the fragment manager has already restored the row fragment, so it is
        // reused instead of a second one being added; commitNow adds a new one synchronously.
        val permissionsFragment = supportFragmentManager.findFragmentById(R.id.project_editor_permissions_container) as ItemPermissionAvatarsRowFragment?
                ?: ItemPermissionAvatarsRowFragment.newInstance(item).also {
                    supportFragmentManager.beginTransaction().add(R.id.project_editor_permissions_container, it).commitNow()
                }
        permissionsFragment.setPermissionsChangedCallback(this)

        // Opened from a create button's shared element: the form fades in behind it.
        if (intent.getBooleanExtra(KEY_WITH_TRANSITION, false)) {
            // 250 ms fade from fully transparent to opaque.
            ObjectAnimator.ofFloat(binding.projectEditorFadeContainer, View.ALPHA, 0f, 1f).setDuration(250).start()
        }
        // Fills the rows from the item once at start; each edit callback calls it again.
        updateViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The typed title is copied into the item so the wrapped copy carries it; onCreate refills
        // the field from that item.
        item.title = binding.projectEditorTitle.text.toString()
        outState.putParcelable(KEY_ITEM, Parcels.wrap(item))
        super.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor or missing data leaves the description as it was.
        if (requestCode == REQUEST_DESCRIPTION && resultCode == Activity.RESULT_OK && data != null) {
            item.description = ItemDescriptionEditorActivity.getText(data)
            updateViews()
        }
    }

    private fun pickDate(requestCode: Int, date: Date?) {
        // No date gives a null calendar, which the dialog receives as is.
        val calendar = date?.let { Calendar.getInstance().apply { time = it } }
        DatePickerDialogFragment.newInstance(requestCode, calendar).show(supportFragmentManager, null)
    }

    private fun updateViews() {
        // Each row passes only its own bound to formatDate, with the other side null.
        val dates = ProjectUiExtensions()
        binding.projectEditorDescription.text = item.description
        binding.projectEditorColor.setBackgroundColor(parseColor(item.colorValue))
        binding.projectEditorStartDate.text = dates.formatDate(item.startDate, null)
        binding.projectEditorEndDate.text = dates.formatDate(null, item.endDate)
        // The client is looked up by parentId on every redraw; no parent or no match shows the
        // none label and a transparent icon colour.
        val client = item.parentId?.let { itemsRepository.query(ItemByInternalIdQuery(it)) }
        binding.projectEditorClient.text = client?.title ?: getString(R.string.label_none)
        binding.projectEditorClientIcon.setColor(parseColor(client?.colorValue))
    }

    private fun save() {
        // The text is trimmed, so "  Plan  " is stored as "Plan"; an all-space title saves nothing
        // and leaves the screen open.
        val title = binding.projectEditorTitle.text.toString().trim()
        if (title.isEmpty()) {
            return
        }
        item.title = title
        // Marked pending and given a new version before it is stored, so the stored entry is among
        // the pending changes that the following send request picks up.
        item.isPending = true
        item.updateVersion()
        itemsRepository.putAndNotify(item)
        Injection.provideSyncManager().requestSendOfPendingChanges()
        // RESULT_OK tells the caller a save happened; the close button finishes without setting a
        // result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onColorSelect(color: String) {
        item.colorValue = color
        updateViews()
    }

    override fun onDataSet(requestCode: Int, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply {
            // clear() drops the current time of day, so the date is midnight of the picked day in
            // the default time zone; monthOfYear goes to Calendar unchanged, which counts months
            // from 0.
            clear()
            set(year, monthOfYear, dayOfMonth)
        }.time
        // Any code other than REQUEST_START_DATE sets the end date.
        if (requestCode == REQUEST_START_DATE) item.startDate = date else item.endDate = date
        updateViews()
    }

    override fun onClientSelected(id: Long?) {
        // A null id or 0 clears the client; an id with no stored match clears it too.
        val client = id?.takeIf { it != 0L }?.let { itemsRepository.query(ItemByInternalIdQuery(it)) }
        setClient(client)
    }

    override fun onCreateNewClient(title: String) {
        // The new client is stored before it becomes the parent, so it exists in the repository
        // when the rows are redrawn.
        val client = NewItemFactory.instantiateClient(title, item)
        itemsRepository.putAndNotify(client)
        setClient(client)
    }

    private fun setClient(client: Item?) {
        // The parent guid and external id are copied alongside setParent; with no client they
        // become null and 0.
        item.setParent(client)
        item.parentGuid = client?.guid
        item.externalParentId = client?.externalId ?: 0L
        updateViews()
    }

    override fun onPermissionsChanged(item: Item, newPermissions: List<ItemPermission>) {
        // Held on the item and stored with it on save; nothing is written before then.
        this.item.setPermissions(newPermissions)
    }

    companion object {
        private const val KEY_ITEM = "com.welmevia.project_editor.item"
        private const val KEY_CATEGORY = "com.welmevia.project_editor.category"
        private const val KEY_WITH_TRANSITION = "com.welmevia.project_editor.with_transition"
        private const val KEY_CLIENT_SELECTION_ALLOWED = "com.welmevia.project_editor.client_selection_allowed"
        /**
         * REQUEST_DESCRIPTION goes to startActivityForResult; the two date codes travel through
         * the date dialog and back to onDataSet.
         */
        private const val REQUEST_DESCRIPTION = 1
        private const val REQUEST_START_DATE = 2
        private const val REQUEST_END_DATE = 3

        /**
         * Any string Color.parseColor rejects, null included, gives transparent instead of
         * throwing.
         */
        private fun parseColor(value: String?): Int =
                try { Color.parseColor(value) } catch (e: RuntimeException) { Color.TRANSPARENT }

        /**
         * category is Project or Client; item is the entry to edit, or a new one to create.
         */
        fun getStartIntent(context: Context, category: ItemCategory, item: Item, withTransition: Boolean,
                           isClientSelectionAllowed: Boolean = true): Intent =
                Intent(context, ProjectEditorActivity::class.java)
                        .putExtra(KEY_CATEGORY, category)
                        .putExtra(KEY_ITEM, Parcels.wrap(item))
                        .putExtra(KEY_WITH_TRANSITION, withTransition)
                        .putExtra(KEY_CLIENT_SELECTION_ALLOWED, isClientSelectionAllowed)
    }
}
