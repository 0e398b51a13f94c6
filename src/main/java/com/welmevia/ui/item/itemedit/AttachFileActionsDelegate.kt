package com.welmevia.ui.item.itemedit

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welmevia.R
import com.welmevia.ui.filepicker.FilePickerActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Lets a screen attach a file to an item: asks how (file or camera picture), starts the file
 * picker or the camera, and turns the result into a local file uri.
 */
class AttachFileActionsDelegate {

    fun showAttachmentTypeSelectionDialog(fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved) return
        AttachFileActionsDialog().show(fragmentManager, TAG_DIALOG)
    }

    fun openFileAttachmentSelector(fragment: Fragment) {
        fragment.startActivityForResult(FilePickerActivity.getStartIntent(fragment.requireContext()), REQUEST_FILE)
    }

    fun openFileAttachmentSelector(activity: Activity) {
        activity.startActivityForResult(FilePickerActivity.getStartIntent(activity), REQUEST_FILE)
    }

    fun openPictureAttachmentSelector(fragment: Fragment) {
        fragment.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE)
    }

    fun willHandleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            requestCode == REQUEST_FILE || requestCode == REQUEST_PICTURE

    /**
     * A cancelled pick reports nothing; a camera picture is stored in the app's cache first.
     */
    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?,
                             onFileSelected: (Uri?) -> Unit, onError: (String?) -> Unit) {
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_FILE) {
            onFileSelected(data?.data)
            return
        }
        val picture = data?.extras?.get("data") as? Bitmap ?: return
        try {
            val file = File(activity.cacheDir, "picture_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            onFileSelected(Uri.fromFile(file))
        } catch (e: IOException) {
            onError(e.message)
        }
    }

    /**
     * The choice between attaching a file and taking a picture; the answer goes to the parent
     * fragment or activity ([OnAttachFileActionListener]).
     */
    class AttachFileActionsDialog : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val labels = arrayOf(getString(R.string.attach_file_action_file), getString(R.string.attach_file_action_picture))
            return AlertDialog.Builder(requireContext())
                    .setItems(labels) { _, which -> select(if (which == 0) AttachFileAction.ATTACH_FILE else AttachFileAction.TAKE_PICTURE) }
                    .create()
        }

        private fun select(action: AttachFileAction) {
            (parentFragment as? OnAttachFileActionListener ?: activity as? OnAttachFileActionListener)
                    ?.onAttachActionSelected(action)
            dismissAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG_DIALOG = "attach_file_actions"
        const val REQUEST_FILE = 7301
        const val REQUEST_PICTURE = 7302
        const val JPEG_QUALITY = 90
    }
}
