/*
 * The registration and login screen acts only as the view for an injected presenter. It forwards
 * clicks, text edits, lifecycle events, activity results and permission results to that presenter,
 * and offers methods the presenter calls back to switch modes, mark the chosen gender, show
 * progress, block input, show a photo and bind the ski service. onCreate must inject dependencies
 * before anything touches the presenter. The service connection hands the bound service to the
 * presenter once Android reports the binding.
 */
package app.dravivia.skitracker.presentation.user.registration

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.dravivia.skitracker.models.core.RegistrationField
import app.dravivia.skitracker.service.SkiService
import com.quanoria.android.apps.skipal.R
import com.squareup.picasso.Picasso
import component.DaggerUserRegistrationViewComponent
import kotlinx.android.synthetic.main.activity_user_registration.*
import module.UserRegistrationModule
import java.lang.ref.WeakReference
import javax.inject.Inject

class UserRegistrationActivity : AppCompatActivity(), UserRegistrationView, View.OnClickListener {

    /**
     * lateinit: reading this before initDependencies runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: UserRegistrationPresenter
    @Inject lateinit var router: UserRegistrationRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_registration)
        // Must come before the presenter calls below, because both injected fields stay
        // uninitialised until then.
        initDependencies()
        presenter.attachView(this, this)
        presenter.setRouter(router)
        // The activity does not override onResume, so the presenter's onResume runs here, once per
        // creation, and not on every return to the foreground.
        presenter.onResume()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of activities started for a result come back here, for example the image picker
        // the router starts with request code 1001.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.userRegistrationFemaleBtn -> presenter.onFemaleSelected()
            R.id.userRegistrationMaleBtn -> presenter.onMaleSelected()
            R.id.userRegistrationForgotPasswordTv -> presenter.onForgotPasswordClick()
            R.id.userRegistrationPhotoBtn-> {
                // If the permission is already granted, the photo flow starts at once. Otherwise
                // the answer comes later in onRequestPermissionsResult, which starts the same flow
                // on a grant.
                if (checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    presenter.onPhotoClick()
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(READ_EXTERNAL_STORAGE), 1)
                }
            }
            R.id.userRegistrationRegisterBtn -> presenter.onSubmit()
            // Both social logins get the activity wrapped in a WeakReference, so the presenter
            // holding it does not keep the activity from being garbage-collected.
            R.id.userRegistrationFacebookLoginBtn -> presenter.onFacebookLoginClick(WeakReference(this))
            R.id.userRegistrationGoogleLoginBtn-> presenter.onGoogleLoginClick(WeakReference(this))
            R.id.userRegistrationRegularLoginBtn -> presenter.onToggleMode()
        }
    }

    /**
     * Only views registered here ever reach onClick. A button added to onClick but left out of
     * this list never fires.
     */
    override fun setClickListeners() {
        userRegistrationGoogleLoginBtn.setOnClickListener(this)
        userRegistrationFacebookLoginBtn.setOnClickListener(this)
        userRegistrationMaleBtn.setOnClickListener(this)
        userRegistrationFemaleBtn.setOnClickListener(this)
        userRegistrationForgotPasswordTv.setOnClickListener(this)
        userRegistrationRegisterBtn.setOnClickListener(this)
        userRegistrationRegularLoginBtn.setOnClickListener(this)
        userRegistrationPhotoBtn.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }


