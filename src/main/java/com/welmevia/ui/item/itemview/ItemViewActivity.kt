/*
 * Hosts the screen for a single item, reached either by a local item id or by a GUID taken from
 * the launching URI's last path segment or from an extra. With an id, onCreate puts an
 * ItemViewFragment in the container at once. With a GUID, onCreate starts a data sync on a
 * background thread with this activity as the listener; onSyncFinish then looks the item up by
 * GUID and shows the fragment or an item-not-found dialog. onPause drops the listener only when
 * the activity is finishing or being recreated. Back and Up first go to the fragment, then pick
 * parent navigation, a return transition or a plain finish.
 */
package com.welmevia.ui.item.itemview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.app.SyncEventListener
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.item.ItemByGuidQuery
import com.welmevia.databinding.ActivityItemViewBinding
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.base.OnBackPressedListener
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import org.jetbrains.anko.doAsync

class ItemViewActivity : BaseActivity(), SyncEventListener {

    companion object {

        private const val EXTRA_ITEM_ID = "item_id"
        private const val EXTRA_DISPLAY_HISTORY = "display_history"
        private const val EXTRA_WITH_ENTER_ANIMATION = "with_enter_animation"
        private const val EXTRA_ITEM_AT_CERTAIN_DATE = "item_at_certain_date"
        private const val EXTRA_ITEM_GUID = "item_guid"

        /**
         * This form sets no history or animation extras, so onCreate reads them as false and true.
         */
        fun getStartIntent(context: Context, localItemId: Long, itemAtCertainDate: String?): Intent {
            val intent = Intent(context, ItemViewActivity::class.java)
            intent.putExtra(EXTRA_ITEM_ID, localItemId)
            intent.putExtra(EXTRA_ITEM_AT_CERTAIN_DATE, itemAtCertainDate)
            return intent
        }

        fun getStartIntent(context: Context, localItemId: Long, displayHistory: Boolean, withEnterAnimation: Boolean): Intent {
            val intent = Intent(context, ItemViewActivity::class.java)
            intent.putExtra(EXTRA_DISPLAY_HISTORY, displayHistory)
            intent.putExtra(EXTRA_WITH_ENTER_ANIMATION, withEnterAnimation)
            intent.putExtra(EXTRA_ITEM_ID, localItemId)
            return intent
        }

        /**
         * The enter animation is forced off here. The GUID extra sends onCreate down the sync
         * path, but a URI in the intent data takes precedence over it.
         */
        fun getStartIntent(context: Context, guid: String, displayHistory: Boolean): Intent {
            val intent = Intent(context, ItemViewActivity::class.java)
            intent.putExtra(EXTRA_DISPLAY_HISTORY, displayHistory)
            intent.putExtra(EXTRA_WITH_ENTER_ANIMATION, false)
            intent.putExtra(EXTRA_ITEM_GUID, guid)
            return intent
        }

    }

    private lateinit var binding: ActivityItemViewBinding
    private val itemsRepository: DaoRepository<Item> by lazy { Injection.provideItemsRepository() }
    /**
     * When neither the URI nor the extra gives a GUID, the result is blank, and onCreate uses the
     * local id path instead.
     */
    private val itemGuid by lazy {
        intent.data?.lastPathSegment ?: intent.getStringExtra(EXTRA_ITEM_GUID) ?: ""
    }

    /**
     * This is true only on a fresh start. After recreation, back and Up finish without the return
     * transition.
     */
    private var isReturnTransitionActive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<ActivityItemViewBinding>(layoutInflater, R.layout.activity_item_view, null, false).also { binding ->
            setContentView(binding.root)
        }

        supportPostponeEnterTransition()

        with(binding.itemViewToolbar) {
            title = null
            setSupportActionBar(this)
        }

        if (resources.getBoolean(R.bool.is_tablet)) {
            binding.itemViewToolbar.elevation = 0f
            supportActionBar?.elevation = 0f
        }

        isReturnTransitionActive = savedInstanceState == null
        displayHomeAsUp()

