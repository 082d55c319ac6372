/*
 * Shows the user's profile (photo, name, email, weight and height) with buttons to change weight
 * and height, save, pick a new photo and log out. Clicks and lifecycle events are forwarded to the
 * injected presenter, which also receives the router. Once the activity binds through
 * serviceConnection, the presenter also gets the SkiService instance. The view methods
 * bindToService and unbindFromService start and end that binding, and each connection change is
 * reported through onDataChanged(true or false). Picking a photo first needs the storage read
 * permission, and the picker's result reaches the presenter through onActivityResult.
 */
package app.dravivia.skitracker.presentation.user.details

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.dravivia.skitracker.service.SkiService
import com.quanoria.android.apps.skipal.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_user_details.*
import userdetailscomponent.DaggerUserDetailsComponent
import userdetailsmodule.UserDetailsModule
import javax.inject.Inject

class UserDetailsActivity : AppCompatActivity(), UserDetailsView, View.OnClickListener {

    /**
     * Hands the bound service to the presenter. The binder is cast to SkiService.LocalBinder, so
     * any other binder type makes the cast throw.
     */
    private val serviceConnection = object: ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            presenter.skiService = (service as SkiService.LocalBinder).service
            presenter.onDataChanged(true)
        }

        // Android calls this only on unexpected loss of the service, not after unbindService. That
        // is why unbindFromService reports the disconnect itself.
        override fun onServiceDisconnected(name: ComponentName?) {
            presenter.skiService.listener = null
            presenter.onDataChanged(false)
        }

    }
    @Inject
    lateinit var presenter: UserDetailsPresenter
    @Inject
    lateinit var router: UserDetailsRouter

    private fun setupDependencies() {
        DaggerUserDetailsComponent.builder()
            .userDetailsModule(UserDetailsModule(this))
            .build()
            .inject(this)
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    override fun setupToolbar() {
        setSupportActionBar(userDetailsToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        userDetailsToolbar.setNavigationOnClickListener { this.onNavigationClick(it) }
    }

    /**
     * A null argument leaves that view's current content as it was, so callers update only the
     * fields they pass. The photo is loaded by Picasso into the image view.
     */
    override fun showUserProfile(imageUrl: String?, name: String?, email: String?, weightText: String?, heightText: String?) {
        if(imageUrl != null) {
            Picasso.get().load(imageUrl).into(userDetailsImageView)
        }

        if(name != null) {
            userDetailsNameText.text = name
        }

        if(email != null) {
            userDetailsEmailText.text = email
        }

        if(weightText != null) {
            userDetailsWeightButton.text = weightText
        }

        if(heightText != null) {
            userDetailsHeightButton.text = heightText
        }
    }

    override fun unbindFromService() {
        // onServiceDisconnected does not run for a normal unbind, hence the explicit
        // onDataChanged(false) here.
        unbindService(serviceConnection)
        presenter.onDataChanged(false)
    }

    override fun setupClickListeners() {
        userDetailsLogoutButton.setOnClickListener(this)
        userDetailsWeightButton.setOnClickListener(this)
        userDetailsHeightButton.setOnClickListener(this)
        userDetailsImageView.setOnClickListener(this)
        userDetailsSaveButton.setOnClickListener(this)
    }

    override fun bindToService() {
        bindService(
            Intent(this, SkiService::class.java),
            serviceConnection, Context.BIND_AUTO_CREATE
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so the back key and toolbar navigation close the screen only if the
     * presenter does so.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onClick(v: View?) {
            if (v == userDetailsWeightButton) {
                presenter.onWeightButtonClicked()
            } else if (v == userDetailsHeightButton) {
                presenter.onHeightButtonClicked()
            } else if (v == userDetailsSaveButton) {
                presenter.onSaveClicked()
            } else if (v == userDetailsImageView) {
                // The photo flow needs READ_EXTERNAL_STORAGE. Without it, the permission is
                // requested with request code 1 and the flow continues in
                // onRequestPermissionsResult.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    presenter.onHomeClicked()
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
                }
            } else if (v == userDetailsLogoutButton) {
                presenter.onLogoutClicked()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_details)

        setupDependencies()
        presenter.attachView(this, this)
        // The router must reach the presenter here, before any click or lifecycle callback can ask
        // it to navigate.
        presenter.setRouter(router)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is examined, matching the single permission requested in onClick.
        // A denial does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onHomeClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        // The presenter is notified before super.onDestroy, while the activity is still intact.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun enableUploadButton() {
        with(userDetailsSaveButton) {
            // Full opacity is restored together with enabling, so the button looks active once it
            // can be used.
            isEnabled = true
            alpha = 1.0f
        }
    }
}
