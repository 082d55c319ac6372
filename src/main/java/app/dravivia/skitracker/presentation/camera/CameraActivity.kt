/*
 * Shows the photo passed in the "uri" extra and lets the user save, share, retake or delete it.
 * The activity is the view for CameraPresenter: it injects the presenter and CameraRouter,
 * attaches itself, and forwards lifecycle, activity-result and permission-result callbacks to the
 * presenter. Binding to SkiService goes through serviceConnection, which hands the bound service
 * to the presenter before notifying it. Button clicks either act directly, as saving does, or are
 * handed to the presenter and router.
 */
package app.dravivia.skitracker.presentation.camera

import android.Manifest
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import app.dravivia.skitracker.service.SkiService

import com.bumptech.glide.Glide
import com.quanoria.android.apps.skipal.R

import components.DaggerCameraComponent
import modules.SingleActivityModule

import javax.inject.Inject

class CameraActivity : AppCompatActivity(), CameraView, View.OnClickListener {

    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var router: CameraRouter

    @Inject
    lateinit var presenter: CameraPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_camera)

        // Must run before any presenter or router access, since both are lateinit and would throw
        // if read uninitialized.
        initDependencies()
        presenter.attachView(this, this)
        presenter.onCreate()
        // The router is handed over only after presenter.onCreate returns, so work inside that
        // call cannot reach it through setRouter.
        presenter.setRouter(router)
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
        // Every second close sends a "show_inter" broadcast and resets the counter
        with(PreferenceManager.getDefaultSharedPreferences(this)) {
            val inter_camera_value = "inter_camera"
            val value = this.getInt(inter_camera_value, 0)
            // Example: with a stored value of 0, the first destroy writes 1; the next one reads 1,
            // sends the broadcast and writes 0.
            val edit = if (value >= 1) {
                a1.a_2.b(this@CameraActivity).d(Intent("show_inter"))
                edit().putInt(inter_camera_value, 0)
            } else {
                edit().putInt(inter_camera_value, value + 1)
            }
            // The chosen editor is committed with apply, which writes asynchronously and does not
            // block the destroy path.
            edit.apply()
        }
    }

    override fun showProgress() {
        // Each call builds a fresh non-cancelable dialog; any exception while building or showing
        // it is only printed.
        try {
            progressDialog = ProgressDialog(this)
            progressDialog?.setMessage(getString(R.string.drawing_data))
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideProgress() {
        try {
            // Does nothing while no dialog was created; the field keeps its reference after
            // dismissal.
            progressDialog?.hide()
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun connectService() {
        val i = Intent(this, SkiService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later, asynchronously,
        // in serviceConnection.onServiceConnected.
        bindService(i, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun disconnectService() {
        unbindService(serviceConnection)
        // Android does not call onServiceDisconnected for an explicit unbind, so the presenter is
        // notified here directly.
        presenter.onServiceDisconnected()
    }

    override fun loadPhoto() {
        val uri = intent.getParcelableExtra<Uri>("uri")
        val glide = Glide.with(this).asBitmap().load(uri)
        // Asks Glide to size the decoded bitmap for a 1200 by 1200 target instead of full
        // resolution.
        glide.override(1200, 1200)
        glide.c()
        glide.into(object : k6.c_2<Bitmap>() {
            override fun g(placeholder: Drawable?) {
                println("------ onLoadCleared")
            }

            // Runs once the asynchronous load finishes, passing the bitmap and this activity to
            // the presenter.
            override fun f(resource: Bitmap, transition: l6.b_2<in Bitmap>?) {
                println("------ onResourceReady")
                presenter.onPhotoLoaded(resource, this@CameraActivity)
            }
        })
    }

    override fun showImage(bitmap: Bitmap) {
        val imagePreview = findViewById<ImageView>(R.id.imagePreview)
        imagePreview.setImageBitmap(bitmap)
    }

    override fun setupButtons() {
        val btnSave = findViewById<ImageButton>(R.id.btnSave)
        // All four buttons share this activity as listener, and onClick tells them apart by
        // comparing view identity.
        btnSave.setOnClickListener(this)
        val btnShare = findViewById<ImageButton>(R.id.btnShare)
        btnShare.setOnClickListener(this)
        val btnCamera = findViewById<ImageButton>(R.id.btnCamera)
        btnCamera.setOnClickListener(this)
        val btnDelete = findViewById<ImageButton>(R.id.btnDelete)
        btnDelete.setOnClickListener(this)
    }

    override fun showControls() {
        val controlsContainer = findViewById<RelativeLayout>(R.id.controlsContainer)
        controlsContainer.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The capture started by CameraRouter.capturePhoto with request code 10200 returns here
        // and is passed on unchanged.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onClick(view: View?) {
        // Each branch looks its button up again and compares it with the clicked view; an
        // unmatched view is ignored.
        if (view == findViewById<ImageButton>(R.id.btnSave)) {
            val photo = presenter.getPhoto()
            if (photo != null) {
                // Saves to the media store with the app name as title and an empty description; a
                // null photo makes the click do nothing.
                MediaStore.Images.Media.insertImage(
                    contentResolver, photo,
                    getString(R.string.app_name), ""
                )
                Toast.makeText(
                    this, getString(R.string.photo_saved),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        } else if (view == findViewById<ImageButton>(R.id.btnShare)) {
            val writeStorage = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Without the permission this branch only requests it under code 10005, and the
            // outcome reaches the presenter through onRequestPermissionsResult.
            if (writeStorage == PackageManager.PERMISSION_GRANTED) {
                presenter.sharePhoto()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    10005
                )
            }
        } else if (view == findViewById<ImageButton>(R.id.btnCamera)) {
            presenter.takePhoto()
        } else if (view == findViewById<ImageButton>(R.id.btnDelete)) {
            // Deletion runs only if the user confirms in the router's dialog.
            router.showAreYouSureDeleteDialog {
                presenter.deletePhoto()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun initDependencies() {
        // Builds the component around this activity's module and fills the @Inject fields router
        // and presenter.
        DaggerCameraComponent.builder()
            .singleActivityModule(SingleActivityModule(this))
            .build()
            .inject(this)
    }

    /**
     * Kept in a field so bindService and unbindService receive the same connection instance, which
     * unbinding requires.
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast holds only for the service's own LocalBinder and throws for any other
            // binder.
            val binder = service as SkiService.LocalBinder
            // The service is set before onServiceConnected so the presenter can use it within that
            // call.
            presenter.setService(binder.getService())
            presenter.onServiceConnected()
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            // Clears the service's listener before notifying the presenter that the connection was
            // lost.
            presenter.getService().setListener(null)
            presenter.onServiceDisconnected()
        }
    }

}
