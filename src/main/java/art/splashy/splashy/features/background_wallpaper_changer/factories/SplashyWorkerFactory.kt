/*
 * Creates WorkManager workers by class name. The wallpaper-changing worker needs an Unsplash
 * service, a preferences helper and a wallpaper use case that WorkManager cannot pass itself, so
 * this factory builds it with those dependencies. Any other worker class goes to the reflective
 * fallback.
 */
package art.splashy.splashy.features.background_wallpaper_changer.factories

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import art.splashy.splashy.commons.use_cases.SetWallpaperUseCase
import art.splashy.splashy.data.persistence.SharedPreferencesHelper
import art.splashy.splashy.data.services.UnsplashService
import art.splashy.splashy.features.background_wallpaper_changer.workers.UnsplashChangeWallpaperWorker

import javax.inject.Inject

/**
 * The injection framework supplies these three dependencies. Every wallpaper worker this factory
 * creates receives these same instances.
 */
class SplashyWorkerFactory @Inject constructor(
    private val unsplashService: UnsplashService,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val setWallpaperUseCase: SetWallpaperUseCase
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {

            // Matching the fully qualified class name selects the five-argument constructor, which
            // fills the worker's lateinit fields before createWork can run.
            UnsplashChangeWallpaperWorker::class.java.name ->
                UnsplashChangeWallpaperWorker(
                    unsplashService,
                    sharedPreferencesHelper,
                    setWallpaperUseCase,
                    appContext,
                    workerParameters
                )
            // Any other worker is built reflectively with the default (Context, WorkerParameters) constructor
            else -> Class.forName(workerClassName).asSubclass(Worker::class.java)
                .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(appContext, workerParameters)
        }
    }
}
