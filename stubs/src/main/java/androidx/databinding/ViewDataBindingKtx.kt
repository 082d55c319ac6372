// Stand-in for data binding's Kotlin observation of flows (databinding-runtime's
// ViewDataBindingKtx), which no registry here serves.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    /** Observes [flow] as the binding's local field [localFieldId]; the bindings run again on each value. */
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?): Boolean =
        viewDataBinding.observe(localFieldId, flow)

    fun collectWhileStarted(owner: LifecycleOwner, flow: Flow<*>, onValue: (Any?) -> Unit): Job =
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { onValue(it) }
            }
        }
}
