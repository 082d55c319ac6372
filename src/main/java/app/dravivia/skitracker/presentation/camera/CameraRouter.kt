/*
 * Handles navigation and dialogs for the camera screen through a weak reference to CameraActivity:
 * starting the system camera, confirming deletion, sharing and finishing. The lateinit activity
 * must be assigned before any method runs. Once the activity is collected, calls using get()? do
 * nothing, while the delete dialog and sharing dereference it with !! and throw.
 */
package app.dravivia.skitracker.presentation.camera

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View

import b4.a

import com.afollestad.materialdialogs.WhichButton
import com.quanoria.android.apps.skipal.R

import java.lang.ref.WeakReference

class CameraRouter {

    lateinit var activity: WeakReference<CameraActivity>

    fun capturePhoto(uri: Uri) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Grants read and write access to uri so the camera app can write the captured photo
        // there.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.get()?.startActivityForResult(takePictureIntent, 10200)
    }

    fun showAreYouSureDeleteDialog(onDelete: () -> Unit) {
        val context = activity.get()!!
        val dialog = a4.b_2(context)
        dialog.t(R.string.delete)
        dialog.i(R.string.do_you_want_to_delete_photo)
        // Hides the neutral button so the dialog offers only yes and no.
        dialog.a(WhichButton.NEUTRAL).visibility = View.GONE
        dialog.o(R.string.yes) {
            onDelete()
            it.dismiss()
        }
        dialog.k(R.string.no) { it.dismiss() }
        dialog.show()
    }

    fun sharePhoto(photo: Bitmap, title: String, message: String) {
        // Stores the bitmap titled "Photo"; if the insert yields null, nothing is shared.
        val bitmapPath = MediaStore.Images.Media.insertImage(
            activity.get()!!.contentResolver,
            photo, "Photo", null
        ) ?: return

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(bitmapPath))
        shareIntent.setType("image/png")
        activity.get()?.startActivity(
            shareIntent
        )
    }

    fun finishActivity() {
        activity.get()?.finish()
    }
}
