package app.dravivia.skitracker.presentation.main

internal fun notifyUserLoaded(presenter: MainPresenter) {
    // Only switches loading off; nothing here switches it on.
    presenter.view.setLoading(false)
}
