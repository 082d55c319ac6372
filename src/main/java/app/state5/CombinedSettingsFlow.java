/*
 * Flow whose collect behaviour is chosen by kind. With kind 0, flows is one upstream Flow and
 * source is a DownloadRepository; each collect wraps the downstream collector in a
 * ContextCollector that carries the context and repository, then collects upstream into it. With
 * any other kind, flows is a Flow array and source is a SettingsRepository, which g_2.a receives
 * together with the array, the downstream collector and two generated objects. In both cases
 * COROUTINE_SUSPENDED is passed back unchanged, and any other completion becomes Unit.
 */
package app.state5;

import android.content.Context;

import app.time.DownloadRepository;

import collectors.ContextCollector;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.settings.SettingsViewModelKt$settingsUiStateStream$$inlined$combine$1$2;
import com.quanoria.android.apps.settings.SettingsViewModelKt$settingsUiStateStream$$inlined$combine$1$3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.internal.g_2;

import preferences.SettingsRepository;


import flows.Flow;
import flows.FlowCollector;
import kotlin.Unit;

public final class CombinedSettingsFlow implements Flow {
    public final int kind;
    /**
     * The runtime type must match kind, a Flow for 0 and a Flow[] otherwise, or collect fails with
     * ClassCastException.
     */
    public final Object flows;
    public final Context context;
    public final Object source;

    public CombinedSettingsFlow(Object flows, Context context, Object source, int kind) {
        this.kind = kind;
        this.flows = flows;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Context context = this.context;
        Object source = this.source;
        Object flows = this.flows;
        switch (kind) {
            case 0:
                ContextCollector contextCollector = new ContextCollector(1, flowCollector, context, (DownloadRepository) source);
                Object collect = ((Flow) flows).collect(contextCollector, continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any other
                // completion reports Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return unit;
            default:
                Flow[] flowArr = (Flow[]) flows;
                // Both generated objects are created anew on each collect, so separate collections
                // share no state through them.
                Object flow = g_2.a(continuation, new SettingsViewModelKt$settingsUiStateStream$$inlined$combine$1$2(flowArr), new SettingsViewModelKt$settingsUiStateStream$$inlined$combine$1$3(null, context, (SettingsRepository) source), flowCollector, flowArr);
                if (flow == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return flow;
                }
                return unit;
        }
    }
}
