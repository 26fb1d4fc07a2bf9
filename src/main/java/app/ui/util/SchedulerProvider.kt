/*
 * Both methods return the library's shared schedulers, so RxJavaPlugins overrides, as set in the
 * tests, take effect through them.
 */
package app.ui.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Calls run on [io]; their results are observed on [ui], the main thread.
 */
class SchedulerProvider {
    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
