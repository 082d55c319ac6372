/*
 * Drives a user-details screen: it loads the account profile, shows its fields on the view, edits
 * weight, height and photo, and saves or discards changes on exit. Call onViewAttached before
 * setRouter, because setRouter starts the load whose success calls setUser, and setUser uses view
 * and context. Blocking repository calls run on Dispatchers.IO inside a main-thread scope, then
 * relaunch on Main to touch router and view. The shared state is user, which the pickers and the
 * photo upload change, and profileChanged, which decides whether leaving the screen saves.
 */
package app.dravivia.skitracker.presentation.user.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.service.SkiService
import app.dravivia.skitracker.utils.BitmapEncoder
import app.dravivia.skitracker.utils.DisplayUtils
import app.dravivia.skitracker.utils.FileHelper
import app.dravivia.skitracker.utils.UserPreferences
import appmodule.AppModule
import com.fenvinia.tripsbusiness.repository.AccountsRepository
import injection.InjectorComponentBuilder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.UserProfile
import presentermodule.PresenterModule
import result.Result.Failure
import result.Result.Success
import java.lang.ref.WeakReference

class UserDetailsPresenter : PresenterLifecycle {

    @Inject
    lateinit var skiService: SkiService
    @Inject
    lateinit var accountsRepository: AccountsRepository
    @Inject
    lateinit var displayUtils: DisplayUtils

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others; onDestroy
     * cancels it so that queued callbacks stop.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private lateinit var router: UserDetailsRouter
    /**
     * The weak reference keeps the presenter from holding the Context alive; every context.get()!!
     * below throws if the Context has been collected.
     */
    private lateinit var context: WeakReference<Context>
    private lateinit var view: UserDetailsView

    var user: UserProfile? = null
    private val disposables = CompositeDisposable()
    private val fileHelper = FileHelper()

    /**
     * Only the weight and height picker callbacks set this flag, and it is never reset here.
     */
    private var profileChanged = false

    init {
        injectDependencies()
    }

    companion object {
        private val TAG = UserDetailsPresenter::class.java.simpleName
    }

    /**
     * When there are changes, this shows the sync dialog, broadcasts the new weight locally,
     * writes the user on IO and closes the screen afterwards; with no changes it closes at once.
     */
    private fun updateProfile() {
        if (profileChanged) {
            router.showSyncDialog()

            context.get()?.let {
                val intent = Intent("broadcast_intent_user_data_updated")
                intent.putExtra("weight", user?.weight)
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }

            scope.launch(Dispatchers.IO) {
                user?.let {
                    accountsRepository.updateUser(it)
                }

                // A launch with no dispatcher inherits the scope's Main dispatcher, so the router
                // calls run on the main thread after updateUser returns.
                scope.launch {
                    router.dismissSyncDialog()
                    router.closeScreen()
                }
            }
        } else {
            router.closeScreen()
        }
    }

    private fun injectDependencies() {
        InjectorComponentBuilder.builder()
            .appModule(AppModule(BaseApp.getInstance()))
            .presenterModule(PresenterModule(this))
            .build()
            .inject(this)
    }

    override fun onViewAttached(view: UserDetailsView, context: Context?) {
        this.view = view
        this.context = WeakReference<Context>(context)
    }

    override fun setUser(user: UserProfile) {
        this.user = user
        user.photo?.let { view.updateInfo(photo = it) }

        // For example, "Ana" and "Ruiz" give "Ana Ruiz", "Ana" alone gives "Ana", and only a last
        // name gives "-".
        val name: String = when {
            user.firstName.isNullOrEmpty().not() && user.lastName.isNullOrEmpty().not() -> "${user.firstName} ${user.lastName}"
            user.firstName.isNullOrEmpty().not() -> user.firstName ?: "-"
            else -> "-"
        }
        view.updateInfo(name = name)
        view.updateInfo(email = user.email ?: "-")

        // Defaults are used while the profile has no weight or height yet
        val weight = user.weight ?: 70f
        view.updateInfo(weight = displayUtils.formatWeight(context.get()!!, weight))

        val height = user.height ?: 170f
        view.updateInfo(height = displayUtils.formatHeight(context.get()!!, height))
    }

