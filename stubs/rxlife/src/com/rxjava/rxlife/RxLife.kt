// Stand-in for RxLife (com.rxjava.rxlife): `observable.to(RxLife.toMain(owner)).subscribe(...)`
// delivers on the main thread (rxandroid) and disposes the subscription when the owner's lifecycle
// reaches ON_DESTROY (at once if it is already destroyed). subscribe must be called on the main thread.
package com.rxjava.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object RxLife {
    @JvmStatic fun <T : Any> toMain(owner: LifecycleOwner): ObservableConverter<T, ObservableLife<T>> =
        ObservableConverter { ObservableLife(it.observeOn(AndroidSchedulers.mainThread()), owner) }
}

class ObservableLife<T : Any>(private val upstream: Observable<T>, private val owner: LifecycleOwner) {
    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val lifecycle = owner.lifecycle
        val disposable = CompositeDisposable()
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable.dispose()
            return disposable
        }
        val watcher = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose() }
        lifecycle.addObserver(watcher)
        disposable.add(upstream.doFinally { lifecycle.removeObserver(watcher) }.subscribe(onNext, onError))
        return disposable
    }
}
