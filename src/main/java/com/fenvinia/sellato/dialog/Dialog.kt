/*
 * Wraps MaterialDialog to show a delete confirmation, an image preview with share and close
 * buttons, and a plain message. Dialogs are built on the windowContext passed to each call.
 * Sharing uses the constructor's context to save the bitmap to MediaStore and start a send intent
 * in a new task.
 */
package com.fenvinia.sellato.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import app.dravivia.labtrackercore.module.photo.Photo
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import resources.LayoutRes
import resources.StringRes
import resources.ViewIds

class Dialog(private val context: Context) {

    /**
     * Dismissing with back or an outside tap calls onCancel, and so does the Cancel button, so the
     * caller hears of every way the user declines.
     */
    public fun areYouSureToDelete(windowContext: Context, onCancel: () -> Unit, onDelete: () -> Unit) {
        val dialog = MaterialDialog(windowContext)
        dialog.title(StringRes.delete_title, null)
        dialog.message(StringRes.delete_message, null, false)
        dialog.onCancel { onCancel() }
        dialog.negativeButton(StringRes.cancel, null, { onCancel() })
        dialog.positiveButton(StringRes.delete, null, { onDelete() })
        dialog.show()
    }

    public fun imagePreview(
        windowContext: Context,
        photo: Photo,
        title: String,
        message: String
    ) {
        val dialog = MaterialDialog(windowContext)
        // The custom layout is set before getCustomView is called, which is why the non-null
        // assertion below holds.
        dialog.customView(LayoutRes.dialog_image_preview, null, false, false)
        // The share button takes the negative slot and forwards the given title and message to
        // shareImage as subject and text.
        dialog.negativeButton(
            StringRes.share,
            null,
            { dialog -> shareImage(photo, title, message) })
        dialog.positiveButton(StringRes.close, null, null)
        val contentView = dialog.getCustomView()!!
        contentView.findViewById<ImageView>(ViewIds.preview_image).setImageBitmap(photo.photoBitmap)
        dialog.show()
    }

    /**
     * insertImage stores the bitmap in the shared image collection and returns its content URI as
     * a string. If saving fails it returns null, and then nothing is shared.
     */
    private fun shareImage(photo: Photo, sharedSubject: String?, shareMessage: String?) {
        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            photo.photoBitmap,
            "Photo",
            null
        ) ?: return
        val share = Intent(Intent.ACTION_SEND)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.putExtra(Intent.EXTRA_SUBJECT, sharedSubject)
        share.putExtra(Intent.EXTRA_TEXT, shareMessage)
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        share.setType("image/png")
        context.startActivity(share)

    }

    public fun showMessage(windowContext: Context, text: String) {
        val dialog = MaterialDialog(windowContext)
        // The literal text is passed with a null resource id, so no string lookup happens.
        dialog.message(null, text, false)
        dialog.positiveButton(StringRes.ok, null, null)
        dialog.show()
    }


}
