/*
 * Lets the user pick one document through the system open-document picker, resolves the returned
 * content URI to a filesystem path off the main thread, checks that file against existence,
 * readability and size limits, and returns it to the caller as a file URI. Control runs from
 * onCreate through an optional storage permission request to openFile, handleSelectedFileUri and
 * validateFile. Success ends in exitWithResult; early failures in exitWithFail set RESULT_CANCELED
 * and finish. A rejected file first gets a non-cancelable dialog whose OK button ends the activity
 * the same way.
 */
package com.welmevia.ui.filepicker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.helper.FileHelper
import com.welmevia.helper.isTablet
import com.welmevia.ui.base.ActivityResultLauncher
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.informing.popupnotificator.OnScreenNotificator
import java.io.File
import org.jetbrains.anko.doAsync

class FilePickerActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the MIME type filter that openFile passes to the picker through
         * setType.
         */
        private const val EXTRA_FILE_TYPE = "com.welmevia.mime_type"
        /**
         * Request code that lets onRequestPermissionsResult recognise the storage permission
         * reply; other codes go to the superclass.
         */
        private const val REQUEST_STORAGE_PERMISSION = 118

        @JvmOverloads
        fun getStartIntent(context: Context, fileMimeType: String = "*/*"): Intent = Intent(context, FilePickerActivity::class.java)
            .putExtra(EXTRA_FILE_TYPE, fileMimeType)
    }

    private val fileValidator by lazy { Injection.provideFileValidator() }

    private val notificator: OnScreenNotificator by lazy { Injection.provideOnScreenNotificator() }

    /**
     * Registered in a field initializer, so registration happens when the activity is constructed,
     * before it starts.
     */
    private val activityResultLauncher = ActivityResultLauncher.registerActivityForResult(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // to prevent activity from rotation from the start
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        setContentView(R.layout.activity_file_picker)
        // The picker or permission request starts only on first creation; after recreation
        // savedInstanceState is non-null and nothing is relaunched here.
        if (savedInstanceState == null) {
            if (canShowFileSelection()) {
                openFile()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE_PERMISSION)
            }
        }
    }

    /**
     * Below API 23 (M) permissions are granted at install time, so the runtime check is skipped
     * there.
     */
    private fun canShowFileSelection() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Rechecks the permission instead of reading grantResults, so a denied or cancelled
            // request ends in failure after a notification.
            if (canShowFileSelection()) {
                openFile()
            } else {
                notificator.showScreenNotification(this, getString(R.string.sb_permission_not_granted))
                exitWithFail()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun openFile() {
        // CATEGORY_OPENABLE limits results to URIs that can be opened as streams.
        val openFileIntent: Intent = Intent().setType(intent.getStringExtra(EXTRA_FILE_TYPE))
            .setAction(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
        // When no app can handle ACTION_OPEN_DOCUMENT, the user is told and the activity ends with
        // RESULT_CANCELED.
        if (openFileIntent.resolveActivity(packageManager) == null) {
            showPickerAppsMissing()
            exitWithFail()
        } else {
            activityResultLauncher.launch(openFileIntent) { result ->
                if (result.resultCode != RESULT_OK) {
                    exitWithFail()
                    return@launch
                }

                if (!intentContainsFileUri(result.data)) {
                    exitWithFail()
                    return@launch
                }

                val uri: Uri? = result.data?.data
                handleSelectedFileUri(uri)
            }
        }
    }

    private fun showPickerAppsMissing() {
        notificator.showScreenNotification(this, getString(R.string.a_fp_no_apps_to_pick))
    }

    private fun handleSelectedFileUri(fileUri: Uri?) {
        if (fileUri == null) {
            exitWithFail()
        }
        // Path lookup runs on a background thread, and its outcome goes back to the UI thread
        // because validateFile may show dialogs and finish the activity.
        doAsync {
            val path = FileHelper.getPath(applicationContext, fileUri)

            runOnUiThread {
                // A URI that FileHelper cannot map to a path ends as a failure.
                if (path == null) {
                    exitWithFail()
                } else {
                    validateFile(File(path))
                }
            }
        }
    }

    private fun validateFile(file: File) {
        // Each rejected status shows a dialog naming the file; cancelable(false) with
        // noAutoDismiss keeps it open until OK, which cancels the result.
        when (fileValidator.validateUserSelectedFile(file)) {
            FileValidationStatus.MAX_SIZE_EXCEEDED -> {
                // The template gets the file name and the megabyte limit, 40.
                MaterialDialog(this).message(text = getString(R.string.a_fp_max_file_size_exceeded_template, file.name, FileValidator.MAX_FILE_SIZE_IN_MEGABYTES))
                    .cancelable(false)
                    .noAutoDismiss()
                    .positiveButton(R.string.dialog_ok) { exitWithFail() }
                    .show()
            }
            FileValidationStatus.NOT_EXISTS -> {
                MaterialDialog(this).message(text = getString(R.string.a_fp_file_does_not_exist, file.name))
                    .cancelable(false)
                    .noAutoDismiss()
                    .positiveButton(R.string.dialog_ok) { exitWithFail() }
                    .show()
            }
            FileValidationStatus.NOT_READABLE -> {
                MaterialDialog(this).message(text = getString(R.string.a_fp_file_can_not_be_attached, file.name))
                    .cancelable(false)
                    .noAutoDismiss()
                    .positiveButton(R.string.dialog_ok) { exitWithFail() }
                    .show()
            }
            FileValidationStatus.RESTRICTIONS_SATISFIED -> {
                exitWithResult(file.absolutePath)
            }
        }
    }

    private fun exitWithFail() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun exitWithResult(filePath: String) {
        // The caller receives a file URI built from the resolved path, not the content URI the
        // picker returned.
        val intent = Intent().setData(Uri.fromFile(File(filePath)))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * True only when a result intent exists and carries a data URI.
     */
    private fun intentContainsFileUri(intent: Intent?) = intent != null && intent.data != null

}
