/*
 * Settings screen that keeps a set of switches in step with UserPreferencesViewModel in both
 * directions. LiveData observers push stored values into the switches without firing their
 * listeners, and the switch listeners send user changes back to the view model. Navigation is
 * driven by command LiveData from the view model: sync history, the permissions editor, the
 * upgrade dialog, theme recreation and finishing. The binding must be inflated before
 * initPreferences runs, because every observer and listener there touches it.
 */
package com.welmevia.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackUpgradePromptEventCommand
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.mapper.PermissionListParcelableMapper
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.isAccountTypePersonal
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.databinding.ActivitySettingsBinding
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.setCheckedWithoutTriggeringListener
import com.welmevia.ui.base.ActivityResultLauncher
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.permission.ItemPermissionResourcesHelper
import com.welmevia.ui.permission.PermissionsListActivity
import com.welmevia.ui.syncstatus.SyncResultsActivity
import com.welmevia.ui.upgradeaccount.dialog.UpgradeAccountDialog
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

class SettingsActivity : BaseActivity(), TrackablePage, View.OnClickListener {

	private lateinit var binding: ActivitySettingsBinding
	/**
	 * Created as a field initializer, so registration happens while the activity is constructed,
	 * before onCreate.
	 */
	private val activityResultLauncher = ActivityResultLauncher.registerActivityForResult(this)
	private val viewModel: UserPreferencesViewModel by viewModels { UserPreferencesViewModelFactory() }

