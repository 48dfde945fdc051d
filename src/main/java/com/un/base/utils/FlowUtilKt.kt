/*
 * Adds Flow operators: delay suspends for time milliseconds before re-emitting each value. The two
 * conditional helpers route each value through flatMapConcat, so inner flows run one after another
 * in upstream order.
 */
package com.un.base.utils

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

fun <T> Flow<T>.delay(time: Long): Flow<T> = map {
    kotlinx.coroutines.delay(time)
    it
}


@FlowPreview
inline fun <T> Flow<T>.ifConcat(
    crossinline condition: suspend (T) -> Boolean,
    crossinline transform: suspend (T) -> Flow<T>,
): Flow<T> = flatMapConcat {
    // Values that fail condition pass through unchanged as a one-item flow.
    if (condition(it))
        transform(it)
    else
        flow { emit(it) }
}

@FlowPreview
inline fun <T, R> Flow<T>.ifMapNullConcat(
    crossinline condition: suspend (T) -> Boolean,
    crossinline transform: suspend (T) -> Flow<R>,
): Flow<R> = flatMapConcat {
    if (condition(it))
        flow<R> { emit(null as R) }
    else
        transform(it)
}
