/*
 * Infix withLatestFrom that pairs each source item with other's latest item; source items arriving
 * before other emits are dropped.
 */
package app.rx2

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

infix fun <T : Any, U : Any>  Observable<T>.withLatestFrom(other: ObservableSource<U>): Observable<Pair<T, U>> =
    withLatestFrom(other, BiFunction { t, u -> Pair(t, u) })
