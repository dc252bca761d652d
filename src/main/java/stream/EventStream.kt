package stream

/** A stream of events a screen subscribes to (a relay seen from outside: no one else can emit). */
typealias EventStream<T> = io.reactivex.Observable<T>
