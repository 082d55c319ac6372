package app.dravivia.skitracker.presentation.main

internal fun notifyUserLoaded(presenter: MainPresenter) {
    // Only switches loading on; nothing here switches it off.
    presenter.view.setLoading(true)
}
