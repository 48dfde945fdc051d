/*
 * Wraps a SharedFlow so that every collection runs through a SubscribedFlowCollector built from
 * the caller's collector and the stored action, while the replay cache is read straight from the
 * upstream flow.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SubscribedFlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscribedSharedFlow<T> implements SharedFlow<T> {
    public final SharedFlow<T> upstream;
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> action;

    public SubscribedSharedFlow(@NotNull SharedFlow<? extends T> upstream, @NotNull Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> action) {
        this.upstream = (SharedFlow<T>) upstream;
        // The double cast through raw Function2 is needed because Java will not cast directly
        // between these differently bounded generic types.
        this.action = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) action;
    }

    @Override
    @Nullable
    public Object collect(@NotNull final FlowCollector collector, @NotNull Continuation continuation) {
        Object object = upstream.collect(new SubscribedFlowCollector<>(collector, action), continuation);
        // If upstream suspends, the suspension marker must be returned unchanged so the coroutine
        // machinery can resume later; otherwise collection finished and Unit is returned.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public List<T> getReplayCache() {
        return upstream.getReplayCache();
    }

}
