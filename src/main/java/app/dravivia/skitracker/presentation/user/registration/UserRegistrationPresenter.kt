/*
 * Runs a screen that both registers new accounts and logs existing ones in. It collects form input
 * into a blank UserProfile and password fields, validates them on submit, and calls
 * AccountsRepository to register by email, log in by email, Facebook or Google, or reset a
 * password. Each repository call starts on the IO dispatcher inside one scope, then switches back
 * to the Main dispatcher to update the view and router. Every successful path ends in
 * finishAuthentication. The lateinit view, router and googleApi are set only by attachView,
 * attachRouter and attachActivity, so those calls must come before any click or activity result
 * reaches the presenter.
 */
package app.dravivia.skitracker.presentation.user.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.core.validation.FieldValidatorResponse
import app.dravivia.skitracker.models.core.RegistrationField
import app.dravivia.skitracker.models.core.RegistrationType
import app.dravivia.skitracker.service.SkiService
import app.dravivia.skitracker.utils.BitmapEncoder
import app.dravivia.skitracker.utils.FileHelper
import app.dravivia.skitracker.utils.NetworkChecker
import com.fenvinia.tripsbusiness.model.CustomError
import com.fenvinia.tripsbusiness.model.Gender
import com.fenvinia.tripsbusiness.repository.AccountsRepository
import di.DaggerAppComponent
import module.AppModule
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import facebook.FacebookApi
import google.GoogleApi
import validator.FieldsValidator
import presentermodule.UserRegistrationModule
import result.Result
import preferences.Preferences
import profile.UserProfile

class UserRegistrationPresenter : UserRegistrationPresenterInterface {

    companion object {

        val TAG = UserRegistrationPresenter::class.java.simpleName
    }

