/*
 * Backs a ski resort list screen. Resort lists are fetched from the repository on IO coroutines
 * and handed back to the view on the main dispatcher, with a loading indicator shown and hidden
 * around each request. The searching flag stops paging while search results are on screen, and
 * downloadedMaps is used to reject a second download for the same resort. attachView must run
 * before onCreate or any view call, and setRouter before download requests or callbacks, because
 * both fields are lateinit. Map download progress arrives through the listener callbacks, and
 * onDestroy cancels all pending work.
 */
package app.dravivia.skitracker.presentation.resorts

import android.content.Context
import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.service.DownloadProgressListener
import app.dravivia.skitracker.service.SkiService
import app.dravivia.skitracker.utils.DisplayUtils
import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import com.fenvinia.tripsbusiness.repository.SkiResortsRepository
import com.quanoria.android.apps.skipal.R
import appmodule.AppModule
import component.SkiResortsComponent
import common.PresenterSupport
import presentermodule.PresenterModule
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import result.Result
import model.OfflineMap
import model.SkiResort

class SkiResortsPresenter : Presenter, DownloadProgressListener {
    private lateinit var view: SkiResortsView
    private var resorts = emptyList<SkiResort>()
    /**
     * Set true only after a successful search and cleared by cancelSearch. While it is true,
     * loadNext returns early so a page load cannot replace the search results.
     */
    private var searching = false
    /**
     * Stays false until the first progress callback after a request. requestDownload and onDetach
     * reset it, so the next callback switches the dialog to its progress state again.
     */
    private var downloadRequested = false
    /**
     * Filled by onCreate on an IO coroutine. Until that finishes the list is empty, so
     * requestDownload finds no match.
     */
    private var downloadedMaps = ArrayList<OfflineMap>()

    @Inject
    lateinit var skiResortsRepository: SkiResortsRepository

    @Inject
    lateinit var offlineMapsRepository: OfflineMapsRepository

    @Inject
    lateinit var skiService: SkiService

    private val job = Job()
    /**
     * Every launch, nested ones included, is a child of job, so cancelling job stops all of them.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private lateinit var router: SkiResortsRouter

    init {
        PresenterSupport()
        // Runs during construction, so the @Inject fields are set before any method reads them.
        injectDependencies()
    }

    private fun injectDependencies() {
        SkiResortsComponent.builder()
                .presenterModule(PresenterModule(this))
                .appModule(AppModule(BaseApp.getInstance()))
                .build()
                .inject(this)
    }

    override fun attachView(view: SkiResortsView, context: Context?) {
        this.view = view
    }

    fun cancelSearch() {
        searching = false
        view.showLoading()
        scope.launch(Dispatchers.IO) {
            // Reloads the first 50 resorts. showRefreshedResorts replaces whatever search results
            // were shown.
            when (val result = skiResortsRepository.refresh(50)) {
                is Result.Success -> {
                    val data = result.data
                    // The IO coroutine switches back to Main before it changes shared state or
                    // touches the view.
                    scope.launch(Dispatchers.Main) {
                        resorts = data
                        view.showRefreshedResorts(resorts)
                    }
                }
                is Result.Failure -> {}
            }
            // Runs after both success and failure, so the indicator is hidden either way. A
            // failure shows nothing else.
            scope.launch(Dispatchers.Main) {
                view.hideLoading()
            }
        }
    }

    fun loadNext() {
        if (searching) {
            return
        }
        view.showLoading()
        scope.launch(Dispatchers.IO) {
            // The returned data replaces resorts completely and is shown with showResorts.
            when (val result = skiResortsRepository.loadMore(50)) {
                is Result.Success -> {
                    val data = result.data
                    scope.launch(Dispatchers.Main) {
                        resorts = data
                        view.showResorts(resorts)
                    }
                }
                is Result.Failure -> {}
            }
            scope.launch(Dispatchers.Main) {
                view.hideLoading()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        view.initViews()
        // This coroutine and the refresh below are launched independently and are not ordered
        // against each other.
        scope.launch(Dispatchers.IO) {
            // Assigned from an IO thread and read later on the main thread by requestDownload.
            downloadedMaps = ArrayList(skiResortsRepository.getDownloadedMaps())
            val maps = offlineMapsRepository.getOfflineMaps()
            scope.launch(Dispatchers.Main) {
                view.showOfflineMaps(maps)
            }
        }
        view.showLoading()
        scope.launch(Dispatchers.IO) {
            when (val result = skiResortsRepository.refresh(50)) {
                is Result.Success -> {
                    val newResorts = result.data
                    scope.launch(Dispatchers.Main) {
                        resorts = newResorts
                        view.showRefreshedResorts(resorts)
                    }
                }
                is Result.Failure -> {}
            }
            scope.launch(Dispatchers.Main) {
                view.hideLoading()
            }
        }
    }

    fun onDestroy() {
        job.cancel()
    }

    fun onPause() {
        view.releaseViews()
    }

    fun onResume() {
        view.bindViews()
    }

    fun setRouter(router: SkiResortsRouter) {
        this.router = router
    }

    var autoDownload: Boolean = false

    fun requestDownload(skiResort: SkiResort) {
        // A resort counts as downloaded when its id equals an offline map's resortId.
        val alreadyDownloaded = downloadedMaps.firstOrNull { skiResort.id == it.resortId }
        if (alreadyDownloaded != null) {
            router.showErrorDialog(R.string.you_already_downloaded_map_for_this_resort)
            return
        }
        router.showDownloadingMapDialog(R.string.download, R.string.preparing_to_download) { router.dismissDialog() }
        downloadRequested = false
        // The service is started only when autoDownload is true. Otherwise only the preparing
        // dialog appears.
        if (autoDownload) {
            skiService.setDownloadListener(this)
            skiService.startMapDownload(skiResort.name)
            doAsync {}
        }
    }

    fun showResort(skiResort: SkiResort) {
        view.prepareMap()
        view.showResortOnMap(skiResort.latitude, skiResort.longitude)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    override fun onProgressUpdate(progress: Float, downloaded: Long, total: Long) {
        // The first callback swaps the dialog to its progress state. Later callbacks only update
        // the numbers.
        if (!downloadRequested) {
            downloadRequested = true
            router.showDownloadingMapDialogDownloadProgressState { router.dismissDialog() }
        }
        val displayUtils = DisplayUtils()
        val downloadedSize = displayUtils.formatSize(downloaded)
        val totalSize = displayUtils.formatSize(total)
        // The label joins both formatted sizes as "downloaded/total".
        router.updateDownloadProgress(progress, "$downloadedSize/$totalSize")
    }

    fun search(query: String) {
        view.showLoading()
        scope.launch(Dispatchers.IO) {
            when (val result = skiResortsRepository.search(query)) {
                is Result.Success -> {
                    val newResorts = result.data
                    scope.launch(Dispatchers.Main) {
                        // Set on Main and only on success, so a failed search leaves paging
                        // enabled.
                        searching = true
                        resorts = newResorts
                        view.showResorts(resorts)
                    }
                }
                is Result.Failure -> {}
            }
            scope.launch(Dispatchers.Main) {
                view.hideLoading()
            }
        }
    }

    override fun onDetach() {
        // Resetting the flag means a later download shows the progress state again.
        router.hideProgressLayout()
        downloadRequested = false
    }
}