	/**
	 * Flags exposed to the layout through data binding; both are given their real values in
	 * onCreate after being attached to the binding.
	 */
	private val changeThemeAllowed = ObservableBoolean(false)
	private val changePriorityDisplayingAllowed = ObservableBoolean(false)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, null, false)
		setContentView(binding.root)

		binding.lifecycleOwner = this
		binding.changeThemeAllowed = changeThemeAllowed
		binding.changePriorityDisplayingAllowed = changePriorityDisplayingAllowed
		binding.viewModel = viewModel

		// Theme switching is enabled only up to API 28, so on API 29 or later this is false.
		changeThemeAllowed.set(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
		changePriorityDisplayingAllowed.set(SystemHelper.isBetaConfig())

		displayHomeAsUp()
		title = getString(R.string.title_settings)

		initPreferences()

		// The sharing-preferences row shows only for a known contact whose account is not
		// personal; a null contact hides it.
		viewModel.currentUser.observe(this) { contact: Contact? ->
			binding.userSharingPrefsRow.visibility = if (contact != null && !contact.isAccountTypePersonal)
				View.VISIBLE
			else
				View.GONE
		}
		viewModel.startSyncHistoryScreenCommand.observe(this) { startSyncResultsReportScreen() }
		viewModel.startStaticDefaultPermsEditingCommand.observe(this) { permissionList ->
			permissionList?.let { startStaticDefaultPermissionsEditing(it) }
		}
		viewModel.exitScreenCommand.observe(this) { supportFinishAfterTransition() }
		// A null trigger is ignored. After the dialog is shown, both premium switches are turned
		// off without firing their listeners, so the rejected toggle does not stay on or reach the
		// view model again.
		viewModel.displayUpgradeCommand.observe(this) { trigger ->
			trigger?.let {
				UpgradeAccountDialog.Builder(this)
						.build()
						.show()
				TrackUpgradePromptEventCommand(it).track()

				// If upgrade dialog is shown previous checked value is going to remain there
				binding.userAccountDisplayNumericTaskCodeSwitch.setCheckedWithoutTriggeringListener(false)
				binding.userAccountDarkThemeSwitch.setCheckedWithoutTriggeringListener(false)
			}
		}
		// Widget layouts are rebuilt before recreate() so they pick up the new theme along with
		// the re-inflated activity.
		viewModel.themeChangeScreenCommand.observe(this) {
			App.get().rebuildWidgetsLayouts()
			recreate()
		}

		trackVisit()
	}

	private fun initPreferences() {
		// Observers use setCheckedWithoutTriggeringListener so that writing stored values into the
		// UI does not call back into the view model and loop.
		viewModel.userPreferences.observe(this) { userPreferences ->
			userPreferences?.let { prefs ->
				binding.userAccountCompleteConfirmationSwitch.setCheckedWithoutTriggeringListener(prefs.showItemCompletionConfirmation)
				binding.userAccountCompleteParentWithSubitemsSwitch.setCheckedWithoutTriggeringListener(prefs.completeParentWithSubitems)
				binding.userAccountDisplayNumericTaskCodeSwitch.setCheckedWithoutTriggeringListener(prefs.showIssueSequenceId)

				val description: SpannableStringBuilder = ItemPermissionResourcesHelper.buildPermissionsDescription(this, prefs.defaultSharingPermissionsForNewItem)
				binding.userAccountUseStaticPredefinedSharingChoice.text = description

				binding.userAccountUseLastUsedSharingChoice.setCheckedWithoutTriggeringListener(prefs.shouldUseLastModifiedPermissionsForNewItem)
				// The two sharing choices always receive opposite states from the single
				// shouldUseLastModifiedPermissionsForNewItem flag.
				binding.userAccountUseStaticPredefinedSharingChoice.setCheckedWithoutTriggeringListener(!prefs.shouldUseLastModifiedPermissionsForNewItem)
			}
		}
		viewModel.darkTheme.observe(this) { isDarkTheme ->
			isDarkTheme?.let {
				binding.userAccountDarkThemeSwitch.setCheckedWithoutTriggeringListener(it)
			}
		}
		viewModel.displayTaskPriority.observe(this) { isPriorityDisplaying: Boolean? ->
			isPriorityDisplaying?.let {
				binding.userAccountDisplayTaskPrioritySwitch.setCheckedWithoutTriggeringListener(it)
			}
		}

		binding.userAccountCompleteConfirmationSwitch.onCheckedChange { _, isChecked -> viewModel.onCompletionConfirmationChanged(isChecked) }
		binding.userAccountCompleteParentWithSubitemsSwitch.onCheckedChange { _, isChecked -> viewModel.onCompleteParentWithSubitemsChanged(isChecked) }
		binding.userAccountDisplayNumericTaskCodeSwitch.onCheckedChange { _, isChecked -> viewModel.onDisplayNumericTaskCodeChanged(isChecked) }
		binding.userAccountDarkThemeSwitch.onCheckedChange { _, isChecked -> viewModel.onUseDarkThemeChanged(isChecked) }
		binding.userAccountDisplayTaskPrioritySwitch.onCheckedChange { _, isChecked -> viewModel.onDisplayTaskPriorityChanged(isChecked) }
		// The sharing choices stay mutually exclusive through plain isChecked, which fires the
		// other choice's listener once. Checking static sets last-used to false, and its listener
		// sets static to true. Static is already true, so no further event fires. Only the choice
		// being turned on notifies the view model.
		binding.userAccountUseStaticPredefinedSharingChoice.onCheckedChange { _, isChecked ->
			binding.userAccountUseLastUsedSharingChoice.isChecked = !isChecked

			if (isChecked)
				viewModel.onUseStaticPredefinedSharingRequested()
		}
		binding.userAccountUseLastUsedSharingChoice.onCheckedChange { _, isChecked ->
			binding.userAccountUseStaticPredefinedSharingChoice.isChecked = !isChecked

			if (isChecked)
				viewModel.onUseLastUsedSharingRequested()
		}

		// With a resolution of 0, a time five minutes before now shows as a relative phrase such
		// as "5 minutes ago".
		viewModel.lastSyncTime.observe(this) { pair ->
			pair?.let { (time, now) ->
				binding.userAccountSyncResults.text = DateUtils.getRelativeTimeSpanString(time, now, 0L)
			}
		}
	}

	private fun startStaticDefaultPermissionsEditing(permissions: List<ItemPermission>) {
		// The result is applied only when data is present, the result code is RESULT_OK and the
		// extra exists. A null parcelable list becomes an empty list before it is unmarshalled.
		activityResultLauncher.launch(PermissionsListActivity.getStartIntent(this, permissions)) { result ->
			result.data?.let { intent ->
				if (result.resultCode == Activity.RESULT_OK) {
					if (intent.hasExtra("PERMISSIONS")) {
						viewModel.onStaticDefaultPermissionsModified(PermissionListParcelableMapper().unmarshal(
								intent.getParcelableArrayListExtra("PERMISSIONS") ?: emptyList()))
					}
				}
			}

		}
	}

	private fun startSyncResultsReportScreen() {
		ContextCompat.startActivity(this, SyncResultsActivity.getStartIntent(this), null)
	}

	/**
	 * The home button is consumed here and routed through the view model, so exiting follows the
	 * same path as back.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val systemResult: Boolean
		if (item.itemId == android.R.id.home) {
			viewModel.onExitRequested()
			systemResult = true
		} else {
			systemResult = super.onOptionsItemSelected(item)
		}
		return systemResult
	}

	/**
	 * super is not called, so the activity finishes only when the view model emits
	 * exitScreenCommand.
	 */
	override fun onBackPressed() {
		viewModel.onExitRequested()
	}

	override fun useSystemActionBar(): Boolean {
		return true
	}

	override fun trackVisit() {
		TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.SETTINGS).track()
	}

	override fun onClick(view: View) {
	}

	companion object {
		@JvmStatic
		fun getStartIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
	}
}
