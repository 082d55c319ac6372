package select

import dispatch.DisposableHandle
import functions.SuspendOrSelectBlock
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.b_2
import kotlinx.coroutines.selects.c_2
import registration.RegistrationSlots

/**
 * A clause registered with the select instance [selectInstance].
 */
class SelectBuilderImpl<R>(
    @JvmField val selectInstance: b_2<R>,

    @JvmField val argument: Any?,

    @JvmField val onSuccessBlock: SuspendOrSelectBlock,

    @JvmField val onCancelBlock: SuspendOrSelectBlock,

    /**
     * Compared with [c_2.f] to decide whether [clauseBlock] takes an argument.
     */
    @JvmField val clauseObject: Any,

    /**
     * The block that is invoked when this clause is selected.
     */
    @JvmField val clauseBlock: Any?,

    @JvmField val onCancellation: SuspendOrSelectBlock
) {

    /**
     * Either a [RegistrationSlots] or a [DisposableHandle] kept from registration.
     */
    @JvmField var result: Any? = null

    /**
     * Index of this clause within [result],
     * -1 if not registered yet.
     */
    @JvmField var index = -1

    /**
     * Releases whatever [result] holds.
     */
    fun disposeHandle() {
        // Before registration result is null and neither branch matches, so nothing is released.
        // RegistrationSlots uses index, which is -1 until it is set.
        when (result) {
            is RegistrationSlots -> {
                (result as RegistrationSlots).release(index, selectInstance.a)
            }
            is DisposableHandle -> {
                (result as DisposableHandle).dispose()
            }
        }
    }

    fun invokeClauseBlock(internalResult: Any?, uCont: ContinuationImpl): Any? {
        // Identity (===) is used here, not equals, so only the exact c_2.f object selects the
        // one-argument form. Any other clauseObject passes internalResult as well.
        return if (clauseObject === c_2.f) {
            // block without argument: invoke with uCont only
            (clauseBlock as (ContinuationImpl) -> Any?)(uCont)
        } else {
            // block with argument: invoke with internalResult and uCont
            (clauseBlock as (Any?, ContinuationImpl) -> Any?)(internalResult, uCont)
        }
    }
}
