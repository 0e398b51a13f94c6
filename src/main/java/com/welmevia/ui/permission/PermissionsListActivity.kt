/*
 * Hosts a permission-editing flow in one container: a list fragment built from the item and
 * permissions carried in the start intent, and a level-picker fragment pushed over it on the back
 * stack. Callers build the intent through the companion, which wraps the item and marshals the
 * permissions, and onCreate unmarshals them. Results from the picker, or from a separately
 * launched adding activity, are passed to the list fragment, and the picker is popped first when
 * it is showing. The edited list goes back to the caller through setResult, and a back-stack
 * listener keeps the title matched to the visible fragment.
 */
package com.welmevia.ui.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.welmevia.R
import com.welmevia.data.mapper.PermissionListParcelableMapper
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.ui.base.ActivityResultLauncher
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.permission.add.ContactItemModel
import com.welmevia.ui.permission.add.PermissionAddingActivity
import com.welmevia.ui.permission.add.PermissionsAddingResult
import com.welmevia.ui.permission.add.SelectPermissionLevelContainerListener
import com.welmevia.ui.permission.add.SelectPermissionLevelFragment
import org.parceler.Parcels

class PermissionsListActivity : BaseActivity(),
    PermissionsListContainerListener,
    SelectPermissionLevelContainerListener {

    /**
     * Created as a property while the activity is constructed, so it already exists before
     * onCreate and before any showAddPermissionsScreen call.
     */
    private val activityResultLauncher =
        ActivityResultLauncher.registerActivityForResult<Intent, ActivityResult>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_permissions)

        displayHomeAsUp()

        // Registered here and removed in onDestroy, so title updates only follow back-stack
        // changes while this activity instance is alive.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        val item = intent.getParcelableExtra<Parcelable>(EXTRA_ITEM)?.let { UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(it) }
        // Both getStartIntent overloads always put this extra, so launching the activity any other
        // way fails here at the non-null assertion.
        val permissions = PermissionListParcelableMapper().unmarshal(intent.getParcelableArrayListExtra(EXTRA_PERMISSIONS)!!)

        // After recreation the fragment manager restores the list fragment under its tag, so it is
        // only created on a first start. commitNow makes it current before updateTitle runs.
        if (savedInstanceState == null) {
            val permissionList = PermissionsListFragment.newInstance(item, permissions)
            supportFragmentManager.beginTransaction()
                .replace(R.id.ed_pr_container, permissionList, PERMISSION_LIST_FRAGMENT_TAG).commitNow()
        }

        updateTitle()
    }

    /**
     * Sends the up button through back handling, which pops the picker if it is showing and
     * otherwise leaves the activity.
     */
    override fun onUpPressed(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Each call overwrites the pending result, so the last list reported before the activity
     * finishes is the one the caller receives.
     */
    override fun onPermissionsEditingResult(permissions: List<ItemPermission>) {
        setResult(
            RESULT_OK,
            Intent().putParcelableArrayListExtra(
                RESULT_EXTRA_PERMISSIONS,
                PermissionListParcelableMapper().marshal(permissions)
            )
        )
    }

    /**
     * Any result code other than RESULT_OK, or data without the "permission_adding" extra, is
     * ignored. The result is only delivered if the list fragment is the one in the container.
     */
    override fun showAddPermissionsScreen(relatedItem: Item?) {
        activityResultLauncher
            .launch(PermissionAddingActivity.getStartIntent(this, relatedItem)) { activityResult ->
                if (activityResult.resultCode != RESULT_OK) {
                    return@launch
                }
                val data = activityResult.data
                if (data != null && data.hasExtra("permission_adding")) {
                    val result = Parcels.unwrap<PermissionsAddingResult>(
                        data.getParcelableExtra(
                            "permission_adding"
                        )
                    )
                    val permissionListFragment =
                        supportFragmentManager.findFragmentById(R.id.ed_pr_container) as? PermissionsListFragment
                    permissionListFragment?.onPermissionAddingResult(
                        result.selectedPrincipalExternalId,
                        result.selectedPermissionLevel
                    )
                }
            }
    }

    override fun showSelectPermissionLevel(contact: ContactItemModel) {
        showSelectPermissionLevelFragment(SelectPermissionLevelFragment.newInstance(contact.contact, true))
    }

    override fun showSelectEveryonePermissionLevel() {
        showSelectPermissionLevelFragment(SelectPermissionLevelFragment.newInstance(true, true))
    }

    /**
     * The picker replaces the list in the same container. The back-stack entry is what lets back
     * or popBackStackImmediate bring the list back, and the list fragment stays findable by its
     * tag.
     */
    private fun showSelectPermissionLevelFragment(fragment: SelectPermissionLevelFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.ed_pr_container, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }


    /**
     * The pop is synchronous, so the list is back in the container before it gets the result. The
     * tag lookup finds the list fragment either way.
     */
    override fun onPermissionAddingResult(selectedPrincipalExternalId: String, selectedPermissionLevel: Int) {
        val fragment = supportFragmentManager.findFragmentById(R.id.ed_pr_container)
        if (fragment != null && fragment is SelectPermissionLevelFragment) {
            supportFragmentManager.popBackStackImmediate()
        }
        val listFragment = supportFragmentManager.findFragmentByTag(PERMISSION_LIST_FRAGMENT_TAG) as? PermissionsListFragment
        listFragment?.onPermissionAddingResult(selectedPrincipalExternalId, selectedPermissionLevel)
    }

    override fun onPermissionRemovedResult(principalId: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.ed_pr_container)
        if (fragment != null && fragment is SelectPermissionLevelFragment) {
            supportFragmentManager.popBackStackImmediate()
        }
        val listFragment = supportFragmentManager.findFragmentByTag(PERMISSION_LIST_FRAGMENT_TAG) as? PermissionsListFragment
        listFragment?.onPermissionRemoved(principalId)
    }

    /**
     * Leaving without a selection only pops the picker and leaves the list unchanged.
     */
    override fun onPermissionAddingExit() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.ed_pr_container)
        if (currentFragment is SelectPermissionLevelFragment) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Any other fragment, or an empty container, clears the title.
     */
    private fun updateTitle() {
        val f = supportFragmentManager.findFragmentById(R.id.ed_pr_container)
        if (f is PermissionsListFragment) {
            setTitle(R.string.pr_li_title)
        } else if (f is SelectPermissionLevelFragment) {
            setTitle(R.string.add_pr_title)
        } else {
            setTitle("")
        }
    }

    override fun onDestroy() {
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)

        super.onDestroy()
    }

    override fun useSystemActionBar(): Boolean {
        return true
    }

    /**
     * Although this is declared below onCreate, it is set at construction, so it is non-null when
     * onCreate registers it.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { updateTitle() }


    companion object {

        /**
         * A public key that callers use to read the marshalled list from the result intent.
         */
        const val RESULT_EXTRA_PERMISSIONS = "PERMISSIONS"

        private const val EXTRA_ITEM = "item"
        private const val EXTRA_PERMISSIONS = "permissions"

        /**
         * This tag is assigned only on the initial replace, so it always refers to the list
         * fragment.
         */
        private const val PERMISSION_LIST_FRAGMENT_TAG = "permission_list"

        /**
         * Passes a null related item, which onCreate reads back as null.
         */
        fun getStartIntent(context: Context, permissions: List<ItemPermission>): Intent {
            return getStartIntent(context, null, permissions)
        }

        fun getStartIntent(context: Context, relatedItem: Item?, permissions: List<ItemPermission>): Intent {
            val intent = Intent(context, PermissionsListActivity::class.java)
            // A null item is put as a null extra, and onCreate reads it back as Item?.
            intent.putExtra(EXTRA_ITEM, relatedItem?.let { WrapperFactory.buildForType<Item>(Item::class.java).wrap(it) })
            intent.putParcelableArrayListExtra(EXTRA_PERMISSIONS, PermissionListParcelableMapper().marshal(permissions))
            return intent
        }
    }
}
