package xd;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.Flow;

/** The name the bindings use for data binding's observation of a flow (ViewDataBindingKtx.updateStateFlowRegistration). */
public final class a_2 {
    public static boolean u(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow);
    }
}
