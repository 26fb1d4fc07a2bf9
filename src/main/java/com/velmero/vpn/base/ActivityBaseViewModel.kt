package com.velmero.vpn.base

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Base for view models registered as lifecycle observers: internet monitoring starts on ON_START
 * and is disposed on ON_DESTROY.
 */
abstract class ActivityBaseViewModel<N> : ViewModel(), LifecycleObserver {


    var view: N? = null

    val isLoading = ObservableField(false)
    val hasError = ObservableField(false)

    val connectionState = ObservableField<Connectivity>()

    /**
     * Handling both connectivity issues: connected to a network but no internet access
     * Or
     * Not connected to any network, at all.
     */
    val isConnected = ObservableField(true)

    abstract fun onInternetStatusChanged(hasAccess: Boolean)


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @SuppressLint("CheckResult")
    fun stopNetworkListener() {
        // clear() keeps the composite usable, so a view model that outlives its activity
        // delivers again after the next ON_START.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @SuppressLint("CheckResult")
    fun startNetworkListener() {
        // Each ON_START replaces the previous subscription; the last one stays until ON_DESTROY.
        disposables.clear()
        disposables.add(ReactiveNetwork.observeInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { connected ->
                    onInternetStatusChanged(connected)
                    // onInternetStatusChanged runs first, so it still sees the previous
                    // isConnected value.
                    isConnected.set(connected)
                })
    }

    private val disposables: CompositeDisposable = CompositeDisposable()


}