    /**
     * Filled by injectDependencies and used for every account network call: registration, the
     * three logins, photo upload and password reset.
     */
    @Inject
    lateinit var accountsRepository: AccountsRepository
    /**
     * Held weakly so the presenter does not keep the screen alive. It stays null until attachView,
     * and while it is null every network-availability check is skipped and the request goes ahead.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Created in attachActivity; onActivityResult and onGoogleLoginClick fail with an
     * uninitialized-property error if they run before it.
     */
    private lateinit var googleApi: GoogleApi
    private lateinit var view: UserRegistrationView
    private lateinit var router: UserRegistrationRouter
    /**
     * Injected, then at once replaced by initUser. Afterwards onFieldChanged and the gender
     * handlers fill it; registerUser sends it, and finishAuthentication receives it.
     */
    @Inject
    lateinit var user: UserProfile
    @Inject
    lateinit var facebookApi: FacebookApi
    @Inject
    lateinit var fieldsValidator: FieldsValidator
    /**
     * JvmField makes the backing field as visible as the property, so Dagger can write it. A plain
     * nullable var would keep its field private.
     */
    @JvmField
    @Inject
    var imageResizer: BitmapEncoder? = null
    @Inject
    lateinit var skiService: SkiService
    @Inject
    lateinit var preferences: Preferences
    /**
     * Kept outside the profile and set only through onFieldChanged; a null password is sent as an
     * empty string.
     */
    private var password: String? = null
    private var confirmPassword: String? = null
    /**
     * Set when the image picker returns. When it is non-null, a successful registration is
     * followed by encoding and uploading this image before authentication finishes.
     */
    private var photoUri: Uri? = null
    /**
     * True means onSubmit validates and registers; false means it validates and logs in. Only
     * onToggleMode changes it.
     */
    private var registrationMode = true
    private val job: Job = Job()
    /**
     * Because the scope's default dispatcher is Main, a plain scope.launch, as used in
     * registerUser, runs on the main thread. All coroutines are children of job.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    private var imagePathHelper = FileHelper()

    init {
        CompositeDisposable()
        // Injection has to come before initUser; in the other order, injection would overwrite the
        // blank profile with the injected one.
        injectDependencies()
        initUser()
    }

    override fun onDetach(context: Context?) {
    }

    /**
     * Null and non-Intent data are ignored. The image-pick code stores and shows the photo, the
     * permission code carries the Google sign-in result, and any other code is passed to
     * Facebook's callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data is Intent) {
            if (requestCode == router.imagePickRequestCode) {
                // A picker result whose Intent has no URI throws here.
                val uri = data.data!!
                photoUri = uri

                view.showPhoto(uri)
            } else if (requestCode == router.permissionRequestCode) {
                // A Google sign-in failure goes through finishRegistration, which shows the
                // server-error dialog and clears the loading state.
                googleApi.handleSignInResult(data as Intent, {
                    handleGoogleLoginSuccess(it)
                }, {
                    finishRegistration()
                })
            } else {
                facebookApi.callbackManager?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Success does not hide the loading indicator here, because finishAuthentication closes the
     * view. Failure clears the blocking state and shows the login-failed dialog, and any exception
     * thrown during those view calls is swallowed.
     */
    private fun loginWithEmail() {
        contextRef?.let {
            // get()!! throws if the context has already been garbage collected.
            if (!NetworkChecker().isNetworkAvailable(it.get()!!)) {
                router.showNoInternetDialog()
                return
            }
        }

        view.showLoading()
        scope.launch(Dispatchers.IO) {
            val result = accountsRepository.loginWithEmail(user.email ?: "", password
                ?: "")

            when (result) {
                is Result.Success -> {
                    scope.launch(Dispatchers.Main) { finishAuthentication(user) }
                }

                is Result.Failure -> {
                    scope.launch(Dispatchers.Main) {
                        try {
                            view.unblockTouches()
                            view.hideLoading()

                            router.showLoginFailedDialog()
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading was already shown by onFacebookLoginClick, so only failure clears it here and shows
     * the server-error dialog.
     */
    private fun loginWithFacebook(accessToken: String) {
        contextRef?.let {
            if (!NetworkChecker().isNetworkAvailable(it.get()!!)) {
                router.showNoInternetDialog()
                return
            }
        }

        scope.launch(Dispatchers.IO) {
            val result = accountsRepository.loginWithFacebook(accessToken)

            when (result) {
                is Result.Success -> {
                    scope.launch(Dispatchers.Main) { finishAuthentication(user) }
                }

                is Result.Failure -> scope.launch(Dispatchers.Main) {
                    try {
                        view.unblockTouches()
                        view.hideLoading()
                        router.showServerErrorDialog()
                    } catch (e: Exception) {
                    }
                }

            }
        }
    }

    /**
     * Only REGULAR is handled; any other type passes the network check and then does nothing.
     */
    private fun registerUser(type: RegistrationType) {
        contextRef?.let {
            if (!NetworkChecker().isNetworkAvailable(it.get()!!)) {
                router.showNoInternetDialog()
                return
            }
        }

        when (type) {
            RegistrationType.REGULAR -> {
                view.showLoading()
                view.blockTouches()

                scope.launch(Dispatchers.IO) {
                    val result = accountsRepository.registerUser(user.email ?: "", password
                        ?: "", user)

                    when (result) {
                        is Result.Success -> {
                            // With no photo, authentication finishes at once. With a photo, three
                            // steps chain: encode, resolve a file path, upload on IO, then finish
                            // on Main, or show the server-error dialog if the upload fails.
                            scope.launch  {
                                if (photoUri == null) {
                                    view.unblockTouches()
                                    view.hideLoading()

                                    finishAuthentication(user)
                                } else {
                                    photoUri?.let { localUri ->

                                        println("-------- local path $localUri")

                                        // The image is encoded with 300 and 300 as arguments. The
                                        // callback receives a file, which is turned into a file
                                        // Uri and then into a path by FileHelper.
                                        BitmapEncoder().encode(contextRef?.get()!!, localUri, 300, 300) {
                                            println("-------- file $it")

                                            // Takes the context from the router's activity
                                            // reference rather than from contextRef.
                                            val context = router.activity.get()!!
                                            val fileUri = Uri.fromFile(it)

                                            val imagePath = imagePathHelper.getImagePath(context, fileUri)

                                            // When no path can be resolved, no upload is started.
                                            if (imagePath != null) {
                                                println("-------- imagePath $imagePath")


                                                scope.launch(Dispatchers.IO) {
                                                    val result = accountsRepository.uploadPhoto(imagePath)

                                                    when (result) {
                                                        is Result.Success -> {
                                                            scope.launch(Dispatchers.Main) {
                                                                view.unblockTouches()
                                                                view.hideLoading()

                                                                finishAuthentication(user)
                                                            }
                                                        }

                                                        is Result.Failure -> {
                                                            scope.launch(Dispatchers.Main) {
                                                                finishRegistration()
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }

                        is Result.Failure -> {
                            scope.launch {
                                // A CustomError is reported as an already-registered account; any
                                // other error is reported as a server error.
                                if (result.error is CustomError) {
                                    router.showUserAlreadyRegisteredDialog()
                                } else {
                                    router.showServerErrorDialog()
                                }

                                view.unblockTouches()
                                view.hideLoading()
                            }
                        }
                    }
                }

            }

            else -> {
            }
        }
    }

    /**
     * Every caller reaches this on the Main dispatcher. It stores the locally built profile, not
     * data returned by the repository, as the app config. It closes the view, calls onDestroyStub
     * then synchronize on the service, and opens the user details.
     */
    private fun finishAuthentication(user: UserProfile) {
        BaseApp.getInstance().setConfig(user)

        view.close()

        skiService.onDestroyStub()
        skiService.synchronize()

        router.openUserDetails(user)
    }

    /**
     * Only success shows a dialog; a failed reset just clears loading and unblocks touches.
     */
    private fun forgotPassword(email: String) {
        contextRef?.let {
            if (!NetworkChecker().isNetworkAvailable(it.get()!!)) {
                router.showNoInternetDialog()
                return
            }
        }

        view.showLoading()
        view.blockTouches()

        scope.launch(Dispatchers.IO) {
            val result = accountsRepository.forgotPassword(email)

            when (result) {
                is Result.Success -> {
                    scope.launch(Dispatchers.Main) {
                        view.hideLoading()
                        view.unblockTouches()

                        router.showNewPasswordSentDialog()
                    }
                }

                is Result.Failure -> {
                    scope.launch(Dispatchers.Main) {
                        view.hideLoading()
                        view.unblockTouches()
                    }
                }

            }
        }
    }

    /**
     * Shared by the Google sign-in failure and the photo-upload failure; the latter happens after
     * the account has already been created.
     */
    private fun finishRegistration() {
        router.showServerErrorDialog()
        view.unblockTouches()
        view.hideLoading()
    }

    /**
     * Receives the token from GoogleApi, either through the sign-in callback or through
     * onActivityResult.
     */
    private fun handleGoogleLoginSuccess(accessToken: String) {
        contextRef?.let {
            if (!NetworkChecker().isNetworkAvailable(it.get()!!)) {
                router.showNoInternetDialog()
                return
            }
        }

        scope.launch(Dispatchers.IO) {
            val result = accountsRepository.loginWithGoogle(accessToken)

            when (result) {
                is Result.Success -> {
                    scope.launch(Dispatchers.Main) { finishAuthentication(user) }
                }

                is Result.Failure -> scope.launch(Dispatchers.Main) {
                    try {
                        view.unblockTouches()
                        view.hideLoading()
                        router.showServerErrorDialog()

                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun initUser() {
        // Starts with id 0 and Gender.NOT_SPECIFIED; every other field stays null until the form
        // fills it.
        user = UserProfile(0, null, null, null, null, Gender.NOT_SPECIFIED, null, null, null, null)
    }

    private fun injectDependencies() {
        // Builds the component from the application instance and a registration module wrapping
        // this presenter, then fills every @Inject field.
        DaggerAppComponent.builder()
                .appModule(AppModule(BaseApp.getInstance()))
                .registrationModule(UserRegistrationModule(this))
                .build()
                .inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so watchers and listeners are set again each time. It needs the
        // view to be attached first.
        view.addFieldWatchers()
        view.setClickListeners()
    }

    override fun onFacebookLoginClick(activity: WeakReference<UserRegistrationActivity>) {
        contextRef?.let {
            if (!NetworkChecker().isNetworkAvailable(it.get()!!)) {
                router.showNoInternetDialog()
                return
            }
        }

        view.showLoading()

        // The first two callbacks each pass a token to loginWithFacebook, one read from a result's
        // access token and one given directly. The other two only hide loading. Unlike the Google
        // flow, touches are not blocked.
        facebookApi.login(activity.get()!!, {
            loginWithFacebook(it.accessToken.token)

        }, {
            loginWithFacebook(it.token)

        }, {
            view.hideLoading()

        }, {
            view.hideLoading()
        })
    }

    override fun onFemaleSelected() {
        // The gender is stored on the profile, and the highlight is swapped so only one option
        // appears selected.
        user.gender = Gender.FEMALE

        view.showFemaleSelected()
        view.showMaleUnselected()
    }

    override fun onForgotPasswordClick() {
        // The dialog hands back the typed email; only a CORRECT validation starts the reset, and
        // any other response is shown as a validation error.
        router.showForgotPasswordDialog {
            val response = fieldsValidator.validateEmail(it)

            when (response) {
                FieldValidatorResponse.CORRECT -> {
                    forgotPassword(it)
                }

                else -> {
                    router.showValidationError(response)
                }
            }
        }
    }

    override fun onGoogleLoginClick(activity: WeakReference<UserRegistrationActivity>) {
        contextRef?.let {
            if (!NetworkChecker().isNetworkAvailable(it.get()!!)) {
                router.showNoInternetDialog()
                return
            }
        }

        view.showLoading()
        // Touches stay blocked until a result path unblocks them.
        view.blockTouches()

        googleApi.signIn(activity.get()!!, router.permissionRequestCode, {
            handleGoogleLoginSuccess(it)
        }, {
        })
    }

    override fun onMaleSelected() {
        user.gender = Gender.MALE

        view.showMaleSelected()
        view.showFemaleUnselected()
    }

    override fun onBackClick() {
        // Despite its name, this handler opens the image picker.
        router.openImagePicker()
    }

    override fun onSubmit() {
        // Registration mode checks name, email, password and confirmation; login mode checks only
        // email and password. For example, after one onToggleMode call the flag is false, so
        // submitting runs validateLogin and then loginWithEmail.
        if (registrationMode) {
            val response = fieldsValidator.validateRegistration(user.name, user.email, password, confirmPassword)
            when (response) {
                FieldValidatorResponse.CORRECT -> {
                    registerUser(RegistrationType.REGULAR)
                }

                else -> {
                    router.showValidationError(response)
                }
            }
        } else {
            val response = fieldsValidator.validateLogin(user.email, password)
            when (response) {
                FieldValidatorResponse.CORRECT -> {
                    loginWithEmail()
                }

                else -> {
                    router.showValidationError(response)
                }
            }
        }
    }

    override fun onToggleMode() {
        // Starting from true, the first call sets the flag to false and calls showRegisterMode;
        // the next call sets it back to true and calls showLoginMode.
        if (registrationMode) {
            registrationMode = false

            view.showRegisterMode()
        } else {
            registrationMode = true

            view.showLoginMode()
        }
    }

    override fun onPhotoClick() {
        view.showPhotoChooser()
    }

    override fun onCancelClick() {
        view.hidePhotoChooser()
    }

    override fun onFieldChanged(registrationField: RegistrationField, text: String) {
        // Name, surname and email go into the profile, and both passwords go into fields. Any
        // other field is ignored.
        when (registrationField) {
            RegistrationField.NAME -> {
                user.name = text
            }
            RegistrationField.SURNAME -> {
                user.surname = text
            }
            RegistrationField.EMAIL -> {
                user.email = text
            }
            RegistrationField.PASSWORD -> {
                password = text
            }
            RegistrationField.CONFIRM_PASSWORD -> {
                confirmPassword = text
            }
            else -> {
            }
        }
    }

    override fun attachActivity(activity: Activity) {
        // Creates a fresh GoogleApi for each attached activity.
        googleApi = GoogleApi(activity)
    }

    fun setEnabled(enabled: Boolean) {
    }

    override fun attachRouter(router: UserRegistrationRouter) {
        this.router = router
    }

    override fun attachView(view: UserRegistrationView, context: Context?) {
        this.view = view
        // A null context throws here. Once it is set, the network checks are active.
        contextRef = WeakReference(context!!)
    }
}