    override fun weightButtonClicked() {
        val prefs = UserPreferences(context.get()!!)
        // The picker starts from the stored weight truncated to an Int, so 72.8 becomes 72; it
        // falls back to 70 when user or its weight is null.
        router.displayWeightPicker(
            prefs.getUnits(), user?.let {
                it.weight?.toInt() ?: 70
            } ?: 70,
            {
                // The picked value is stored in user right away, but it reaches the repository
                // only through updateProfile.
                user?.weight = it.toFloat()
                view.updateInfo(weight = displayUtils.formatWeight(context.get()!!, it.toFloat()))
                profileChanged = true

                view.notifyDataChanged()
            })
    }

    override fun onSaveClicked() {
        updateProfile()
    }

    override fun heightButtonClicked() {
        val prefs = UserPreferences(context.get()!!)
        router.displayHeightPicker(
            prefs.getUnits(), user?.let {
                it.height?.toInt() ?: 170
            } ?: 170,
            {
                user?.height = it.toFloat()
                view.updateInfo(height = displayUtils.formatHeight(context.get()!!, it.toFloat()))
                profileChanged = true

                view.notifyDataChanged()
            })
    }

    override fun logout() {
        // The logout runs on IO; then, on Main, the cached config is cleared, a local logout
        // broadcast is sent and the screen closes.
        scope.launch(Dispatchers.IO) {
            accountsRepository.logout()

            scope.launch {
                BaseApp.getInstance().config = null
                LocalBroadcastManager.getInstance(context.get()!!)
                    .sendBroadcast(Intent("app.skitracker.USER_LOGOUT"))
                router.closeScreen()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only Intent results whose request code matches the router's image-picker request are
        // handled.
        if (data != null && data is Intent && requestCode == router.requestCode) {
            router.showLoadingDialog()

            val imageUri: Uri? = data.data

            val encoder = BitmapEncoder()
            // The picked image is encoded at 300 by 300 and saved through the activity; imageUri!!
            // throws when the Intent carries no data.
            encoder.encode(context.get()!!, imageUri!!, 300, 300) {
                val uri = fileHelper.saveFile(router.activity.get()!!, Uri.fromFile(it))

                // The loading dialog is dismissed on all three paths: no saved file, a failed
                // upload, and a success that replaces user and the shown photo.
                if (uri != null) {
                    scope.launch(Dispatchers.IO) {
                        val resultUser = accountsRepository.uploadPhoto(uri)

                        if (resultUser is Success) {
                            scope.launch(Dispatchers.Main) {
                                router.dismissLoadingDialog()
                                user = resultUser.value
                                view.updateInfo(photo = resultUser.value.photo)
                            }
                        } else {
                            scope.launch(Dispatchers.Main) {
                                router.dismissLoadingDialog()
                            }
                        }

                    }
                } else {
                    scope.launch(Dispatchers.Main) {
                        router.dismissLoadingDialog()
                    }
                }
            }
        }
    }

    /**
     * Going back saves pending picker changes before closing, through the same path as the save
     * button.
     */
    override fun onBackPressed() {
        if (profileChanged) {
            updateProfile()
        } else {
            router.closeScreen()
        }

    }

    /**
     * The job is cancelled before the view is finished, so pending coroutines do not update a
     * closed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        view.clearDisposables()
        view.finishScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onStart() {
        view.registerListeners()
    }

    override fun onStop() {
        view.unregisterListeners()
    }

    /**
     * The home button opens the image picker, and its result returns through onActivityResult.
     */
    override fun onHomeClicked() {
        router.openImagePicker()
    }

    fun onDataChanged(dataChanged: Boolean) {
    }

    /**
     * Setting the router starts the profile load under a loading dialog; a Failure closes the
     * screen.
     */
    override fun setRouter(router: UserDetailsRouter) {
        this.router = router

        router.showLoadingDialog()

        scope.launch(Dispatchers.IO) {
            val resultUser = accountsRepository.getUser()

            when (resultUser) {
                is Failure -> scope.launch(Dispatchers.Main) {
                    router.dismissLoadingDialog()
                    router.closeScreen()
                }
                is Success -> {
                    // The app-wide config is assigned from the IO thread, before the main-thread
                    // UI update.
                    BaseApp.getInstance().config = resultUser.value
                    scope.launch(Dispatchers.Main) {
                        router.dismissLoadingDialog()
                        user = resultUser.value
                        setUser(resultUser.value)
                    }
                }
            }
        }
    }
}
