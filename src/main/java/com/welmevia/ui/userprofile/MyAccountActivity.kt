/*
 * Shows the current user's account and lets the user change it. showUser reads the current user
 * from the contacts repository. It then binds a new UserAccountViewModel and feeds the avatar
 * view; this happens at creation and again after each avatar request that succeeds. Avatar changes
 * go through onAvatarClicked, pickAvatar and copyToCache to runOnServer, which calls the server
 * off the UI thread, waits for a sync and then refreshes the screen or shows the error. Edits to
 * name, email and login are sent by saveChanges only when the activity pauses while finishing, and
 * only if they differ from the user loaded last.
 */
package com.welmevia.ui.userprofile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.databinding.ActivityMyAccountBinding
import com.welmevia.databinding.LayoutLogoutActionBinding
import com.welmevia.ui.account.FullName
import com.welmevia.ui.account.LogoutActivity
import com.welmevia.ui.base.ActivityResultLauncher
import com.welmevia.ui.base.BaseActivity
import org.jetbrains.anko.browse
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File

/**
 * The current user's account: name, email, login and account type, the avatar (choose or remove),
 * the privacy policy and log out. Changed name, email or login are sent to the server when leaving.
 */
class MyAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityMyAccountBinding
    /**
     * Created together with the activity, so it exists before onCreate runs; pickAvatar launches
     * the picker through it and gets the result in its callback.
     */
    private val activityResultLauncher = ActivityResultLauncher.registerActivityForResult(this)
    /**
     * The user loaded last by showUser; saveChanges compares the edited fields with it and does
     * nothing while it is null.
     */
    private var user: Contact? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account)
        setTitle(R.string.title_my_account)
        displayHomeAsUp()
        binding.policyButton.setOnClickListener {
            browse("https://" + getString(R.string.welmevia_app_root_host_endpoint) + "/privacy")
        }
        showUser()
    }

    override fun useSystemActionBar(): Boolean = true

    private fun showUser() {
        // Read again on every call, so after runOnServer's sync the screen reflects what the
        // server now holds.
        user = Injection.provideContactsRepository().query(CurrentUserQuery())
        // The view model takes its values from user once, so a new one is bound each time for the
        // layout to follow the reloaded contact; avatar taps come back to onAvatarClicked.
        binding.viewModel = UserAccountViewModel(this, user) { onAvatarClicked() }
        binding.userAccountAvatar.setContact(user)
    }

    private fun onAvatarClicked() {
        // With no picture, or no view model yet, the tap goes straight to the picker; otherwise
        // the user chooses between picking a new image and removing the current one.
        if (binding.viewModel?.isAvatarExists != true) {
            pickAvatar()
            return
        }
        // Item 0 is choose and item 1 is remove, so the order of this array decides what each
        // index does.
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.avatar_action_choose), getString(R.string.avatar_action_remove))) { _, which ->
                if (which == 0) pickAvatar() else runOnServer { Injection.provideServer().removeAvatar() }
            }
            .show()
    }

    private fun pickAvatar() {
        // Accepts any image MIME type a content provider offers.
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        activityResultLauncher.launch(pick) { result ->
            val uri = result.data?.data
            // A cancelled pick, or one that returns no URI, is ignored.
            if (result.resultCode == RESULT_OK && uri != null) {
                // copyToCache runs here on the UI thread; only the upload itself is handed to the
                // background.
                runOnServer { Injection.provideServer().updateAvatar(Uri.fromFile(copyToCache(uri))) }
            }
        }
    }

    /**
     * The upload reads a file, so the picked content is copied into the cache first.
     */
    private fun copyToCache(uri: Uri): File {
        // The same cache file name is used each time, so every pick overwrites the previous copy.
        val file = File(cacheDir, "avatar.jpg")
        // use closes both streams even if the copy throws.
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /**
     * Runs the request off the UI thread; afterwards the user is synced again (waiting for the sync) and shown anew.
     */
    private fun runOnServer(request: () -> Unit) {
        // Dismissed only in the uiThread block below, which runs whether the request succeeded or
        // failed.
        showProgress(null)
        doAsync {
            // Any exception is kept instead of thrown, so the sync and the progress dismissal
            // still happen after a failure.
            val error = try {
                request()
                null
            } catch (e: Exception) {
                e
            }
            // Runs on the background thread, even after a failed request.
            Injection.provideSyncManager().sync(null)
            uiThread {
                dismissProgress()
                // On success the user is read again, so the avatar and the choose/remove options
                // follow the new picture; on failure the old screen stays and the message, or an
                // empty text, is shown.
                if (error != null) showErrorDialog(error.message.orEmpty()) else showUser()
            }
        }
    }

    /**
     * Sends a changed name, email or login; the result comes back with the next sync.
     */
    private fun saveChanges() {
        // Nothing to compare against before showUser has loaded a user.
        val current = user ?: return
        val name = binding.userAccountName.text.toString().trim()
        val email = binding.userAccountEmail.text.toString().trim()
        val login = binding.userAccountLoginId.text.toString().trim()
        // Compared after trimming, with null stored values read as empty; so a name changed only
        // by an added trailing space, or an empty field where the stored value is null, is not
        // sent.
        if (name == current.fullName.orEmpty() && email == current.email.orEmpty() && login == current.login.orEmpty()) return
        // FullName splits the single name field into the first and last names the server call
        // takes.
        val fullName = FullName(name)
        doAsync {
            try {
                // Done in the background while the activity is already finishing; a failure is
                // reported through the on-screen notificator with applicationContext.
                Injection.provideServer().updateUserInfo(fullName.firstName, fullName.lastName, email, login)
                Injection.provideSyncManager().requestForceSync()
            } catch (e: Exception) {
                uiThread { getOnScreenNotificator().showScreenNotification(applicationContext, e.message) }
            }
        }
    }

    override fun onPause() {
        // Only when the activity is leaving for good, not on a pause that keeps it alive.
        if (isFinishing) saveChanges()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The only item added here, with id MENU_LOGOUT.
        menu.add(Menu.NONE, MENU_LOGOUT, Menu.NONE, R.string.menu_logout)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items, such as the home button enabled by displayHomeAsUp, go to the base class.
        if (item.itemId != MENU_LOGOUT) return super.onOptionsItemSelected(item)
        val dialog = BottomSheetDialog(this)
        val actions = LayoutLogoutActionBinding.inflate(LayoutInflater.from(this))
        actions.userProfileLogoutActionCancel.setOnClickListener { dialog.dismiss() }
        actions.userProfileLogoutActionLogout.setOnClickListener {
            dialog.dismiss()
            // Logging out starts only from this button; the cancel button just dismisses the
            // sheet.
            ContextCompat.startActivity(this, LogoutActivity.getStartIntent(this), null)
        }
        dialog.setContentView(actions.root)
        dialog.show()
        return true
    }

    companion object {
        /**
         * Item id shared by onCreateOptionsMenu and onOptionsItemSelected.
         */
        private const val MENU_LOGOUT = 1

        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, MyAccountActivity::class.java)
    }
}