    /**
     * Each watcher reports the whole current text after every edit. Typing "ab" sends "a" and then
     * "ab" for the same field, so the presenter always holds the latest value.
     */
    override fun addFieldWatchers() {
        userRegistrationNameEt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onFieldChanged(RegistrationField.NAME, s.toString())
            }
        })

        userRegistrationSurnameEt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onFieldChanged(RegistrationField.SURNAME, s.toString())
            }
        })

        userRegistrationEmailEt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onFieldChanged(RegistrationField.EMAIL, s.toString())
            }
        })

        userRegistrationPasswordEt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onFieldChanged(RegistrationField.PASSWORD, s.toString())
            }
        })

        userRegistrationPasswordConfirmationEt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onFieldChanged(RegistrationField.CONFIRM_PASSWORD, s.toString())
            }
        })
    }

    /**
     * Hides the name, surname, confirmation and social sections and shows the forgot-password
     * link. The password field becomes the last visible input.
     */
    override fun showRegisterMode() {
        userRegistrationRegisterTv.text = getString(R.string.create_new_account)
        userRegistrationRegisterBtn.text = getString(R.string.login)
        userRegistrationSocialSectionRl.visibility = View.GONE
        userRegistrationDetailsSectionRl.visibility = View.GONE
        userRegistrationNameEt.visibility = View.GONE
        userRegistrationSurnameEt.visibility = View.GONE
        userRegistrationPasswordConfirmationEt.visibility = View.GONE
        userRegistrationForgotPasswordTv.visibility = View.VISIBLE
        // Password is the final field in this layout, so the keyboard offers Done. In
        // showLoginMode the confirmation field follows it, so the keyboard offers Next there.
        userRegistrationPasswordEt.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    override fun showLoginMode() {
        userRegistrationRegisterTv.text = getString(R.string.login_with_email)
        userRegistrationRegisterBtn.text = getString(R.string.register)
        userRegistrationSocialSectionRl.visibility = View.VISIBLE
        userRegistrationDetailsSectionRl.visibility = View.VISIBLE
        userRegistrationNameEt.visibility = View.VISIBLE
        userRegistrationSurnameEt.visibility = View.VISIBLE
        userRegistrationPasswordConfirmationEt.visibility = View.VISIBLE
        userRegistrationForgotPasswordTv.visibility = View.GONE
        userRegistrationPasswordEt.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    /**
     * Each of these four methods changes only one button. The presenter must pair a "selected"
     * call with the other gender's "unselected" call to keep the two backgrounds consistent.
     */
    override fun showMaleSelected() {
        userRegistrationMaleBtn.setBackgroundResource(R.drawable.user_male_selected)
    }

    override fun showFemaleUnselected() {
        userRegistrationFemaleBtn.setBackgroundResource(R.drawable.user_female)
    }

    override fun showFemaleSelected() {
        userRegistrationFemaleBtn.setBackgroundResource(R.drawable.user_female_selected)
    }

    override fun showMaleUnselected() {
        userRegistrationMaleBtn.setBackgroundResource(R.drawable.user_male)
    }

    /**
     * The login buttons are hidden while the spinner shows, so they cannot be pressed again during
     * a request. hideLoading reverses exactly these four views.
     */
    override fun showLoading() {
        userRegistrationFacebookLoginBtn.visibility = View.GONE
        userRegistrationGoogleLoginBtn.visibility = View.GONE
        userRegistrationRegularLoginBtn.visibility = View.GONE
        userRegistrationProgressSpin.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        userRegistrationFacebookLoginBtn.visibility = View.VISIBLE
        userRegistrationGoogleLoginBtn.visibility = View.VISIBLE
        userRegistrationRegularLoginBtn.visibility = View.VISIBLE
        userRegistrationProgressSpin.visibility = View.GONE
    }

    override fun blockTouches() {
        // With FLAG_NOT_TOUCHABLE set, the window ignores all touches until unblockTouches clears
        // the flag.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun unblockTouches() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun close() {
        finish()
    }

    /**
     * A null Uri leaves the button as it is. Otherwise Picasso loads the image into the photo
     * button without blocking the UI thread.
     */
    override fun showPhoto(path: Uri?) {
        println("---- display local path $path")
        path?.let {
            Picasso.get().load(it).into(userRegistrationPhotoBtn)
        }
    }

    override fun unbindSkiService() {
        // Android throws IllegalArgumentException when unbinding a connection that is not bound,
        // so this is only valid after bindSkiService.
        unbindService(serviceConnection)
        presenter.setServiceBound(false)
    }

    override fun bindSkiService() {
        // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later,
        // asynchronously, in onServiceConnected.
        bindService(Intent(this, SkiService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    // Hands the bound SkiService to the presenter and detaches it again on disconnect.
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
            // The cast assumes SkiService returns its LocalBinder. Any other binder type throws
            // ClassCastException here.
            val localBinder = binder as SkiService.LocalBinder
            presenter.setSkiService(localBinder.skiService)
            presenter.setServiceBound(true)
            // Runs after the service and the bound flag are set, so the presenter already has the
            // service when the activity is attached.
            presenter.attachActivity(this@UserRegistrationActivity)
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            // Called when the service's process goes away unexpectedly. Clearing the listener
            // stops the service from calling back into the presenter.
            presenter.skiService.setListener(null)
            presenter.setServiceBound(false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result arrays are empty when the permission request was cancelled.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onPhotoClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, including coming back from the image
        // picker, and each time it calls the presenter's onPhotoClick.
        presenter.onPhotoClick()
    }

    override fun onStop() {
        super.onStop()
        // Runs whenever the activity stops being visible, including when another activity such as
        // the picker covers it.
        presenter.onCancelClick()
    }

    private fun initDependencies() {
        // The module is built around this activity, and inject fills the @Inject fields above.
        DaggerUserRegistrationViewComponent.builder()
                .userRegistrationModule(UserRegistrationModule(this))
                .build()
                .inject(this)
    }
}