        // A GUID launch recreated before its sync showed anything (a rotation) runs the sync again,
        // as the listener is now this activity, and closes the restored progress dialog, as the
        // sync shows its own. A shown not-found dialog is restored instead.
        if (savedInstanceState == null || itemGuid.isNotBlank() && supportFragmentManager.fragments.none { it is ItemNotFoundDialogFragment }) {
            // Only an empty container is filled, so a fragment restored after recreation is never
            // replaced.
            if (supportFragmentManager.findFragmentById(R.id.item_view_fragment_container) == null) {
                if (itemGuid.isNotBlank()) {
                    dismissProgress()
                    doAsync {
                        App.getDataManager().sync(this@ItemViewActivity)
                    }
                } else {
                    // A missing id reads as 0. The date is read as a Serializable and cast, giving
                    // null when it is absent or not a String.
                    val localItemId = intent.getLongExtra(EXTRA_ITEM_ID, 0)
                    val itemAtCertainDate = intent.getSerializableExtra(EXTRA_ITEM_AT_CERTAIN_DATE) as? String
                    val displayHistory = intent.getBooleanExtra(EXTRA_DISPLAY_HISTORY, false)
                    val withEnterAnimation = intent.getBooleanExtra(EXTRA_WITH_ENTER_ANIMATION, true)
                    showFragment(localItemId, itemAtCertainDate, displayHistory, withEnterAnimation)
                }
            }
        }
    }

    override fun onSyncError(e: Throwable) {
        super<SyncEventListener>.onSyncError(e)
    }

    /**
     * Keeping the listener through an ordinary pause lets a running sync still report here when
     * the user comes back.
     */
    override fun onPause() {
        // The sync listener is removed when the activity is finishing or being recreated, not when
        // it merely pauses.
        if (isFinishing || isChangingConfigurations) {
            App.getDataManager().removeSyncListener(this)
        }
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            handleOnBackPressed(true)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        handleOnBackPressed(false)
    }

    private fun handleOnBackPressed(onHomeSelected: Boolean) {
        val itemViewFragment = supportFragmentManager.findFragmentById(R.id.item_view_fragment_container)

        // A fragment that returns true has consumed the event, so nothing else happens.
        if (itemViewFragment is OnBackPressedListener && itemViewFragment.onBackPressed()) {
            return
        }

        if (onHomeSelected) {
            val parentActivityIntent = NavUtils.getParentActivityIntent(this)

            if (parentActivityIntent != null) {
                // When a parent exists inside the same task, a normal back is enough. When no
                // parent is declared at all, control falls through to the transition-or-finish
                // choice below.
                if (NavUtils.shouldUpRecreateTask(this, parentActivityIntent) || isTaskRoot) {
                    // No parent activity below this one in the task, so start it explicitly
                    finish()
                    ContextCompat.startActivity(this, parentActivityIntent, null)
                } else {
                    super.onBackPressed()
                }
                return
            }

            if (isReturnTransitionActive) {
                supportFinishAfterTransition()
            } else {
                finish()
            }

        } else {
            // On a recreated instance, finish() skips the return transition that
            // super.onBackPressed() would run.
            if (isReturnTransitionActive) {
                super.onBackPressed()
            } else {
                finish()
            }
        }
    }

    override fun onSyncStart() {
        super<SyncEventListener>.onSyncStart()
        showProgress(null)
    }

    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        // All work is posted to the UI thread, since it commits fragment transactions and adds
        // dialogs.
        runOnUiThread {
            if (itemGuid.isNotBlank()) {
                val item = itemsRepository.query(ItemByGuidQuery(itemGuid))
                if (item != null) {
                    var displayHistory = intent.getBooleanExtra(EXTRA_DISPLAY_HISTORY, false)
                    val withEnterAnimation = intent.getBooleanExtra(EXTRA_WITH_ENTER_ANIMATION, true)
                    // History is turned off when commenting is not permitted on the item. The rest
                    // of the screen is still shown.
                    if (displayHistory && !NotPermittedDialogFragment.checkActionPermitted(this@ItemViewActivity, ItemAction.Comment, item)) {
                        displayHistory = false
                    }
                    // The fragment is always opened by local id, even on a GUID launch, once the
                    // lookup succeeds.
                    val localItemId = item.nonNullId
                    val itemAtCertainDate = intent.getSerializableExtra(EXTRA_ITEM_AT_CERTAIN_DATE) as? String
                    showFragment(localItemId, itemAtCertainDate, displayHistory, withEnterAnimation)
                } else {
                    itemNotFound()
                }
            } else {
                // A sync that finishes with no GUID to look up also ends in the not-found dialog.
                itemNotFound()
            }
            // Progress is dismissed after either branch, closing what onSyncStart showed.
            dismissProgress()
        }
    }

    override fun getActivityTheme(): Int {
        return R.style.AppTheme_Activity_NoActionBar_ItemView
    }

    private fun showFragment(
        itemId: Long,
        isItemAtCertainDate: String?,
        displayHistory: Boolean,
        withEnterAnimation: Boolean
    ) {
        // Allowing state loss lets a sync that finishes after the state was saved still commit,
        // though the change may not survive a restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.item_view_fragment_container,
                ItemViewFragment.newInstance(
                    itemId,
                    isItemAtCertainDate,
                    displayHistory,
                    withEnterAnimation
                )
            )
            .commitAllowingStateLoss()
    }

    /**
     * The dialog is added without a tag. onCreate finds it by type on restore and then skips
     * rerunning the sync.
     */
    private fun itemNotFound() {
        val dialog = ItemNotFoundDialogFragment()
        supportFragmentManager.beginTransaction()
            .add(dialog, null)
            .commitAllowingStateLoss()
    }

}
