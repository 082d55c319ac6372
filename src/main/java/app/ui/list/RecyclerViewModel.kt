package app.ui.list

import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

/** The view model of a screen that is one list: the items it shows. */
abstract class RecyclerViewModel : BaseViewModel() {
    abstract val offers: StateFlow<List<Any>>
}
