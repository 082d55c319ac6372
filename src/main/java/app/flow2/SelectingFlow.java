package app.flow2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.tracker.dataaccount.AccountActivityScopedRepositoryImpl;
import com.quanoria.android.apps.tracker.dataaccount.LoginResultMapper;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * {@link Flow} implementation that uses a given {@link LoginSource} as its source and a given
 * {@link AccountRepositoryImpl} as its mapper.
 */
public final class SelectingFlow implements Flow {
    public final int mode;
    public final Flow source;
    public final AccountActivityScopedRepositoryImpl mapper;

    /**
     * Creates a new instance of {@link SelectingFlow} with the given {@link Flow source}, mapping
     * {@link AccountRepositoryImpl mapper} and mode.
     *
     * @param source The delegate {@link Flow} used as a source by this instance.
     * @param mapper The {@link AccountRepositoryImpl} used to map emissions from the delegate
     *               {@link Flow}.
     * @param mode   Selects the mapping variant: {@code 0} or any other value.
     */
    public SelectingFlow(Flow source, AccountActivityScopedRepositoryImpl mapper, int mode) {
        this.mode = mode;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        Object result = Unit.INSTANCE;
        Flow flow = this.source;
        // Both branches collect the source through a LoginResultMapper. They differ only in the
        // flag passed to it: 0 when mode is 0, and 1 for any other mode.
        switch (this.mode) {
            case 0: {
                LoginResultMapper collector = new LoginResultMapper(downstream, this.mapper, 0);
                Object outcome = flow.collect(collector, continuation);
                // A suspended marker from the source is returned as is, so the caller resumes
                // later. Any other completion reports Unit.
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : result;
            }
            default: {
                LoginResultMapper collector = new LoginResultMapper(downstream, this.mapper, 1);
                Object outcome = flow.collect(collector, continuation);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : result;
            }
        }
    }
}
